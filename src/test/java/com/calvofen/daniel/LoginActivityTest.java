/*
 * Walks LoginActivity under Robolectric from launch through welcome, sign-in, verification,
 * sign-up, password recovery and language switching, against the StandIn server. setUp starts that
 * server, sets English and clears the stored user, so every launch begins signed out unless a test
 * stores a user first. The helpers reach views through whatever fragment currently fills the login
 * container. They wait on the main looper with StandIn.await for toasts or for a HomeActivity
 * intent, since server replies arrive asynchronously.
 */
package com.calvofen.daniel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calvofen.daniel.fragments.login.LoginFragment;
import com.calvofen.daniel.fragments.login.RecoveryPasswordFragment;
import com.calvofen.daniel.fragments.login.SelectCountryActivity;
import com.calvofen.daniel.fragments.login.SignupFragment;
import com.calvofen.daniel.fragments.login.TermsFragment;
import com.calvofen.daniel.fragments.login.VerifyFragment;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The start of the app from its launcher: welcome, sign-in with a code, home. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final List<ActivityController<?>> started = new ArrayList<>();
    private LoginActivity activity;

    @Before
    public void setUp() {
        // start() also re-enables ButterKnife clicks, so it must run before any test clicks.
        StandIn.start();
        SPUtils.getInstance().setAppLanguage("en");
        SPUtils.getInstance().setUser("");
        BaseApplication.clearUser();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Starts the launcher activity and lets the welcome screen's 1200 ms pass. */
    private void launch() {
        activity = open(LoginActivity.class, null);
        idleFor(1200);
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.login_fm);
    }

    private View view(int id) {
        return current().getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((TextView) view(id)).setText(text);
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
            // peekNextStartedActivity leaves the intent queued, so repeated polls see the same
            // intent and later checks can still read it.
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
        // A user is stored before launch, so the activity checks it with the server instead of
        // showing sign-in.
        StandIn.signIn();
        launch();
        awaitHome();
    }

    @Test
    public void expiredTokenShowsTheServersToastAndSignIn() {
        // A token the server rejects is stored, followed by clearUser as in StandIn.signIn. The
        // server's reply becomes the toast, and the stored user is emptied.
        SPUtils.getInstance().setUser("{\"token\":\"expired\",\"userId\":1}");
        BaseApplication.clearUser();
        activity = open(LoginActivity.class, null);
        awaitToast("Please sign in again");
        // The welcome delay passes before the check that sign-in, not home, is showing.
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
        // The resend button starts as a 60-second countdown; once 60000 ms of looper time pass, it
        // shows the send-with-code label again.
        assertEquals("60s", text(R.id.verify_fm_tv_getcode));
        idleFor(60000);
        assertEquals(Resource.getString(R.string.login_sendwithcode), text(R.id.verify_fm_tv_getcode));
        click(R.id.verify_fm_tv_getcode);
        awaitToast(Resource.getString(R.string.login_verifycodesend));
        // smsCode returns the last code logged for the telephone, which after the resend is the
        // newest one.
        String code = StandIn.smsCode(user.getString("telephone"));
        type(R.id.verify_fm_et_account, code);
        click(R.id.verify_fm_tv_verify);
        awaitHome();
        assertEquals(user.getIntValue("userId"), BaseApplication.getUserInstance().getUserId());
    }

    @Test
    public void signInMistakes() {
        JSONObject user = StandIn.signUp();
        launch();
        // "someone" is not an email, so the app's own invalid-email string shows; the next attempt
        // gets the server's "Wrong password".
        signIn("someone", "secret1");
        awaitToast(Resource.getString(R.string.login_invalid_email));
        signIn(user.getString("email"), "wrong-password");
        awaitToast("Wrong password");
        signIn(user.getString("email"), user.getString("password"));
        StandIn.await(() -> current() instanceof VerifyFragment);
        // A three-digit code gets the app's own verify error string, while the full-length wrong
        // code below gets the server's message.
        type(R.id.verify_fm_et_account, "123");
        click(R.id.verify_fm_tv_verify);
        awaitToast(Resource.getString(R.string.login_verify_error));
        String code = StandIn.smsCode(user.getString("email"));
        // Swapping the first digit always changes the code without changing its length: "4821"
        // becomes "9821", and "9821" becomes "0821".
        type(R.id.verify_fm_et_account, (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        click(R.id.verify_fm_tv_verify);
        awaitToast("Wrong verification code");
        assertTrue(current() instanceof VerifyFragment);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signUpWithACountryFromTheListAfterReadingTheTerms() {
        launch();
        click(R.id.login_fm_tv_signup);
        assertTrue(current() instanceof SignupFragment);
        assertEquals("+86", text(R.id.signup_fm_tv_contry_code));
        click(R.id.signup_fm_ll_contry);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        SelectCountryActivity countries = open(SelectCountryActivity.class, pick);
        ListView list = (ListView) ((ViewGroup) countries.findViewById(R.id.content)).getChildAt(0);
        // Position 1 of SelectCountryActivity's list holds "+852"; clicking it finishes that
        // activity, and the code shown in sign-up follows.
        assertEquals("+852", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.phone)).getText().toString());
        list.performItemClick(null, 1, 1);
        StandIn.await(() -> countries.isFinishing());
        assertEquals("+852", text(R.id.signup_fm_tv_contry_code));
        click(R.id.signup_fm_tv_service);
        assertTrue(current() instanceof TermsFragment);
        activity.onBackPressed();
        StandIn.await(() -> current() instanceof SignupFragment);
        // %08d pads the remainder to eight digits, so 12345 gives "00012345"; each run gets a new
        // phone and email.
        String phone = String.format("%08d", System.nanoTime() % 100000000L);
        type(R.id.signup_fm_et_name, "New User");
        // Without a dot in the domain, the address is rejected with the inputcorrectemail string;
        // the .com form then goes through to verification.
        type(R.id.signup_fm_et_email, "new" + phone + "@example");
        type(R.id.signup_fm_et_phone, phone);
        type(R.id.signup_fm_et_password, "secret1");
        click(R.id.signup_fm_tv_join);
        awaitToast(Resource.getString(R.string.inputcorrectemail));
        type(R.id.signup_fm_et_email, "new" + phone + "@example.com");
        click(R.id.signup_fm_tv_join);
        StandIn.await(() -> current() instanceof VerifyFragment);
        // The code is logged under the chosen country code plus the number, so "+852" is prefixed
        // here.
        type(R.id.verify_fm_et_account, StandIn.smsCode("+852" + phone));
        click(R.id.verify_fm_tv_verify);
        awaitHome();
        assertTrue(BaseApplication.isLoggedIn());
    }

    @Test
    public void recoverPasswordSendsTheEmailAndReturnsToSignIn() {
        JSONObject user = StandIn.signUp();
        launch();
        click(R.id.login_fm_tv_forgot);
        assertTrue(current() instanceof RecoveryPasswordFragment);
        // Robolectric's screen is 470 px tall, and with no keyboard the title shows.
        idleFor(100);
        assertEquals(View.VISIBLE, view(R.id.recoverypwd_fm_tv_title).getVisibility());
        // Sending with the email field empty shows the inputyouremail prompt first.
        click(R.id.recoverypwd_fm_tv_send);
        awaitToast(Resource.getString(R.string.inputyouremail));
        type(R.id.recoverypwd_fm_et_email, user.getString("email"));
        click(R.id.recoverypwd_fm_tv_send);
        awaitToast(Resource.getString(R.string.recoveryemailsened));
        // After the recovery email is sent, the activity returns to the sign-in fragment without
        // further input.
        StandIn.await(() -> current() instanceof LoginFragment);
    }

    @Test
    public void languageReloadsSignInInChineseAndBack() {
        launch();
        click(R.id.login_fm_tv_chinese);
        assertEquals("zh", SPUtils.getInstance().getAppLanguage());
        // text() reads the fragment now in login_fm, so the label is checked on whatever screen
        // the switch left showing.
        assertEquals("登录", text(R.id.login_fm_tv_signin));
        click(R.id.login_fm_tv_english);
        assertEquals("en", SPUtils.getInstance().getAppLanguage());
        assertEquals("Sign in", text(R.id.login_fm_tv_signin));
    }
}
