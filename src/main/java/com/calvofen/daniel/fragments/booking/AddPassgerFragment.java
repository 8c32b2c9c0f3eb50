/*
 * Shows a form for adding or editing one passenger of a booking on a given flight, and posts it to
 * the server. onActivityCreated reads the passenger, booking result, flight, excluded-passenger
 * JSON and index from the arguments, fills the aircraft list, prefills the form through setInfo
 * and starts getInfo. getInfo gathers the booking's passengers on other flights into passagerList.
 * Row taps open dialogs that set both a backing field (fullname, traveldnum, traveldtype,
 * selectedDate) and its label; flightList and passengerList let the user copy another flight's
 * passenger into the form through the same setInfo. save validates the fields, posts a one-element
 * JSON array, broadcasts the reply on EventBus and leaves the screen.
 */
package com.calvofen.daniel.fragments.booking;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.DiaRadioAricraftsAdapter;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.BookingController;
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;
import com.calvofen.daniel.modle.Aircrafts;
import com.calvofen.daniel.modle.BookingResultBean;
import com.calvofen.daniel.modle.Flight;
import com.calvofen.daniel.modle.PassagersBean;
import com.calvofen.daniel.utils.Constant;
import com.calvofen.daniel.utils.DateUtils;
import com.calvofen.daniel.utils.DialogUtils;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.utils.LanguageUtils;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.SPUtils;
import com.calvofen.daniel.utils.StyleUtils;
import com.calvofen.daniel.utils.TUtils;
import com.calvofen.daniel.widgets.ListViewInScrollView;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.rey.material.widget.RadioButton;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @类型作用：  订单的添加乘客页面
 */
public class AddPassgerFragment extends BaseFragment implements I_SRToolBar
{
    /**
     * These bound views are assigned by ButterKnife.bind in onCreateView and nulled by
     * ButterKnife.unbind in onDestroyView, so they are only usable between those two calls.
     */
    @Bind(R.id.dia_etPassager_tv_fullname)
    TextView diaEtPassagerTvFullname;
    @Bind(R.id.dia_etPassager_tv_fullname_name)
    TextView diaEtPassagerTvFullnameName;
    @Bind(R.id.booking_editp_tv_tradoctype)
    TextView bookingEditpTvTradoctype;
    @Bind(R.id.dia_etPassager_doctype)
    TextView diaEtPassagerDoctype;
    @Bind(R.id.booking_editp_tv_gender)
    TextView bookingEditpTvGender;
    @Bind(R.id.dia_etpasscheck_rb_f)
    RadioButton diaEtpasscheckRbF;
    @Bind(R.id.dia_etpasscheck_rb_m)
    RadioButton diaEtpasscheckRbM;
    @Bind(R.id.booking_editp_tv_birth)
    TextView bookingEditpTvBirth;
    @Bind(R.id.booking_editp_tv_birth_name)
    TextView bookingEditpTvBirthName;
    @Bind(R.id.dia_etPassager_lv_aircraft)
    ListViewInScrollView diaEtPassagerLvAircraft;
    @Bind(R.id.etpass_tv_save)
    TextView etpass_tv_save;
    @Bind(R.id.etpass_tv_add)
    TextView etpass_tv_add;
    @Bind(R.id.etpass_ll_bottom_confirm)
    LinearLayout etpassLlBottomConfirm;
    @Bind(R.id.dia_etPassager_tv_tradocnum)
    TextView diaEtPassagerTvTradocnum;
    @Bind(R.id.dia_etPassager_tv_tradocnum_name)
    TextView diaEtPassagerTvTradocnumName;

