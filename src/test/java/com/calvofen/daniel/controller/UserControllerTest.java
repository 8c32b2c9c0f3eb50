/*
 * Exercises UserController's code sign-in against the StandIn server. Each test starts from a
 * newly registered account for which a login code has been requested, then signs in with either
 * the right code or one with its first digit changed. Callbacks arrive asynchronously, so results
 * go into AtomicReferences and StandIn.await idles the main looper until one is set.
 */
package com.calvofen.daniel.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.calvofen.daniel.StandIn;
import com.calvofen.daniel.modle.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class UserControllerTest {

    private final UserController controller = new UserController("test");
    private JSONObject account;
    private JSONObject login;

    /** A registered account, and the code the stand-in sends for it through getRequestCode. */
    @Before
    public void requestCode() {
        account = StandIn.signUp();
        login = new JSONObject();
        login.put("telephone", account.getString("telephone"));
        login.put("password", account.getString("password"));
        login.put("language", "en-US");
        AtomicReference<JSONObject> sent = new AtomicReference<>();
        // Only a non-null result ends the wait, so a request that yields null fails after
        // StandIn.await's 10 s.
        controller.getRequestCode(login, (result, message) -> sent.set(result));
        StandIn.await(() -> sent.get() != null);
    }

    @Test
    public void signsInWithTheSmsCode() {
        // smsCode returns the last code logged for the telephone, which is the one just requested,
        // not the sign-up code.
        login.put("verification_code", StandIn.smsCode(account.getString("telephone")));
        AtomicReference<UserBean> user = new AtomicReference<>();
        controller.loginWithCode(login, (result, message) -> user.set(result));
        StandIn.await(() -> user.get() != null);
        assertEquals(account.getIntValue("userId"), user.get().getUserId());
        assertFalse(user.get().getToken().isEmpty());
    }

    @Test
    public void wrongCodeGivesTheServersMessage() {
        String code = StandIn.smsCode(account.getString("telephone"));
        login.put("verification_code", (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        AtomicReference<String> error = new AtomicReference<>();
        AtomicReference<UserBean> user = new AtomicReference<>();
        controller.loginWithCode(login, (result, message) -> {
            user.set(result);
            error.set(message);
        });
        // The wait is on the message because a refused sign-in leaves the result null.
        StandIn.await(() -> error.get() != null);
        assertNull(user.get());
        assertEquals("Wrong verification code", error.get());
    }
}
