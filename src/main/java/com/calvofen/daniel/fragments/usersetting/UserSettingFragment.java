/*
 * Shows the user's name, email and phone, and lets the user change the name, password and app
 * language through chains of MaterialDialog prompts that call a UserController. onActivityCreated
 * builds the controller and the loading dialog, records whether the current locale is English, and
 * calls getInfo; getInfo's callback fills the text views, and a successful rename calls getInfo
 * again. The password flow runs three dialogs in order and keeps the old and new password in
 * fields between them until resetPwd sends them. A successful language or password change is
 * announced by posting a HomeEvent on the default EventBus.
 */
package com.calvofen.daniel.fragments.usersetting;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.UserController;
import com.calvofen.daniel.event.HomeEvent;
import com.calvofen.daniel.modle.UserInfoBean;
import com.calvofen.daniel.utils.DialogUtils;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.SPUtils;
import com.calvofen.daniel.utils.TUtils;

import de.greenrobot.event.EventBus;

import java.util.Locale;

public class UserSettingFragment extends BaseFragment {

    @Bind(R.id.us_tv_username)
    TextView usTvUsername;

    @Bind(R.id.us_tv_email)
    TextView usTvEmail;

    @Bind(R.id.us_tv_phone)
    TextView usTvPhone;

    @Bind(R.id.us_tv_lan)
    TextView usTvLan;

    @Bind(R.id.us_ll_changename)
    LinearLayout usLlChangename;

    @Bind(R.id.us_ll_changepassword)
    LinearLayout usLlChangepassword;

    @Bind(R.id.us_ll_language)
    LinearLayout usLlLanguage;

    /**
     * Last profile returned by getinfo. It stays null until the first request succeeds, so setUI
     * must not run before then.
     */
    private UserInfoBean userInfo;
    private UserController controller;

    /**
     * Shared progress dialog. getInfo and resetPwd show it, and their callbacks dismiss it whether
     * the request succeeded or not.
     */
    private MaterialDialog loading;

    /**
     * Set in onActivityCreated. The dialog builders check it for null, so a click before that
     * point opens nothing.
     */
    private Activity mActivity;

    /**
     * Old password from the first dialog, held until resetPwd puts it in the request. It is
     * cleared when the second or third dialog is cancelled.
     */
    private String oPwd;
    /**
     * Trimmed new password from the second dialog. The third dialog compares its own trimmed input
     * against it, then clears it whatever the outcome.
     */
    private String pwd;


