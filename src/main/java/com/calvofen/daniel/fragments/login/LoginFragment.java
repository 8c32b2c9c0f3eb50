/*
 * Shows the login screen, checks the account and password, sends the sign-in request and hands
 * each outcome to the host as LoginEvent posts on the default EventBus. onCreateView binds the
 * views. onActivityCreated then restores typed text, highlights the stored language tab and adds a
 * layout listener that uses the handler to toggle the header and links as the soft keyboard opens
 * and closes. A tap on sign-in runs sigin, which builds a JSON body for signinGetcode; its
 * callback either stores the returned user and posts home, or posts verify with the request data.
 * The language, signup and forgot taps post their own events, and onDestroy cancels the
 * controller's requests.
 */
package com.calvofen.daniel.fragments.login;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.BaseApplication;
import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.UserController;
import com.calvofen.daniel.event.LoginEvent;
import com.calvofen.daniel.modle.UserBean;
import com.calvofen.daniel.utils.Constant;
import com.calvofen.daniel.utils.DialogUtils;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.utils.LanguageUtils;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.SPUtils;
import com.calvofen.daniel.utils.TUtils;
import com.calvofen.daniel.utils.UserUtils;
import com.calvofen.daniel.utils.Utils;

import de.greenrobot.event.EventBus;

public class LoginFragment extends BaseFragment {

    @Bind(R.id.login_fm_et_account)
    EditText login_fm_et_account;
    @Bind(R.id.login_fm_et_pwd)
    EditText login_fm_et_pwd;
    @Bind(R.id.login_fm_ll)
    LinearLayout login_fm_ll;
    @Bind(R.id.login_fm_ll_head)
    LinearLayout login_fm_ll_head;
    @Bind(R.id.login_fm_iv)
    ImageView login_fm_iv;
    @Bind(R.id.lognin_fm_ll_root)
    LinearLayout lognin_fm_ll_root;
    @Bind(R.id.login_fm_tv_english)
    TextView login_fm_tv_english;
    @Bind(R.id.login_fm_tv_chinese)
    TextView login_fm_tv_chinese;
    @Bind(R.id.login_fm_tv_forgot)
    TextView login_fm_tv_forgot;
    @Bind(R.id.login_fm_tv_signin)
    TextView login_fm_tv_signin;
    @Bind(R.id.login_fm_tv_signup)
    TextView login_fm_tv_signup;
    @Bind(R.id.login_fm_ll_signup)
    LinearLayout login_fm_ll_signup;
    /**
     * Created in onCreateView with this class's name and cancelled in onDestroy; signinGetcode
     * needs it to be set.
     */
    private UserController userController;

