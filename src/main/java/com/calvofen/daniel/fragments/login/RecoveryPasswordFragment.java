/*
 * Shows the password recovery screen: the user types an email, and send passes it with a language
 * value from LanguageUtils to the user controller, leaving the screen on success. A layout-change
 * listener on the root view judges from the root's bottom edge whether the soft keyboard is open
 * and hands that state to a Handler as message 1 or 2. The Handler hides the title, tip and bottom
 * bar while typing and shows them again afterwards. Every button first closes the keyboard; signup
 * switches screens by posting a LoginEvent on the EventBus instead of navigating itself. onDestroy
 * calls cancleAll on the controller.
 */
package com.calvofen.daniel.fragments.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.UserController;
import com.calvofen.daniel.event.LoginEvent;
import com.calvofen.daniel.utils.DialogUtils;
import com.calvofen.daniel.utils.LanguageUtils;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.TUtils;

import de.greenrobot.event.EventBus;

/**
 * 恢复密码Fragment
 */
public class RecoveryPasswordFragment extends BaseFragment {

    @Bind(R.id.recoverypwd_fm_root)
    LinearLayout recoverypwd_fm_root;
    @Bind(R.id.recoverypwd_fm_tv_title)
    TextView recoverypwd_fm_tv_title;
    @Bind(R.id.recoverypwd_fm_iv_back)
    ImageView recoverypwd_fm_iv_back;
    @Bind(R.id.recoverypwd_fm_et_email)
    EditText recoverypwd_fm_et_email;
    @Bind(R.id.recoverypwd_fm_tv_send)
    TextView recoverypwd_fm_tv_send;
    @Bind(R.id.recoverypwd_fm_ll_bottom)
    LinearLayout recoverypwd_fm_ll_bottom;
    @Bind(R.id.recoverypwd_fm_tv_signup)
    TextView recoverypwd_fm_tv_signup;
    @Bind(R.id.recoverypwd_fm_tv_tip)
    TextView recoverypwd_fm_tv_tip;

    /**
     * Created in onCreateView with this class's name, so it is null until the view exists;
     * onDestroy relies on it being set.
     */
    private UserController userController;

    /**
     * 处理键盘弹起与收起
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 means keyboard hidden, so all three views become VISIBLE again. Any other
            // what value counts as keyboard shown: the bottom bar goes INVISIBLE and keeps its
            // space, while title and tip go GONE and give theirs up.
            if (msg.what == 1) {
                LogUtils.i("键盘收起状态");
                recoverypwd_fm_tv_title.setVisibility(View.VISIBLE);
                recoverypwd_fm_ll_bottom.setVisibility(View.VISIBLE);
                recoverypwd_fm_tv_tip.setVisibility(View.VISIBLE);

            } else {
                LogUtils.i("键盘弹出状态");
                recoverypwd_fm_tv_title.setVisibility(View.GONE);
                recoverypwd_fm_ll_bottom.setVisibility(View.INVISIBLE);
                recoverypwd_fm_tv_tip.setVisibility(View.GONE);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recoverypwd_layout, container, false);
        // Binding must happen here, before onActivityCreated adds its listener to
        // recoverypwd_fm_root.
        ButterKnife.bind(this, view);
        userController = new UserController(getClass().getName());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //键盘弹出监听布局变化
        recoverypwd_fm_root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A root bottom within 200 px of the screen height is read as keyboard hidden
                // (message 1), anything higher as keyboard shown (message 2).
                DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
                // Example: on a 1920 px tall display the threshold is 1720, so a bottom of 1800
                // posts message 1 and a bottom of 1000 posts message 2.
                if (bottom > dm.heightPixels - 200) {
                    // Removing any queued message of the same kind and posting again after 20 ms
                    // merges the burst of layout passes during a keyboard animation into one
                    // update.
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 20);
                } else {
                    handler.removeMessages(2);
                    handler.sendEmptyMessageDelayed(2, 20);
                }

            }
        });
    }

    /**
     * 返回上一页
     */
    @OnClick(R.id.recoverypwd_fm_iv_back)
    public void goback() {
        // The keyboard is closed while the email field is still attached, before back navigation
        // removes this screen.
        collapseSoftInputMethod();
        getActivity().onBackPressed();
    }

    /**
     * 点击发送
     */
    @OnClick(R.id.recoverypwd_fm_tv_send)
    public void send() {
        collapseSoftInputMethod();
        String email = recoverypwd_fm_et_email.getText().toString().trim();
        // The text is trimmed first, so input of only spaces counts as empty and only shows the
        // prompt toast without a request; no other format check is made.
        if (TextUtils.isEmpty(email)) {
            TUtils.toast(Resource.getString(R.string.inputyouremail));
        } else {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("email", email);
            jsonObj.put("language", LanguageUtils.getAppCloudWingsLanguage());
            final MaterialDialog dialog = DialogUtils.getLoadingDialog(getActivity());
            dialog.show();
            // Send is disabled while the request runs, so repeated taps cannot start a second
            // reset; the callback enables it again on both success and failure.
            recoverypwd_fm_tv_send.setClickable(false);
            userController.reset(jsonObj, new BaseController.CallBack<String>() {
                @Override
                public void callback(String object, String errorMsg) {
                    dialog.dismiss();
                    recoverypwd_fm_tv_send.setClickable(true);
                    // A null result means failure and errorMsg is shown. Any non-null string
                    // counts as success, after which the screen is left through onBackPressed.
                    if (object == null) {
                        TUtils.toast(errorMsg);
                    } else {
                        TUtils.toast(Resource.getString(R.string.recoveryemailsened));
                        getActivity().onBackPressed();
                    }
                }
            });

        }
    }

    /**
     * 转到注册页面
     */
    @OnClick(R.id.recoverypwd_fm_tv_signup)
    public void signup() {
        collapseSoftInputMethod();
        // The fragment does not navigate itself; it posts a LoginEvent carrying recover2signup for
        // whichever subscriber switches the login screens.
        EventBus.getDefault().post(new LoginEvent("recover2signup"));
    }

    /**
     * 隐藏键盘
     */
    private void collapseSoftInputMethod() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard without conditions; the email field's window token names the
        // window it belongs to.
        imm.hideSoftInputFromWindow(recoverypwd_fm_et_email.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, matching the controller being created in onCreateView.
        userController.cancleAll();
        super.onDestroy();
    }

}
