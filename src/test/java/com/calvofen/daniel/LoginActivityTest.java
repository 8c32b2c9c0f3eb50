package com.calvofen.daniel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calvofen.daniel.fragments.login.LoginFragment;
import com.calvofen.daniel.fragments.login.VerifyFragment;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start of the app from its launcher: welcome, sign-in with a code, home. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() {
        StandIn.start();
        SPUtils.getInstance().setAppLanguage("en");
        SPUtils.getInstance().setUser("");
        BaseApplication.clearUser();
    }

    /** Starts the launcher activity and lets the welcome screen's 1200 ms pass. */
    private void launch() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idleFor(1200);
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.login_fm);
    }

    private TextView view(int id) {
        return (TextView) current().getView().findViewById(id);
    }

    private void type(int id, String text) {
        view(id).setText(text);
    }

    private void click(int id) {
        view(id).performClick();
        StandIn.await(() -> true);
    }

    private void awaitToast(String text) {
        StandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void awaitHome() {
        StandIn.await(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && HomeActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    private void signIn(String account, String password) {
        type(R.id.login_fm_et_account, account);
        type(R.id.login_fm_et_pwd, password);
        click(R.id.login_fm_tv_signin);
    }

    @Test
    public void startGoesHomeWhenTheServerAcceptsTheStoredUser() {
        StandIn.signIn();
        launch();
        awaitHome();
    }

    @Test
    public void expiredTokenShowsTheServersToastAndSignIn() {
        SPUtils.getInstance().setUser("{\"token\":\"expired\",\"userId\":1}");
        BaseApplication.clearUser();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        awaitToast("Please sign in again");
        idleFor(1200);
        assertTrue(current() instanceof LoginFragment);
        assertEquals("", SPUtils.getInstance().getUser());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signInWithTheCodeResentAfterTheCountdown() {
        JSONObject user = StandIn.signUp();
        launch();
        signIn(user.getString("telephone"), user.getString("password"));
        StandIn.await(() -> current() instanceof VerifyFragment);
        assertEquals("60s", view(R.id.verify_fm_tv_getcode).getText().toString());
        idleFor(60000);
        assertEquals(Resource.getString(R.string.login_sendwithcode), view(R.id.verify_fm_tv_getcode).getText().toString());
        click(R.id.verify_fm_tv_getcode);
        awaitToast(Resource.getString(R.string.login_verifycodesend));
        String code = StandIn.smsCode(user.getString("telephone"));
        type(R.id.verify_fm_et_account, code);
        click(R.id.verify_fm_tv_verify);
        awaitHome();
        assertEquals(user.getIntValue("userId"), BaseApplication.getUserInstance().getUserId());
    }
}
