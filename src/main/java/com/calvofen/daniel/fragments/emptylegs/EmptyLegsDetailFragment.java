/*
 * Shows one empty-leg offer and sends a booking request for it. updateUI fills the image slider
 * and detail rows from the EmptyLegBean passed in the arguments, and getDetailInfo fetches a fresh
 * copy by id and re-runs updateUI when it differs. The user picks a date and time, a passenger
 * count and a booking type, seat or whole aircraft; the count comes back as an EmptyLegEvent on
 * the EventBus, matched by a one-off key. request checks these choices, sends them through
 * EmptyLegListController and shows a thank-you dialog on success. onDestroy unregisters from the
 * bus and cancels the controller.
 */
package com.calvofen.daniel.fragments.emptylegs;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;
import cn.lightsky.infiniteindicator.indicator.CircleIndicator;
import cn.lightsky.infiniteindicator.slideview.BaseSliderView;
import cn.lightsky.infiniteindicator.slideview.DefaultSliderView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.BaseApplication;
import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseDetailFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.EmptyLegListController;
import com.calvofen.daniel.event.EmptyLegEvent;
import com.calvofen.daniel.event.HomeEvent;
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;
import com.calvofen.daniel.modle.EmptyLegBean;
import com.calvofen.daniel.modle.EmptyLegCopy;
import com.calvofen.daniel.modle.EmptyLegPhoto;
import com.calvofen.daniel.utils.DateUtils;
import com.calvofen.daniel.utils.DialogUtils;
import com.calvofen.daniel.utils.LanguageUtils;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.StyleUtils;
import com.calvofen.daniel.utils.TUtils;
import com.calvofen.daniel.utils.UIUtils;
import com.calvofen.daniel.utils.Utils;
import com.calvofen.daniel.widgets.AdvancedScrollView;
import com.calvofen.daniel.widgets.PassagerDialog;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EmptyLegsDetailFragment extends BaseDetailFragment implements I_SRToolBar {


    /**
     * Created in onActivityCreated with this class's name. It carries both the detail fetch and
     * the booking request, and onDestroy cancels its calls.
     */
    private EmptyLegListController el_Controller;
    /**
     * Cached root view, kept across onCreateView calls so the layout is inflated and bound once
     * per fragment instance.
     */
    private View view;
    private Toolbar toolbar;

    @Bind(R.id.el_detail_vp) InfiniteIndicatorLayout el_detail_vp;

    @Bind(R.id.el_detail_tv_Departure) TextView el_detail_tv_Departure ;
    @Bind(R.id.el_detail_tv_Departure_name) TextView el_detail_tv_Departure_name;
    @Bind(R.id.el_detail_tv_arrival) TextView el_detail_tv_arrival;
    @Bind(R.id.el_detail_tv_arrival_name) TextView el_detail_tv_arrival_name;
    @Bind(R.id.el_detail_tv_aircaft) TextView el_detail_tv_aircaft;
    @Bind(R.id.el_detail_tv_aircaft_name) TextView el_detail_tv_aircaft_name;
    @Bind(R.id.el_detail_tv_manuyear) TextView el_detail_tv_manuyear;
    @Bind(R.id.el_detail_tv_manuyear_name) TextView el_detail_tv_manuyear_name;
    @Bind(R.id.el_detail_ll_aircraftPrice) LinearLayout el_detail_ll_aircraftPrice;
    @Bind(R.id.el_detail_tv_aircraftPrice) TextView el_detail_tv_aircraftPrice;
    @Bind(R.id.el_detail_tv_aircraftPrice_name) TextView el_detail_tv_aircraftPrice_name;
    @Bind(R.id.el_detail_v_line_between_individualPrice_and_aircraftPrice) View el_detail_v_line_between_individualPrice_and_aircraftPrice;
    @Bind(R.id.el_detail_ll_individualPrice) LinearLayout el_detail_ll_individualPrice;
    @Bind(R.id.el_detail_tv_individualPrice) TextView el_detail_tv_individualPrice;
    @Bind(R.id.el_detail_tv_individualPrice_name) TextView el_detail_tv_individualPrice_name;
    @Bind(R.id.el_detail_tv_fuelstop) TextView el_detail_tv_fuelstop;
    @Bind(R.id.el_detail_tv_fuelstop_name) TextView el_detail_tv_fuelstop_name;
    @Bind(R.id.el_detail_tv_estimtime) TextView el_detail_tv_estimtime;
    @Bind(R.id.el_detail_tv_estimtime_name) TextView el_detail_tv_estimtime_name;
    @Bind(R.id.el_detail_ll_estimtime) LinearLayout el_detail_ll_estimtime;
    @Bind(R.id.el_detail_tv_notes) TextView el_detail_tv_notes;
    @Bind(R.id.el_detail_tv_notes_content) TextView el_detail_tv_notes_content;
    @Bind(R.id.el_detail_ll_datetime) LinearLayout el_detail_ll_datetime;
    @Bind(R.id.el_detail_tv_datetime) TextView el_detail_tv_datetime;
    @Bind(R.id.el_detail_tv_datetime_name) TextView el_detail_tv_datetime_name;
    @Bind(R.id.el_detail_ll_passager) LinearLayout el_detail_ll_passager;
    @Bind(R.id.el_detail_tv_passager) TextView el_detail_tv_passager;
    @Bind(R.id.el_detail_tv_passager_name) TextView el_detail_tv_passager_name;

    @Bind(R.id.el_detail_tv_booking_type) TextView el_detail_tv_booking_type;
    @Bind(R.id.el_detail_tv_booking_type_individual_price) TextView el_detail_tv_booking_type_individual_price;
    @Bind(R.id.el_detail_tv_booking_type_aircraft_price) TextView el_detail_tv_booking_type_aircraft_price;

    @Bind(R.id.el_dtail_tv_name)
    TextView el_dtail_tv_name;
    @Bind(R.id.el_detail_indicator) CircleIndicator indicator;
    @Bind(R.id.heli_detail_tv_scroll) AdvancedScrollView heli_detail_tv_scroll;
    @Bind(R.id.el_detial_tv_request) TextView el_detial_tv_request;

    /**
     * The flight date and time that request sends. It is set from the bean's flight in updateUI or
     * from the picker, and stays null until one of those succeeds.
     */
    private Date selectedDate;
    private EmptyLegBean bean;
    private int  selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private Calendar calendar = null;
    private  String dateTimekey = "";
    private  String timeTimekey = "";
    /**
     * A fresh key is made for each passenger dialog. onEventMainThread accepts a passenger count
     * only when the event carries this key, so replies to an earlier dialog are ignored.
     */
    private String passagerTimekey = "";
    private String bookingTypeTimekey = "";

    /**
     * Both start true and are then set by updateUI from the bean. Once the flight date parses, the
     * date is locked, and the time stays editable only when the flight had no time. selectDateTime
     * does nothing when both are false.
     */
    private boolean allowDateChange = true ;
    private boolean allowTimeChange = true ;
    private int alpha;
    private int vpHeight = 400;
    /**
     * Passenger count as text from the picker; empty or null means none was chosen, which request
     * rejects.
     */
    private String passagerNum;
    /**
     * Guards the one-time slider and indicator setup in updateUI, so refreshing the bean does not
     * add the photos a second time.
     */
    private boolean init = false;

    /**
     * The two ways to book; request maps BookingTypeJet to type 2 and BookingTypeSeat to type 1.
     */
    private enum BookingType{
        BookingTypeJet,BookingTypeSeat
    }

    /**
     * Null until the user or updateUI chooses a type; request rejects a null value with a toast.
     */
    private BookingType selectedBookingType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds only on the first call; later calls return the cached view.
        if(view == null) {
            view = inflater.inflate(R.layout.activity_empty_legs_detail, container, false);
            ButterKnife.bind(this, view);
        }else{
            // A cached view may still be attached to the container from an earlier pass, and a
            // view with a parent cannot be added to another one, so it is removed first.
            // removeAllViews clears every child of that old parent, not only this view.
            ViewGroup view_container = (ViewGroup)view.getParent();
            if (view_container!= null){
                view_container.removeAllViews();
            }
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the controller and bean must exist before updateUI reads bean and
        // getDetailInfo uses el_Controller. The arguments must carry a serializable EmptyLegBean
        // under the key EmptyLegBean, because updateUI dereferences it.
        el_Controller = new EmptyLegListController(this.getClass().getName());
        EventBus.getDefault().register(this);
        calendar = Calendar.getInstance();
        bean = (EmptyLegBean) getArguments().getSerializable("EmptyLegBean");
        setScrollView(heli_detail_tv_scroll);
        // Fills the screen from the passed bean first, so the page shows data before the fetch in
        // getDetailInfo returns.
        updateUI();
        getDetailInfo();
    }


    @OnClick(R.id.el_detail_tv_booking_type_individual_price)
    public  void select_seat_type(){
        // Returning early when this type is already selected makes repeated taps, and the
        // preselection calls in updateUI, do nothing.
        if(selectedBookingType == BookingType.BookingTypeSeat ){
            return;
        }
        selectedBookingType = BookingType.BookingTypeSeat;
        // The chosen option gets the blue filled drawable with white text, and the other gets the
        // outlined drawable with blue text; select_jet_type applies the mirror image.
        el_detail_tv_booking_type_aircraft_price.setBackground(Resource.getDrawable(R.drawable.round_rect_shape));
        el_detail_tv_booking_type_aircraft_price.setTextColor(Resource.getColor(R.color.main_blue));
        el_detail_tv_booking_type_individual_price.setBackground(Resource.getDrawable(R.drawable.round_rect_blue_shape));
        el_detail_tv_booking_type_individual_price.setTextColor(Resource.getColor(R.color.white));
    }
    @OnClick(R.id.el_detail_tv_booking_type_aircraft_price)
    public  void select_jet_type(){
        if(selectedBookingType == BookingType.BookingTypeJet ){
            return;
        }
        selectedBookingType = BookingType.BookingTypeJet;
        el_detail_tv_booking_type_individual_price.setBackground(Resource.getDrawable(R.drawable.round_rect_shape));
        el_detail_tv_booking_type_individual_price.setTextColor(Resource.getColor(R.color.main_blue));
        el_detail_tv_booking_type_aircraft_price.setBackground(Resource.getDrawable(R.drawable.round_rect_blue_shape));
        el_detail_tv_booking_type_aircraft_price.setTextColor(Resource.getColor(R.color.white));
    }

    @OnClick(R.id.el_detail_ll_datetime)
    public void selectDateTime(){
        // When both the date and the time are locked, the picker is not opened at all.
        if(! (allowDateChange || allowTimeChange)){
            return;
        }
        // Captured when the picker opens, so the future-time check below measures against that
        // moment, not against when the user confirms.
        final Date current = new Date();
        SlideDateTimeListener listener =  new SlideDateTimeListener(){
            @Override
            public void onDateTimeSet(Date date)
            {
                // The check runs only when both date and time are free; with the date locked only
                // the time changes, and the choice is accepted without this check. A date earlier
                // than the bound that Utils.nextHourAfterDate and Utils.lastMinuteBeforeDate
                // compute from current gets a toast and leaves selectedDate unchanged.
                if(allowDateChange && allowTimeChange){
                    if(date.before(Utils.lastMinuteBeforeDate(Utils.nextHourAfterDate(current)))) {
                        TUtils.toast(Resource.getString(R.string.future_date_time));
                        return ;
                    }
                }

                selectedDate = date;
                // Switches the row to its filled style, then writes the date in the app's
                // language: formartDateZh when the app runs in Chinese, formartDateEn otherwise.
                StyleUtils.toVerticalTableCellStyle(el_detail_ll_datetime, el_detail_tv_datetime, el_detail_tv_datetime_name);
                if(LanguageUtils.appUsingChinese()){
                    el_detail_tv_datetime_name.setText(DateUtils.formartDateZh(selectedDate));
                }else {
                    el_detail_tv_datetime_name.setText(DateUtils.formartDateEn(selectedDate));
                }

            }

        };
        // The second argument is true exactly when the date is locked, and keeps the flight's date.
        DialogUtils.getDateTimeDialog(allowDateChange ? current : selectedDate,!allowDateChange,getFragmentManager(),listener);
    }

    @OnClick(R.id.el_detail_ll_passager)
    public void selectpassager(){
        // A new key is made each time the dialog opens; see passagerTimekey. The dialog is limited
        // by the bean's maximum passenger count, passed as maxRange.
        passagerTimekey = "" + System.currentTimeMillis();
        PassagerDialog passengerDialog = new PassagerDialog();
        Bundle args = new Bundle();
        args.putInt("maxRange",bean.getMaximumPassengers());
        args.putString("passagerTimekey",passagerTimekey);
        passengerDialog.setArguments(args);
        passengerDialog.show(getChildFragmentManager(),"passengerDialog");
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(EmptyLegEvent event){
        if("passagernumber".equals(event.getEvent())){
            if(passagerTimekey.equals(event.getTimeKey())){
                passagerNum = event.getValue();
                // An empty value leaves the row and its text unchanged, though passagerNum is
                // still overwritten with it.
                if(!TextUtils.isEmpty(passagerNum)){
                    StyleUtils.toVerticalTableCellStyle(el_detail_ll_passager,el_detail_tv_passager,el_detail_tv_passager_name);
                    int p = 0;
                    // Non-digit text leaves p at 0 for the label. Utils.numberCheck then builds
                    // the label text from p and the passenger strings.
                    if(TextUtils.isDigitsOnly(passagerNum)){
                        p = Integer.parseInt(passagerNum);
                    }
                    String pa = Utils.numberCheck(p," "+Resource.getString(R.string.passagers)," "+Resource.getString(R.string.passagers)+"s",Resource.getString(R.string.passager_unit),true);
                    el_detail_tv_passager_name.setText(pa);
                }
            }
        }
    }

    @OnClick(R.id.el_detial_tv_request)
    public void request(){

           // The checks run in a fixed order: date, then passengers, then booking type. The first
           // missing choice shows its toast and stops; a null bean does nothing.
           if(bean != null){
               LogUtils.e("111111");
               if(selectedDate == null){
                   TUtils.toast(Resource.getString(R.string.date));
               }else {
                   LogUtils.e("2222222222");
                   LogUtils.e("333333333");
                   if(TextUtils.isEmpty(passagerNum)){
                       TUtils.toast(Resource.getString(R.string.choosepasanger));
                   }else {
                       LogUtils.e("444444444");

                       if(selectedBookingType == BookingType.BookingTypeJet || selectedBookingType == BookingType.BookingTypeSeat){
                           String formart = null;
                           try {
                               // The pattern adds seconds and a numeric zone offset such as +0800
                               // in the device's time zone, so the server receives local time
                               // together with its offset.
                               SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
                               formart = sdfFormat.format(selectedDate);
                           } catch (Exception e) {
                               e.printStackTrace();
                               return;
                           }
                           LogUtils.e("5555555");
                           LogUtils.i("formart-->", "" + formart );

                           JSONObject jsonObj = new JSONObject();
                           // The request body holds the offer id, the formatted date, the
                           // passenger count as an integer and the booking type code.
                           jsonObj.put("id", bean.getId());
                           jsonObj.put("date","" + formart);
                           jsonObj.put("passengers", Integer.parseInt(passagerNum));
                           jsonObj.put("type",  selectedBookingType == BookingType.BookingTypeJet?2:1);

                           String jsonStr = jsonObj.toJSONString();
                           LogUtils.i("json-string" + jsonStr );

                           // The button stays unclickable until the callback runs, whatever its
                           // outcome, so one tap sends one request at a time.
                           el_detial_tv_request.setClickable(false);
                           el_Controller.request(jsonObj, new BaseController.CallBack<EmptyLegBean>() {
                               @Override
                               public void callback(EmptyLegBean object, String errorMsg) {
                                   el_detial_tv_request.setClickable(true);
                                   if(object != null){
                                       String title = Resource.getString(R.string.requestsuccess);

                                       // The dialog is built inside a posted Runnable and is
                                       // skipped when el_Controller.isCancle() is true; onDestroy
                                       // calls cancleAll on the same controller.
                                       UIUtils.post(new Runnable() {
                                           @Override
                                           public void run() {
                                               if (el_Controller.isCancle()) {
                                                   return;
                                               }
                                               MaterialDialog dialog1 = DialogUtils.getThankYouDialog(getActivity(), Resource.getString(R.string.message_thankyou)
                                                       , Resource.getString(R.string.message_requestSuccessfull), new MaterialDialog.SingleButtonCallback() {
                                                   @Override
                                                   public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                       dialog.dismiss();
                                                       // Closing the thank-you dialog posts a HomeEvent
                                                       // with tomessage for other bus subscribers.
                                                       EventBus.getDefault().post(new HomeEvent("tomessage"));
                                                   }
                                               });
                                               dialog1.show();
                                           }
                                       });
                                   }else {

                                       // On failure, the controller's error message is logged and
                                       // shown as a toast.
                                       LogUtils.i("",errorMsg);
                                       TUtils.toast(errorMsg);
                                   }
                               }
                           });

                       }else {
                           TUtils.toast(Resource.getString(R.string.choose_book_type));
                           return;
                       }
                   }
               }
           }
    }


    private void updateUI(){

        // Photo slides and indicator styling are set up only on the first call. The rest of the
        // method runs every time and rewrites the rows from the current bean.
        if(!init){
            for (EmptyLegPhoto photo : bean.getPhotos()) {
                // Photos with no copies add no slide. Each slide uses the copy whose size is LARGE
                // when one exists, else the first copy; for copies sized SMALL then LARGE, the
                // LARGE url is shown.
                if(photo.getCopies()!=null && photo.getCopies().size()>0){
                    String url = photo.getCopies().get(0).getUrl();
                    for (EmptyLegCopy copy : photo.getCopies()) {
                        if("LARGE".equals(copy.getSize())){
                            url = copy.getUrl();
                            break;
                        }
                    }
                    DefaultSliderView textSliderView = new DefaultSliderView(getActivity());
                    textSliderView
                            .image(url)
                            .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                            .showImageResForEmpty(R.mipmap.placeholder_720400)
                            .showImageResForError(R.mipmap.placeholder_720400);
                    el_detail_vp.addSlider(textSliderView);
                }
            }

            el_detail_vp.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Center_Bottom);

            // The pager's own indicator is hidden, and the separately laid-out CircleIndicator is
            // styled and installed in its place.
            CircleIndicator circleIndicator = (CircleIndicator)el_detail_vp.getPagerIndicator();
            circleIndicator.setVisibility(View.GONE);

            float density = getResources().getDisplayMetrics().density;

            indicator.setBackgroundColor(Color.TRANSPARENT);
            // Sizes are scaled by screen density: at a density of 2.0 the radius is 8 pixels and
            // the stroke is 2 pixels.
            indicator.setRadius(4 * density);
            indicator.setPageColor(0xFFFFFFFF);
            indicator.setFillColor(Resource.getColor(R.color.blue_toolbar));
            indicator.setStrokeColor(Color.TRANSPARENT);
            indicator.setStrokeWidth(1 * density);

            el_detail_vp.setCustomIndicator(indicator);
            el_detail_vp.notifyDataChange();
            init = true;
            // Posts a selectedtime event with a fresh key once the slider is ready;
            // onEventMainThread in this class handles only passagernumber events.
            timeTimekey= "" + System.currentTimeMillis();
            EventBus.getDefault().post(new EmptyLegEvent("selectedtime",timeTimekey));
        }

        // When the flight has a date, the picker is preset from it, and a missing time becomes
        // 00:00 and is shown as an empty time. The flags then lock the date and leave the time
        // free only in that case. A parse failure is caught and leaves selectedDate and both flags
        // unchanged.
        String date = bean.getFlight().getDate();
        if(!TextUtils.isEmpty(date)){
            boolean emptyTime = false;
            String time = bean.getFlight().getTime();

            if(TextUtils.isEmpty(time)){
                emptyTime = true;
                time = "00:00";
            }
            try {
                SimpleDateFormat sdfParse = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.getDefault());
                selectedDate = sdfParse.parse(date + " " + time);
                if(selectedDate != null){
                    StyleUtils.toVerticalTableCellStyle(el_detail_ll_datetime,el_detail_tv_datetime,el_detail_tv_datetime_name);
                    if(LanguageUtils.appUsingChinese()){
                        el_detail_tv_datetime_name.setText(DateUtils.formartDateZh(selectedDate,emptyTime));
                    }else {
                        el_detail_tv_datetime_name.setText(DateUtils.formartDateEn(selectedDate,emptyTime));
                    }

                    allowDateChange = false;
                    allowTimeChange = emptyTime;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        el_detail_tv_Departure_name.setText(bean.getFlight().getDeparture().getAirportCode()+" "+bean.getFlight().getDeparture().getName());
        el_detail_tv_arrival_name.setText(bean.getFlight().getArrival().getAirportCode()+" "+bean.getFlight().getArrival().getName());
        el_dtail_tv_name.setText(""+bean.getAircraft());
        el_detail_tv_aircaft_name.setText(""+bean.getCategory());
        el_detail_tv_manuyear_name.setText(""+bean.getYearOfMake());
        // Each price row shows only a positive price, formatted with its currency symbol. A zero
        // or negative price hides the row, and hiding either row also hides the divider between
        // them. Rows hidden here are not made visible again on a later call.
        boolean hideLine = false;
        if (bean.getIndividualPrice().getPrice() > 0) {
            el_detail_tv_individualPrice_name.setText(BaseApplication.getInstance().getSymble(bean.getIndividualPrice().getCurrency()) + " " + Utils.numberformart(bean.getIndividualPrice().getPrice()));
        } else {
            el_detail_ll_individualPrice.setVisibility(View.GONE);

            hideLine = true;
        }
        if (bean.getAircraftPrice().getPrice() > 0) {
            el_detail_tv_aircraftPrice_name.setText(BaseApplication.getInstance().getSymble(bean.getAircraftPrice().getCurrency()) + " " + Utils.numberformart(bean.getAircraftPrice().getPrice()));
        } else {
            el_detail_ll_aircraftPrice.setVisibility(View.GONE);
            hideLine = true;
        }
        if(hideLine){
            el_detail_v_line_between_individualPrice_and_aircraftPrice.setVisibility(View.GONE);
        }

        String fuelstop = String.valueOf(bean.getFlight().getFuelStopCount());

        el_detail_tv_fuelstop_name.setText(fuelstop);

        // A nonzero duration is split into hours and minutes, dropping a zero part. For example,
        // 135 gives 2 with the hour string and 15 with the minutes string, 120 gives only the hour
        // part, and 45 only the minutes part. Zero hides the row.
        int fightMinutes = bean.getFlight().getFlightMinutes();
        if(fightMinutes!=0){
            el_detail_ll_estimtime.setVisibility(View.VISIBLE);
            int hour = fightMinutes/60;
            int min= fightMinutes%60;
           LogUtils.e(  "bean.getFlight().getFightMinutes()-----" + fightMinutes);
            String estimateTime = "" +(hour==0?  "" : (hour + " "+Resource.getString(R.string.hour)+" ")) + (min==0 ? "" : (min + " "+ Resource.getString(R.string.minutes)));
            el_detail_tv_estimtime_name.setText(estimateTime);
        }else{
            el_detail_ll_estimtime.setVisibility(View.GONE);
        }

        String notes = bean.getOtherDetails();
         // Null or whitespace-only notes show the emptynotes placeholder.
         if(notes == null || notes.trim().isEmpty()){
            el_detail_tv_notes_content.setText(Resource.getString(R.string.emptynotes));
        }else {
            el_detail_tv_notes_content.setText(notes);
        }

        // When exactly one price is positive, the other booking option is hidden and the remaining
        // one is preselected. With both positive or neither, the user must choose, and request
        // refuses until they do.
        if( bean.getIndividualPrice().getPrice() <= 0 && bean.getAircraftPrice().getPrice() > 0){
            el_detail_tv_booking_type_individual_price.setVisibility(View.GONE);
            select_jet_type();
        }else if(bean.getIndividualPrice().getPrice() > 0 && bean.getAircraftPrice().getPrice() <= 0){
            el_detail_tv_booking_type_aircraft_price.setVisibility(View.GONE);
            select_seat_type();
        }
    }

    private void getDetailInfo(){
        StringBuilder sb = new StringBuilder();
        // The detail path is a slash plus the offer id, so id 42 gives /42.
        sb.append("/").append(bean.getId());
        el_Controller.getDetail(sb.toString(), new BaseController.CallBack<EmptyLegBean>() {
            @Override
            public void callback(EmptyLegBean object, String errorMsg) {
                // The fetched bean replaces the current one only when it differs by equals, and
                // then updateUI refreshes the rows. Any other case, including an equal result,
                // shows errorMsg when it is not empty.
                if(object != null && !bean.equals(object)){
                    if(object != null && !bean.equals(object)){
                        bean = object;
                        updateUI();
                    }
                }else {
                    if(!TextUtils.isEmpty(errorMsg)){
                        TUtils.toast(errorMsg);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus and cancels el_Controller's calls before super.onDestroy;
        // request checks isCancle before showing its dialog.
        EventBus.getDefault().unregister(this);
        el_Controller.cancleAll();
        super.onDestroy();
    }

}