    @Bind(R.id.dia_etPassager_ll_fullname)
    LinearLayout diaEtPassagerLlFullname;
    @Bind(R.id.dia_etPassager_ll_tradocnum)
    LinearLayout diaEtPassagerLlTradocnum;
    @Bind(R.id.booking_editp_ll_birth)
    LinearLayout bookingEditpLlBirth;
    @Bind(R.id.booking_editp_ll_tradoctype)
    LinearLayout bookingEditpLlTradoctype;
    /**
     * Built in onActivityCreated; both getPassengers and postPassengers go through it, and
     * onDestroy calls its cancleAll.
     */
    private BookingController controller;
    /**
     * Passengers of the booking who are on another flight and not matched in passagerIdList.
     * getInfo fills it asynchronously, so flightList sees it empty until that request returns.
     */
    private List<PassagersBean> passagerList;
    /**
     * Parsed from the "passagerIdList" argument; isContains compares against it by document type
     * and number to keep those passengers out of passagerList.
     */
    private List<PassagersBean> passagerIdList;
    /**
     * Table of the four travel-document types: positions 0 to 3 hold ids 1 to 4. Document types
     * elsewhere are one-based ids and become positions here by subtracting one.
     */
    private JSONArray array;
    private BookingResultBean resultBean;
    private DiaRadioAricraftsAdapter adapter;
    /**
     * Birth date loaded or picked; save refuses to post while it is null and sends it as
     * yyyy-MM-dd.
     */
    private Date selectedDate;
    // selected calendar
    private Calendar calendar = null;
    private String fullname;
    private String traveldnum;
    /**
     * Zero-based position in array of the chosen document type, so the default 0 means ID Card.
     * For a passport (id 2) setInfo stores 1, and save sends 1 + 1 = 2 again.
     */
    private int traveldtype = 0;
    /**
     * Passenger from the arguments; when non-null this is an edit and save includes its id.
     * setInfo's parameter of the same name shadows this field, so copying a passenger from another
     * flight never changes it.
     */
    private PassagersBean passagersBean;
    private Flight flight;
    /**
     * Taken from the "index" argument and handed to the adapter through setIndex.
     */
    private int index;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_editpassagerinfo_laoyut, container, false);
        // Binding happens before the view is returned, so every bound field is set by the time
        // onActivityCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Recreated here before getInfo appends to it, so each run starts from an empty list.
        passagerList = new ArrayList<>();
        controller = new BookingController(this.getClass().getName());
        calendar = Calendar.getInstance();
        array = new JSONArray();
        JSONObject ob1 = new JSONObject();
        ob1.put("id", 1);
        ob1.put("en_name", "ID Card");
        ob1.put("zh_name", "身份证");
        JSONObject ob2 = new JSONObject();
        ob2.put("id", 2);
        ob2.put("en_name", "Passport");
        ob2.put("zh_name", "护照");
        JSONObject ob3 = new JSONObject();
        ob3.put("id", 3);
        ob3.put("en_name", "Exit－Entry Permit for Hong Kong and Macau");
        ob3.put("zh_name", "往来港澳通行证");
        JSONObject ob4 = new JSONObject();
        ob4.put("id", 4);
        ob4.put("en_name", "Exit－Entry Permit for Taiwan");
        ob4.put("zh_name", "往来台湾通行证");
        // Insertion order fixes the position-to-id rule: ob1 lands at position 0 with id 1, ob4 at
        // position 3 with id 4.
        array.add(ob1);
        array.add(ob2);
        array.add(ob3);
        array.add(ob4);

        //当性别checkbox被选中
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a button turning on acts: it stays checked and the other is turned off.
                // Turning the other off fires this listener again with isChecked false, which the
                // guard ignores, so the calls do not loop.
                if (isChecked) {
                    diaEtpasscheckRbF.setChecked(diaEtpasscheckRbF == buttonView);
                    diaEtpasscheckRbM.setChecked(diaEtpasscheckRbM == buttonView);
                }
            }
        };

        diaEtpasscheckRbF.setOnCheckedChangeListener(listener);
        diaEtpasscheckRbM.setOnCheckedChangeListener(listener);


        // The arguments must exist and carry a Flight and a BookingResultBean, because
        // flight.getId() and resultBean.getAircrafts() are called on them without a null check.
        Bundle args = this.getArguments();

        passagersBean = (PassagersBean) args.getSerializable("PassagersBean");
        resultBean = (BookingResultBean) args.getSerializable("BookingResultBean");
        flight = (Flight) args.getSerializable("Flight");
        // getInfo copes with this parse giving null or an empty list by then keeping every
        // other-flight passenger.
        passagerIdList = FjsonUtil.parseArray(args.getString("passagerIdList"), PassagersBean.class);
        index = args.getInt("index");


        LogUtils.i("flightid:" + flight.getId());
        LogUtils.i("size-->" + passagerList.size());
        LogUtils.i(passagerIdList);

        adapter = new DiaRadioAricraftsAdapter(getActivity());

        adapter.setIndex(index);
        adapter.appendData(resultBean.getAircrafts(), true);
        diaEtPassagerLvAircraft.setAdapter(adapter);

        // Runs after the adapter is attached because setInfo calls adapter.setSelectId; with a
        // null passenger it does nothing and the form starts blank.
        setInfo(passagersBean);
        getInfo();
    }

    /**
     * Copies a passenger's name, document number, gender, document type and birth date into both
     * the fields save reads and their labels, then passes the passenger's aircraft id to the
     * adapter and redraws. The document type must be 1 to 4, since it indexes array after
     * subtracting one.
     */
    private void setInfo(PassagersBean passagersBean) {
        if (passagersBean != null) {
            fullname = passagersBean.getName();
            StyleUtils.toVerticalTableCellStyle(diaEtPassagerLlFullname, diaEtPassagerTvFullname,
                    diaEtPassagerTvFullnameName);
            diaEtPassagerTvFullnameName.setText(fullname);
            diaEtPassagerTvTradocnumName.setText(passagersBean.getDocumentNumber());
            // Any gender other than "F", null included, checks the male button, so after setInfo
            // exactly one button is on.
            if ("F".equals(passagersBean.getGender())) {
                diaEtpasscheckRbF.setChecked(true);
            } else {
                diaEtpasscheckRbM.setChecked(true);
            }
            traveldtype = passagersBean.getDocumentType() - 1;
            StyleUtils.toVerticalTableCellStyle(bookingEditpLlBirth, bookingEditpTvBirth, bookingEditpTvBirthName);
            // The label language here follows LanguageUtils.appUsingChinese, while documentType
            // and passengerList choose the key from the SPUtils language setting.
            String key = "zh_name";
            if (!LanguageUtils.appUsingChinese()) {
                key = "en_name";
            }
            diaEtPassagerDoctype.setText(array.getJSONObject(traveldtype).getString(key));
            StyleUtils.toVerticalTableCellStyle(bookingEditpLlTradoctype, bookingEditpTvTradoctype,
                    diaEtPassagerDoctype);
            traveldnum = passagersBean.getDocumentNumber();
            StyleUtils.toVerticalTableCellStyle(diaEtPassagerLlTradocnum, diaEtPassagerTvTradocnum,
                    diaEtPassagerTvTradocnumName);
            diaEtPassagerTvTradocnumName.setText(traveldnum);
            // selectedDate takes the parse result even when it is null; the birth label is only
            // rewritten when a date comes back.
            selectedDate = DateUtils.formatUTCDate((passagersBean.getBirthDate()));
            if (selectedDate != null) {
                StyleUtils.toVerticalTableCellStyle(bookingEditpLlBirth, bookingEditpTvBirth, bookingEditpTvBirthName);
                if (LanguageUtils.appUsingChinese()) {
                    bookingEditpTvBirthName.setText(DateUtils.formartDateZh(selectedDate, true));
                } else {
                    bookingEditpTvBirthName.setText(DateUtils.formartDateEn(selectedDate, true));
                }
            }
            adapter.setSelectId(passagersBean.getAircraftId());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches every passenger of the host activity's booking. It keeps in passagerList those whose
     * flight differs from the current one and, when passagerIdList has entries, that isContains
     * does not match. A null result toasts errorMsg, and an empty list leaves passagerList
     * untouched. The host must be BookingDetailActivity.
     */
    private void getInfo() {
        controller.getPassengers(((BookingDetailActivity) getActivity()).getBean().getId(),
                new BaseController.CallBack<List<PassagersBean>>() {
                    @Override
                    public void callback(List<PassagersBean> object, String errorMsg) {
                        if (object == null) {
                            TUtils.toast(errorMsg);
                        } else if (object.size() > 0) {
                            for (PassagersBean b : object) {
                                LogUtils.i("" + b.getId());
                                //从所有乘客中取出不是当前航班的乘客加到新的list集合里面
                                if (b.getFlightId() != flight.getId()) {
                                    if (passagerIdList == null || passagerIdList.size() == 0) {
                                        LogUtils.i("getinfo-->" + b.getId());
                                        passagerList.add(b);
                                    } else {
                                        if (!isContains(b)){
                                            LogUtils.i("getinfo-->" + b.getId());
                                            passagerList.add(b);
                                        }
                                    }
                                }
                            }
                            LogUtils.i(passagerList);
                        }
                    }
                });
    }

    /**
     * Linear scan that stops at the first entry with the same document type and an equal document
     * number; names and ids are not compared. Each entry of passagerIdList needs a non-null
     * document number.
     */
    private boolean isContains(PassagersBean b) {
        boolean flag = false;
        for (PassagersBean pb : passagerIdList) {
            if (pb.getDocumentType() == b.getDocumentType() &&
                    pb.getDocumentNumber().equals(b.getDocumentNumber())) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Stores the tapped position as the adapter's selection and redraws so the chosen aircraft
     * shows as selected; save reads it back through getSelectP.
     */
    @OnItemClick(R.id.dia_etPassager_lv_aircraft)
    public void onClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelectP(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * fullname点击
     */
    @OnClick(R.id.dia_etPassager_ll_fullname)
    public void fullnameClick() {
        // Input is capped at 22 characters, and the false argument to input disallows an empty
        // entry; the isEmpty check also leaves fullname unchanged on empty text.
        new MaterialDialog.Builder(this.getActivity()).
                title(Resource.getString(R.string.fullname))//标题
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .inputMaxLength(22)//最大长度
                .widgetColor(Resource.getColor(R.color.font_blue))
                .positiveText(Resource.getString(R.string.confirm))
                .positiveColor(Resource.getColor(R.color.font_blue))
                .negativeText(Resource.getString(R.string.cancle))
                .negativeColor(Resource.getColor(R.color.font_blue))
                .input("", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String msg = input.toString();//输入的内容
                        if (!TextUtils.isEmpty(msg)) {
                            fullname = msg;
                            StyleUtils.toVerticalTableCellStyle(diaEtPassagerLlFullname, diaEtPassagerTvFullname,
                                    diaEtPassagerTvFullnameName);
                            diaEtPassagerTvFullnameName.setText(fullname);
                        }
                    }
                }).show();
    }

    /**
     * 点击事件。 弹出日期转盘
     */
    @OnClick(R.id.booking_editp_ll_birth)
    public void birthDayClick() {
        // current is captured when the row is tapped and handed to the picker helper. A picked
        // date after it is refused with a toast, and selectedDate keeps its old value.
        Date current = new Date();
        SlideDateTimeListener listener = new SlideDateTimeListener() {
            @Override
            public void onDateTimeSet(Date date) {
                if (date.after(current)) {
                    TUtils.toast(Resource.getString(R.string.pass_date));
                } else {
                    selectedDate = date;
                    StyleUtils.toVerticalTableCellStyle(bookingEditpLlBirth, bookingEditpTvBirth, bookingEditpTvBirthName);
                    if (LanguageUtils.appUsingChinese()) {
                        bookingEditpTvBirthName.setText(DateUtils.formartDateZh(selectedDate, true));
                    } else {
                        bookingEditpTvBirthName.setText(DateUtils.formartDateEn(selectedDate, true));
                    }

                }
            }
        };

        DialogUtils.getDateTimeDialogForPassagerBirthDatePicker(current,
                this.getFragmentManager(), listener);

    }

    /**
     * 证件号点击
     */
    @OnClick(R.id.dia_etPassager_ll_tradocnum)
    public void traClick() {
        // Same dialog setup as fullnameClick, name-style input type included; a non-empty entry
        // becomes both traveldnum and the label text.
        new MaterialDialog.Builder(this.getActivity()).
                title(Resource.getString(R.string.documentnumber))//标题
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .inputMaxLength(22)//最大长度
                .widgetColor(Resource.getColor(R.color.font_blue))
                .positiveText(Resource.getString(R.string.confirm))
                .positiveColor(Resource.getColor(R.color.font_blue))
                .negativeText(Resource.getString(R.string.cancle))
                .negativeColor(Resource.getColor(R.color.font_blue))
                .input("", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String msg = input.toString();//输入的内容
                        if (!TextUtils.isEmpty(msg)) {
                            traveldnum = msg;
                            StyleUtils.toVerticalTableCellStyle(diaEtPassagerLlTradocnum, diaEtPassagerTvTradocnum,
                                    diaEtPassagerTvTradocnumName);
                            diaEtPassagerTvTradocnumName.setText(traveldnum);
                        }
                    }
                }).show();
    }

    /**
     * 证件类型选择
     */
    @OnClick(R.id.booking_editp_ll_tradoctype)
    public void documentType() {
        // English names are used only when the stored app language equals Constant.lag_en;
        // otherwise Chinese. names follows array's order, so the chosen position maps straight
        // onto traveldtype.
        String key = "zh_name";
        if (SPUtils.getInstance().getAppLanguage().equals(Constant.lag_en)) {
            key = "en_name";
        }
        String[] names = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            names[i] = array.getJSONObject(i).getString(key);
        }
        new MaterialDialog.Builder(this.getActivity())
                .title(Resource.getString(R.string.traveldocumenttype))
                .items(names)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
//                            You should return 'false' if you are using the "index" param, otherwise you should return true:
                        traveldtype = which;
                        StyleUtils.toVerticalTableCellStyle(bookingEditpLlTradoctype, bookingEditpTvTradoctype,
                                diaEtPassagerDoctype);
                        diaEtPassagerDoctype.setText(text);
                        return false;
                    }
                })
                .positiveText(Resource.getString(R.string.confirm))
                .negativeText(Resource.getString(R.string.cancle))
                .widgetColor(Resource.getColor(R.color.blue_bg))
                .show();
    }

    /**
     * 确定
     */
    @OnClick(R.id.etpass_tv_save)
    public void save() {
        // Checks run in this order and stop at the first failure with its own toast: name,
        // document number, gender, birth date, then aircraft.
        if (TextUtils.isEmpty(fullname)) {
            TUtils.toast(Resource.getString(R.string.pleasefullname));
        } else if (TextUtils.isEmpty(traveldnum)) {
            TUtils.toast(Resource.getString(R.string.pleasedocumentnumber));
        } else if (!diaEtpasscheckRbF.isChecked() && !diaEtpasscheckRbM.isChecked()) {
            TUtils.toast(Resource.getString(R.string.pleaseyourgender));
        } else if (selectedDate == null) {
            TUtils.toast(Resource.getString(R.string.pleaseyourbirthday));
        } else {
            // A negative value from the adapter means no aircraft row has been chosen.
            final int select = adapter.getSelectP();
            if (select < 0) {
                TUtils.toast(Resource.getString(R.string.pleaseaircraft));
            } else {
                LogUtils.i("getSelectedIndex:" + traveldtype);
                // This local array shadows the document-type table; from here to the end of the
                // branch, array means the request body.
                JSONArray array = new JSONArray();
                JSONObject object = new JSONObject();
                object.put("name", fullname);
                // Turns the zero-based position back into the server id; for example position 3 is
                // sent as 4.
                object.put("documentType", traveldtype + 1);
                object.put("documentNumber", traveldnum);
                // Validation has already ensured one button is checked, so "M" here means the male
                // button.
                if (diaEtpasscheckRbF.isChecked()) {
                    object.put("gender", "F");
                } else {
                    object.put("gender", "M");
                }
                //判断passagersBean是否存在，存在则说明是修改操作，id有值
                if (passagersBean != null) {
                    object.put("id", passagersBean.getId());
                }
                // The birth date goes out as a four-digit year, two-digit month and two-digit day
                // joined by hyphens.
                SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String formart = sdfFormat.format(selectedDate);
                object.put("birthDate", formart);
                // The adapter item at the selected position is cast to Aircrafts. flightId always
                // comes from the current flight, even when the form was filled from another
                // flight's passenger.
                Aircrafts aircraft = (Aircrafts) adapter.getItem(select);
                object.put("flightId", flight.getId());
                object.put("aircraftId", aircraft.getId());
                array.add(object);
                final MaterialDialog dialog = DialogUtils.getLoadingDialog(getActivity());
                dialog.show();
                // Save stays unclickable until the callback runs, so a second post cannot start
                // while the first is pending. The callback dismisses the loading dialog and
                // re-enables the button on success and on failure alike.
                etpass_tv_save.setClickable(false);
                controller.postPassengers(resultBean.getId(), array.toJSONString(),
                        new BaseController.CallBack<List<PassagersBean>>() {
                            @Override
                            public void callback(List<PassagersBean> object, String errorMsg) {
                                dialog.dismiss();
                                etpass_tv_save.setClickable(true);
                                if (object == null) {
                                    TUtils.toast(errorMsg);
                                } else {
                                    //通知fragment去刷新
                                    EventBus.getDefault().post(object);
                                    // Back navigation happens only on success, after the returned
                                    // list is broadcast; on failure the form keeps its values so
                                    // the user can retry.
                                    AddPassgerFragment.this.getActivity().onBackPressed();
                                }
                            }
                        });
            }
        }
    }

    /**
     * 乘客列表
     */
    public void passengerList(int flightId) {
        // Picks passengers of the given flight from passagerList in stored order. The dialog lists
        // them in the same order, so the chosen position indexes flightPassagers directly.
        final List<PassagersBean> flightPassagers = new ArrayList<>();
        for (PassagersBean p : passagerList) {
            if (p.getFlightId() == flightId) {
                flightPassagers.add(p);
            }
        }
        if (flightPassagers.size() < 1) {
            TUtils.toast("no other passengers");
        } else {
            LogUtils.i(flightPassagers);
            String key = "zh_name";
            if (SPUtils.getInstance().getAppLanguage().equals(Constant.lag_en)) {
                key = "en_name";
            }
            String[] passagers = new String[flightPassagers.size()];
            for (int i = 0; i < flightPassagers.size(); i++) {
                PassagersBean b = flightPassagers.get(i);
                // Each entry is the name, a line break, the document type's name, a colon and the
                // number. A passport holder with English selected reads the name, then "Passport:"
                // followed by the number.
                passagers[i] = b.getName() + "\n" + array.getJSONObject(b.getDocumentType() - 1).getString(key) +
                        ":" + b.getDocumentNumber();
            }
            new MaterialDialog.Builder(this.getActivity())
                    .title(Resource.getString(R.string.allpassengers))
                    .items(passagers)
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
//                            You should return 'false' if you are using the "index" param, otherwise you should return true:
                            PassagersBean bean = flightPassagers.get(which);
                            // Fills the form from the chosen passenger; the edit target
                            // passagersBean is unchanged, so save still adds a new passenger
                            // unless the screen was opened to edit one.
                            setInfo(bean);
                            return false;
                        }
                    })
                    .positiveText(Resource.getString(R.string.confirm))
                    .negativeText(Resource.getString(R.string.cancle))
                    .widgetColor(Resource.getColor(R.color.blue_bg))
                    .show();
        }
    }

    /**
     * 航班列表
     */

    @OnClick(R.id.etpass_tv_add)
    public void flightList() {
        //如果有其他乘客，并且还有不是当前航段的航班，弹窗，否则Toast
        if (passagerList.size() < 1) {
            // Shown before any flight check when no other-flight passenger has been loaded,
            // including while getInfo is still pending.
            TUtils.toast(Resource.getString(R.string.nootherpassengers));
        } else {
            // Copies the booking's flights, so removing the current one leaves resultBean's own
            // list intact.
            final List<Flight> fLs = new ArrayList<>(resultBean.getFlights());
            LogUtils.i("Flight size-->" + fLs.size());
            for (int i = 0; i < fLs.size(); i++) {
                Flight f = fLs.get(i);
                LogUtils.i("f-->" + f.getId());
                // Only the first flight with the current id is removed; break also ends the loop
                // before the shifted positions are read.
                if (f.getId() == flight.getId()) {
                    fLs.remove(f);
                    break;
                }
            }
            // A booking with only the current flight gets the same toast as an empty passagerList.
            if (fLs.size() < 1) {
                TUtils.toast(Resource.getString(R.string.nootherpassengers));
            } else {
                LogUtils.i("size-->" + fLs.size());
                String[] fl = new String[fLs.size()];
                for (int i = 0; i < fLs.size(); i++) {
                    Flight f = fLs.get(i);
                    // Each entry shows the departure name and the arrival name on two lines, each
                    // behind a localized prefix.
                    fl[i] = Resource.getString(R.string.depatrue) + ":" + f.getDeparture().getName() +
                            "\n" + Resource.getString(R.string.arrival) + ":" + f.getArrival().getName();
                }
                new MaterialDialog.Builder(this.getActivity())
                        .title("Other Flights")
                        .items(fl)
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
//                            You should return 'false' if you are using the "index" param, otherwise you should return true:
                                passengerList(fLs.get(which).getId());
                                return false;
                            }
                        })
                        .positiveText(Resource.getString(R.string.confirm))
                        .negativeText(Resource.getString(R.string.cancle))
                        .widgetColor(Resource.getColor(R.color.blue_bg))
                        .show();
            }
        }

    }

    @Override
    public void setToolBar() {
        // The host must be BookingDetailActivity. The toolbar's own title is emptied so only the
        // middle title shows, and the request text is cleared.
        Toolbar toolbar = ((BookingDetailActivity) getActivity()).getToolbar();
        toolbar.setTitle("");
        ((BookingDetailActivity) getActivity()).setToolbarMiddleTitle(Resource.getString(R.string.editpassengerdetails));
        toolbar.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
        ((BookingDetailActivity) getActivity()).stToolbarRequest("");
        ((BookingDetailActivity) getActivity()).setToolbarvisible(true);
        toolbar.setNavigationIcon(R.mipmap.back);
    }

    @Override
    public void onResume() {
        super.onResume();
        // etpass_tv_save is null outside the bound period, hence the check before recoloring it.
        if (etpass_tv_save != null) {
            etpass_tv_save.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the binder's unbind after the base view teardown.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        // Calls cancleAll on the controller before the base teardown; the controller exists only
        // if onActivityCreated ran.
        controller.cancleAll();
        super.onDestroy();
    }
}
