/*
 * Screen where the user gets and enters a six-digit verification code to finish either sign-in or
 * sign-up, chosen by the "from" argument. The "obj" argument is parsed into a JSON request body
 * that the get-code paths add a language and returned code to, and that verify completes with the
 * typed code and sends through UserController. A Handler runs a 60-second countdown that locks the
 * get-code button, and a layout listener shows or hides the two header lines as the keyboard
 * closes or opens. A successful verification stores the user and posts LoginEvent("home") when the
 * application then reports a login.
 */
package com.calvofen.daniel.fragments.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.calvofen.daniel.utils.DialogUtils;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.SPUtils;
import com.calvofen.daniel.utils.TUtils;

import de.greenrobot.event.EventBus;

public class VerifyFragment extends BaseFragment {
    /**
     * Exactly "sinin" selects the sign-in requests; any other value, including null, selects
     * sign-up.
     */
    private String from;
    /**
     * Countdown seconds for the get-code button; 60 means no countdown is running, and handler
     * puts it back to 60 when a countdown ends.
     */
    private int time = 60;
    /**
     * Request body shared by every request in this fragment; the get-code and verify paths write
     * into it before sending.
     */
    private JSONObject obj;

    @Bind(R.id.verify_fm_ll_root)
    LinearLayout verify_fm_ll_root;
    @Bind(R.id.verify_fm_tv_head1)
    TextView verify_fm_tv_head1;
    @Bind(R.id.verify_fm_tv_head2)
    TextView verify_fm_tv_head2;
    @Bind(R.id.verify_fm_tv_getcode)
    TextView verify_fm_tv_getcode;
    @Bind(R.id.verify_fm_et_account)
    EditText verify_fm_et_account;
    @Bind(R.id.verify_fm_tv_verify)
    TextView verify_fm_tv_verify;