    /**
     * Index preselected in the language dialog: 0 for the English entry, 1 when the current
     * locale's language differs from that of Locale.US.
     */
    private int selectId = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_user_setting, container, false);
        // Binds against the inflated view v rather than the activity, because these fields live in
        // this fragment's layout.
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The controller is created here rather than in a constructor, so every method that uses
        // it assumes onActivityCreated has already run.
        controller = new UserController(this.getClass().getName());

        loading = DialogUtils.getLoadingDialog(getActivity(), Resource.getString(R.string.homedrawer_usersetting));

        mActivity = getActivity();


        Resources standardResources = getResources();
        Configuration conf = standardResources.getConfiguration();
        // Only language codes are compared. For example, an en-GB locale has language en, matches
        // Locale.US, and keeps selectId at 0.
        if (!conf.locale.getLanguage().equals(Locale.US.getLanguage())) {
            selectId = 1;
        }
        usTvLan.setText(R.string.user_language);


        // getInfo runs last because it needs both controller and loading to be set.
        getInfo();
    }

    private void setUI() {
        // The greeting text from resources is followed directly by the name, with no separator
        // added here.
        usTvUsername.setText(Resource.getString(R.string.hello) + userInfo.getName());
        // Appending an empty string turns email and phone into Strings before setText, whatever
        // type the bean returns.
        usTvEmail.setText(userInfo.getEmail() + "");
        usTvPhone.setText(userInfo.getTelephone() + "");
    }

    private void getInfo() {
        // The dialog is shown before the request and dismissed first thing in the callback, so it
        // closes on both success and failure.
        loading.show();
        controller.getinfo(new BaseController.CallBack<UserInfoBean>() {
            @Override
            public void callback(UserInfoBean object, String errorMsg) {
                loading.dismiss();
                // A null result means failure, and errorMsg is the text shown in the toast.
                if (object == null) {
                    TUtils.toast(errorMsg);
                } else {
                    userInfo = object;
                    // The view may have been destroyed while the request was pending.
                    if (usTvUsername != null) {
                        setUI();
                    }
                }
            }
        });
    }


    @OnClick(R.id.us_ll_language)
    public void changeLanguage() {
        // Order matters: index 0 has to stay the English entry to match what selectId means.
        String[] lan = {"English", "中文"};
        if (mActivity != null) {
            new MaterialDialog.Builder(mActivity)
                    .title(Resource.getString(R.string.changelanguage))
                    .items(lan)
                    .itemsCallbackSingleChoice(selectId, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // Picking the entry that is already active does nothing. Any other
                            // pick toggles the language, which with two entries is the same as
                            // switching to it. Returning true lets the selection stand.
                            if (which != selectId) {
                                switchLanguage();
                            }
                            return true;
                        }
                    })
                    .positiveText(Resource.getString(R.string.confirm))
                    .negativeText(Resource.getString(R.string.cancle))
                    .widgetColor(Resource.getColor(R.color.blue_bg))
                    .show();
        }
    }

    @OnClick(R.id.us_ll_changename)
    public void changeName() {
        if (mActivity != null) {
            new MaterialDialog.Builder(mActivity)
                    .title(Resource.getString(R.string.changename))
                    .inputMaxLength(24)
                    .input(null, null, false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            String in = input.toString();
                            if (!TextUtils.isEmpty(in)) {
                                controller.changeName(in, new BaseController.CallBack<JSONObject>() {
                                    @Override
                                    public void callback(JSONObject object, String errorMsg) {
                                        if (object == null) {
                                            TUtils.toast(errorMsg);
                                        } else {
                                            // On success the profile is fetched again rather than
                                            // patched locally, so the greeting shows whatever name
                                            // the controller now returns.
                                            getInfo();
                                        }
                                    }
                                });
                            }
                        }
                    })
                    .positiveText(Resource.getString(R.string.confirm))
                    .negativeText(Resource.getString(R.string.cancle))
                    .widgetColor(Resource.getColor(R.color.blue_bg))
                    .show();
        }
    }

    @OnClick(R.id.us_ll_changepassword)
    public void changePassword() {
        // Entry point of the three-step flow: old password, then new password, then confirmation.
        // Each dialog opens the next one from its input callback.
        inputVerifyPass();
    }

    private void inputVerifyPass() {
        if (mActivity != null) {
            new MaterialDialog.Builder(mActivity)
                    .title(Resource.getString(R.string.pleaseinputyourverifypwd))
                    .inputMaxLength(24)
                    .widgetColor(Resource.getColor(R.color.blue_bg))
                    .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .input(null, null, false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            String in = input.toString();
                            if (!TextUtils.isEmpty(in)) {
                                // The old password is stored untrimmed, unlike the new one.
                                oPwd = in;
                                inputNewPass();
                            }
                        }
                    })
                    .positiveText(Resource.getString(R.string.confirm))
                    .negativeText(Resource.getString(R.string.cancle))
                    .widgetColor(Resource.getColor(R.color.blue_bg))
                    .show();
        }
    }

    private void inputNewPass() {
        if (mActivity != null) {
            new MaterialDialog.Builder(mActivity)
                    .title(Resource.getString(R.string.pleaseinputyournewpwd))
                    .inputMaxLength(24)
                    .widgetColor(Resource.getColor(R.color.blue_bg))
                    .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .input(null, null, false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            String in = input.toString();
                            if (!TextUtils.isEmpty(in)) {
                                // Trimmed so that it matches the confirmation dialog, which also
                                // trims. For example, "abc " and "abc" count as equal.
                                pwd = in.trim();
                                inputNewPassAgain();
                            }
                        }
                    })
                    .positiveText(Resource.getString(R.string.confirm))
                    .negativeText(Resource.getString(R.string.cancle))
                    .widgetColor(Resource.getColor(R.color.blue_bg))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            // Cancelling here also discards the old password captured by the first
                            // dialog.
                            oPwd = null;
                            pwd = null;
                            super.onNegative(dialog);
                        }
                    })
                    .show();
        }
    }

    private void inputNewPassAgain() {
        new MaterialDialog.Builder(getActivity())
                .title(Resource.getString(R.string.pleaseinputyourpwdagain))
                .inputMaxLength(24)
                .widgetColor(Resource.getColor(R.color.blue_bg))
                .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input(null, null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        String in = input.toString().trim();
                        if (!TextUtils.isEmpty(in)) {
                            // The confirmed value is passed to resetPwd as an argument, because
                            // the field pwd is cleared right after this branch.
                            if (in.equals(pwd)) {
                                resetPwd(in);
                            } else {
                                TUtils.toast(getResources().getString(R.string.inputpasswordnotmatching));
                            }
                        } else {
                            // Reached when the trimmed confirmation is empty, for example when the
                            // input is only spaces.
                            TUtils.toast(getResources().getString(R.string.inputpasswordinvalid));
                        }
                        // pwd is cleared on every outcome. oPwd stays set here and is overwritten
                        // the next time the first dialog runs.
                        pwd = null;
                    }
                })
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        pwd = null;
                        oPwd = null;
                    }
                })
                .positiveText(Resource.getString(R.string.confirm))
                .negativeText(Resource.getString(R.string.cancle))
                .widgetColor(Resource.getColor(R.color.blue_bg))
                .show();
    }


    private void switchLanguage() {
        // lan is the tag of the language to switch to, the opposite of the current one. An English
        // locale sends zh-CN; any other locale sends en-US.
        String lan = "en-US";
        Resources standardResources = getResources();
        Configuration conf = standardResources.getConfiguration();
        if (conf.locale.getLanguage().equals(Locale.US.getLanguage())) {
            lan = "zh-CN";
        }
        controller.changeLanugage(lan, new BaseController.CallBack<JSONObject>() {
            @Override
            public void callback(JSONObject object, String errorMsg) {
                // The local configuration is switched only after the controller reports success,
                // so a failed request leaves the app language unchanged.
                if (object != null) {
                    Resources standardResources = getResources();
                    Configuration conf = standardResources.getConfiguration();
                    if (conf.locale.getLanguage().equals(Locale.US.getLanguage())) {
                        conf.locale = Locale.SIMPLIFIED_CHINESE;
                    } else {
                        conf.locale = Locale.US;
                    }
                    // The new locale is applied to these resources and stored through SPUtils, and
                    // then the "restart" HomeEvent is posted on the default EventBus.
                    getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
                    SPUtils.getInstance().setAppLanguage(conf.locale.getLanguage());
                    EventBus.getDefault().post(new HomeEvent("restart"));
                }
            }
        });
    }


    private void resetPwd(String pwd) {
        loading.show();
        // The request's language tag comes from the stored app language, not the live
        // configuration: a stored en gives en-US, anything else gives zh-CN.
        String lan = "zh-CN";
        if (SPUtils.getInstance().getAppLanguage().equals(Locale.US.getLanguage())) {
            lan = "en-US";
        }
        // The request body uses the keys old_password, password and language. oPwd must still hold
        // the first dialog's value at this point.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("old_password", oPwd);
        jsonObject.put("password", pwd);
        jsonObject.put("language", lan);
        controller.changePassword(jsonObject, new BaseController.CallBack<String>() {
            @Override
            public void callback(String object, String errorMsg) {
                loading.dismiss();
                if (object == null) {
                    TUtils.toast(errorMsg);
                } else {
                    // On success the loginagain message is shown and a "tohome" HomeEvent is
                    // posted. On failure errorMsg is shown instead.
                    TUtils.toast(Resource.getString(R.string.loginagain));
                    EventBus.getDefault().post(new HomeEvent("tohome"));
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references when the view tree goes away. The fragment itself can outlive
        // its views, which is why getInfo's callback checks usTvUsername.
        ButterKnife.unbind(this);
    }


    @Override
    public void onDestroy() {
        // Runs before super.onDestroy. controller is non-null here only if onActivityCreated has
        // run.
        controller.cancleAll();
        super.onDestroy();
    }
}
