/*
 * Builds and drives one flight entry of a charter request form. The constructor inflates the item
 * layout, binds its views and registers on the EventBus; the click handlers then open an airport
 * search, a date-time picker or a passenger dialog. Each picker interaction stamps a fresh time
 * key, and the matching onEventMainThread overload accepts a result only when the event's key
 * equals the one this instance stored, so several entries registered at once do not take each
 * other's results. The chosen airports, date and passenger count are kept in fields for the
 * getters, and setFlight and setIsReturn can prefill them from outside.
 */
package com.calvofen.daniel.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvofen.daniel.AirportSearchActivity;
import com.calvofen.daniel.R;
import com.calvofen.daniel.event.AirportSearchEvent;
import com.calvofen.daniel.event.EmptyLegEvent;
import com.calvofen.daniel.event.JetCharterEvent;
import com.calvofen.daniel.modle.AirportBean;
import com.calvofen.daniel.modle.JetCharterRecFavFlight;
import com.calvofen.daniel.utils.DateUtils;
import com.calvofen.daniel.utils.DialogUtils;
import com.calvofen.daniel.utils.LanguageUtils;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.TUtils;
import com.calvofen.daniel.utils.Utils;
import com.calvofen.daniel.widgets.PassagerDialog;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Date;

public class JetCharterNewAdapter {

    /**
     * Root of the inflated item; it is also posted with delete events so the listener can tell
     * which entry to remove.
     */
    private View view;
    /**
     * Host fragment, used for the activity context, the fragment managers, resources and starting
     * the search screen.
     */
    private Fragment fragment;

    private Calendar calendar = null;
    /**
     * Whether this entry is a return leg; it is set only through setIsReturn.
     */
    private boolean isReturn;
    /**
     * Stays null until the user confirms a date that passes the check in selectDateTime.
     */
    private Date selectedDate;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    /**
     * Currently chosen airports; each is null until set by setFlight, setIsReturn or a search
     * result.
     */
    private AirportBean departure;
    private AirportBean arrival;
    /**
     * Passenger count kept as text, as received from setFlight, setIsReturn or the passenger
     * dialog.
     */
    private String passagerNum;
    /**
     * Each time key is a System.currentTimeMillis() string taken at the start of an interaction
     * and compared with the key carried by the returning event.
     */
    private String airporttimekey = "";
    private String dateTimekey = "";
    private String timeTimekey = "";
    private String passagerTimekey = "";
    private String deleteTimekey = "";

    @Bind(R.id.jetcharter_new_adapter_tv_title)
    TextView jetcharter_new_adapter_tv_title;
    @Bind(R.id.jetcharter_new_adapter_tv_title_close)
    ImageView jetcharter_new_adapter_tv_title_close;
    @Bind(R.id.jetcharter_new_adapter_tv_departure_name)
    TextView jetcharter_new_adapter_tv_departure_name;
    @Bind(R.id.jetcharter_new_adapter_tv_arrival_name)
    TextView jetcharter_new_adapter_tv_arrival_name;
    @Bind(R.id.jetcharter_new_adapter_tv_datetime_name)
    TextView jetcharter_new_adapter_tv_datetime_name;
    @Bind(R.id.jetcharter_new_adapter_tv_passengers_name)
    TextView jetcharter_new_adapter_tv_passengers_name;

    /**
     * position is zero-based; it numbers the title and decides whether the close icon is shown.
     */
    public JetCharterNewAdapter(Fragment fragment, int position) {
        this.fragment = fragment;
        calendar = Calendar.getInstance();

        // Inflated with a null parent, so the caller must attach getView() to its container
        // itself.
        view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.fragment_jetcharter_flight_item, null);
        // Binding must come before setTitle and showCloseImg, which use the bound fields.
        ButterKnife.bind(this, view);

        EventBus.getDefault().register(this);

        setTitle(position);

