/*
 * Exercises BookingDetailActivity and the screens it opens, on bookings created through StandIn's
 * search and booking endpoints, one per test. book() searches the legs, requests a booking for the
 * first n aircraft found and, if asked, moves it to another status. open() builds the activity
 * with a BookingBean carrying only id and number, as the list would, and waits for the state text.
 * Small helpers find views, tap them, answer MaterialDialogs and await toasts, with an await after
 * each tap so queued app work and StandIn replies land before the next step. Tests cover passenger
 * editing, status-driven buttons, confirm, aircraft removal, cancel, directions, purchase order,
 * invoice and feedback.
 */
package com.calvofen.daniel.fragments.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvofen.daniel.R;
import com.calvofen.daniel.StandIn;
import com.calvofen.daniel.modle.BookingBean;
import com.calvofen.daniel.utils.Constant;
import com.calvofen.daniel.utils.SPUtils;
import com.calvofen.daniel.widgets.MyRatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/**
 * The booking detail screens as the booking list opens them, on bookings made on the stand-in
 * from a jet search (each leg for one passenger, ten days ahead).
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    /**
     * Token of the session signed in before each test; book() sends it with every StandIn request.
     */
    private String token;
    /**
     * Set by open(); it stays null until a test opens a booking, which close() checks.
     */
    private ActivityController<BookingDetailActivity> controller;
    private Activity activity;

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void signIn() {
        token = StandIn.signIn().getString("token");
        // External storage is reported as mounted before any screen is built.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the language the start screen stores on first run
        SPUtils.getInstance().setAppLanguage(Constant.lag_en);
    }

    @After
    public void close() {
        // Tests that reopen a booking call close() first and open() then replaces controller, so
        // each activity is torn down once.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Books the first n aircraft a search for the legs ("LHR-LBG") finds, then sets the status. */
    static JSONObject book(String token, int aircraft, int status, String... legs) {
        // One flight per leg, each dated ten days from today at 10:00 with one passenger;
        // "LHR-LBG" gives departure LHR and arrival LBG.
        JSONArray flights = new JSONArray();
        for (String leg : legs) {
            String[] ends = leg.split("-");
            flights.add(obj("departure", obj("iata", ends[0]), "arrival", obj("iata", ends[1]),
                    "date", LocalDate.now().plusDays(10).toString(), "time", "10:00", "passengers", 1));
        }
        JSONObject found = JSON.parseObject(StandIn.post("/api/JetCharters/search", obj("flights", flights, "currency", "USD").toJSONString(), token));
        JSONArray ids = new JSONArray();
        // Aircraft are collected across categories in response order until the requested count is
        // reached; if the search finds fewer, the booking asks for fewer.
        for (Object c : found.getJSONArray("categories"))
            for (Object a : ((JSONObject) c).getJSONArray("aircrafts"))
                if (ids.size() < aircraft) ids.add(((JSONObject) a).getString("resultId"));
        JSONObject b = JSON.parseObject(StandIn.post("/api/Bookings/request",
                obj("jetCharterId", found.getString("jetCharterId"), "aircrafts", ids).toJSONString(), token)).getJSONObject("booking");
        // Status 1 is what the request alone leaves, shown as Requested, so only higher statuses
        // are set through StandIn.
        if (status > 1) StandIn.setBookingStatus(b.getIntValue("id"), status);
        return b;
    }

    static JSONObject obj(Object... kv) {
        // The ordered JSONObject keeps keys in insertion order, so request bodies list fields as
        // written.
        JSONObject o = new JSONObject(true);
        // Arguments alternate key and value, so obj("iata", "LHR") gives {"iata":"LHR"}; an odd
        // count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** Opens the booking as a row of the booking list does, and waits for its status. */
    private void open(JSONObject b) {
        BookingBean bean = new BookingBean();
        bean.setId(b.getIntValue("id"));
        bean.setNumber(b.getString("number"));
        controller = Robolectric.buildActivity(BookingDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookingDetailActivity.class).putExtra("BookingBean", bean)).setup();
        activity = controller.get();
        // A non-empty state shows that the detail request has returned and the screen is filled.
        StandIn.await(() -> text(R.id.booking_detail_tv_state).length() > 0);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private boolean shown(int id) {
        return view(id) != null && view(id).isShown();
    }

    private ListView list(int id) {
        return (ListView) view(id);
    }

    private View row(int listId, int position) {
        ListView list = list(listId);
        // ListView children exist only once laid out, so the wait guards against a row that is not
        // yet present.
        StandIn.await(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    private void clickRow(int listId, int position) {
        // performItemClick runs the list's item listener with position as both position and id, as
        // a real tap on that row would.
        list(listId).performItemClick(row(listId, position), position, position);
        // The always-true await follows each tap, as in click() and answer(), so later lookups run
        // after the tap's effects.
        StandIn.await(() -> true);
    }

    private void click(int id) {
        view(id).performClick();
        StandIn.await(() -> true);
    }

    /** Drags a row's surface to the left; returns how far it moved. */
    private static float swipe(View row) {
        View surface = row.findViewById(R.id.booking_aircraft_ll_uplayer);
        float before = surface.getTranslationX();
        long t = SystemClock.uptimeMillis();
        // A 200 px move to the left within 50 ms; a removable row slides its surface left, while
        // one that may not be removed stays put.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 20, 0));
        // Negative when the surface moved left, 0 when it did not move.
        return surface.getTranslationX() - before;
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void answer(DialogAction action) {
        dialog().getActionButton(action).performClick();
        StandIn.await(() -> true);
    }

    private static void input(String text) {
        dialog().getInputEditText().setText(text);
        answer(DialogAction.POSITIVE);
    }

    private static void choose(int which) {
        // Selects the item by index before confirming, as tapping a single-choice row and then OK
        // would.
        dialog().setSelectedIndex(which);
        answer(DialogAction.POSITIVE);
    }

    private static void awaitToast(int res) {
        String text = RuntimeEnvironment.getApplication().getString(res);
        StandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void pickBirthDate() {
        click(R.id.booking_editp_ll_birth);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The time picker appears only after the date is confirmed, so it is awaited before its
        // button is pressed.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private String passenger(int position) {
        return ((TextView) row(R.id.booking_editp_lv_listpassanger, position).findViewById(R.id.booking_editpassenger_tv_item_fullname_name)).getText().toString();
    }

    private int passengers() {
        return list(R.id.booking_editp_lv_listpassanger).getCount();
    }

    private void save() {
        click(R.id.etpass_tv_save);
        // The save button disappears when the passenger form closes, which marks the save as
        // accepted.
        StandIn.await(() -> view(R.id.etpass_tv_save) == null);
    }

    @Test
    public void addsEditsAndRemovesPassengersThenUpdatesTheMeal() {
        // Status 4 with two legs: edit opens the first flight, which departs from LHR.
        open(book(token, 1, 4, "LHR-LBG", "LBG-LHR"));
        click(R.id.booking_detail_tv_bot_edit);
        assertEquals("LHR", text(R.id.booking_editp_tv_departure));
        click(R.id.booking_editp_tv_addpassanger);
        click(R.id.dia_etPassager_ll_fullname);
        input("Ann Lee");
        click(R.id.dia_etPassager_ll_tradocnum);
        input("P123");
        click(R.id.dia_etpasscheck_rb_f);
        pickBirthDate();
        save();
        // Each leg was booked for one passenger, so a second add is refused with a toast.
        StandIn.await(() -> passengers() == 1);
        assertEquals("Ann Lee", passenger(0));

        click(R.id.booking_editp_tv_addpassanger);
        awaitToast(R.string.alreadymaxpassenger);

        clickRow(R.id.booking_editp_lv_listpassanger, 0);
        assertEquals("P123", text(R.id.dia_etPassager_tv_tradocnum_name));
        click(R.id.dia_etPassager_ll_fullname);
        input("Ann Wu");
        save();
        StandIn.await(() -> passengers() == 1 && passenger(0).equals("Ann Wu"));

        // The row's remove control deletes at once, with no confirming dialog.
        row(R.id.booking_editp_lv_listpassanger, 0).findViewById(R.id.booking_editpassenger_tv_remove).performClick();
        StandIn.await(() -> passengers() == 0);

        click(R.id.booking_editp_tv_meal);
        input("Vegetarian");
        click(R.id.booking_editp_tv_update);
        // Update closes the screen after a Success toast, so both are awaited together.
        StandIn.await(() -> "Success".equals(ShadowToast.getTextOfLatestToast()) && view(R.id.booking_editp_tv_update) == null);
    }

    @Test
    public void savesAPassengerOnlyWhenComplete_andCopiesOneFromAnotherFlight() {
        // Two aircraft give the passenger form aircraft to tick; tapping segment row 1 opens the
        // second flight's editor.
        open(book(token, 2, 5, "LHR-LBG", "LBG-LHR"));
        clickRow(R.id.booking_detail_lv_segment, 1);
        assertEquals("LBG", text(R.id.booking_editp_tv_departure));
        click(R.id.booking_editp_tv_addpassanger);
        // Each save attempt is refused with the toast for the first missing field in the order
        // name, document, gender, birthday, aircraft; fixing that field moves the refusal on to
        // the next one.
        int[] mistakes = {R.string.pleasefullname, R.string.pleasedocumentnumber, R.string.pleaseyourgender, R.string.pleaseyourbirthday, R.string.pleaseaircraft};
        Runnable[] fixes = {() -> {
            click(R.id.dia_etPassager_ll_fullname);
            input("Bo Chen");
        }, () -> {
            click(R.id.dia_etPassager_ll_tradocnum);
            input("E777");
        }, () -> click(R.id.dia_etpasscheck_rb_m), this::pickBirthDate,
                () -> row(R.id.dia_etPassager_lv_aircraft, 1).findViewById(R.id.dia_etpasscheck_rb_check).performClick()};
        for (int i = 0; i < mistakes.length; i++) {
            click(R.id.etpass_tv_save);
            awaitToast(mistakes[i]);
            fixes[i].run();
        }
        save();
        StandIn.await(() -> passengers() == 1);

        // Back returns to the booking detail so the first flight's editor can be opened.
        activity.onBackPressed();
        click(R.id.booking_detail_tv_bot_edit);
        assertEquals("LHR", text(R.id.booking_editp_tv_departure));
        click(R.id.booking_editp_tv_addpassanger);
        // the other flights' passengers arrive after the form opens; until then the tap toasts
        StandIn.await(() -> view(R.id.etpass_tv_add).performClick() && dialog().getListView() != null && dialog().getListView().getCount() > 0);
        // Two single-choice dialogs are answered with their first item, after which the form holds
        // the passenger saved on the second flight.
        choose(0);
        choose(0);
        assertEquals("Bo Chen", text(R.id.dia_etPassager_tv_fullname_name));
        save();
        StandIn.await(() -> passengers() == 1 && passenger(0).equals("Bo Chen"));
    }

    @Test
    public void detailShowsWhatItsStatusGives() {
        // A round trip at status 4 is shown as waiting for payment.
        open(book(token, 2, 4, "LAX-HND", "HND-LAX"));
        assertEquals("Waiting for payment", text(R.id.booking_detail_tv_state));
        View flight = row(R.id.booking_detail_lv_segment, 1);
        assertEquals("LAX", ((TextView) flight.findViewById(R.id.booking_flights_tv_arrival)).getText().toString());
        assertEquals("Passengers: 1", ((TextView) flight.findViewById(R.id.booking_flights_tv_departure_passengers)).getText().toString());
        String price = ((TextView) row(R.id.booking_detail_lv_aircraft, 0).findViewById(R.id.booking_aircraft_tv_price)).getText().toString();
        assertTrue(price, price.startsWith("USD "));
        // At this status the directions and confirm controls show and the edit label names flight
        // 1, while neither the choose-flight label nor feedback appears.
        assertTrue(shown(R.id.booking_detail_tv_bot_get) && shown(R.id.booking_detail_ll_bottom_confirm));
        assertTrue(text(R.id.booking_detail_tv_bot_edit).startsWith("Edit passengers of flight 1"));
        assertTrue(!shown(R.id.booking_detail_tv_chooseflight) && !shown(R.id.booking_detail_ll_bottom_feedback));

        String name = ((TextView) row(R.id.booking_detail_lv_aircraft, 0).findViewById(R.id.booking_aircraft_tv_name)).getText().toString();
        clickRow(R.id.booking_detail_lv_aircraft, 0);
        assertEquals(name, text(R.id.bflight_detail_tv_name));
        View leg = row(R.id.bflight_detail_lv_flights, 0);
        // across the date line the landing falls on another day than the take-off
        assertNotEquals(((TextView) leg.findViewById(R.id.bdetail_flights_tv_departure_time)).getText().toString(),
                ((TextView) leg.findViewById(R.id.bdetail_flightsv_tv_arrival_time)).getText().toString());
    }

    @Test
    public void confirmsARequestedBooking() {
        open(book(token, 1, 1, "LHR-LBG"));
        // For a requested booking the label offers to confirm; after confirming, the state becomes
        // Processing and the label hides.
        assertEquals("Confirm booking", text(R.id.booking_detail_tv_chooseflight));
        click(R.id.booking_detail_ll_bottom_confirm);
        StandIn.await(() -> text(R.id.booking_detail_tv_state).equals("Processing"));
        assertTrue(!shown(R.id.booking_detail_tv_chooseflight));
    }

    @Test
    public void aRefusedConfirmShowsTheServersMessageAndKeepsTheScreen() {
        JSONObject b = book(token, 1, 1, "LHR-LBG");
        open(b);
        // The status is changed on StandIn after the screen has loaded, so the app still offers
        // confirm while the server refuses it.
        StandIn.setBookingStatus(b.getIntValue("id"), 9);
        click(R.id.booking_detail_ll_bottom_confirm);
        StandIn.await(() -> "Only a requested booking can be confirmed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Requested", text(R.id.booking_detail_tv_state));
    }

    @Test
    public void selectsAllAircraftOfAConfirmedBooking() {
        // At status 3 with two aircraft, the same bottom control selects the aircraft and the
        // state moves on to waiting for payment.
        open(book(token, 2, 3, "LHR-LBG"));
        assertEquals("Select aircraft", text(R.id.booking_detail_tv_chooseflight));
        click(R.id.booking_detail_ll_bottom_confirm);
        StandIn.await(() -> text(R.id.booking_detail_tv_state).equals("Waiting for payment"));
    }

    @Test
    public void removesAircraftFromItsRowOrItsDetailButNotTheLastOne() {
        open(book(token, 3, 1, "LHR-LBG"));
        // With three aircraft the row slides left to reveal its remove control.
        assertTrue(swipe(row(R.id.booking_detail_lv_aircraft, 0)) < 0);
        row(R.id.booking_detail_lv_aircraft, 0).findViewById(R.id.booking_aircraft_tv_remove).performClick();
        assertEquals("Remove this aircraft from the booking?", dialog().getContentView().getText().toString());
        answer(DialogAction.POSITIVE);
        awaitToast(R.string.msg_aircraftRemovedSuccessfully);
        StandIn.await(() -> list(R.id.booking_detail_lv_aircraft).getCount() == 2);

        // The second removal goes through the aircraft's detail screen, which closes once the
        // booking is down to one aircraft.
        clickRow(R.id.booking_detail_lv_aircraft, 0);
        click(R.id.bflight_detail_tv_remove);
        answer(DialogAction.POSITIVE);
        StandIn.await(() -> list(R.id.booking_detail_lv_aircraft).getCount() == 1 && view(R.id.bflight_detail_tv_remove) == null);

        // With one aircraft left the row does not slide and the detail screen keeps its remove
        // control hidden, so the last aircraft cannot be removed.
        assertEquals(0, swipe(row(R.id.booking_detail_lv_aircraft, 0)), 0);
        clickRow(R.id.booking_detail_lv_aircraft, 0);
        assertTrue(view(R.id.bflight_detail_tv_remove) != null && !shown(R.id.bflight_detail_tv_remove));
    }

    @Test
    public void cancelsABookingAfterYes() {
        open(book(token, 1, 2, "LHR-LBG"));
        click(R.id.booking_detail_tv_cancle);
        // The first dialog is declined; the state is checked only after the second one is
        // accepted.
        answer(DialogAction.NEGATIVE);
        click(R.id.booking_detail_tv_cancle);
        assertEquals("Do you want to cancel this booking?", dialog().getContentView().getText().toString());
        answer(DialogAction.POSITIVE);
        awaitToast(R.string.msg_bookingCanceledSuccessfully);
        assertEquals("Canceled", text(R.id.booking_detail_tv_state));
    }

    @Test
    public void givesDirectionsThroughAMapApp() {
        open(book(token, 1, 5, "LHR-LBG"));
        click(R.id.booking_detail_tv_bot_get);
        awaitToast(R.string.msg_pleaseInstallGoogleMaps);
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        // Once the maps package is known to the package manager, the same tap starts an intent
        // aimed at it with a geo: URI.
        shadowOf(activity.getPackageManager()).installPackage(maps);
        click(R.id.booking_detail_tv_bot_get);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", intent.getPackage());
        assertTrue(intent.getDataString(), intent.getDataString().startsWith("geo:51.47"));
    }

    @Test
    public void showsThePurchaseOrderPdf() {
        JSONObject b = book(token, 1, 4, "LHR-LBG");
        open(b);
        // At status 4 the bottom confirm control opens the purchase order instead of confirming.
        click(R.id.booking_detail_ll_bottom_confirm);
        StandIn.await(() -> view(R.id.invoice_pdfview) != null && text(R.id.invoice_pdfview).contains("pages"));
        // The PDF view's text is the file name built from the booking id, a line break and the
        // page count, so id 7 gives "invoice7.pdf\n1 pages".
        assertEquals("invoice" + b.get("id") + ".pdf\n1 pages", text(R.id.invoice_pdfview));
    }

    @Test
    public void requestsAnInvoice() {
        open(book(token, 1, 6, "LHR-LBG"));
        click(R.id.booking_detail_tv_bot_invoice);
        click(R.id.invoice_tv_request);
        // Requesting before a type is chosen is refused with the choose-type toast.
        awaitToast(R.string.pleaseselecttype);
        click(R.id.invoice_ll_type);
        choose(1);
        assertEquals("Personal", text(R.id.invoice_tv_type_name));
        int[] rows = {R.id.invoice_ll_title, R.id.invoice_ll_invoiceproject, R.id.invoice_ll_receiver, R.id.invoice_ll_contactinfo};
        // The title, project, receiver and contact rows each take the same text through their
        // input dialog.
        for (int r : rows) {
            click(r);
            input("Ann Lee");
        }
        click(R.id.invoice_tv_request);
        StandIn.await(() -> "Success".equals(ShadowToast.getTextOfLatestToast()) && view(R.id.invoice_tv_request) == null);

        // another booking's request offers the saved invoice
        close();
        open(book(token, 1, 6, "LHR-LBG"));
        click(R.id.booking_detail_tv_bot_invoice);
        StandIn.await(() -> shown(R.id.invoice_ll_titlelayout));
        // The more button offers saved invoices; picking the first fills the title from the
        // earlier request.
        click(R.id.invoice_iv_more);
        choose(0);
        assertEquals("Ann Lee", text(R.id.invoice_tv_title_name));
    }

    @Test
    public void sendsFeedbackThenShowsItAsGiven() {
        JSONObject b = book(token, 1, 6, "LHR-LBG");
        open(b);
        assertEquals("Give feedback", text(R.id.booking_detail_tv_bot_feedback));
        click(R.id.booking_detail_tv_bot_feedback);
        int[] bars = {R.id.feedback_rb_customservice_name, R.id.feedback_rb_flightservice_name, R.id.feedback_rb_departservice_name,
                R.id.feedback_rb_groundservice_name, R.id.feedback_rb_progressservice_name};
        // Taps child i of bar i for the first four bars and leaves the overall bar unset, so the
        // request is refused with its toast.
        for (int i = 0; i < 4; i++) ((ViewGroup) view(bars[i])).getChildAt(i).performClick();
        click(R.id.feedback_tv_request);
        awaitToast(R.string.fb_overallspeed);
        ((ViewGroup) view(bars[4])).getChildAt(4).performClick();
        click(R.id.feedback_ll_other);
        input("Smooth flight");
        click(R.id.feedback_tv_request);
        StandIn.await(() -> text(R.id.booking_detail_tv_bot_feedback).equals("Thanks for your feedback"));

        close();
        open(b);
        click(R.id.booking_detail_tv_bot_feedback);
        // Reopening a booking whose feedback was sent shows it read-only: no request button, with
        // the saved fifth-star rating and text.
        assertTrue(!shown(R.id.feedback_tv_request));
        assertEquals(5, ((MyRatingBar) view(bars[4])).getStart());
        assertEquals("Smooth flight", text(R.id.feedback_tv_other_name));
    }
}
