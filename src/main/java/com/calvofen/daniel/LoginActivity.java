/*
 * Runs the pre-login flow. On start it settles the app language, then either handles a logout or
 * shows a welcome page for 1200 ms before routing to home or sign-in. Screen changes are driven by
 * LoginEvent posts that this activity receives from EventBus and maps to fragment transactions in
 * one container. Sign-in and verify replace the content, while signup, password recovery and terms
 * are added on the back stack. currentFm records the last fragment shown so the back handler can
 * pop those added screens and fall back to the login fragment.
 */
package com.calvofen.daniel;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.base.BaseActivity;
import com.calvofen.daniel.event.LoginEvent;
import com.calvofen.daniel.fragments.login.GuideFragment;
import com.calvofen.daniel.fragments.login.LoginFragment;
import com.calvofen.daniel.fragments.login.RecoveryPasswordFragment;
import com.calvofen.daniel.fragments.login.SignupFragment;
import com.calvofen.daniel.fragments.login.TermsFragment;
import com.calvofen.daniel.fragments.login.VerifyFragment;
import com.calvofen.daniel.fragments.login.WelcomeFragment;
import com.calvofen.daniel.utils.Constant;
import com.calvofen.daniel.utils.SPUtils;

import de.greenrobot.event.EventBus;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class LoginActivity extends BaseActivity {
    private Fragment currentFm;
    private FragmentManager fm;
    private LoginFragment loginFm;
    private SignupFragment signupFm;
    private WelcomeFragment WelcomeFm;
    private RecoveryPasswordFragment recoverypwdFm;
    private VerifyFragment verifyFm;
    private TermsFragment webviewFm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        fm = getSupportFragmentManager();
        EventBus.getDefault().register(this);
        // On first run no language is stored, so the device language is saved: lag_zh if it
        // matches, otherwise lag_en.
        if (TextUtils.isEmpty(SPUtils.getInstance().getAppLanguage())) {
            if (Constant.lag_zh.equals(getResources().getConfiguration().locale.getLanguage())) {
                SPUtils.getInstance().setAppLanguage(Constant.lag_zh);
            } else {
                SPUtils.getInstance().setAppLanguage(Constant.lag_en);
            }
        }

        LogUtils.i("-->" + SPUtils.getInstance().getAppLanguage());
        LogUtils.i("local-->" + getResources().getConfiguration().locale.getLanguage());
        // changeLanguage applies the stored value when it differs from the configuration, and
        // otherwise flips between US and simplified Chinese.
        if (!SPUtils.getInstance().getAppLanguage().equals(getResources().getConfiguration().locale.getLanguage())) {
            changeLanguage();
        }
        Intent intent = getIntent();
        // This action comes from HomeActivity's logout path; it wipes the stored and in-memory
        // user and skips the welcome delay.
        if (intent != null && "logout".equals(intent.getAction())) {
            SPUtils.getInstance().setUser("");
            BaseApplication.clearUser();
            // Handled by this activity's own onEventMainThread, which only works because
            // registration happened above.
            EventBus.getDefault().post(new LoginEvent("signin"));
        } else {
            WelcomeFm = new WelcomeFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.login_fm, WelcomeFm);
            ft.commit();
            currentFm = WelcomeFm;
            // After 1200 ms the welcome page gives way to HomeActivity when BaseApplication
            // reports a logged-in user, or to the sign-in fragment otherwise.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (BaseApplication.isLoggedIn()) {
                        EventBus.getDefault().post(new LoginEvent("home"));
                    } else {
                        EventBus.getDefault().post(new LoginEvent("signin"));
                    }
                }
            }, 1200);
        }

    }

    /**
     * Called from onCreate to bring the configuration in line with the stored language, and from
     * the "changelanguage" event, where the toggle branch runs if stored and configuration already
     * agree.
     */
    private void changeLanguage() {
        Resources resources = getResources();
        Configuration conf = resources.getConfiguration();
        // A stored language that differs from the configuration is applied. Otherwise a
        // US-language configuration becomes simplified Chinese; anything else becomes US.
        String stored = SPUtils.getInstance().getAppLanguage();
        if (!TextUtils.isEmpty(stored) && !stored.equals(conf.locale.getLanguage())) {
            conf.locale = Constant.lag_zh.equals(stored) ? Locale.SIMPLIFIED_CHINESE : Locale.US;
        } else if (conf.locale.getLanguage().equals(Locale.US.getLanguage())) {
            conf.locale = Locale.SIMPLIFIED_CHINESE;
        } else {
            conf.locale = Locale.US;
        }
        // The new locale is pushed into this activity's Resources, then its language code is
        // stored so that the onCreate comparison matches on the next launch.
        resources.updateConfiguration(conf, getResources().getDisplayMetrics());
        SPUtils.getInstance().setAppLanguage(conf.locale.getLanguage());
        // Posting signin builds a new LoginFragment, so the sign-in screen is inflated under the
        // updated configuration.
        EventBus.getDefault().post(new LoginEvent("signin"));
    }

    /**
     * Recovery and signup were added over the login fragment with addToBackStack, so popping the
     * stack reveals loginFm again and currentFm is reset to match. Every other fragment, including
     * terms and welcome, gets the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        if (currentFm instanceof LoginFragment || currentFm instanceof VerifyFragment || currentFm instanceof GuideFragment) {
            super.onBackPressed();
        } else if (currentFm instanceof RecoveryPasswordFragment) {
            fm.popBackStack();
            currentFm = loginFm;
        } else if (currentFm instanceof SignupFragment) {
            fm.popBackStack();
            currentFm = loginFm;
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Unrecognised event names are ignored; only "verify" and "signup2verify" read the event
     * value, which is passed on to the verify fragment as "obj".
     */
    public void onEventMainThread(LoginEvent event) {
        if ("signin".equals(event.getEvent())) {
            toSigin();
        } else if ("forgot".equals(event.getEvent())) {
            topasswordRecovery();
        } else if ("verify".equals(event.getEvent())) {
            signintoVerifyCode(event.getValue());
        } else if ("signup2verify".equals(event.getEvent())) {
            signuptoVerifyCode(event.getValue());
        } else if ("signup".equals(event.getEvent())) {
            toSignup();
        } else if ("home".equals(event.getEvent())) {
            toHome();
        } else if ("recover2signup".equals(event.getEvent())) {
            pwdToSignup();
        } else if ("changelanguage".equals(event.getEvent())) {
            changeLanguage();
        } else if ("terms".equals(event.getEvent())) {
            toTerms();
        }
    }

    /**
     * Starts at 0; within this class it is only read, for the log line in toSigin.
     */
    public AtomicInteger isExpired = new AtomicInteger(0);

    /**
     * Replaces rather than adds, so sign-in is not put on the back stack. commitAllowingStateLoss
     * lets the commit go through even after the activity's state has been saved, as can happen
     * with the 1200 ms delayed post.
     */
    public void toSigin() {
        LogUtils.i("-->" + isExpired.intValue());
        loginFm = new LoginFragment();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.login_fm, loginFm);
        ft.commitAllowingStateLoss();
        currentFm = loginFm;
    }

    //sinin to verifycode
    public void signintoVerifyCode(String loginObj) {
        verifyFm = new VerifyFragment();
        Bundle args = new Bundle();
        args.putString("obj", loginObj);
        // The two verify entry points differ only in this "from" tag, "sinin" here and "sinup"
        // below, and neither goes on the back stack.
        args.putString("from", "sinin");
        verifyFm.setArguments(args);
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.enter, R.anim.exit,
                R.anim.pop_enter, R.anim.pop_exit);
        ft.replace(R.id.login_fm, verifyFm);
        ft.commit();
        currentFm = verifyFm;
    }

    //sinup to verifycode
    public void signuptoVerifyCode(String loginObj) {
        verifyFm = new VerifyFragment();
        Bundle args = new Bundle();
        args.putString("obj", loginObj);
        args.putString("from", "sinup");
        verifyFm.setArguments(args);
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.enter, R.anim.exit,
                R.anim.pop_enter, R.anim.pop_exit);
        ft.replace(R.id.login_fm, verifyFm);
        ft.commit();
        currentFm = verifyFm;
    }

    /**
     * Terms slides up from the bottom and is added over the current fragment with a back-stack
     * entry, so the default back press removes it.
     */
    public void toTerms() {
        webviewFm = new TermsFragment();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.bottom_top, R.anim.top_bottom,
                R.anim.bottom_top, R.anim.top_bottom);
        ft.add(R.id.login_fm, webviewFm);
        ft.addToBackStack(null);
        ft.commit();
        currentFm = webviewFm;
    }

    /**
     * Added with a back-stack entry so onBackPressed can pop it and return to loginFm.
     */
    public void toSignup() {
        signupFm = new SignupFragment();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.enter, R.anim.exit,
                R.anim.pop_enter, R.anim.pop_exit);
        ft.add(R.id.login_fm, signupFm);
        ft.addToBackStack(null);
        ft.commit();
        currentFm = signupFm;
    }

    public void topasswordRecovery() {
        recoverypwdFm = new RecoveryPasswordFragment();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.enter, R.anim.exit,
                R.anim.pop_enter, R.anim.pop_exit);
        ft.add(R.id.login_fm, recoverypwdFm);
        ft.addToBackStack(null);
        ft.commit();
        currentFm = recoverypwdFm;
    }

    /**
     * Order matters: with recovery showing, onBackPressed pops it and resets currentFm to loginFm.
     * toSignup then adds signup, so back from signup lands on the login fragment instead of
     * recovery.
     */
    public void pwdToSignup() {
        onBackPressed();
        toSignup();
    }

    /**
     * Finishing removes the login flow, so back from HomeActivity does not return here.
     */
    public void toHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Returns 1 and saves the new code when the installed versionCode is higher than the stored
     * one, 0 when equal, and -1 when lower or when the package lookup fails. For example, stored 3
     * and installed 5 stores 5 and returns 1, and the next call returns 0.
     */
    private int compareVersionCode() {
        int vc, vcold;
        int result = 0;
        vcold = SPUtils.getInstance().getVersion();
        PackageInfo pi;
        try {
            pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            vc = pi.versionCode;
            if (vc > vcold) {
                SPUtils.getInstance().setVersion(vc);
                result = 1;
            } else if (vc == vcold) {
                result = 0;
            } else {
                result = -1;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
        return result;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate so no further LoginEvent reaches a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

}
