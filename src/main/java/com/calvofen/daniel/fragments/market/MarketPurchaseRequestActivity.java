/*
 * Collects a purchase request and submits it. Category and manufacturer arrive as CategoriesBean
 * and ManufacturersBean EventBus events, while model, year range and extra details are typed into
 * MaterialDialog inputs; each choice is kept in a field and echoed into its row. request() checks
 * the required fields in a fixed order and builds a JSON object from them. It sends that object
 * through MarketController.publish, showing a loading dialog and then, on a non-null result, a
 * thank-you dialog that closes the screen. onCreate registers with EventBus and onDestroy
 * unregisters, so the handlers only receive events between those two calls.
 */
package com.calvofen.daniel.fragments.market;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseActivity;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.MarketController;
import com.calvofen.daniel.modle.CategoriesBean;
import com.calvofen.daniel.modle.ManufacturersBean;
import com.calvofen.daniel.utils.DialogUtils;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.SPUtils;
import com.calvofen.daniel.utils.StyleUtils;
import com.calvofen.daniel.utils.TUtils;
import com.calvofen.daniel.widgets.CatogeriesScrollDialog;
import com.calvofen.daniel.widgets.ManufacturersScrollDialog;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Locale;

/**
 * 功能：采购请求
 */
public class MarketPurchaseRequestActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and nulled by the binder's unbind.
     * They must stay non-private for the binder to reach them.
     */
    @Bind(R.id.marpur_request_toolbar)
    Toolbar marpur_request_toolbar;
    @Bind(R.id.marpur_request_tv_rquest)
    TextView marpur_request_tv_rquest;//请求
    @Bind(R.id.marpur_request_tv_publish)
    TextView marpur_request_tv_publish;//贴出
    @Bind(R.id.marpur_request_ll_type)
    LinearLayout marpur_request_ll_type;
    @Bind(R.id.marpur_request_tv_type)
    TextView marpur_request_tv_type;
    @Bind(R.id.marpur_request_tv_type_name)
    TextView marpur_request_tv_type_name;
    @Bind(R.id.marpur_request_ll_manu)
    LinearLayout marpur_request_ll_manu;
    @Bind(R.id.marpur_request_tv_manu)
    TextView marpur_request_tv_manu;
    @Bind(R.id.marpur_request_tv_manu_name)
    TextView marpur_request_tv_manu_name;
    @Bind(R.id.marpur_request_ll_model)
    LinearLayout marpur_request_ll_model;
    @Bind(R.id.marpur_request_tv_model)
    TextView marpur_request_tv_model;
    @Bind(R.id.marpur_request_tv_model_name)
    TextView marpur_request_tv_model_name;
    @Bind(R.id.marpur_request_tv_from)
    TextView marpur_request_tv_from;
    @Bind(R.id.marpur_request_tv_to)
    TextView marpur_request_tv_to;
    @Bind(R.id.marpur_request_ll_other)
    LinearLayout marpur_request_ll_other;
    @Bind(R.id.marpur_request_tv_other)
    TextView marpur_request_tv_other;
    /**
     * Each year bound holds the digits as typed, stored only after passing the
     * 1900-to-current-year check in from() or to(). It stays null until then, which request()
     * rejects.
     */
    private String from_year;
    private String to_year;
    /**
     * Trimmed text from the model dialog; it stays null until a non-blank value is confirmed.
     */
    private String model;
    /**
     * Optional extra requirements; request() puts this into the JSON even when it is still null.
     */
    private String otherDetail;
    private MarketController controller;
    /**
     * Set only by the EventBus handlers below. A null value means nothing has been picked yet and
     * blocks request().
     */
    private CategoriesBean catogoriesBean;
    private ManufacturersBean manufacturersBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_purchase_request);
        // Must follow setContentView, because the binder looks up each view in the inflated layout
        // and throws when one is missing.
        ButterKnife.bind(this);
        // Registering here lets the onEventMainThread handlers receive CategoriesBean and
        // ManufacturersBean events.
        EventBus.getDefault().register(this);
        // The controller is constructed with this class's name. The same instance is used by
        // publish and has cancleAll called in onDestroy.
        controller=new MarketController(getClass().getName());
        setToolbar(marpur_request_toolbar);
        // An empty title keeps the toolbar from showing a default label, and the close icon's
        // navigation click behaves like the back button.
        marpur_request_toolbar.setTitle("");
        marpur_request_toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(marpur_request_toolbar);
        marpur_request_toolbar.setNavigationIcon(R.mipmap.close);
        marpur_request_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    /**
     * Both top buttons route here. Checks run in this order and stop at the first failure. For
     * example, with category and manufacturer set but no model, only the model_null toast appears
     * and nothing is sent.
     */
    @OnClick({R.id.marpur_request_tv_rquest,R.id.marpur_request_tv_publish})
    public void request(){
        if(catogoriesBean==null){
            TUtils.toast(getString(R.string.category_null));
            return;
        }
        if(manufacturersBean==null){
            TUtils.toast(getString(R.string.manufacture_null));
            return;
        }
        if(TextUtils.isEmpty(model)){
            TUtils.toast(getString(R.string.model_null));
            return;
        }
        if(TextUtils.isEmpty(from_year)){
            TUtils.toast(getString(R.string.from_year_null));
            return;
        }
        if(TextUtils.isEmpty(to_year)){
            TUtils.toast(getString(R.string.to_year_null));
            return;
        }
        // Category and manufacturer are sent as each bean's value, not as the localized name shown
        // on screen.
        JSONObject obj=new JSONObject();
        obj.put("category",catogoriesBean.getValue());
        obj.put("manufacturer",manufacturersBean.getValue());
        obj.put("model",model);
        obj.put("makeFrom",from_year);
        obj.put("makeTo",to_year);
        obj.put("details",otherDetail);
        LogUtils.i("-->",""+obj.toJSONString());
        // The loading dialog and the unclickable publish button cover the wait. The callback
        // undoes both first, whatever the outcome.
        final MaterialDialog dialog= DialogUtils.getLoadingDialog(this);
        dialog.show();
        marpur_request_tv_publish.setClickable(false);
        controller.publish(obj.toJSONString(), new BaseController.CallBack<JSONObject>() {
            @Override
            public void callback(JSONObject object, String msg) {
                dialog.dismiss();
                marpur_request_tv_publish.setClickable(true);
                // On a null object only the loading state is undone, and the form keeps its
                // values; msg is not shown.
                if(object!=null){
                    MaterialDialog dialog= DialogUtils.getThankYouDialog(MarketPurchaseRequestActivity.this, Resource.getString(R.string.message_thankyou), Resource.getString(R.string.purchase_success), new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            // Confirming the thank-you dialog closes this activity and ends the
                            // flow.
                            finish();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }
    @OnClick(R.id.marpur_request_ll_type)
    public void type(){
        CatogeriesScrollDialog scrollDialog=new CatogeriesScrollDialog();
        // The flag is set on the new dialog before show(), and the fragment tag is the dialog's
        // class name.
        scrollDialog.showAllCategories=false;
        scrollDialog.show(getSupportFragmentManager(),scrollDialog.getClass().getName());
    }
    /**
     * EventBus calls this on the main thread for each posted CategoriesBean while the activity is
     * registered. A later pick replaces the earlier one, and the row is restyled through
     * StyleUtils before its name is filled.
     */
    public void onEventMainThread(CategoriesBean bean){
        catogoriesBean=bean;
        StyleUtils.toVerticalTableCellStyle(marpur_request_ll_type,marpur_request_tv_type,marpur_request_tv_type_name);
        // The English name is shown only when the saved app language equals Locale.US's language
        // code, "en". Any other setting shows the Chinese name.
        if(SPUtils.getInstance().getAppLanguage().equals(java.util.Locale.US.getLanguage())){
            marpur_request_tv_type_name.setText(catogoriesBean.getName_en());
        }else{
            marpur_request_tv_type_name.setText(catogoriesBean.getName_zh());
        }
    }
    @OnClick(R.id.marpur_request_ll_manu)
    public void manufacture(){
        ManufacturersScrollDialog dialog=new ManufacturersScrollDialog();
        dialog.show(getSupportFragmentManager(),dialog.getClass().getName());
    }
    /**
     * Same pattern as the category handler, applied to the manufacturer field and row.
     */
    public void onEventMainThread(ManufacturersBean bean){
        manufacturersBean=bean;
        StyleUtils.toVerticalTableCellStyle(marpur_request_ll_manu,marpur_request_tv_manu,marpur_request_tv_manu_name);
        if(SPUtils.getInstance().getAppLanguage().equals(java.util.Locale.US.getLanguage())){
            marpur_request_tv_manu_name.setText(manufacturersBean.getName_en());
        }else{
            marpur_request_tv_manu_name.setText(manufacturersBean.getName_zh());
        }
    }
    @OnClick(R.id.marpur_request_ll_model)
    public void model(){
        // The default autoDismiss closes this dialog on confirm. Input is capped at 22 characters
        // with word capitalisation, and a blank or all-space entry leaves the previous model
        // untouched.
        new MaterialDialog.Builder(this)
                .title(Resource.getString(R.string.model))
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .inputMaxLength(22)
                .widgetColor(Resource.getColor(R.color.font_blue))
                .positiveText(Resource.getString(R.string.confirm))
                .positiveColor(Resource.getColor(R.color.font_blue))
                .negativeText(Resource.getString(R.string.cancle))
                .negativeColor(Resource.getColor(R.color.font_blue))
                .input("","", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String  msg=input.toString().trim();
                        if (!TextUtils.isEmpty(msg)){
                            model=msg;
                            StyleUtils.toVerticalTableCellStyle(marpur_request_ll_model,marpur_request_tv_model,marpur_request_tv_model_name);
                            marpur_request_tv_model_name.setText(model);
                        }
                    }
                })
                .show();
    }
    @OnClick(R.id.marpur_request_tv_from)
    public void from(){
        // autoDismiss(false) keeps the dialog open when confirm is pressed. It closes only after a
        // valid year is stored below, or through the negative callback.
        new MaterialDialog.Builder(this)
                .title(Resource.getString(R.string.manufactureyear))
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .inputMaxLength(4)
                .widgetColor(Resource.getColor(R.color.font_blue))
                .positiveText(Resource.getString(R.string.confirm))
                .positiveColor(Resource.getColor(R.color.font_blue))
                .negativeText(Resource.getString(R.string.cancle))
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .negativeColor(Resource.getColor(R.color.font_blue))
                .input(Resource.getString(R.string.numberonly),"", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String  msg=input.toString().trim();
                        if (!TextUtils.isEmpty(msg)){
                            // The number input type and the four-character cap keep the trimmed
                            // text to digits only, so parseInt sees a value from 0 to 9999.
                            int y=Integer.parseInt(msg);
                            int cy=Calendar.getInstance().get(Calendar.YEAR);
                            // Accepted years run from 1900 to the current calendar year inclusive.
                            // An input of 1899, or of next year, shows the manuyeartips toast and
                            // leaves the dialog open for another try.
                            if(y<1900 || y>cy){
                                TUtils.toast(Resource.getString(R.string.manuyeartips));
                                return;
                            }
                            // Stored as the typed string, so request() sends the year as text. The
                            // label turns blue to show that a value is set.
                            from_year=msg;
                            marpur_request_tv_from.setTextColor(getResources().getColor(R.color.blue_bg));
                            marpur_request_tv_from.setText(from_year);
                            dialog.dismiss();
                        }
                    }
                })
                .show();
    }
    /**
     * Same flow and checks as from(), but this one fills the upper year bound and its label.
     */
    @OnClick(R.id.marpur_request_tv_to)
    public void to(){
        new MaterialDialog.Builder(this)
                .title(Resource.getString(R.string.manufactureyear))
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .inputMaxLength(4)
                .widgetColor(Resource.getColor(R.color.font_blue))
                .positiveText(Resource.getString(R.string.confirm))
                .positiveColor(Resource.getColor(R.color.font_blue))
                .negativeText(Resource.getString(R.string.cancle))
                .negativeColor(Resource.getColor(R.color.font_blue))
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .input(Resource.getString(R.string.numberonly),"", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String  msg=input.toString().trim();
                        if (!TextUtils.isEmpty(msg)){
                            int y=Integer.parseInt(msg);
                            int cy=Calendar.getInstance().get(Calendar.YEAR);
                            if(y<1900 || y>cy){
                                TUtils.toast(Resource.getString(R.string.manuyeartips));
                                return;
                            }
                            to_year=msg;
                            marpur_request_tv_to.setTextColor(getResources().getColor(R.color.blue_bg));
                            marpur_request_tv_to.setText(to_year);
                            dialog.dismiss();
                        }
                    }
                })
                .show();
    }
    @OnClick(R.id.marpur_request_ll_other)
    public void other(){
        // build() is used instead of show() so the title view can be resized before the dialog
        // appears. Input is capped at 50 characters, and blank input keeps the previous detail.
        MaterialDialog dialog=new MaterialDialog.Builder(this)
                .title(Resource.getString(R.string.otherdetailrequirements))
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputMaxLength(50)
                .widgetColor(Resource.getColor(R.color.font_blue))
                .positiveText(Resource.getString(R.string.confirm))
                .positiveColor(Resource.getColor(R.color.font_blue))
                .negativeText(Resource.getString(R.string.cancle))
                .negativeColor(Resource.getColor(R.color.font_blue))
                .input("","", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String  msg=input.toString().trim();
                        if (!TextUtils.isEmpty(msg)){
                            otherDetail=msg;
                            marpur_request_tv_other.setTextColor(getResources().getColor(R.color.blue_bg));
                            marpur_request_tv_other.setText(otherDetail);
                        }
                    }
                }).build();
        dialog.getTitleView().setTextSize(18);
        dialog.show();
    }
    /**
     * Unregistering matches the register in onCreate and stops event delivery to this activity.
     * cancleAll is called on the controller before the superclass teardown runs.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        controller.cancleAll();
        super.onDestroy();
    }
}
