/*
 * Shows one booked flight's route, local times and passenger count, lists that flight's passengers
 * fetched from the server, and lets the user change the meal requirement, add, edit or delete
 * passengers. onActivityCreated reads the Flight, BookingResultBean and index from the arguments,
 * builds the controller, loading dialog and adapter, and registers with EventBus, then fills the
 * toolbar, the header and the list in that order. Adding and editing happen in another screen
 * opened through BookingDetailActivity. Results come back as EventBus events: a posted
 * PassagersBean is deleted on the server, and a posted List<PassagersBean> is merged into the
 * list. Every call that uses getActivity() casts it to BookingDetailActivity, so this fragment
 * must be hosted there.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.EditPassengerAdapter;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.BookingController;
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;
import com.calvofen.daniel.modle.BookingResultBean;
import com.calvofen.daniel.modle.Flight;
import com.calvofen.daniel.modle.JSCR_Departure;
import com.calvofen.daniel.modle.PassagersBean;
import com.calvofen.daniel.utils.Constant;
import com.calvofen.daniel.utils.DateUtils;
import com.calvofen.daniel.utils.DialogUtils;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.SPUtils;
import com.calvofen.daniel.utils.TUtils;
import com.calvofen.daniel.widgets.ListViewInScrollView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditPassagerFragment extends BaseFragment implements I_SRToolBar {

    @Bind(R.id.booking_editp_tv_update)
    TextView bookingEditpTvUpdate;
    @Bind(R.id.booking_editp_tv_departure)
    TextView bookingEditpTvDeparture;
    @Bind(R.id.booking_editp_tv_arrival)
    TextView bookingEditpTvArrival;
    @Bind(R.id.booking_editp_tv_departure_airport)
    TextView bookingEditpTvDepartureAirport;
    @Bind(R.id.booking_editp_tv_arrival_airport)
    TextView bookingEditpTvArrivalAirport;
    @Bind(R.id.booking_editp_tv_departure_time)
    TextView bookingEditpTvDepartureTime;
    @Bind(R.id.booking_editp_tv_arrival_time)
    TextView bookingEditpTvArrivalTime;
    @Bind(R.id.booking_editp_tv_total)
    TextView bookingEditpTvTotal;
    @Bind(R.id.booking_editp_lv_listpassanger)
    ListViewInScrollView bookingEditpLvListpassanger;
    @Bind(R.id.booking_editp_tv_addpassanger)
    TextView booking_editp_tv_addpassanger;
    private int status;
    @Bind(R.id.booking_editp_tv_meal)
    TextView bookingEditpTvMeal;
    /**
     * Shared loading dialog. getInfo and commitInfo show it, their callbacks dismiss it, and
     * onDestroy dismisses it as well.
     */
    private MaterialDialog dialog;
    private EditPassengerAdapter adapter;
    private BookingController controller;
    private Flight flight;
    private BookingResultBean resultBean;
    /**
     * Holds the meal text being edited. setUI overwrites it with the flight's stored value, the
     * input dialog replaces it, and commitInfo sends it. It is not sent until the update button is
     * pressed.
     */
    private String mealString = "";
    /**
     * Not used here apart from being passed, unchanged, to every toAddpassagerFm call.
     */
    private int index;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false because the fragment manager attaches the
        // returned view itself. Binding happens here so that every field is set before
        // onActivityCreated uses it.
        View v = inflater.inflate(R.layout.booking_editpassager_fm_layout, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The controller is created with this class's name; onDestroy calls cancleAll on it.
        controller = new BookingController(this.getClass().getName());
        dialog = DialogUtils.getLoadingDialog(getActivity(), Resource.getString(R.string.editpassengerdetail));
        // Registration lasts from here until onDestroy, so events are received for the fragment's
        // whole life, not just while its view exists.
        EventBus.getDefault().register(this);
        // The caller must have set the arguments; if getArguments() returns null, this line
        // throws. getInt returns 0 when "index" is absent.
        flight = (Flight) getArguments().getSerializable("Flight");
        resultBean = (BookingResultBean) getArguments().getSerializable("BookingResultBean");
        index = getArguments().getInt("index");
        LogUtils.i(FjsonUtil.toJsonString(flight));
        adapter = new EditPassengerAdapter(getActivity());
        bookingEditpLvListpassanger.setAdapter(adapter);
        // setUI must run after flight is read above. getInfo fills the adapter that has just been
        // set on the list.
        setToolBar();
        setUI();
        getInfo();
    }

    /**
     * If flight is null, every label keeps its layout text.
     */
    private void setUI() {
        String depart_time;
        String arrival_time;
        if (flight != null) {
            mealString = flight.getMealRequirements();
            // Empty meal text is not written to the label, so the layout's placeholder stays
            // visible.
            if (!TextUtils.isEmpty(mealString)) {
                bookingEditpTvMeal.setText(mealString);
            }
            JSCR_Departure depart = flight.getDeparture();
            if (depart != null) {
                // The first non-empty code wins, checked as IATA, then ICAO, then FAA. If IATA is
                // empty and ICAO is set, ICAO is shown. If all three are empty, the label is left
                // untouched.
                if (!TextUtils.isEmpty(depart.getIata())) {
                    bookingEditpTvDeparture.setText("" + depart.getIata());
                } else if (!TextUtils.isEmpty(depart.getIcao())) {
                    bookingEditpTvDeparture.setText("" + depart.getIcao());
                } else if (!TextUtils.isEmpty(depart.getFaa())) {
                    bookingEditpTvDeparture.setText("" + depart.getFaa());
                }
                bookingEditpTvDepartureAirport.setText("" + depart.getName());
                if (flight.getDepartureDateTime() != null) {
                    depart_time = flight.getDepartureDateTime().getLocal();
                    if (!TextUtils.isEmpty(depart_time)) {
                        // The pattern passed expects a date, a literal T, a time, and a numeric
                        // zone offset.
                        Date d = DateUtils.formatDate(depart_time, "yyyy-MM-dd'T'HH:mm:ssZ");
                        // Only a saved language equal to Constant.lag_en gets the English format.
                        // Any other value, including an unset one, takes the Chinese branch.
                        if (Constant.lag_en.equals(SPUtils.getInstance().getAppLanguage())) {
                            depart_time = DateUtils.formartDateEn(d);
                        } else {
                            depart_time = DateUtils.formartDateZh(d);
                        }
                        bookingEditpTvDepartureTime.setText(depart_time);
                    }
                }
            }
            // The arrival side repeats the departure logic field for field.
            JSCR_Departure arrival = flight.getArrival();
            if (arrival != null) {
                if (!TextUtils.isEmpty(arrival.getIata())) {
                    bookingEditpTvArrival.setText("" + arrival.getIata());
                } else if (!TextUtils.isEmpty(arrival.getIcao())) {
                    bookingEditpTvArrival.setText("" + arrival.getIcao());
                } else if (!TextUtils.isEmpty(arrival.getFaa())) {
                    bookingEditpTvArrival.setText("" + arrival.getFaa());
                }

                bookingEditpTvArrivalAirport.setText("" + arrival.getName());
                if (flight.getArrivalDateTime() != null) {
                    arrival_time = flight.getArrivalDateTime().getLocal();
                    if (!TextUtils.isEmpty(arrival_time)) {
                        Date d = DateUtils.formatDate(arrival_time, "yyyy-MM-dd'T'HH:mm:ssZ");
                        if (Constant.lag_en.equals(SPUtils.getInstance().getAppLanguage())) {
                            arrival_time = DateUtils.formartDateEn(d);
                        } else {
                            arrival_time = DateUtils.formartDateZh(d);
                        }
                        bookingEditpTvArrivalTime.setText(arrival_time);
                    }
                }
            }
            // The label is the localized caption, a colon, and the count. For 3 passengers that is
            // the caption followed by ":3".
            bookingEditpTvTotal.setText(Resource.getString(R.string.passagers_no_t) + ":" + flight.getPassengers());
        }
    }

    /**
     * The request is keyed by the host's bean id. A null result shows the error text. An empty
     * list changes nothing. Otherwise, only passengers whose flight id matches the shown flight
     * are kept and handed to appendData with true.
     */
    private void getInfo() {
        dialog.show();
        controller.getPassengers(((BookingDetailActivity) getActivity()).getBean().getId(), new BaseController.CallBack<List<PassagersBean>>() {
            @Override
            public void callback(List<PassagersBean> object, String errorMsg) {
                dialog.dismiss();
                if (object == null) {
                    TUtils.toast(errorMsg);
                } else if (object.size() > 0) {
                    List<PassagersBean> list = new ArrayList<PassagersBean>();
                    for (PassagersBean b : object) {

                        if (b.getFlightId() == flight.getId()) {
                            list.add(b);
                        }
                    }
                    adapter.appendData(list, true);
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Any PassagersBean posted on EventBus arrives here on the main thread and is deleted on the
     * server by its id. No loading dialog is shown for this call. The adapter removes the entry
     * using the id of the object the server returns.
     */
    public void onEventMainThread(PassagersBean event) {//事件-> 删除乘客

        controller.removePassengers(((BookingDetailActivity) getActivity()).getBean().getId(), event.getId(), new BaseController.CallBack<PassagersBean>() {
            @Override
            public void callback(PassagersBean object, String errorMsg) {
                if (object == null) {
                    TUtils.toast(errorMsg);
                } else {
                    adapter.remove(object.getId());
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    @OnItemClick(R.id.booking_editp_lv_listpassanger)
    public void onItemclick(AdapterView<?> parent, View view, int position, long id) {
        // The position from the click indexes the adapter directly. The chosen bean is passed
        // along with the current list, so the next screen opens in edit mode.
        PassagersBean bean = (PassagersBean) adapter.getItem(position);
        //此时意味着修改passanger信息，跳转到添加乘客详情界面，传递passangerBean 和 passangerAdapter 的dataList
        ((BookingDetailActivity) getActivity()).toAddpassagerFm(bean, adapter.getList(), resultBean, flight, index);
    }

    @OnClick(R.id.booking_editp_tv_addpassanger)//添加乘客
    public void addPassanger() {
        // The cap is the flight's passenger count. With a count of 2, two listed passengers block
        // the add with a toast; with one listed, the next screen opens with null in place of a
        // bean.
        if (adapter.getList().size() >= flight.getPassengers()) {
            TUtils.toast(Resource.getString(R.string.alreadymaxpassenger));
        } else {
            ((BookingDetailActivity) getActivity()).toAddpassagerFm(null, adapter.getList(), resultBean, flight, index);
        }
    }

    @OnClick(R.id.booking_editp_tv_meal)
    public void mealRequireClick() {//输入航空公司要求的餐食
        // The input field is pre-filled with mealString, accepts at most 500 characters, and
        // allows empty input (the true flag). Confirming stores the trimmed text and shows it on
        // the label. Cancelling leaves mealString unchanged.
        new MaterialDialog.Builder(getActivity())
                .title(Resource.getString(R.string.other))
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .inputMaxLength(500)
                .widgetColor(Resource.getColor(R.color.font_blue))
                .positiveText(Resource.getString(R.string.confirm))
                .positiveColor(Resource.getColor(R.color.font_blue))
                .negativeText(Resource.getString(R.string.cancle))
                .negativeColor(Resource.getColor(R.color.font_blue))
                .input("", mealString, true, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        mealString = input.toString().trim();
                        bookingEditpTvMeal.setText(mealString);
                    }
                }).show();
    }

    @OnClick(R.id.booking_editp_tv_update)
    public void commitInfo() {// 提交航班餐食要求
        // The body always sends otherRequirements as an empty string, alongside the current meal
        // text and the flight id. It is posted under the booking result's id. On success a toast
        // is shown and the screen is left by a back press; on failure the error is shown and the
        // user stays on this screen.
        JSONObject object = new JSONObject();
        object.put("mealRequirements", mealString);
        object.put("otherRequirements", "");
        object.put("id", flight.getId());
        dialog.show();
        controller.postFlight(resultBean.getId(), object, new BaseController.CallBack<Flight>() {
            @Override
            public void callback(Flight object, String errorMsg) {
                dialog.dismiss();
                if (object == null) {
                    TUtils.toast(errorMsg);
                } else {
                    TUtils.toast("Success");
                    getActivity().onBackPressed();
                }

            }
        });
    }


    public void onEventMainThread(List<PassagersBean> object) {//添加乘客成功后更新到列表
        // An empty list returns before refreshing the list.
        if (object.size() == 0) return;
        // Each incoming passenger replaces any entry with the same id and is then appended at the
        // end. For a list [A(1), B(2)] and an event [B'(2)], the result is [A, B'].
        for (int i = 0; i < object.size(); i++) {
            PassagersBean bean = object.get(i);
            for (int j = 0; j < adapter.getCount(); j++) {
                PassagersBean passager = adapter.getList().get(j);
                if (bean.getId() == passager.getId()) {//passanger 已经存在,删除之前的
                    adapter.getList().remove(passager);
                }
            }
            adapter.getList().add(bean);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void setToolBar() {
        // The toolbar's own title is cleared because the host's middle title shows the heading
        // instead.
        Toolbar toolbar = ((BookingDetailActivity) getActivity()).getToolbar();
        toolbar.setTitle("");
        ((BookingDetailActivity) getActivity()).setToolbarMiddleTitle(Resource.getString(R.string.passengerslist));
        toolbar.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
        ((BookingDetailActivity) getActivity()).stToolbarRequest("");
        ((BookingDetailActivity) getActivity()).setToolbarvisible(true);
        toolbar.setNavigationIcon(R.mipmap.close);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check is needed because the field is null whenever the view is unbound.
        if (bookingEditpTvUpdate != null) {
            bookingEditpTvUpdate.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
        }
    }

    @Override
    public void onDestroy() {
        // Undoes onActivityCreated: cancels the controller's pending requests, hides the dialog
        // and unregisters from EventBus. The views were already unbound in onDestroyView.
        controller.cancleAll();
        dialog.dismiss();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