        // The first entry gets no close icon from here and keeps the layout's own visibility;
        // later entries show the icon and can be deleted.
        if (position > 0) {
            showCloseImg(true);
        }
    }

    public void setTitle(int position) {
        // Shows the flight string followed by the one-based number, so position 2 gives that
        // string plus " 3".
        jetcharter_new_adapter_tv_title.setText(Resource.getString(R.string.flight) + " " + (position + 1));
    }

    public void showCloseImg(boolean isShowCloaseImg) {
        // GONE rather than INVISIBLE, so the hidden icon takes no space in the title row.
        jetcharter_new_adapter_tv_title_close.setVisibility(isShowCloaseImg ? View.VISIBLE : View.GONE);
    }

    /**
     * Prefills the entry from a saved flight. A null flight changes nothing, and a null departure
     * or arrival keeps the current one. Airports are copied into new AirportBean objects built
     * from the flight's fields.
     */
    public void setFlight(JetCharterRecFavFlight flight) {
        if (flight != null) {
            if (flight.getDeparture() != null) {
                departure = new AirportBean(flight.getDeparture().getAirportId(), flight.getDeparture().getIcao(),
                        flight.getDeparture().getIata(), flight.getDeparture().getFaa(), flight.getDeparture().getName(), flight.getDeparture().getCity(), flight.getDeparture().getCountry());
            }
            if (flight.getArrival() != null) {
                arrival = new AirportBean(flight.getArrival().getAirportId(), flight.getArrival().getIcao(),
                        flight.getArrival().getIata(), flight.getArrival().getFaa(), flight.getArrival().getName(), flight.getArrival().getCity(), flight.getArrival().getCountry());
            }

            // Concatenation turns the passenger value into text; a value that is not all digits is
            // shown as 0 below, while "4" is shown as 4.
            this.passagerNum = flight.getPassengers() + "";

            if (arrival != null) {
                jetcharter_new_adapter_tv_arrival_name.setTextColor(Resource.getColor(R.color.font_blue));
                // Unlike setIsReturn, this appends the bracketed code even when the code is empty.
                jetcharter_new_adapter_tv_arrival_name.setText(arrival.getName() + "(" + arrival.getAirportCode() + ")");
            }
            if (departure != null) {
                jetcharter_new_adapter_tv_departure_name.setTextColor(Resource.getColor(R.color.font_blue));
                jetcharter_new_adapter_tv_departure_name.setText(departure.getName() + "(" + departure.getAirportCode() + ")");
            }
            jetcharter_new_adapter_tv_passengers_name.setTextColor(Resource.getColor(R.color.font_blue));
            int p = 0;
            if (TextUtils.isDigitsOnly(passagerNum))
                p = Integer.parseInt(passagerNum);
            String pa = Utils.numberCheck(p, " " + Resource.getString(R.string.passagers), " " + Resource.getString(R.string.passagers) + "s", Resource.getString(R.string.passager_unit), true);
            jetcharter_new_adapter_tv_passengers_name.setText(pa);

        }
    }

    public boolean isReturn() {
        return isReturn;
    }

    /**
     * Fills this entry from another flight's values. With isReturn true the airports are swapped,
     * so an outbound A to B prefills B to A; with false they are copied unchanged. Each airport is
     * copied into a new AirportBean, and an empty passenger string leaves the count as it was.
     */
    public void setIsReturn(boolean isReturn, AirportBean mdeparture, AirportBean marrival, String mpassagerNum) {
        this.isReturn = isReturn;
        if (mdeparture != null) {
            this.departure = new AirportBean(isReturn ? marrival : mdeparture);
            jetcharter_new_adapter_tv_departure_name.setTextColor(fragment.getResources().getColor(R.color.font_blue));
            String code = this.departure.getAirportCode();
            // Without an airport code only the name is shown, which avoids empty brackets.
            if (TextUtils.isEmpty(code)) {
                jetcharter_new_adapter_tv_departure_name.setText(this.departure.getName());
            } else {
                jetcharter_new_adapter_tv_departure_name.setText(this.departure.getName() + "(" + code + ")");
            }
        }
        if (marrival != null) {
            this.arrival = new AirportBean(isReturn ? mdeparture : marrival);
            jetcharter_new_adapter_tv_arrival_name.setTextColor(fragment.getResources().getColor(R.color.font_blue));
            String code = this.arrival.getAirportCode();
            if (TextUtils.isEmpty(code)) {
                jetcharter_new_adapter_tv_arrival_name.setText(this.arrival.getName());
            } else {
                jetcharter_new_adapter_tv_arrival_name.setText(this.arrival.getName() + "(" + code + ")");
            }
        }

        if (!TextUtils.isEmpty(mpassagerNum)) {
            this.passagerNum = mpassagerNum;
            jetcharter_new_adapter_tv_passengers_name.setTextColor(fragment.getResources().getColor(R.color.font_blue));
            int p = 0;
            if (TextUtils.isDigitsOnly(passagerNum))
                p = Integer.parseInt(passagerNum);
            String pa = Utils.numberCheck(p, " " + Resource.getString(R.string.passagers), " " + Resource.getString(R.string.passagers) + "s", Resource.getString(R.string.passager_unit), true);
            jetcharter_new_adapter_tv_passengers_name.setText(pa);
        }
    }

    public AirportBean getDeparture() {
        return this.departure;
    }

    public AirportBean getArrival() {
        return this.arrival;
    }

    /**
     * Only stores the airport; the arrival label is not updated.
     */
    public void setArrival(AirportBean arrival) {
        this.arrival = arrival;
    }

    /**
     * Must be called when the entry is discarded; otherwise the bus keeps delivering events to it.
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.jetcharter_new_adapter_tv_title_close)
    public void delete() {
        // The key is stored before posting so that a subscriber can match it through
        // getDeleteTimekey.
        deleteTimekey = System.currentTimeMillis() + "";
        JetCharterEvent bean = new JetCharterEvent("delete", deleteTimekey);
        bean.setValue(this.view);
        EventBus.getDefault().post(bean);
    }

    @OnClick({ R.id.jetcharter_new_adapter_tv_departure_name, R.id.jetcharter_new_adapter_tv_arrival_name })
    public void searchAirport(View view) {
        // A new key on every click means that a result for an earlier search from this entry no
        // longer matches.
        airporttimekey = System.currentTimeMillis() + "";
        Intent intent = new Intent(fragment.getActivity(), AirportSearchActivity.class);
        AirportSearchEvent event = null;
        AirportBean bean = new AirportBean();
        // The clicked view's id picks the side, and the current airport for that side, possibly
        // null, is passed as the preselection.
        switch (view.getId()) {
            case R.id.jetcharter_new_adapter_tv_departure_name:
                event = new AirportSearchEvent("departure", airporttimekey);
                bean = departure;
                break;
            case R.id.jetcharter_new_adapter_tv_arrival_name:
                event = new AirportSearchEvent("arrival", airporttimekey);
                bean = arrival;
                break;
        }

        intent.putExtra("event", event);
        intent.putExtra("selected", bean);
        fragment.startActivity(intent);
    }

    /**
     * Delivered by EventBus on the main thread, and results carrying another key are ignored. A
     * selection whose airport id equals the opposite end's is rejected with a toast and leaves the
     * field unchanged.
     */
    public void onEventMainThread(AirportSearchEvent bean) {
        if ((bean.getValue()).equals(airporttimekey)) {
            if ("arrival".equals(bean.getEvent())) {
                if (departure != null && departure.getAirportId() == bean.getAirportBean().getAirportId()) {
                    TUtils.toast(Resource.getString(R.string.arrivalsamedeparture));
                } else {
                    arrival = bean.getAirportBean();
                    jetcharter_new_adapter_tv_arrival_name.setTextColor(Resource.getColor(R.color.font_blue));
                    // The shown code falls back from IATA to FAA to ICAO. With IATA empty and FAA
                    // "X" the label reads name(X); with all three empty only the name is shown.
                    String code = arrival.getIata();
                    if (code == null || code.length() == 0) {
                        code = arrival.getFaa();
                    }
                    if (code == null || code.length() == 0) {
                        code = arrival.getIcao();
                    }
                    if (code != null && code.length() != 0) {
                        jetcharter_new_adapter_tv_arrival_name.setText(arrival.getName() + "(" + code + ")");
                    } else {
                        jetcharter_new_adapter_tv_arrival_name.setText(arrival.getName());
                    }
                }
            } else if ("departure".equals(bean.getEvent())) {
                if (arrival != null && arrival.getAirportId() == bean.getAirportBean().getAirportId()) {
                    TUtils.toast(Resource.getString(R.string.departuresamearrival));
                } else {
                    departure = bean.getAirportBean();
                    jetcharter_new_adapter_tv_departure_name.setTextColor(Resource.getColor(R.color.font_blue));
                    String code = departure.getIata();
                    if (code == null || code.length() == 0) {
                        code = departure.getFaa();
                    }
                    if (code == null || code.length() == 0) {
                        code = departure.getIcao();
                    }
                    if (code != null && code.length() != 0) {
                        jetcharter_new_adapter_tv_departure_name.setText(departure.getName() + "(" + code + ")");
                    } else {
                        jetcharter_new_adapter_tv_departure_name.setText(departure.getName());
                    }
                }
            }
        }
    }

    @OnClick(R.id.jetcharter_new_adapter_tv_datetime_name)
    public void selectDateTime() {
        // Fixed when the dialog opens, so the bound below is computed from the opening time, not
        // the time the user confirms.
        final Date current = new Date();
        SlideDateTimeListener listener = new SlideDateTimeListener() {
            @Override
            public void onDateTimeSet(Date date) {
                // Dates before the bound derived from current by nextHourAfterDate and then
                // lastMinuteBeforeDate are rejected, leaving selectedDate and the label unchanged.
                if (date.before(Utils.lastMinuteBeforeDate(Utils.nextHourAfterDate(current)))) {
                    TUtils.toast(Resource.getString(R.string.future_date_time));
                } else {
                    selectedDate = date;
                    // The label format follows the app language.
                    if (LanguageUtils.appUsingChinese()) { // 中文
                        jetcharter_new_adapter_tv_datetime_name.setText(DateUtils.formartDateZh(selectedDate));
                    } else {
                        jetcharter_new_adapter_tv_datetime_name.setText(DateUtils.formartDateEn(selectedDate));
                    }
                    jetcharter_new_adapter_tv_datetime_name.setTextColor(Resource.getColor(R.color.font_blue));
                }
            }
        };

        DialogUtils.getDateTimeDialog(current, false, fragment.getFragmentManager(), listener);
    }

    @OnClick(R.id.jetcharter_new_adapter_tv_passengers_name)
    public void selectpassager() {
        passagerTimekey = System.currentTimeMillis() + "";
        PassagerDialog passengerDialog = new PassagerDialog();
        Bundle args = new Bundle();
        // The dialog receives a maxRange of 10 and the fresh key; onEventMainThread(EmptyLegEvent)
        // accepts only results that carry that key.
        args.putInt("maxRange", 10);
        args.putString("passagerTimekey", passagerTimekey);
        passengerDialog.setArguments(args);
        // Shown through the child fragment manager, so the dialog is tied to the host fragment.
        passengerDialog.show(fragment.getChildFragmentManager(), "passengerDialog");
    }

    /**
     * Takes the passenger count from a matching passagernumber event. passagerNum is overwritten
     * even when the value is empty, and in that case the label keeps its previous text and colour.
     */
    public void onEventMainThread(EmptyLegEvent event) {
        if ("passagernumber".equals(event.getEvent()) && passagerTimekey.equals(event.getTimeKey())) {
            passagerNum = event.getValue();
            if (!TextUtils.isEmpty(passagerNum)) {
                jetcharter_new_adapter_tv_passengers_name.setTextColor(Resource.getColor(R.color.font_blue));
                jetcharter_new_adapter_tv_passengers_name.setText(Utils.numberCheck(Integer.parseInt(passagerNum), " " + Resource.getString(R.string.passagers), " " + Resource.getString(R.string.passagers) + "s",
                        Resource.getString(R.string.passager_unit), true));
            }
        }
    }

    public View getView() {
        return view;
    }

    /**
     * Null until a valid date has been picked.
     */
    public Date getDate() {
        return this.selectedDate;
    }

    /**
     * Empty until delete has been called.
     */
    public String getDeleteTimekey() {
        return deleteTimekey;
    }

    public String getPassagerNum() {
        return passagerNum;
    }
}