    /**
     * True while the keyboard is taken to be open. Because it starts true, the first layout with
     * the keyboard closed sends message 1 and shows the full layout.
     */
    private boolean keybordexpand = true;
    /**
     * Message 1 restores the full layout: header, forgot link and signup row shown, and the form
     * at the top. Any other what hides them and centres the form.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                login_fm_ll_head.setVisibility(View.VISIBLE);
                login_fm_tv_forgot.setVisibility(View.VISIBLE);
                login_fm_ll_signup.setVisibility(View.VISIBLE);
                login_fm_ll.setGravity(Gravity.TOP);
            } else {
                login_fm_ll_head.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the space of the forgot link and signup row,
                // while only the header collapses.
                login_fm_tv_forgot.setVisibility(View.INVISIBLE);
                login_fm_ll_signup.setVisibility(View.INVISIBLE);
                login_fm_ll.setGravity(Gravity.CENTER);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be bound here, before onActivityCreated reads and writes them.
        View view = inflater.inflate(R.layout.fragment_login_layout, container, false);
        ButterKnife.bind(this, view);
        userController = new UserController(getClass().getName());
        return view;
    }

    /**
     * Uses the same "account" and "pwd" keys that onActivityCreated reads back from the saved state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        String account = login_fm_et_account.getText().toString();
        String pwd = login_fm_et_pwd.getText().toString();
        outState.putString("account", account);
        outState.putString("pwd", pwd);
        LogUtils.i("onSaveInstanceState", "save");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved state wins over fragment arguments, so text typed before a recreation replaces any
        // account passed in; both sources use the account and pwd keys.
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        if (args != null) {
            String account = args.getString("account");
            // An empty or missing value leaves the field as laid out instead of overwriting it
            // with blank text.
            if (!TextUtils.isEmpty(account)) {
                login_fm_et_account.setText(account);
            }

            String pwd = args.getString("pwd");
            if (!TextUtils.isEmpty(pwd)) {
                login_fm_et_pwd.setText(pwd);
            }
        }

        // Any stored language other than lag_en selects the Chinese tab.
        if (SPUtils.getInstance().getAppLanguage().equals(Constant.lag_en)) {
            login_fm_tv_english.setTextColor(getResources().getColor(R.color.font_blue));
            login_fm_tv_chinese.setTextColor(Color.WHITE);
            login_fm_tv_english.setBackgroundResource(R.drawable.all_top_left_selected_bg_shape);
            login_fm_tv_chinese.setBackgroundResource(R.drawable.all_top_right_bg_shape);
        } else {
            login_fm_tv_chinese.setTextColor(getResources().getColor(R.color.font_blue));
            login_fm_tv_english.setTextColor(Color.WHITE);
            login_fm_tv_english.setBackgroundResource(R.drawable.all_top_left_bg_shape);
            login_fm_tv_chinese.setBackgroundResource(R.drawable.all_top_right_bg_selected_shape);
        }

        lognin_fm_ll_root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                LogUtils.i("bottom-->" + bottom);
                DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
                // On a display 1920 pixels high the cut-off is 1720. A root bottom of 1900 counts
                // as keyboard closed and schedules message 1, while 1100 counts as open and
                // schedules message 2.
                if (bottom > dm.heightPixels - 200) {//与屏幕高度相差不到200认为键盘已收起
                    // The keybordexpand flag makes each change of state schedule one message, so
                    // repeated layouts in the same state post nothing.
                    if (keybordexpand) {
                        keybordexpand = false;
                        // Removing a pending message of the same kind keeps only the latest one.
                        // 1000 / 50 gives a 20 ms delay, so the visibility change runs after the
                        // current layout pass.
                        handler.removeMessages(1);
                        handler.sendEmptyMessageDelayed(1, 1000 / 50);
                    }
                } else {
                    if (!keybordexpand) {
                        keybordexpand = true;
                        handler.removeMessages(2);
                        handler.sendEmptyMessageDelayed(2, 1000 / 50);
                    }
                }
            }
        });

        login_fm_et_account.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtils.i("-->" + hasFocus);
                // Reformats only when focus leaves the field and the text starts with "+", so an
                // email address passes through untouched.
                if (!hasFocus) {
                    String p = login_fm_et_account.getText().toString().trim();
                    if (!TextUtils.isEmpty(p) && p.startsWith("+")) {
                        StringBuilder stringBuilder = new StringBuilder();
                        // Keeps '+' and ASCII digits wherever they appear; for example, "+86
                        // 138-0000" becomes "+861380000".
                        for (int i = 0; i < p.length(); i++) {
                            char c = p.charAt(i);
                            if (c == '+' || (c >= '0' && c <= '9')) {
                                stringBuilder.append(c);
                            }
                        }
                        login_fm_et_account.setText(stringBuilder.toString());
                    }
                }
            }
        });
    }

    /**
     * Tapping the tab of the language already stored returns early with no event. Otherwise the
     * tabs are restyled, the choice is saved through SPUtils and one changelanguage event is
     * posted.
     */
    @OnClick({R.id.login_fm_tv_english, R.id.login_fm_tv_chinese})
    public void lanSelect(View view) {
        collapseSoftInputMethod();
        switch (view.getId()) {
            case R.id.login_fm_tv_english:
                if (!SPUtils.getInstance().getAppLanguage().equals(Constant.lag_en)) {
                    login_fm_tv_english.setTextColor(getResources().getColor(R.color.font_blue));
                    login_fm_tv_chinese.setTextColor(Color.WHITE);
                    login_fm_tv_english.setBackgroundResource(R.drawable.all_top_left_selected_bg_shape);
                    login_fm_tv_chinese.setBackgroundResource(R.drawable.all_top_right_bg_shape);
                    SPUtils.getInstance().setAppLanguage(Constant.lag_en);
                } else {
                    return;
                }
                break;
            case R.id.login_fm_tv_chinese:
                if (!SPUtils.getInstance().getAppLanguage().equals(Constant.lag_zh)) {
                    login_fm_tv_chinese.setTextColor(getResources().getColor(R.color.font_blue));
                    login_fm_tv_english.setTextColor(Color.WHITE);
                    login_fm_tv_english.setBackgroundResource(R.drawable.all_top_left_bg_shape);
                    login_fm_tv_chinese.setBackgroundResource(R.drawable.all_top_right_bg_selected_shape);
                    SPUtils.getInstance().setAppLanguage(Constant.lag_zh);
                } else {
                    return;
                }
                break;
        }

        // Reached only after a real change, because both cases return when the tapped language is
        // already the stored one.
        LoginEvent changelanguage = new LoginEvent("changelanguage");
        EventBus.getDefault().post(changelanguage);
    }

