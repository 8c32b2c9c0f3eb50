/*
 * Shows one booking's detail: a list of flights, a list of aircraft, a status label and a set of
 * bottom buttons whose visibility and text come from a BookingStatus object. After the activity is
 * created, it reads the BookingBean argument and loads the detail through BookingController. On
 * each successful response it stores the BookingResultBean and calls setUI, which rebuilds the
 * status and applies it to both adapters and to every bottom view. Clicks are forwarded to that
 * status. The onEventMainThread methods handle booking events from EventBus by making further
 * controller calls (confirm, cancel, select aircraft, remove aircraft) or by asking the hosting
 * BookingDetailActivity to open another screen. Registration with the bus in onActivityCreated is
 * paired with unregistration in onDestroy.
 */
package com.calvofen.daniel.fragments.booking;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.BookingAricraftsAdapter;
import com.calvofen.daniel.adapter.BookingFlightsAdapter;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.classes.BookingStatus;
import com.calvofen.daniel.classes.BookingStatusFactory;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.BookingController;
import com.calvofen.daniel.event.BookingCancelEvent;
import com.calvofen.daniel.event.BookingConfirmEvent;
import com.calvofen.daniel.event.BookingEditPassengersEvent;
import com.calvofen.daniel.event.BookingEvent;
import com.calvofen.daniel.event.BookingFeedbackEvent;
import com.calvofen.daniel.event.BookingNavigationEvent;
import com.calvofen.daniel.event.BookingRemoveAircraftEvent;
import com.calvofen.daniel.event.BookingRequestInvoiceEvent;
import com.calvofen.daniel.event.BookingSeePurchaseOrderEvent;
import com.calvofen.daniel.event.BookingSelectAllAircraftsEvent;
import com.calvofen.daniel.event.BookingShowAircraftEvent;
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;
import com.calvofen.daniel.modle.Aircrafts;
import com.calvofen.daniel.modle.BookingBean;
import com.calvofen.daniel.modle.BookingResultBean;
import com.calvofen.daniel.modle.Flight;
import com.calvofen.daniel.modle.LocationPoint;
import com.calvofen.daniel.utils.DialogUtils;
import com.calvofen.daniel.utils.Gps;
import com.calvofen.daniel.utils.PositionUtil;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.StringUtils;
import com.calvofen.daniel.utils.TUtils;
import com.calvofen.daniel.widgets.ListViewInScrollView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BookingResultFragment extends BaseFragment implements I_SRToolBar{
    /**
     * Read from the "BookingBean" argument. Only its id and number are used here, for the first
     * request and the toolbar; the loaded detail lives in resultBean.
     */
    private BookingBean bookingBean;

    /**
     * Created in onActivityCreated and shared by every request below. onDestroy calls cancleAll on
     * it.
     */
    private BookingController controller;

    /**
     * One loading dialog shared by all requests. Each request shows it before sending, and each
     * callback dismisses it whether the request succeeded or failed.
     */
    private MaterialDialog dialog;

    /**
     * Null until the first successful response, then replaced by each later one.
     * seePurchaseOrderPdf, selectAllAircrafts, showFeedbackForm and the BookingEvent handler read
     * it without a null check, so they rely on a load having succeeded.
     */
    private BookingResultBean resultBean;

    private BookingFlightsAdapter flightsAdapter;

    private BookingAricraftsAdapter aircraftsAdapter;

    /**
     * Rebuilt by every setUI call and null before the first one. Every click handler checks it for
     * null, so taps made before the detail has loaded do nothing.
     */
    private BookingStatus status;

    /**
     * These fields are filled by ButterKnife.bind in onCreateView, using the ids in their
     * annotations.
     */
    @Bind(R.id.booking_detail_ll_bottom_edit)
    LinearLayout booking_detail_ll_bottom_edit;
    @Bind(R.id.booking_detail_tv_bot_get)TextView booking_detail_tv_bot_get;
    @Bind(R.id.booking_detail_tv_bot_edit)TextView booking_detail_tv_bot_edit;
    @Bind(R.id.booking_detail_ll_bottom_feedback)
    LinearLayout booking_detail_ll_bottom_feedback;
    @Bind(R.id.booking_detail_tv_bot_invoice)TextView booking_detail_tv_bot_invoice;
    @Bind(R.id.booking_detail_tv_bot_feedback)TextView booking_detail_tv_bot_feedback;
    @Bind(R.id.booking_detail_ll_bottom_confirm) LinearLayout booking_detail_ll_bottom_confirm;

    @Bind(R.id.booking_detail_tv_cancle)TextView booking_detail_tv_cancle;
    @Bind(R.id.booking_detail_tv_chooseflight)TextView booking_detail_tv_chooseflight;

    @Bind(R.id.booking_detail_tv_state)TextView booking_detail_tv_state;
    @Bind(R.id.booking_detail_tv_help)ImageView booking_detail_tv_help;
    @Bind(R.id.booking_detail_lv_segment)ListViewInScrollView booking_detail_lv_segment;
    @Bind(R.id.booking_detail_lv_aircraft)ListViewInScrollView booking_detail_lv_aircraft;

    @Bind(R.id.all_fm_swiprefresh)
    SwipeRefreshLayout all_fm_swiprefresh;


    /**
     * The layout is inflated without attaching it to the container, because the fragment framework
     * adds the returned view itself. Binding has to come right after inflation so that later
     * lifecycle methods find the fields set.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.booking_result_fragment_layout,container,false);
        ButterKnife.bind(this,view);

        return view;
    }

    /**
     * Setup runs in a fixed order. The bus is registered, the controller is created, the argument
     * is read, the adapters are attached, and the dialog is built; only then is the first load
     * started, because getInfo needs all of these.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        controller = new BookingController(getClass().getName());
        all_fm_swiprefresh.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // A missing argument leaves bookingBean null, and the getNumber call on the next uses
        // fails with a NullPointerException.
        bookingBean = (BookingBean)getArguments().getSerializable("BookingBean");

        // The adapters are attached empty; setUI fills them when the response arrives.
        flightsAdapter = new BookingFlightsAdapter(getActivity());
        aircraftsAdapter = new BookingAricraftsAdapter(getActivity());
        booking_detail_lv_segment.setAdapter(flightsAdapter);
        booking_detail_lv_aircraft.setAdapter(aircraftsAdapter);

        // The dialog has to exist before getInfo(true), which shows it.
        dialog = DialogUtils.getLoadingDialog(getActivity(),bookingBean.getNumber());
        getInfo(true);

        // A pull-to-refresh calls getInfo(false), because the swipe spinner already shows progress
        // and the dialog would be a second indicator.
        all_fm_swiprefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.i("onRefresh","onRefresh");
                getInfo(false);
            }
        });
    }

    /**
     * Builds the query string from the booking id; for id 42 it sends "?bookingId=42". On success
     * the response replaces resultBean and the screen is redrawn. On failure the error text is
     * shown as a toast and the old data stays on screen.
     */
    private void getInfo(boolean showDialog){
        StringBuilder sb = new StringBuilder();
        sb.append("?").append("bookingId=").append(bookingBean.getId());
        if(showDialog){
            dialog.show();
        }
        controller.getDetail(sb.toString(), new BaseController.CallBack<BookingResultBean>() {
            @Override
            public void callback(BookingResultBean object, String errorMsg) {
                // Both indicators are cleared in every callback, so whichever one started the load
                // (dialog or swipe spinner) stops.
                dialog.dismiss();
                all_fm_swiprefresh.setRefreshing(false);
                if(object == null){
                    TUtils.toast(errorMsg);
                }else {
                    resultBean = object;
                    setUI();
                }
            }
        });
    }

    /**
     * The factory receives the status value, both adapters and the whole response, and returns the
     * BookingStatus that decides what each view shows and what each click does.
     */
    private void setStatus(){
        status = BookingStatusFactory.getStatus(resultBean.getStatus(),aircraftsAdapter,flightsAdapter,resultBean);
    }

    /**
     * The toolbar shows the booking number, or the generic booking string when the number is
     * empty. Both lists are then refilled from the response before the status is rebuilt.
     */
    private void setUI(){
        if(resultBean!=null){
            String number = resultBean.getNumber();
            ((BookingDetailActivity)getActivity()).setToolbarText(StringUtils.isEmpty(number)
                    ? Resource.getString(R.string.booking): number);
            flightsAdapter.appendData(resultBean.getFlights(),true);
            flightsAdapter.notifyDataSetChanged();
            aircraftsAdapter.appendData(resultBean.getAircrafts(),true);
            aircraftsAdapter.notifyDataSetChanged();

            // This runs after the adapters have the new lists and before anything reads status, so
            // the adapters and views all see the status built from the same response.
            setStatus();

            flightsAdapter.setStatus(status);
            aircraftsAdapter.setStatus(status);

            // The status returns resource ids for text and color, which are resolved here against
            // the fragment's resources.
            booking_detail_tv_state.setText(getResources().getString(status.getBookingStatusText()));
            booking_detail_tv_state.setTextColor(getResources().getColor(status.getBookingStatusColor()));

            booking_detail_ll_bottom_confirm.setVisibility(status.getBottomButtonsVisibility());
            booking_detail_ll_bottom_feedback.setVisibility(status.getFeedbackButtonsVisibility());
            booking_detail_tv_bot_feedback.setText(Resource.getString(status.getFeedbackButtonText()));
            booking_detail_ll_bottom_edit.setVisibility(status.getBottomEditVisibility());
            booking_detail_tv_chooseflight.setVisibility(status.getConfirmButtonVisibility());
            booking_detail_tv_chooseflight.setText(Resource.getString(status.getConfirmButtonText()));
            booking_detail_tv_bot_get.setVisibility(status.getNavigationButtonVisibility());
            booking_detail_tv_bot_edit.setText(status.getEditFlightPassengersText());

        }
    }

    /**
     * The position picks the Flight from the adapter, and the status decides what a tap on it
     * does.
     */
    @OnItemClick(R.id.booking_detail_lv_segment)
    public void segmentonItemClick(AdapterView<?> parent, View view, int position, long id){
        if(status != null){
            Flight flight = (Flight)flightsAdapter.getItem(position);
            status.flightItemClick(flight,position);
        }
    }

    /**
     * Handles taps on the aircraft list, despite the name. The row's Aircrafts object and position
     * go to the status.
     */
    @OnItemClick(R.id.booking_detail_lv_aircraft)
    public void flightonItemClick(AdapterView<?> parent, View view, int position, long id){
        if(status != null){
            Aircrafts aircrafts = (Aircrafts)aircraftsAdapter.getItem(position);
            status.aircraftItemClick(aircrafts,position);
        }
    }

    /**
     * Each bottom-button handler from here to cancel only delegates to the current status. What a
     * button does therefore depends on the booking's status, and a button that the status hides is
     * never tapped.
     */
    @OnClick(R.id.booking_detail_tv_bot_invoice)
    public void requestInvoice(View view){
        if(status != null){
            status.requestInvoiceButton();
        }
    }

    @OnClick(R.id.booking_detail_tv_bot_feedback)
    public void requestFeedback(View view){
        if(status != null){
            status.feedbackButton();
        }
    }

    @OnClick(R.id.booking_detail_tv_bot_edit)
    public void bottomEditButtonClick(View view){
        if(status != null){
            status.editPassengersButton();
        }
    }

    @OnClick(R.id.booking_detail_tv_bot_get)
    public void navigationButtonClick(View view){
        if(status != null){
            status.navigationButton();
        }
    }

    /**
     * No view parameter, matching the binder, which calls this without the clicked view.
     */
    @OnClick(R.id.booking_detail_ll_bottom_confirm)
    public void confirmButtonClick(){
        if(status != null){
            status.confirmButton();
        }
    }

    @OnClick(R.id.booking_detail_tv_cancle)
    public void cancel(){
        if(status != null){
            status.cancelBooking();
        }
    }

    /**
     * The server returns the updated booking. Storing it and calling setUI moves the label and
     * buttons to whatever status the server now reports.
     */
    private void confirmBooking(int id){
        dialog.show();
        controller.getConfirm(id,new BaseController.CallBack<BookingResultBean>() {
            @Override
            public void callback(BookingResultBean object, String errorMsg) {
                dialog.dismiss();
                if(object == null){
                    TUtils.toast(errorMsg);
                }else {
                    resultBean = object;
                    setUI();
                }
            }
        });
    }

    /**
     * Asks for confirmation first, and only onPositive is overridden, so answering No sends no
     * request. A successful cancel shows a success toast and redraws with the returned booking.
     */
    private void cancelBooking(final int id){
        new MaterialDialog.Builder(getActivity())
                .title(Resource.getString(R.string.alert))
                .content(Resource.getString(R.string.alertcancelbooking))
                .positiveText(Resource.getString(R.string.yes))
                .negativeText(Resource.getString(R.string.No))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        dialog.dismiss();
                        // Inside the callback, the parameter named dialog hides the field, so the
                        // loading dialog is reached through BookingResultFragment.this.
                        BookingResultFragment.this.dialog.show();
                        controller.getCancle(id, new BaseController.CallBack<BookingResultBean>() {
                            @Override
                            public void callback(BookingResultBean object, String errorMsg) {
                                BookingResultFragment.this.dialog.dismiss();
                                if(object == null){
                                    TUtils.toast(errorMsg);
                                }else {
                                    TUtils.toast(Resource.getString(R.string.msg_bookingCanceledSuccessfully));
                                    resultBean = object;
                                    setUI();
                                }
                            }
                        });
                    }
                })
                .widgetColor(Resource.getColor(R.color.blue_bg))
                .show();
    }

    /**
     * The request sends the loaded booking's id from resultBean and redraws with the booking that
     * comes back.
     */
    private void selectAllAircrafts(int id){
        dialog.show();
        controller.selectAircraft(resultBean.getId(), new BaseController.CallBack<BookingResultBean>() {
            @Override
            public void callback(BookingResultBean object, String errorMsg) {
                dialog.dismiss();
                if(object == null){
                    TUtils.toast(errorMsg);
                }else {
                    resultBean = object;
                    setUI();
                }
            }
        });
    }

    /**
     * Does nothing when the loaded booking has no purchase order.
     */
    private void seePurchaseOrderPdf(){
        if(resultBean.getPurchaseOrder() != null){
            ((BookingDetailActivity)getActivity()).toInvoicePdfFm(resultBean.getPurchaseOrder());
        }
    }

    /**
     * Chinese SIM or a point inside China: Baidu or Gaode maps, otherwise Google Maps.
     */
    private void startNavigation(LocationPoint p) {
        // Without a location there is nothing to navigate to, so the user gets a message instead.
        if (p == null) {
            TUtils.toast(Resource.getString(R.string.msg_notPossibleToGetLocation));
            return;
        }
        Gps airportPoint = new Gps(p.getLat(), p.getLng());
        // The fallback operator string "4600" starts with "460", so a device with no ready SIM
        // also takes this branch. Otherwise the branch is taken when PositionUtil.outOfChina
        // returns false for the point.
        if (getNetwork_operator(getActivity()).startsWith("460") || (airportPoint != null && !PositionUtil.outOfChina(airportPoint))) {
            // The map apps are tried in order. The first package is used if installed, then the
            // second; with neither installed, a message is shown.
            if (isAvilible("com.baidu.BaiduMap"))
                try {
                    // Intent.parseUri turns the intent: URI string into an Intent. Any exception
                    // from parsing or from starting the activity is caught and printed, so
                    // navigation fails quietly instead of crashing.
                    Intent myIntent = Intent.parseUri("intent://map/geocoder?location=" + airportPoint.getWgLat() + ","
                            + airportPoint.getWgLon() + "&coord_type=gcj02&src=cloudwings" +
                            "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end", 0);
                    if (myIntent != null)
                        startActivity(myIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            else if (isAvilible("com.autonavi.minimap")) {
                Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("androidamap://viewMap?sourceApplication=cloudwings" +
                        "poiname=airport&lat=" + airportPoint.getWgLat() +
                        "&lon=" + airportPoint.getWgLon() + "&dev=0"));
                // Setting the package makes the view intent go to that app only, not to a chooser.
                intent.setPackage("com.autonavi.minimap");
                startActivity(intent);
            } else {
                TUtils.toast(Resource.getString(R.string.msg_pleaseInstallBaiduOrGaode));
            }
        } else {
            if (isAvilible("com.google.android.apps.maps")) {
                // For latitude 31.2 and longitude 121.4, the URI is "geo:31.2,121.4?q=airport".
                // Setting the package on the next lines keeps the intent in Google Maps.
                Uri gmmIntentUri = Uri.parse("geo:" + airportPoint.getWgLat() + "," + airportPoint.getWgLon() + "?q=airport");
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            } else {
                TUtils.toast(Resource.getString(R.string.msg_pleaseInstallGoogleMaps));
            }

        }
    }

    /**
     * An unknown flight id does nothing. For a known one, the flight's index in the adapter's list
     * is passed along with it and the loaded booking.
     */
    private void editFlightDetails(int flightId){
        Flight flight = flightsAdapter.getFlightById(flightId);
        if(flight != null){
            ((BookingDetailActivity)getActivity()).toEditpassagerFm(flight,resultBean,flightsAdapter.getList().indexOf(flight));
        }
    }

    /**
     * On success, the aircraft is removed from the adapter, and the list is redrawn only if an
     * entry was actually removed. The activity is then asked to go back. resultBean is not
     * replaced here.
     */
    private void removeAircraft(int bookingId,final int aircraftId){
        dialog.show();
        controller.removeAircraft(bookingId,aircraftId, new BaseController.CallBack<BookingResultBean>() {
            @Override
            public void callback(BookingResultBean object, String errorMsg) {
                dialog.dismiss();
                if(object == null){
                    TUtils.toast(errorMsg);
                }else {
                    TUtils.toast(Resource.getString(R.string.msg_aircraftRemovedSuccessfully));
                    if(aircraftsAdapter.removeAircrafts(aircraftId)){
                        aircraftsAdapter.notifyDataSetChanged();
                    }
                    ((BookingDetailActivity)getActivity()).back2Result();
                }
            }
        });
    }

    /**
     * Opens the feedback screen with the loaded booking's feedback data.
     */
    private void showFeedbackForm(){
        ((BookingDetailActivity)getActivity()).toFeedbackFm(resultBean.getFeedback());
    }

    /**
     * Opens the invoice request screen for the given booking id.
     */
    private void showRequestInvoiceForm(int bookingId){
        ((BookingDetailActivity)getActivity()).toInvoiceFm(bookingId);
    }

    /**
     * Passes the aircraft together with the number of aircraft in the list and the booking's
     * status value.
     */
    private void showAircraftDetails(Aircrafts aircraft){
        ((BookingDetailActivity)getActivity()).toFlghtDetail(aircraft,aircraftsAdapter.getCount(),
                resultBean.getStatus());
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread, so these handlers may
     * touch views and show dialogs. Each one unpacks its event and calls the matching private
     * method above.
     */
    public void onEventMainThread(BookingCancelEvent event) {
        cancelBooking(event.getId());
    }

    public void onEventMainThread(BookingConfirmEvent event) {
        confirmBooking(event.getId());
    }

    public void onEventMainThread(BookingSelectAllAircraftsEvent event) {
        selectAllAircrafts(event.getId());
    }

    public void onEventMainThread(BookingSeePurchaseOrderEvent event) {
        seePurchaseOrderPdf();
    }

    public void onEventMainThread(BookingNavigationEvent event) {
        startNavigation(event.getTerminalGeoPoint());
    }

    /**
     * The event carries the flight id as text. A value that is not a whole number throws
     * NumberFormatException here.
     */
    public void onEventMainThread(BookingEditPassengersEvent event) {
        String value = event.getValue();
        editFlightDetails(Integer.parseInt(value));
    }

    public void onEventMainThread(BookingFeedbackEvent event) {
        showFeedbackForm();
    }

    public void onEventMainThread(BookingRequestInvoiceEvent event) {
        showRequestInvoiceForm(event.getId());
    }

    public void onEventMainThread(BookingRemoveAircraftEvent event) {
        // The booking id comes from the aircraft itself, not from resultBean.
        removeAircraft(event.getAircrafts().getBookingId(),event.getAircrafts().getId());
    }


    public void onEventMainThread(BookingShowAircraftEvent event) {
        showAircraftDetails(event.getAircrafts());
    }

    /**
     * Only the "feedbackbooking" event changes anything. Its value is parsed as the new feedback
     * id, and the feedback button then shows a thank-you text. Every event, handled or not, is
     * logged.
     */
    public void onEventMainThread(BookingEvent event) {
        if("feedbackbooking".equals(event.getEvent())){
            resultBean.setFeedbackId(Integer.parseInt(event.getValue()));
            booking_detail_tv_bot_feedback.setText(Resource.getString(R.string.thankyouforfeedbakc));
        }
        LogUtils.i("event:"+ event.getEvent());
    }

    /**
     * Uses bookingBean's number because the detail may not have loaded yet. setUI later overwrites
     * the toolbar text with the loaded number. This also hides the toolbar, sets its color and
     * sets the back icon.
     */
    @Override
    public void setToolBar() {
        String number = bookingBean.getNumber();
        ((BookingDetailActivity)getActivity()).setToolbarText(StringUtils.isEmpty(number)
                ? Resource.getString(R.string.booking): number);
        ((BookingDetailActivity)getActivity()).setToolbarColor( getResources().getColor(R.color.blue_toolbar));
        ((BookingDetailActivity)getActivity()).setToolbarvisible(false);
        ((BookingDetailActivity)getActivity()).setToolbarNavicationIcon(R.mipmap.back);
    }

    /**
     * The three button backgrounds are reset each time the fragment resumes. The null checks skip
     * any button whose field is not bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(booking_detail_tv_chooseflight!= null)booking_detail_tv_chooseflight.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
        if(booking_detail_tv_bot_edit!= null)booking_detail_tv_bot_edit.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
        if(booking_detail_tv_bot_get!= null)booking_detail_tv_bot_get.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
    }

    /**
     * Pending requests are cancelled and the dialog is dismissed before unregistering from the bus
     * and calling the superclass.
     */
    @Override
    public void onDestroy() {
        controller.cancleAll();
        dialog.dismiss();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    // Falls back to a Chinese operator code when no ready SIM is present
    private String getNetwork_operator(Context context) {
        String network_operator = "4600";
        TelephonyManager mTm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only a SIM in the ready state replaces the fallback with its operator string; any other
        // state keeps "4600".
        if (mTm.getSimState() == mTm.SIM_STATE_READY) {
            network_operator = mTm.getSimOperator();
        }
        return network_operator;
    }

    /**
     * 检查是否安装指定的软件
     * 高德地图：com.autonavi.minimap，百度地图：com.baidu.BaiduMap
     */
    private boolean isAvilible(String packageName) {
        final PackageManager packageManager = getActivity().getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        // A null package list leaves pName empty, so the method returns false.
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }
}
