/*
 * Collects a custom helicopter flight request through dialogs opened from tappable rows:
 * date-time, departure, arrival, passenger count and free-text details. It then sends the request
 * as JSON through HelicopterController. Each row handler stores its value in a field and restyles
 * the row with StyleUtils to show what was entered. The passenger count arrives later as an
 * EmptyLegEvent over EventBus and is matched by a time key. requestFlight checks the fields in a
 * fixed order and toasts the first missing one, otherwise it sends the request and posts a
 * HomeEvent on success. onActivityCreated must run before any handler because it creates the
 * controller and registers for events, and onDestroy undoes both.
 */
package com.calvofen.daniel.fragments.helicopter;

import android.os.Bundle;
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
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.HelicopterController;
import com.calvofen.daniel.event.EmptyLegEvent;
import com.calvofen.daniel.event.HomeEvent;
import com.calvofen.daniel.modle.HelicopterCustomBean;
import com.calvofen.daniel.utils.DateUtils;
import com.calvofen.daniel.utils.DialogUtils;
import com.calvofen.daniel.utils.LanguageUtils;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.StyleUtils;
import com.calvofen.daniel.utils.TUtils;
import com.calvofen.daniel.utils.Utils;
import com.calvofen.daniel.widgets.PassagerDialog;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HelicopterWhereFragment extends BaseFragment {

    /**
     * The bound views are null until ButterKnife.bind runs in onCreateView.
     */
    @Bind(R.id.heli_where_ll_datetime)
    LinearLayout heli_where_ll_datetime;

    @Bind(R.id.heli_where_tv_datetime)
    TextView heli_where_tv_datetime;

    @Bind(R.id.heli_where_tv_datetime_name)
    TextView heli_where_tv_datetime_name;

    @Bind(R.id.heli_where_ll_from)
    LinearLayout heli_where_ll_from;

    @Bind(R.id.heli_where_tv_from)
    TextView heli_where_tv_from;

    @Bind(R.id.heli_where_tv_from_name)
    TextView heli_where_tv_from_name;

    @Bind(R.id.heli_where_ll_to)
    LinearLayout heli_where_ll_to;

    @Bind(R.id.heli_where_tv_to)
    TextView heli_where_tv_to;

    @Bind(R.id.heli_where_tv_to_name)
    TextView heli_where_tv_to_name;

    @Bind(R.id.heli_where_ll_passager)
    LinearLayout heli_where_ll_passager;

    @Bind(R.id.heli_where_tv_passager)
    TextView heli_where_tv_passager;

    @Bind(R.id.heli_where_tv_passager_name)
    TextView heli_where_tv_passager_name;

    @Bind(R.id.heli_where_ll_other)
    LinearLayout heli_where_ll_other;

    @Bind(R.id.heli_where_tv_other)
    TextView heli_where_tv_other;

    @Bind(R.id.heli_where_tv_other_name)
    TextView heli_where_tv_other_name;

    @Bind(R.id.heli_where_tv_request)
    TextView heli_where_tv_request;

    /**
     * Stays null until the details dialog is confirmed. requestFlight sends an empty string in
     * that case.
     */
    private String otherdetails;
    private Calendar calendar = null;
    private String dateTimekey = "";
    private String timeTimekey = "";
    /**
     * Refreshed with the current time in milliseconds each time the passenger dialog opens. Only
     * events carrying this exact key are accepted, so a result tagged with an older key is
     * ignored.
     */
    private String passagerTimekey = "";
    /**
     * Stays null until a pick passes the cutoff check in selectDateTime. requestFlight refuses to
     * send while it is null.
     */
    private Date selectedDate;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    /**
     * from and to stay null until their dialogs return non-empty text.
     */
    private String from;
    private String to;
    /**
     * Kept as the raw string from the event and parsed to an int only when the request is sent.
     */
    private String passagerNum;
    /**
     * Created with this class's name, and cancleAll is called on it in onDestroy.
     */
    private HelicopterController controller;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_helicopter_where_layout, container, false);
        // Fills the @Bind fields and wires the @OnClick methods. No handler can fire before this
        // call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering here means onEventMainThread receives events only after the activity exists.
        calendar = Calendar.getInstance();
        EventBus.getDefault().register(this);
        controller = new HelicopterController(getClass().getName());
    }


    @OnClick(R.id.heli_where_ll_from)
    public void fromClick() {
        // Input is capped at 30 characters. Passing false for empty input keeps the confirm button
        // disabled while the field is blank. The prefill is always empty, so a second edit starts
        // fresh rather than from the stored value.
        new MaterialDialog.Builder(getActivity())
                .title(Resource.getString(R.string.depatrue))
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputMaxLength(30)
                .widgetColor(Resource.getColor(R.color.font_blue))
                .positiveText(Resource.getString(R.string.confirm))
                .positiveColor(Resource.getColor(R.color.font_blue))
                .negativeText(Resource.getString(R.string.cancle))
                .negativeColor(Resource.getColor(R.color.font_blue))
                .input("", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String msg = input.toString();
                        // This check repeats the dialog's blank rule, so confirm never stores an
                        // empty departure.
                        if (!TextUtils.isEmpty(msg)) {
                            from = msg;
                            // The row is restyled first so the entered name shows in the value
                            // style.
                            StyleUtils.toVerticalTableCellStyle(heli_where_ll_from, heli_where_tv_from, heli_where_tv_from_name);
                            heli_where_tv_from_name.setText(from);
                        }
                    }
                })
                .show();
    }

    @OnClick(R.id.heli_where_ll_to)
    public void toClick() {
        // Mirrors fromClick, but for the arrival field.
        new MaterialDialog.Builder(getActivity())
                .title(Resource.getString(R.string.to))
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputMaxLength(30)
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
                            to = msg;
                            StyleUtils.toVerticalTableCellStyle(heli_where_ll_to, heli_where_tv_to, heli_where_tv_to_name);
                            heli_where_tv_to_name.setText(to);
                        }
                    }
                })
                .show();
    }

    @OnClick(R.id.heli_where_ll_other)
    public void other() {
        // Accepts up to 500 characters and allows empty input, prefilled with the current details
        // so that reopening the dialog edits them. build is used instead of show so the title can
        // be resized before display.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(Resource.getString(R.string.otherdetailrequirements))
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputMaxLength(500)
                .widgetColor(Resource.getColor(R.color.font_blue))
                .positiveText(Resource.getString(R.string.confirm))
                .positiveColor(Resource.getColor(R.color.font_blue))
                .negativeText(Resource.getString(R.string.cancle))
                .negativeColor(Resource.getColor(R.color.font_blue))
                .input("", otherdetails, true, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Trimming makes a whitespace-only entry become empty, which clears
                        // earlier details.
                        otherdetails = input.toString().trim();
                        heli_where_tv_other_name.setText(otherdetails);
                    }
                }).build();
        dialog.getTitleView().setTextSize(18f);
        dialog.show();
    }

    @OnClick(R.id.heli_where_ll_datetime)
    public void selectDateTime() {
        // The time is captured when the picker opens, and the cutoff is derived from it through
        // the two Utils helpers. A pick earlier than that cutoff only shows a toast and leaves
        // selectedDate and the row unchanged.
        final Date current = new Date();
        SlideDateTimeListener listener = new SlideDateTimeListener() {
            @Override
            public void onDateTimeSet(Date date) {
                if (date.before(Utils.lastMinuteBeforeDate(Utils.nextHourAfterDate(current)))) {
                    TUtils.toast(Resource.getString(R.string.future_date_time));
                    return;
                } else {
                    selectedDate = date;
                }
                StyleUtils.toVerticalTableCellStyle(heli_where_ll_datetime, heli_where_tv_datetime, heli_where_tv_datetime_name);
                // The label format follows the app's language, choosing the Chinese formatter when
                // it is active and the English one otherwise.
                if (LanguageUtils.appUsingChinese()) {
                    heli_where_tv_datetime_name.setText(DateUtils.formartDateZh(selectedDate));
                } else {
                    heli_where_tv_datetime_name.setText(DateUtils.formartDateEn(selectedDate));
                }
            }
        };
        // The picker starts at the same moment that the cutoff is based on.
        DialogUtils.getDateTimeDialog(current, false, getFragmentManager(), listener);
    }

    @OnClick(R.id.heli_where_ll_passager)
    public void selectPassager() {
        // A new key per opening ties the event that comes back to this particular dialog.
        passagerTimekey = System.currentTimeMillis() + "";
        PassagerDialog passengerDialog = new PassagerDialog();
        Bundle args = new Bundle();
        // The dialog receives 20 under maxRange and the key that onEventMainThread compares
        // against.
        args.putInt("maxRange", 20);
        args.putString("passagerTimekey", passagerTimekey);
        passengerDialog.setArguments(args);
        // The child fragment manager keeps the dialog scoped to this fragment.
        passengerDialog.show(getChildFragmentManager(), "passengerDialog");
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(EmptyLegEvent event) {
        if (!isHidden() && "passagernumber".equals(event.getEvent()) && passagerTimekey.equals(event.getTimeKey())) {
            passagerNum = event.getValue();
            if (!TextUtils.isEmpty(passagerNum)) {
                StyleUtils.toVerticalTableCellStyle(heli_where_ll_passager, heli_where_tv_passager, heli_where_tv_passager_name);
                int p = 0;
                // A value that is not all digits is displayed as 0 passengers, while passagerNum
                // keeps the raw string.
                if (TextUtils.isDigitsOnly(passagerNum)) {
                    p = Integer.parseInt(passagerNum);
                }
                // The singular and plural passenger labels and the unit string all go to
                // Utils.numberCheck, which builds the displayed text.
                String pa = Utils.numberCheck(p, " " + Resource.getString(R.string.passagers),
                        " " + Resource.getString(R.string.passagers) + "s", Resource.getString(R.string.passager_unit), true);
                heli_where_tv_passager_name.setText(pa);
            }
        }
    }

    @OnClick(R.id.heli_where_tv_request)
    public void requestFlight() {
        // The checks run in order and stop at the first failure. For example, with a date chosen
        // but no departure, only the pleaseinputfrom toast appears and nothing is sent.
        if (selectedDate == null) {
            TUtils.toast(Resource.getString(R.string.pleaseselectdatetime));
        } else if (TextUtils.isEmpty(from)) {
            TUtils.toast(Resource.getString(R.string.pleaseinputfrom));
        } else if (TextUtils.isEmpty(to)) {
            TUtils.toast(Resource.getString(R.string.pleaseinputto));
        } else if (TextUtils.isEmpty(passagerNum)) {
            TUtils.toast(Resource.getString(R.string.choosepasanger));
        } else {
            // The Z pattern writes the numeric zone offset, such as +0100, after the seconds.
            SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
            String formart = sdfFormat.format(selectedDate);
            LogUtils.i("formart-->", formart + "");
            JSONObject obj = new JSONObject();
            obj.put("datetime", "" + formart);
            // The count is sent as a number, parsed from the string stored by onEventMainThread.
            obj.put("passengers", Integer.parseInt(passagerNum));
            obj.put("departure", from);
            obj.put("arrival", to);
            obj.put("details", otherdetails == null ? "" : otherdetails);
            LogUtils.i(obj.toJSONString());
            final MaterialDialog dialog = DialogUtils.getLoadingDialog(getActivity());
            dialog.show();
            // The button stays unclickable while the request is in flight. The callback re-enables
            // it on both success and failure.
            heli_where_tv_request.setClickable(false);
            controller.custom(obj, new BaseController.CallBack<HelicopterCustomBean>() {

                @Override
                public void callback(HelicopterCustomBean object, String errorMsg) {
                    // The loading dialog is dismissed before either branch, so it closes on every
                    // callback.
                    dialog.dismiss();
                    heli_where_tv_request.setClickable(true);
                    // A non-null bean means success. Otherwise the controller's error message is
                    // toasted as-is.
                    if (object != null) {
                        TUtils.toast(Resource.getString(R.string.helicopter_requestsuccess));
                        // Posts a HomeEvent carrying tomessage after a successful request.
                        EventBus.getDefault().post(new HomeEvent("tomessage"));
                    } else {
                        TUtils.toast(errorMsg);
                    }
                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the restyle whenever the request view is not bound.
        if (heli_where_tv_request!=null) {
            heli_where_tv_request.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
        }
    }

    @Override
    public void onDestroy() {
        // Pending controller calls are cancelled before unregistering, so no callback or event
        // reaches this fragment after it is destroyed.
        controller.cancleAll();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
