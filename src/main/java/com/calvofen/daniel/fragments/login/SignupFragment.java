/*
 * Runs the sign-up form: it loads the country list from a local SQLite table, shows the chosen
 * country's flag and dialing code, validates the typed fields and sends them through
 * UserController. Country choice and navigation go through EventBus: ContriesBean events change
 * the selection via onEventMainThread, and LoginEvent posts ("terms", "signup2verify") hand
 * control to whatever listens. The fragment registers in onActivityCreated and unregisters in
 * onDestroy, so it receives events only between those two callbacks.
 */
package com.calvofen.daniel.fragments.login;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.calvofen.daniel.db.constant.SqliteUtils;
import com.calvofen.daniel.event.LoginEvent;
import com.calvofen.daniel.modle.ContriesBean;
import com.calvofen.daniel.utils.DialogUtils;
import com.calvofen.daniel.utils.DrawableUtils;
import com.calvofen.daniel.utils.LanguageUtils;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.TUtils;
import com.calvofen.daniel.utils.UIUtils;
import com.calvofen.daniel.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SignupFragment extends BaseFragment {

    @Bind(R.id.signup_fm_iv_back)
    ImageView signup_fm_iv_back;
    @Bind(R.id.signup_fm_et_name)
    EditText signup_fm_et_name;
    @Bind(R.id.signup_fm_et_email)
    EditText signup_fm_et_email;
    @Bind(R.id.signup_fm_iv_contry_flag)
    ImageView signup_fm_iv_contry_flag;
    @Bind(R.id.signup_fm_tv_contry_code)
    TextView signup_fm_tv_contry_code;
    @Bind(R.id.signup_fm_ll_contry)
    LinearLayout signup_fm_ll_contry;
    @Bind(R.id.signup_fm_et_phone)
    EditText signup_fm_et_phone;
    @Bind(R.id.signup_fm_et_password)
    EditText signup_fm_et_password;
    @Bind(R.id.signup_fm_tv_signin)
    TextView signup_fm_tv_signin;
    @Bind(R.id.signup_fm_tv_join)
    TextView signup_fm_tv_join;
    @Bind(R.id.signup_fm_tv_service)
    TextView signup_fm_tv_service;
    /**
     * Created in onCreateView with this class's name, used by signupGetcode, and its cancleAll is
     * called in onDestroy.
     */
    private UserController userController;
    /**
     * Countries read from the database, handed whole to the selection screen.
     */
    private ArrayList<ContriesBean> list;
    /**
     * Current country, whose fullCode goes into the sign-up request; each ContriesBean event
     * replaces it.
     */
    private ContriesBean SelectedBean;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_signup_layout, container, false);
        // Binding must come before any use of the fields; it fails here if a required view is
        // missing from the layout.
        ButterKnife.bind(this, view);
        userController = new UserController(getClass().getName());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering before the post at the end of this method lets this fragment receive its own
        // default-country event.
        EventBus.getDefault().register(this);
        list = new ArrayList<>();
        Cursor cursor = SqliteUtils.getInstance(getActivity()).findAll();
        // A null cursor leaves the list empty, and the selection screen then gets an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String code = cursor.getString(cursor.getColumnIndex("code"));
                String name_en = cursor.getString(cursor.getColumnIndex("name_en"));
                String name_zh = cursor.getString(cursor.getColumnIndex("name_zh"));
                String iso2 = cursor.getString(cursor.getColumnIndex("iso2"));
                String iso3 = cursor.getString(cursor.getColumnIndex("iso3"));
                String fullCode = cursor.getString(cursor.getColumnIndex("fullCode"));
                String cleanCode = cursor.getString(cursor.getColumnIndex("cleanCode"));
                ContriesBean contriesBean = new ContriesBean(code, name_en, name_zh, iso2, iso3, fullCode, cleanCode);
                // A row whose iso2 is "US" becomes the selection and updates the flag and code at
                // once, during the loop.
                if ("US".equals(contriesBean.getIso2())) {
                    SelectedBean = contriesBean;
                    setSelectedContry();
                }
                list.add(contriesBean);
            }
            cursor.close();
        }
        LogUtils.i("list.size()", "" + list.size());
        // After the loop the selection is replaced by a fixed China bean whose fullCode is "+86".
        // Posting it delivers it to onEventMainThread here, so the display ends on China's flag
        // and "+86" whatever the loop chose.
        SelectedBean = new ContriesBean("86", "China", "中国", "CN", "CHN", "+86", "86");
        EventBus.getDefault().post(SelectedBean);
    }

    @OnClick(R.id.signup_fm_tv_service)
    public void showTerms() {
        LoginEvent loginEvent = new LoginEvent("terms");
        EventBus.getDefault().post(loginEvent);
    }

    @OnClick(R.id.signup_fm_ll_contry)
    public void selectedContries() {
        collapseSoftInputMethod();
        Intent intent = new Intent(UIUtils.getContext(), SelectCountryActivity.class);
        Bundle bundle = new Bundle();
        // The whole list travels as Parcelable extras under key "contries", inside a bundle stored
        // as extra "bundle"; the receiving screen must read both keys.
        bundle.putParcelableArrayList("contries", list);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @OnClick(R.id.signup_fm_tv_join)
    public void join() {
        collapseSoftInputMethod();
        //校验
        String name = signup_fm_et_name.getText().toString().trim();
        // Checks run in a fixed order: name, email present, email valid, phone, password. The
        // first failure shows its message and nothing is sent. Values are trimmed, so a password
        // of only spaces counts as empty, and a password's outer spaces are dropped.
        if (TextUtils.isEmpty(name)) {
            TUtils.toast(Resource.getString(R.string.inputyourname));
        } else {
            String email = signup_fm_et_email.getText().toString().trim();
            if (TextUtils.isEmpty(email)) {
                TUtils.toast(Resource.getString(R.string.inputyouremail));
            } else {
                if (!Utils.isValidEmail(email)) {
                    TUtils.toast(Resource.getString(R.string.inputcorrectemail));
                } else {
                    String phone = signup_fm_et_phone.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        TUtils.toast(Resource.getString(R.string.inputyourphone));
                    } else {
                        LogUtils.i("-->" + phone);
                        String password = signup_fm_et_password.getText().toString().trim();
                        if (TextUtils.isEmpty(password)) {
                            TUtils.toast(Resource.getString(R.string.inputyourpassword));
                        } else {
                            JSONObject jsonObj = new JSONObject();
                            jsonObj.put("name", name);
                            jsonObj.put("telephone_number", phone);
                            // The current selection's fullCode, e.g. "+86" for the default bean.
                            jsonObj.put("telephone_country_code", SelectedBean.getFullCode());
                            jsonObj.put("email", email);
                            jsonObj.put("password", password);
                            jsonObj.put("language", LanguageUtils.getAppCloudWingsLanguage());
                            signupGetcode(jsonObj);
                        }
                    }
                }
            }
        }
    }

    private void signupGetcode(final JSONObject jsonObj) {
        // The loading dialog and the disabled join view both stay until the callback runs, which
        // blocks a second submission while the request is pending.
        final MaterialDialog dialog = DialogUtils.getLoadingDialog(getActivity());
        dialog.show();
        signup_fm_tv_join.setClickable(false);
        userController.sinup(jsonObj, new BaseController.CallBack<JSONObject>() {
            @Override
            public void callback(JSONObject object, String msg) {
                // The dialog and the join view are restored before branching, so both success and
                // failure leave the form usable.
                dialog.dismiss();
                signup_fm_tv_join.setClickable(true);
                // A null object signals failure, and msg carries the text to show.
                if (object == null) {
                    //error
                    TUtils.toast(msg);
                } else {
                    // The response's "code" is added to the same request object, so the posted
                    // JSON holds the entered fields plus verification_code for the verify step.
                    jsonObj.put("verification_code", object.getString("code"));
                    LoginEvent loginEvent = new LoginEvent("signup2verify");
                    loginEvent.setValue(jsonObj.toJSONString());
                    EventBus.getDefault().post(loginEvent);
                }
            }
        });

    }

    private void setSelectedContry() {
        ImageLoader.getInstance().displayImage("assets://contriesflag/" + SelectedBean.getName_en().replace(" ", "_") + ".png",
                signup_fm_iv_contry_flag, DrawableUtils.getImageOptions());
        signup_fm_tv_contry_code.setText(SelectedBean.getFullCode());
    }

    @OnClick({R.id.signup_fm_tv_signin, R.id.signup_fm_iv_back})
    public void sigin() {
        collapseSoftInputMethod();
        // Leaving goes through the activity's back handling, so the back icon and the sign-in text
        // act like the system back key.
        getActivity().onBackPressed();
    }


    public void collapseSoftInputMethod() {
        // Every view in the window gives the same window token, so using the password field hides
        // the keyboard whichever field has focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(signup_fm_et_password.getWindowToken(), 0);
    }

    /**
     * EventBus calls this on the main thread for each posted ContriesBean while the fragment is
     * registered, so updating views here is allowed.
     */
    public void onEventMainThread(ContriesBean event) {
        SelectedBean = event;
        setSelectedContry();
    }

    @Override
    public void onDestroy() {
        userController.cancleAll();
        // Unregistering stops ContriesBean events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
