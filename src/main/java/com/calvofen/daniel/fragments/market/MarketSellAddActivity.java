/*
 * Collects the details of an aircraft listing for sale and submits it together with photos. Row
 * clicks open dialogs. The text and number dialogs write straight into this activity's fields,
 * while category, manufacturer, passenger and photo-picker choices come back as EventBus events
 * handled on the main thread. addflight checks the collected values in a fixed order, builds the
 * JSON payload and runs MyUpload. MyUpload shrinks each photo to a PNG in the cache directory,
 * uploads the files one by one, adds the returned ids as photos and only then posts the listing.
 * The EventBus registration made in onCreate is undone in onDestroy, which also cancels pending
 * requests and a running upload.
 */
package com.calvofen.daniel.fragments.market;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.PicChooseAdapter;
import com.calvofen.daniel.base.BaseActivity;
import com.calvofen.daniel.controller.MarketController;
import com.calvofen.daniel.event.EmptyLegEvent;
import com.calvofen.daniel.event.MarketEvent;
import com.calvofen.daniel.modle.CategoriesBean;
import com.calvofen.daniel.modle.ManufacturersBean;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.SPUtils;
import com.calvofen.daniel.utils.StyleUtils;
import com.calvofen.daniel.utils.TUtils;
import com.calvofen.daniel.utils.Utils;
import com.calvofen.daniel.widgets.CatogeriesScrollDialog;
import com.calvofen.daniel.widgets.GridViewInScrollView;
import com.calvofen.daniel.widgets.ManufacturersScrollDialog;
import com.calvofen.daniel.widgets.PassagerDialog;
import com.rey.material.widget.Switch;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MarketSellAddActivity extends BaseActivity{

    @Bind(R.id.marsell_add_toolbar)
    Toolbar marsell_add_toolbar;

    @Bind(R.id.marsell_add_gis)
    GridViewInScrollView marsell_add_gis;

    @Bind(R.id.marsell_add_tv_addflight)
    TextView marsell_add_tv_addflight;

    @Bind(R.id.marsell_add_ll_type)
    LinearLayout marsell_add_ll_type;
    @Bind(R.id.marsell_request_tv_type)
    TextView marsell_request_tv_type;
    @Bind(R.id.marsell_add_tv_type_name)
    TextView marsell_add_tv_type_name;

    @Bind(R.id.marsell_add_ll_manu)
    LinearLayout marsell_add_ll_manu;
    @Bind(R.id.marsell_add_tv_manu)
    TextView marsell_add_tv_manu;
    @Bind(R.id.marsell_add_tv_manu_name)
    TextView marsell_add_tv_manu_name;

    @Bind(R.id.marsell_add_ll_model)
    LinearLayout marsell_add_ll_model;
    @Bind(R.id.marsell_add_tv_model)
    TextView marsell_add_tv_model;
    @Bind(R.id.marsell_add_tv_model_name)
    TextView marsell_add_tv_model_name;

    @Bind(R.id.marsell_add_ll_time)
    LinearLayout marsell_add_ll_time;
    @Bind(R.id.marsell_add_tv_time)
    TextView marsell_add_tv_time;
    @Bind(R.id.marsell_add_tv_time_name)
    TextView marsell_add_tv_time_name;

    @Bind(R.id.marsell_add_ll_manuyear)
    LinearLayout marsell_add_ll_manuyear;
    @Bind(R.id.marsell_add_tv_manuyear)
    TextView marsell_add_tv_manuyear;
    @Bind(R.id.marsell_add_tv_manuyear_name)
    TextView marsell_add_tv_manuyear_name;

    @Bind(R.id.marsell_add_ll_maxpassenger)
    LinearLayout marsell_add_ll_maxpassenger;
    @Bind(R.id.marsell_add_tv_maxpassenger)
    TextView marsell_add_tv_maxpassenger;
    @Bind(R.id.marsell_add_tv_maxpassenger_name)
    TextView marsell_add_tv_maxpassenger_name;

    @Bind(R.id.marsell_add_ll_askprice)
    LinearLayout marsell_add_ll_askprice;
    @Bind(R.id.marsell_add_tv_askprice)
    TextView marsell_add_tv_askprice;
    @Bind(R.id.marsell_add_tv_askprice_name)
    TextView marsell_add_tv_askprice_name;
    @Bind(R.id.marsell_add_switch_publishtoother_name)
    Switch marsell_add_switch_publishtoother_name;

    /**
     * Set to the current time in milliseconds each time the passenger dialog opens. A passenger
     * event is accepted only when it carries this same key, so replies carrying any other key are
     * ignored.
     */
    private String passagerTimekey = "";
    /**
     * Holds the chosen photo paths shown in the grid; addflight reads them back through getList.
     */
    private PicChooseAdapter picAdapter;

    private CategoriesBean catogoriesBean;//机型
    private ManufacturersBean manufacturersBean;//制造商

    /**
     * Total flight time as a plain number, shown with the hour text. It stays 0 when never entered
     * and is then sent as 0, since addflight does not require it.
     */
    private long time;
    private String inputtime = "";
    /**
     * Assigned only after the year dialog accepts a value, so it is always between 1900 and the
     * current year and parses as an int in addflight.
     */
    private String manuYear;
    /**
     * Raw value from the passenger event; only non-empty values are stored.
     */
    private String maxPassenger;
    /**
     * Asking price as a whole number. 0 means unset, and addflight rejects anything below 1.
     */
    private long price;
    private String inputprice = "";
    private String model;
    private String type;
    private MarketController controller;
    /**
     * The running upload task, kept so that onDestroy can cancel it and close its progress dialog.
     */
    private MyUpload uploadController;
    /**
     * Request code that onActivityResult matches for the photo picker result.
     */
    public static final int REQUEST_PICK_PHOTO = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_sell_add);
        ButterKnife.bind(this);
        // Registered before any dialog can be opened, so choices posted by those dialogs reach the
        // onEventMainThread methods; onDestroy must unregister.
        EventBus.getDefault().register(this);
        // Created with this class's name; onDestroy calls cancleAll on the same instance.
        controller = new MarketController(getClass().getName());
        setToolbar(marsell_add_toolbar);
        marsell_add_toolbar.setTitle("");
        marsell_add_toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(marsell_add_toolbar);
        //设置返回按键
        marsell_add_toolbar.setNavigationIcon(R.mipmap.close);
        // The close icon behaves like the back key.
        marsell_add_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketSellAddActivity.this.onBackPressed();
            }
        });
        // Created before any photo result can arrive, because onActivityResult appends into this
        // adapter.
        picAdapter = new PicChooseAdapter(this);
        marsell_add_gis.setAdapter(picAdapter);
    }

    /**
     * 确定上传后添加
     */
    @OnClick(R.id.marsell_add_tv_addflight)
    public void addflight() {
        LogUtils.i("MarketSellAddActivity", "addflight");
        // Checks run in this order. The first missing value shows its prompt and stops the submit.
        // Total flight time is not checked, so 0 hours is allowed.
        if (catogoriesBean == null) {
            TUtils.toast(getString(R.string.selectaircrafttype));
            return;
        }
        if (manufacturersBean == null) {
            TUtils.toast(getString(R.string.selectmanufacturer));
            return;
        }
        if (TextUtils.isEmpty(model)) {
            TUtils.toast(getString(R.string.inputmodel));
            return;
        }
        if (TextUtils.isEmpty(manuYear)) {
            TUtils.toast(getString(R.string.inputmanuyear));
            return;
        }
        if (TextUtils.isEmpty(maxPassenger)) {
            TUtils.toast(getString(R.string.selectmaxpassager));
            return;
        }
        // price stays 0 until the price dialog accepts a value of at least 1, so an untouched
        // price stops here.
        if (price < 1) {
            TUtils.toast(Resource.getString(R.string.pleaseinputprice));
            return;
        }
        List<String> picList = picAdapter.getList();
        // At least one chosen photo is required before anything is sent.
        if (picList == null || picList.size() < 1) {
            TUtils.toast(getString(R.string.selectphoto));
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("category", catogoriesBean.getValue());
        obj.put("manufacturer", manufacturersBean.getValue());
        obj.put("model", model);
        obj.put("totalFlightTime", time);
        // manuYear always parses, because only the year dialog assigns it after range checking.
        // maxPassenger is parsed exactly as the passenger event delivered it.
        obj.put("yearOfMake", Integer.parseInt(manuYear));
        obj.put("maximumPassengers", Integer.parseInt(maxPassenger));
        // The switch state, toggled by ispublic, becomes the payload's public flag.
        obj.put("public", marsell_add_switch_publishtoother_name.isChecked());
        obj.put("askingPrice", price);
        // Stays unclickable until onPostExecute re-enables it, so a second tap cannot start
        // another upload while one is running.
        marsell_add_tv_addflight.setClickable(false);
        // Constructing the task already shows the upload progress dialog.
        uploadController = new MyUpload(obj);
        // The paths are copied into an array because execute takes varargs; each entry becomes one
        // element of params in doInBackground.
        String[] fileString = new String[picList.size()];
        picList.toArray(fileString);
        LogUtils.i(fileString);
        uploadController.execute(fileString);
    }


    /**
     * 选择飞机类型
     */
    @OnClick(R.id.marsell_add_ll_type)
    public void type() {
        CatogeriesScrollDialog dialog = new CatogeriesScrollDialog();
        // The flag is set before show so the dialog opens with it. The chosen category returns as
        // a CategoriesBean event.
        dialog.showAllCategories=false;
        dialog.show(getSupportFragmentManager(), dialog.getClass().getName());

    }

    //选择机型EVENT BUS 回调
    public void onEventMainThread(CategoriesBean bean) {
        // Called by EventBus on the main thread for each posted CategoriesBean while registered.
        // The bean becomes the chosen category and the row is restyled to display it.
        this.catogoriesBean = bean;
        StyleUtils.toVerticalTableCellStyle(marsell_add_ll_type, marsell_request_tv_type, marsell_add_tv_type_name);
        // Locale.US.getLanguage() is "en", so the English name shows only when the app language is
        // English; any other language shows the Chinese name.
        if (SPUtils.getInstance().getAppLanguage().equals(Locale.US.getLanguage())) {
            marsell_add_tv_type_name.setText(catogoriesBean.getName_en());
        } else {
            marsell_add_tv_type_name.setText(catogoriesBean.getName_zh());
        }
    }

    @OnClick(R.id.marsell_add_ll_manu)
    public void manufacture() {
        // The chosen manufacturer comes back as a ManufacturersBean event handled below.
        ManufacturersScrollDialog dialog = new ManufacturersScrollDialog();
        dialog.show(getSupportFragmentManager(), dialog.getClass().getName());
    }

    //选择制造商EVENT BUS 回调
    public void onEventMainThread(ManufacturersBean bean) {
        // Same pattern as the category callback: store the bean, restyle the row, then pick the
        // name by app language.
        this.manufacturersBean = bean;
        StyleUtils.toVerticalTableCellStyle(marsell_add_ll_manu, marsell_add_tv_manu, marsell_add_tv_manu_name);
        if (SPUtils.getInstance().getAppLanguage().equals(Locale.US.getLanguage())) {
            marsell_add_tv_manu_name.setText(manufacturersBean.getName_en());
        } else {
            marsell_add_tv_manu_name.setText(manufacturersBean.getName_zh());
        }
    }

    @OnClick(R.id.marsell_add_ll_model)
    public void model() {
        // Free text of up to 22 characters. Empty input is not allowed (third input argument
        // false), and an empty result would leave model unchanged anyway.
        new MaterialDialog.Builder(this)
                .title(Resource.getString(R.string.model))
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .inputMaxLength(22)
                .widgetColor(Resource.getColor(R.color.font_blue))
                .positiveText(Resource.getString(R.string.confirm))
                .positiveColor(Resource.getColor(R.color.font_blue))
                .negativeText(Resource.getString(R.string.cancle))
                .negativeColor(Resource.getColor(R.color.font_blue))
                .input("", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String msg = input.toString();
                        if (!TextUtils.isEmpty(msg)) {
                            model = msg;
                            StyleUtils.toVerticalTableCellStyle(marsell_add_ll_model, marsell_add_tv_model, marsell_add_tv_model_name);
                            marsell_add_tv_model_name.setText(model);
                        }
                    }
                }).show();
    }

    @OnClick(R.id.marsell_add_ll_time)
    public void time() {
        // Digits only and at most 5 of them, so the largest entry is 99999 and Long.parseLong
        // stays in range. The field is prefilled with the current value, "0" before any entry.
        new MaterialDialog.Builder(this)
                .title(Resource.getString(R.string.totalflighttime))
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .inputMaxLength(5)
                .widgetColor(Resource.getColor(R.color.font_blue))
                .positiveText(Resource.getString(R.string.confirm))
                .positiveColor(Resource.getColor(R.color.font_blue))
                .negativeText(Resource.getString(R.string.cancle))
                .negativeColor(Resource.getColor(R.color.font_blue))
                .input("", time + "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String msg = input.toString().trim();
                        if (!TextUtils.isEmpty(msg)) {
                            long timeNum = Long.parseLong(msg);
                            // Grouping follows the device locale; for example, 12345 shows as
                            // "12,345" under a US locale, followed by the hour text.
                            NumberFormat defaultFormat = NumberFormat.getNumberInstance();
                            inputtime = defaultFormat.format(timeNum);
                            // The raw number is what goes into the payload; inputtime is display
                            // only.
                            time = timeNum;
                            StyleUtils.toVerticalTableCellStyle(marsell_add_ll_time, marsell_add_tv_time, marsell_add_tv_time_name);
                            marsell_add_tv_time_name.setText(inputtime + getString(R.string.hour));
                        }

                    }
                }).show();
    }

    @OnClick(R.id.marsell_add_ll_manuyear)
    public void manuyear() {
        // autoDismiss(false) keeps the dialog open after a rejected year so it can be corrected.
        // For that reason both the cancel callback and the accepted branch dismiss it explicitly.
        new MaterialDialog.Builder(this)
                .title(Resource.getString(R.string.manufactureyear))
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .inputMaxLength(4)
                .widgetColor(Resource.getColor(R.color.font_blue))
                .positiveText(Resource.getString(R.string.confirm))
                .positiveColor(Resource.getColor(R.color.font_blue))
                .negativeText(Resource.getString(R.string.cancle))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .negativeColor(Resource.getColor(R.color.font_blue))
                .autoDismiss(false)
                .input(Resource.getString(R.string.numberonly), "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String msg = input.toString().trim();
                        if (!TextUtils.isEmpty(msg)) {
                            // At most four digits, so parseInt cannot overflow.
                            int num = Integer.parseInt(msg);
                            Calendar calendar = Calendar.getInstance();
                            int year = calendar.get(Calendar.YEAR);
                            // The bounds are inclusive: 1899 is rejected with a tip and the dialog
                            // stays open, while 1900 or the current year is accepted.
                            if (num < 1900 || num > year) {
                                TUtils.toast(Resource.getString(R.string.manuyeartips));
                            } else {
                                manuYear = msg;
                                StyleUtils.toVerticalTableCellStyle(marsell_add_ll_manuyear, marsell_add_tv_manuyear, marsell_add_tv_manuyear_name);
                                marsell_add_tv_manuyear_name.setText(manuYear);
                                dialog.dismiss();
                            }
                        }
                    }
                })
                .show();
    }

    @OnClick(R.id.marsell_add_ll_askprice)
    public void askprice() {
        // Up to 11 digits, so the largest entry is 99999999999, well within long range. The field
        // is prefilled with the current price, "0" before any entry. Like the year dialog, it
        // stays open until a valid value is entered or cancel is pressed.
        new MaterialDialog.Builder(this)
                .title(Resource.getString(R.string.askprice))
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .inputMaxLength(11)
                .widgetColor(Resource.getColor(R.color.font_blue))
                .positiveText(Resource.getString(R.string.confirm))
                .positiveColor(Resource.getColor(R.color.font_blue))
                .negativeText(Resource.getString(R.string.cancle))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false)
                .negativeColor(Resource.getColor(R.color.font_blue))
                .input("", price + "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String msg = input.toString().trim();
                        if (!TextUtils.isEmpty(msg)) {
                            long num = Long.parseLong(msg);
                            // An entry of 0 (or "00") is rejected with a tip, and the dialog
                            // remains open.
                            if (num < 1) {
                                TUtils.toast(Resource.getString(R.string.pricegreaterthanz));
                            } else {
                                // Currency format of the default locale; for example, 1500 shows
                                // as "$1,500.00" under a US locale. Only the plain number in price
                                // is sent.
                                NumberFormat defaultFormat = NumberFormat.getCurrencyInstance();
                                inputprice = defaultFormat.format(num);
                                LogUtils.i("-----------------2",inputprice);
                                price = num;
                                StyleUtils.toVerticalTableCellStyle(marsell_add_ll_askprice, marsell_add_tv_askprice, marsell_add_tv_askprice_name);
                                marsell_add_tv_askprice_name.setText(inputprice + "");
                                dialog.dismiss();
                            }

                        }
                    }
                })
                .show();
    }

    @OnClick(R.id.marsell_add_ll_maxpassenger)
    public void maxpassger() {
        // A new key per opening, so only the reply to this latest dialog is accepted in the
        // EmptyLegEvent handler.
        passagerTimekey = "" + System.currentTimeMillis();
        PassagerDialog passengerDialog = new PassagerDialog();
        Bundle args = new Bundle();
        // The dialog receives 20 and the key under these argument names. Its choice returns as an
        // EmptyLegEvent tagged with the key.
        int maxRangeInt = 20;
        args.putInt("maxRange", maxRangeInt);
        args.putString("passagerTimekey", passagerTimekey);
        passengerDialog.setArguments(args);
        passengerDialog.show(getSupportFragmentManager(), "passengerDialog");
    }

    /**
     * 选择照片事件回调，打开照片选择页面
     */
    public void onEventMainThread(MarketEvent event) {
        // Only the choosephoto event reacts here; other MarketEvent values are ignored.
        if ("choosephoto".equals(event.getEvent())) {
            // Opens the photo picker by action name, limited to 3 photos per pick. The paths come
            // back in onActivityResult under REQUEST_PICK_PHOTO.
            Intent intent = new Intent("com.calvofen.daniel.action.CHOSE_PHOTOS");
            // 选择图片的数量
            intent.putExtra("com.ns.mutiphotochoser.extra.PHOTO_LIMIT", 3);
            // 在onActivityResult中获取选取的图片
            this.startActivityForResult(intent, REQUEST_PICK_PHOTO);
        }
    }

    public void onEventMainThread(EmptyLegEvent event) {
        // Both the event name and the key from the latest opening must match, and an empty value
        // is ignored.
        if ("passagernumber".equals(event.getEvent()) && passagerTimekey.equals(event.getTimeKey())) {
            if (!TextUtils.isEmpty(event.getValue())) {
                maxPassenger = event.getValue();
                StyleUtils.toVerticalTableCellStyle(marsell_add_ll_maxpassenger, marsell_add_tv_maxpassenger, marsell_add_tv_maxpassenger_name);
                // Falls back to 0 for display only when the value is not all digits. maxPassenger
                // itself keeps the raw string that addflight later parses.
                int passager = 0;
                if (TextUtils.isDigitsOnly(maxPassenger)){
                    passager=Integer.parseInt(maxPassenger);
                }
                // The displayed text comes from Utils.numberCheck, given the count together with
                // the singular, plural and unit strings.
                String passagerSS = Utils.numberCheck(passager, " " + Resource.getString(R.string.passagers),
                        " " + Resource.getString(R.string.passagers) + "s", Resource.getString(R.string.passager_unit), true);
                marsell_add_tv_maxpassenger_name.setText(passagerSS);
            }
        }
    }


    /**
     * 照片选择页面返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i("onActivityResult", requestCode + " -1");
        // A cancelled pick, or any result other than RESULT_OK, leaves the photo list untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_PHOTO:
                    // 返回选中的照片的路径列表
                    ArrayList<String> mOutMimeTypes = data.getStringArrayListExtra("com.ns.mutiphotochoser.extra.PHOTO_PATHS");
                    // New paths are appended to those already chosen, so several picks of up to 3
                    // each add up; notifyDataSetChanged redraws the grid.
                    picAdapter.appendData(mOutMimeTypes, true);
                    picAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 是否分享给其它参与者
     */
    @OnClick(R.id.marsell_add_ll_switch_publishtoother)
    public void ispublic() {
        // The whole row acts as the toggle. addflight later reads isChecked into the payload.
        if (marsell_add_switch_publishtoother_name.isChecked()) {
            marsell_add_switch_publishtoother_name.setChecked(false);
        } else {
            marsell_add_switch_publishtoother_name.setChecked(true);
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering first stops dialogs that are still open from delivering events into a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        controller.cancleAll();
        // After AsyncTask.cancel, onPostExecute does not run, so the progress dialog it would have
        // closed is dismissed here instead.
        if (uploadController != null && !uploadController.isCancelled()) {
            uploadController.cancel(true);
            uploadController.dialog.dismiss();
        }
        super.onDestroy();
    }


    /**
     * Runs the upload off the main thread. params are local photo paths, and the result is the
     * parsed server reply, or null when the listing could not be posted.
     */
    class MyUpload extends AsyncTask<String, String, JSONObject> {

        /**
         * The listing payload from addflight; doInBackground adds the photos array to it before
         * sending.
         */
        private JSONObject object;
        /**
         * Resized copies are written here, not over the originals; the directory is created when
         * missing.
         */
        private File tempdir;
        /**
         * Photos wider than this many pixels are scaled down, keeping their aspect ratio.
         */
        private static final int MAXWIDTH = 900;
        private MaterialDialog dialog;

        public MyUpload(JSONObject object) {
            this.object = object;
            tempdir = getCacheDir();
            if (tempdir != null && !tempdir.exists()) {
                tempdir.mkdirs();
            }

            // Built and shown in the constructor on the creating thread, which is the main thread
            // in addflight. It is therefore already visible when onPreExecute calls show again.
            dialog = new MaterialDialog.Builder(MarketSellAddActivity.this)
                    .title(R.string.uploading)
                    .content(R.string.pleasewait)
                    .progress(true, 0)
                    .widgetColor(Resource.getColor(R.color.darker_blue))
                    .progressIndeterminateStyle(false)
                    .show();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            // Paths of the resized copies that were actually written. A photo that fails to decode
            // or write leaves no entry here.
            List<String> uploadFilePath = new ArrayList<>();
            for (int i = 0; i < params.length; i++) {
                File f = new File(params[i]);
                // Keeps the text before the first dot, e.g. "IMG_1.2.jpg" gives "IMG_1". The PNG
                // is saved under that name plus its index.
                String filename = f.getName().split("\\.")[0];
                LogUtils.i("filename-->"+filename);
                Bitmap bm = BitmapFactory.decodeFile(params[i]);
                // An unreadable image is skipped, which later makes the id count fall short of
                // params and stops the listing from being posted.
                if (bm == null) {
                    continue;
                }
                // For example, an 1800x1200 photo gets scale 0.5 and becomes 900x600. A photo 900
                // pixels wide or narrower is kept as is.
                if (bm.getWidth() > MAXWIDTH) {
                    float scale = MAXWIDTH / (float) bm.getWidth();
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                }

                // The index suffix keeps two sources with the same name stem from overwriting each
                // other's copy.
                File desFile = new File(tempdir, filename + "_" + i + ".png");
                try {
                    FileOutputStream out = new FileOutputStream(desFile);
                    // PNG is lossless, so the quality value 90 does not change the output.
                    bm.compress(Bitmap.CompressFormat.PNG, 90, out);
                    out.flush();
                    out.close();
                    uploadFilePath.add(desFile.getAbsolutePath());
                    LogUtils.i("desFile-->"+desFile.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // This local holds the server reply and shadows the payload field, which is reached
            // through this.object.
            JSONObject object = null;
            JSONArray array = new JSONArray();
            for(int i = 0;i<uploadFilePath.size();i++){
                try {
                    // Each file is uploaded in turn. A reply with an error key, an unparseable
                    // reply or an exception adds no id.
                    String photo = controller.uploadFile(new File(uploadFilePath.get(i)));
                    LogUtils.i("photo--result-->" + photo);
                    JSONObject result = FjsonUtil.parseObject(photo);
                    if (null !=result){
                        if(!result.containsKey("error")){
                            array.add(result.getIntValue("id"));
                            LogUtils.i("picid-->" + result.getIntValue("id"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.object.put("photos",array);
            // Compares ids against the original paths, so any skipped, failed or rejected photo
            // returns null here (the local is still unset) and the listing is not posted. For
            // example, 3 paths with 2 ids returns null, and the upload-failed toast shows.
            if (array.size()<params.length) {
                return object;
            }else {
                LogUtils.i("uploadString-->" + this.object.toJSONString());
                try {
                    // Posted only when every photo produced an id. A failed call or an unparseable
                    // reply leaves the result null.
                    String resutl = controller.sellAircraft(this.object.toJSONString());
                    object = FjsonUtil.parseObject(resutl);
                    LogUtils.i("result-->" + resutl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return object;
        }




        @Override
        protected void onPostExecute(JSONObject obj) {
            // Runs on the main thread after the background work finishes. The submit button is
            // re-enabled in every case, so a failure can be retried.
            dialog.dismiss();
            marsell_add_tv_addflight.setClickable(true);
            if (obj != null) {
                // A reply with an error object shows its msg. Any other non-null reply counts as
                // success and closes the screen.
                if (obj.containsKey("error")) {
                    TUtils.toast(obj.getJSONObject("error").getString("msg"));
                } else {
                    TUtils.toast(getString(R.string.upload_success));
                    MarketSellAddActivity.this.finish();
                }
            } else {
                TUtils.toast(getString(R.string.upload_failed));
            }
        }
    }
}