    /**
     * Created in onActivityCreated and told to cancel its requests in onDestroy.
     */
    private UserController userController;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_layout, container, false);
        // Fills the @Bind fields and click hooks from the new view; onActivityCreated relies on
        // them already being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userController = new UserController(this.getClass().getName());
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            from = bundle.getString("from");
            LogUtils.i("from", "" + from);
            LogUtils.i("-->" + bundle.getString("obj"));
            obj = FjsonUtil.parseObject(bundle.getString("obj"));
            // Starts the countdown as soon as the screen opens, so get-code stays locked until
            // time reaches 0.
            handler.sendEmptyMessage(1);

            // A code already present in the arguments is put into the input field so the user only
            // has to tap verify.
            String code = obj.getString("verification_code");
            if (code != null) {
                verify_fm_et_account.setText(code);
            }
        }

        //设置监听，当软件盘收起时，发送一条消息，软件盘弹出时，发送另一条消息
        verify_fm_ll_root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                LogUtils.i("bottom-->" + bottom);
                DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
                // The bottom edge within 200 px of the screen height counts as keyboard hidden.
                // For example, with heightPixels 1920 a bottom of 1800 is above 1720 and sends
                // message 1, while a bottom of 1000 sends message 2. Removing the pending message
                // of the same kind before posting with a 20 ms delay turns a burst of layout
                // passes into one update.
                if ((bottom > (dm.heightPixels - 200))) {
                    handlerLayout.removeMessages(1);
                    handlerLayout.sendEmptyMessageDelayed(1, 20);

                } else {
                    handlerLayout.removeMessages(2);
                    handlerLayout.sendEmptyMessageDelayed(2, 20);
                }

            }
        });
    }

    @OnClick(R.id.verify_fm_tv_verify)
    public void verify() {
        String verifyCode = verify_fm_et_account.getText().toString().trim();
        // The trimmed input must be exactly six characters; "12345 " becomes "12345", length 5,
        // and only the error toast is shown.
        if (verifyCode == null || verifyCode.length() != 6) {
            TUtils.toast(Resource.getString(R.string.login_verify_error));
        } else {
            // The typed code replaces any code obj already held from the arguments or from
            // get-code.
            obj.put("verification_code", verifyCode);
            final MaterialDialog dialog = DialogUtils.getLoadingDialog(getActivity());
            dialog.show();
            //请求返回前禁止重复提交
            verify_fm_tv_verify.setClickable(false);
            // Both branches dismiss the dialog and make the button clickable again in their
            // callbacks.
            if ("sinin".equals(from)) {
                siginVerify(dialog, verify_fm_tv_verify);
            } else {
                signupverify(dialog, verify_fm_tv_verify);
            }

        }


    }

    @OnClick(R.id.verify_fm_tv_getcode)
    public void getCode() {
        LogUtils.i("from", "" + from);
        // Sends a request only while no countdown is running, that is while time is still 60.
        if (time >= 60) {
            if ("sinin".equals(from)) {
                signinGetcode();
            } else {
                signupGetcode();
            }
        }
    }

    /**
     * A null object in the callback means failure and errorMsg is toasted. On success the user is
     * saved as JSON in SPUtils and BaseApplication's user is cleared, and home is announced only
     * if isLoggedIn then returns true. The dialog and button are restored in both cases.
     */
    public void siginVerify(final MaterialDialog dialog, final View button) {
        userController.loginWithCode(obj, new BaseController.CallBack<UserBean>() {
            @Override
            public void callback(UserBean object, String errorMsg) {
                dialog.dismiss();
                button.setClickable(true);
                if (object == null) {
                    TUtils.toast(errorMsg);
                } else {
                    SPUtils.getInstance().setUser(FjsonUtil.toJsonString(object));
                    BaseApplication.clearUser();
                    if (BaseApplication.isLoggedIn()) {
                        EventBus.getDefault().post(new LoginEvent("home"));
                    }
                }
            }
        });
    }

    /**
     * Same flow as siginVerify, but the request goes through sinupwithCode.
     */
    public void signupverify(final MaterialDialog dialog, final View button) {
        userController.sinupwithCode(obj, new BaseController.CallBack<UserBean>() {
            @Override
            public void callback(UserBean object, String errorMsg) {
                dialog.dismiss();
                button.setClickable(true);
                if (object == null) {
                    TUtils.toast(errorMsg);
                } else {
                    SPUtils.getInstance().setUser(FjsonUtil.toJsonString(object));
                    BaseApplication.clearUser();
                    if (BaseApplication.isLoggedIn()) {
                        EventBus.getDefault().post(new LoginEvent("home"));
                    }
                }
            }
        });
    }

    /**
     * Requests a sign-in code with obj. On success, a "code" in the response is copied into obj
     * and the input field, and the countdown starts again. On failure only errorMsg is toasted and
     * the countdown is not started.
     */
    private void signinGetcode() {
        userController.getRequestCode(obj, new BaseController.CallBack<JSONObject>() {
            @Override
            public void callback(JSONObject object, String errorMsg) {
                if (object == null) {
                    TUtils.toast(errorMsg);
                } else {
                    TUtils.toast(Resource.getString(R.string.login_verifycodesend));
                    String verifiy = object.getString("code");
                    if (verifiy != null) {
                        obj.put("verification_code", verifiy);
                        verify_fm_et_account.setText(obj.getString("verification_code"));
                    }
                    handler.sendEmptyMessage(1);

                }
            }
        });
    }

    private void signupGetcode() {
        // The stored app language is added to obj before the sign-up code request.
        String lan = SPUtils.getInstance().getAppLanguage();
        obj.put("language", lan);
        userController.sinup(obj, new BaseController.CallBack<JSONObject>() {
            @Override
            public void callback(JSONObject object, String errorMsg) {
                if (object == null) {
                    TUtils.toast(errorMsg);
                } else {
                    TUtils.toast(Resource.getString(R.string.login_verifycodesend));
                    String verifiy = object.getString("code");
                    if (verifiy != null) {
                        obj.put("verification_code", verifiy);
                        verify_fm_et_account.setText(obj.getString("verification_code"));
                    }
                    handler.sendEmptyMessage(1);

                }
            }
        });
    }

    /**
     * Each message, whatever its what value, shows the current time and then counts down by one.
     * Starting at 60 it shows 60s, 59s, down to 2s, one second apart; on the next tick time drops
     * from 1 to 0, so the label is reset at once and time returns to 60.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            verify_fm_tv_getcode.setText(time + "s");
            time--;
            if (time > 0) {
                // Keeps the button looking pressed and ignores taps while counting down.
                verify_fm_tv_getcode.setPressed(true);
                verify_fm_tv_getcode.setClickable(false);
                handler.sendEmptyMessageDelayed(1, 1000);
            } else {
                verify_fm_tv_getcode.setText(Resource.getString(R.string.login_sendwithcode));
                verify_fm_tv_getcode.setPressed(false);
                verify_fm_tv_getcode.setClickable(true);
                time = 60;
            }
        }
    };

    /**
     * 键盘收起时显示两行头部文字，键盘弹出时隐藏
     */

    private Handler handlerLayout = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 means keyboard hidden. Otherwise head1 is GONE and frees its space, while
            // head2 is INVISIBLE and keeps its space in the layout.
            if (msg.what == 1) {
                LogUtils.i("键盘收起状态");
                verify_fm_tv_head1.setVisibility(View.VISIBLE);
                verify_fm_tv_head2.setVisibility(View.VISIBLE);
            } else {
                LogUtils.i("键盘弹出状态");
                verify_fm_tv_head1.setVisibility(View.GONE);
                verify_fm_tv_head2.setVisibility(View.INVISIBLE);
            }

        }
    };


    @Override
    public void onDestroy() {
        // Drops pending countdown ticks so none reach the views after the fragment is destroyed,
        // then cancels the controller's requests.
        handler.removeCallbacksAndMessages(null);
        userController.cancleAll();
        super.onDestroy();
    }

}