    /**
     * Checks run in order: empty account, then format (a valid email or anything starting with
     * "+"), then empty password. Each failure shows one toast and sends nothing.
     */
    @OnClick(R.id.login_fm_tv_signin)
    public void sigin() {
        collapseSoftInputMethod();
        String account = login_fm_et_account.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            TUtils.toast(Resource.getString(R.string.login_account_notempty));
        } else {
            if (Utils.isValidEmail(account) || account.startsWith("+")) {
                String pwd = login_fm_et_pwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    TUtils.toast(Resource.getString(R.string.login_pwd_noempty));
                } else {
                    LogUtils.i("account", account);
                    JSONObject jsonObj=new JSONObject();
                    // Email is tested first, so an account that passes the email check goes under
                    // email; otherwise it goes under telephone, which here means it began with
                    // "+".
                    if(Utils.isValidEmail(account)){
                        jsonObj.put("email",account);
                    }else {
                        jsonObj.put("telephone",account);
                    }
                    jsonObj.put("password",pwd);
                    jsonObj.put("language", LanguageUtils.getAppCloudWingsLanguage());
                    signinGetcode(jsonObj);
                }
            } else {
                TUtils.toast(Resource.getString(R.string.login_invalid_email));
            }
        }
    }

    /**
     * Disables the sign-in view and shows a loading dialog until the callback runs, so the request
     * cannot be resent meanwhile. The callback re-enables the view and dismisses the dialog
     * whatever the result.
     */
    private void signinGetcode(final JSONObject obj) {
        final MaterialDialog dialog = DialogUtils.getLoadingDialog(getActivity());
        login_fm_tv_signin.setClickable(false);
        dialog.show();
        userController.getRequestCode(obj, new BaseController.CallBack<JSONObject>() {
            @Override
            public void callback(JSONObject object, String errorMsg) {
                login_fm_tv_signin.setClickable(true);
                dialog.dismiss();
                // A null object means failure. An empty errorMsg is shown as the generic network
                // error string; otherwise the server's message is shown.
                if (object == null) {
                    if (TextUtils.isEmpty(errorMsg)) {
                        TUtils.toast(Resource.getString(R.string.login_network_error));
                    } else {
                        LogUtils.i("----------errorMsg" + errorMsg);
                        TUtils.toast(errorMsg);
                    }
                } else {
                    // Any non-null response clears both fields before the code decides between a
                    // completed login and a verification step.
                    login_fm_et_account.setText("");
                    login_fm_et_pwd.setText("");
                    // With token data, the parsed user is saved as JSON through SPUtils. The home
                    // event is posted only if BaseApplication.isLoggedIn() reports true after
                    // clearUser().
                    if (UserUtils.hasTokenData(object)) {
                        UserBean user = UserUtils.parseUserData(object);
                        SPUtils.getInstance().setUser(FjsonUtil.toJsonString(user));
                        BaseApplication.clearUser();
                        if (BaseApplication.isLoggedIn()) {
                            //打开首页
                            LoginEvent event = new LoginEvent("home");
                            EventBus.getDefault().post(event);
                        }
                    } else {//获取验证码
                        // Without a token, the response's code value, when present, is added to
                        // the original request as verification_code. The whole request, password
                        // included, travels as the verify event's value string.
                        String verify = object.getString("code");
                        if (verify != null) {
                            obj.put("verification_code",verify);
                        }
                        LoginEvent event=new LoginEvent("verify");
                        event.setValue(obj.toJSONString());
                        //打开验证
                        EventBus.getDefault().post(event);
                    }
                }
            }
        });
    }

    /**
     * Hides the keyboard using the password field's window token; any view in the same window
     * would serve. Needs an attached activity, since the result of getActivity() is dereferenced.
     */
    public void collapseSoftInputMethod() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(login_fm_et_pwd.getWindowToken(), 0);
    }

    /**
     * Like forgot, this only hides the keyboard and posts an event; moving to the next screen is
     * left to whatever handles LoginEvent.
     */
    @OnClick(R.id.login_fm_tv_signup)
    public void signup() {
        collapseSoftInputMethod();
        LoginEvent event = new LoginEvent("signup");
        EventBus.getDefault().post(event);
    }

    @OnClick(R.id.login_fm_tv_forgot)
    public void forgot() {
        collapseSoftInputMethod();
        LoginEvent event = new LoginEvent("forgot");
        EventBus.getDefault().post(event);
    }

    @Override
    public void onDestroy() {
        // Cancels requests started through userController, such as the sign-in call, before the
        // fragment's own teardown in super.onDestroy().
        userController.cancleAll();
        super.onDestroy();
    }
}
