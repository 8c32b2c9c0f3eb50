/*
 * Drives HelicopterActivity in Robolectric and checks what it renders and which requests it
 * allows. The tests cover route paging and refresh, region filtering through
 * HelicopterSearchActivity, a route detail request and the custom-trip tab. Helpers open the
 * activity, search regions, tap into a detail or the custom-trip tab, and fill the date, time,
 * passenger and text dialogs, idling the main looper after each tap. StandIn is started once per
 * class and signed in before each test. Confirmed requests are seen as HomeEvent strings that
 * onEvent collects while the test is registered on the default EventBus.
 */
package com.calvofen.daniel.fragments.helicopter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calvofen.daniel.R;
import com.calvofen.daniel.StandIn;
import com.calvofen.daniel.event.HomeEvent;
import com.calvofen.daniel.utils.Constant;
import com.calvofen.daniel.utils.SPUtils;
import com.calvofen.daniel.widgets.PassagerDialog;

import de.greenrobot.event.EventBus;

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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Helicopter charter as HomeFragment's tile opens it: HelicopterActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HelicopterTest {
    /**
     * Only controllers added here, by open and search, are torn down in close.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Holds just the event strings, so tests can check them with contains(HomeEvent.TOMESSAGE).
     */
    private final List<String> homeEvents = new ArrayList<>();

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void signIn() {
        SPUtils.getInstance().setAppLanguage(Constant.lag_en);
        StandIn.signIn();
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        // Lets pending main-looper work run before the subscriber is removed and the activities
        // are destroyed.
        shadowOf(getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    /**
     * EventBus calls this public onEvent method for each HomeEvent posted while the test is
     * registered.
     */
    public void onEvent(HomeEvent event) {
        homeEvents.add(event.getEvent());
    }

    @Test
    public void routesArePagedRefreshedAndFilteredByRegion() throws Exception {
        HelicopterActivity activity = open();
        RecyclerView list = routes(activity);
        // The first load yields 11 adapter items.
        StandIn.await(() -> list.getAdapter().getItemCount() == 11);
        View card = row(list, 1);
        assertEquals("Sanya Bay sightseeing", text(card, R.id.helirout_item_tv_name));
        // This route's image pager holds a single page.
        assertEquals(1, ((ViewPager) card.findViewById(R.id.helirout_item_vp)).getAdapter().getCount());
        assertEquals("$ 2,100/flight", text(card, R.id.helirout_item_tv_price));
        assertEquals("Max 6 passengers", text(card, R.id.helirout_item_tv_people));
        assertEquals("Est. time Half day", text(card, R.id.helirout_item_tv_duration));
        // The card at position 2 shows its duration in minutes, while the card at position 1 shows
        // "Half day".
        assertEquals("Est. time 55min", text(row(list, 2), R.id.helirout_item_tv_duration));

        // Scrolling to the last item loads more, and 2 more arrive for 13 in total.
        list.smoothScrollToPosition(10);
        StandIn.await(() -> list.getAdapter().getItemCount() == 13);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        // The private refresh listener is read by reflection and called directly, in place of a
        // swipe.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        StandIn.await(() -> !swipe.isRefreshing() && list.getAdapter().getItemCount() == 11);

        // "guang" matches 2 region rows. Tapping the second one narrows the list to 3 items and
        // puts the region's name in the search bar.
        ListView regions = search(activity, "guang");
        assertEquals(2, regions.getCount());
        click(regions.getChildAt(1));
        StandIn.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Shenzhen Bay skyline", text(row(list, 1), R.id.helirout_item_tv_name));
        assertEquals("Guangdong, China", text(activity.findViewById(R.id.search_bar), R.id.search_tv));

        regions = search(activity, "");
        // An empty keyword lists 10 rows in total. Tapping row 0 clears the filter, restores the
        // 11 items and puts the placeholder text back in the search bar.
        assertEquals(1 + 3 + 6, regions.getCount());
        click(regions.getChildAt(0));
        StandIn.await(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("Search by country or area", text(activity.findViewById(R.id.search_bar), R.id.search_tv));
    }

    @Test
    public void aRegionWithoutRoutesShowsTheEmptyView() {
        HelicopterActivity activity = open();
        RecyclerView list = routes(activity);
        StandIn.await(() -> list.getAdapter().getItemCount() == 11);
        // This region has no routes, so the list holds 1 item and the empty view is shown.
        click(search(activity, "corsica").getChildAt(1));
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.heli_router_empty_ll).getVisibility());
    }

    @Test
    public void aRouteIsRequestedWithDatePassengersAndHelicopterThenMessagesOpen() {
        HelicopterDetailFragment detail = detail(open());
        View v = detail.getView();
        assertEquals("Sanya Bay sightseeing", text(v, R.id.helidetail_tv_name));
        assertEquals("Hainan, China", text(v, R.id.heli_detail_tv_highlights_tip));
        assertEquals("Sanya Phoenix Island", text(v, R.id.heli_detail_tv_start));
        assertEquals("Yalong Bay", text(v, R.id.heli_detail_tv_end));
        assertTrue(text(v, R.id.heli_detail_tv_notes_content).startsWith("Flight time about 20 minutes"));
        TextView highlights = v.findViewById(R.id.heli_detail_tv_highlights);
        assertEquals("From Sanya Phoenix Island to Yalong Bay.", highlights.getText().toString());
        // Highlights start collapsed at 5 lines; tapping the introduction row lifts the limit to
        // Integer.MAX_VALUE.
        assertEquals(5, highlights.getMaxLines());
        click(v.findViewById(R.id.heli_detail_ll_introduction));
        assertEquals(Integer.MAX_VALUE, highlights.getMaxLines());
        ViewGroup helicopters = v.findViewById(R.id.heli_detail_ll_helicopters);
        assertEquals(2, helicopters.getChildCount());
        assertEquals("Airbus H125", text(helicopters.getChildAt(0), R.id.helidetail_item_tv_name));
        assertEquals("Max 5 passengers", text(helicopters.getChildAt(0), R.id.helidetail_item_tv_people));

        click(v.findViewById(R.id.heli_detail_ll_datetime));
        Calendar day = Calendar.getInstance();
        // Two days ahead is past the next-day rule, so 10:00 on that day is accepted.
        day.add(Calendar.DAY_OF_MONTH, 2);
        pickDateTime(day, 10, 0);
        assertTrue(text(v, R.id.heli_detail_tv_datetime_name).length() > 0);
        choosePassengers(detail.getChildFragmentManager(), v.findViewById(R.id.heli_detail_ll_passager));
        assertEquals("1 passenger", text(v, R.id.heli_detail_tv_passager_name));

        click(v.findViewById(R.id.heli_detail_tv_request));
        // A request without a chosen helicopter is stopped with a toast; tapping the second
        // helicopter row satisfies it.
        assertEquals("Please choose a helicopter", ShadowToast.getTextOfLatestToast());
        click(helicopters.getChildAt(1));
        click(v.findViewById(R.id.heli_detail_tv_request));
        // The reply is asynchronous, so the test waits for a MaterialDialog titled "Thank you"
        // before confirming it.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "Thank you".contentEquals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText()));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertTrue(homeEvents.contains(HomeEvent.TOMESSAGE));
    }

    /** The route's date must be from the next day on. */
    @Test
    public void aRouteDateBeforeTheNextDayIsRefused() {
        View v = detail(open()).getView();
        click(v.findViewById(R.id.heli_detail_ll_datetime));
        // Today at 23:59 is refused, and no date is kept, so the request then asks for a date.
        pickDateTime(Calendar.getInstance(), 23, 59);
        assertEquals("Please choose a valid date", ShadowToast.getTextOfLatestToast());
        click(v.findViewById(R.id.heli_detail_tv_request));
        assertEquals("Please select a date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCustomTripIsRequestedThenMessagesOpen() {
        HelicopterWhereFragment where = where(open());
        View v = where.getView();
        click(v.findViewById(R.id.heli_where_ll_datetime));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        pickDateTime(day, 9, 30);
        // Each type call fills one cell through its MaterialDialog input; the To value then shows
        // in heli_where_tv_to_name.
        type(v.findViewById(R.id.heli_where_ll_from), "Sanya Bay");
        type(v.findViewById(R.id.heli_where_ll_to), "Wuzhizhou Island");
        assertEquals("Wuzhizhou Island", text(v, R.id.heli_where_tv_to_name));
        choosePassengers(where.getChildFragmentManager(), v.findViewById(R.id.heli_where_ll_passager));
        type(v.findViewById(R.id.heli_where_ll_other), "Sunset please");
        click(v.findViewById(R.id.heli_where_tv_request));
        // Waits until the event arrives, then the "Request sent" toast is checked.
        StandIn.await(() -> homeEvents.contains(HomeEvent.TOMESSAGE));
        assertEquals("Request sent", ShadowToast.getTextOfLatestToast());
    }

    /** A custom trip needs a date from the next hour on, then a departure, before anything is sent. */
    @Test
    public void aCustomTripWantsAFutureDateThenADeparture() {
        View v = where(open()).getView();
        // With nothing filled in, the date is the first field checked.
        click(v.findViewById(R.id.heli_where_tv_request));
        assertEquals("Please select the date and time", ShadowToast.getTextOfLatestToast());
        click(v.findViewById(R.id.heli_where_ll_datetime));
        Calendar now = Calendar.getInstance();
        // The current minute is refused, and tomorrow at noon is accepted, so the next missing
        // field is the departure.
        pickDateTime(now, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        assertEquals("Please choose a future date and time", ShadowToast.getTextOfLatestToast());
        click(v.findViewById(R.id.heli_where_ll_datetime));
        now.add(Calendar.DAY_OF_MONTH, 1);
        pickDateTime(now, 12, 0);
        click(v.findViewById(R.id.heli_where_tv_request));
        assertEquals("Please enter the departure", ShadowToast.getTextOfLatestToast());
        // No request went out, so no HomeEvent was posted.
        assertTrue(homeEvents.isEmpty());
    }

    private HelicopterActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelicopterActivity.class);
        ActivityController<HelicopterActivity> controller = Robolectric.buildActivity(HelicopterActivity.class, intent).setup();
        started.add(controller);
        // Gives the activity 1 second of main-looper time so its startup work runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller.get();
    }

    private static RecyclerView routes(HelicopterActivity activity) {
        return activity.findViewById(R.id.heli_router_fm_recycler_view);
    }

    /** Taps the search bar, opens the region list it starts and types the keyword. */
    private ListView search(HelicopterActivity activity, String keyword) {
        click(activity.findViewById(R.id.search_bar));
        // The search bar's intent is only recorded, so the test builds HelicopterSearchActivity
        // from it and tracks the controller for teardown.
        Intent next = shadowOf(activity).getNextStartedActivity();
        ActivityController<HelicopterSearchActivity> c = Robolectric.buildActivity(HelicopterSearchActivity.class, next).setup();
        started.add(c);
        MenuItem item = ((Toolbar) c.get().findViewById(R.id.search_toolbar)).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(keyword, false);
        // Idling runs the filtering started by setQuery before the list is read.
        shadowOf(getMainLooper()).idle();
        ListView list = c.get().findViewById(R.id.list);
        // A ListView creates its child rows only in layout. The explicit measure and a 480 by 4000
        // layout make getChildAt return rows for the assertions.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static HelicopterDetailFragment detail(HelicopterActivity activity) {
        RecyclerView list = routes(activity);
        // Needs more than 1 item because the tap goes to position 1.
        StandIn.await(() -> list.getAdapter().getItemCount() > 1);
        click(row(list, 1));
        // Gives the fragment transaction 200 ms so the detail is attached before the fragments are
        // searched.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof HelicopterDetailFragment) {
                View v = f.getView();
                // The helicopter rows fill asynchronously; the test waits for at least one, then
                // idles 100 ms more for the rest to settle.
                StandIn.await(() -> ((ViewGroup) v.findViewById(R.id.heli_detail_ll_helicopters)).getChildCount() > 0);
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                return (HelicopterDetailFragment) f;
            }
        throw new AssertionError("no detail");
    }

    private static HelicopterWhereFragment where(HelicopterActivity activity) {
        click(activity.findViewById(R.id.heli_tv_where));
        // The custom-trip tab is a child of the fragment in R.id.mainmenu_content, found after
        // tapping heli_tv_where.
        Fragment tabs = activity.getSupportFragmentManager().findFragmentById(R.id.mainmenu_content);
        for (Fragment f : tabs.getChildFragmentManager().getFragments())
            if (f instanceof HelicopterWhereFragment) return (HelicopterWhereFragment) f;
        throw new AssertionError("no where tab");
    }

    private static void click(View view) {
        view.performClick();
        // Each tap is followed by idling, so the work posted by the click has run before the next
        // step.
        shadowOf(getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first makes the adapter bind the position; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Picks the day in the date dialog and the time in the time dialog that follows. */
    private static void pickDateTime(Calendar day, int hour, int minute) {
        // The caller must have just opened the date dialog, so it is the latest dialog; after it
        // is confirmed, the latest dialog must be the time dialog.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Opens the passenger wheel from its row and confirms its first entry (1 passenger). */
    private static void choosePassengers(FragmentManager fm, View cell) {
        click(cell);
        // The dialog is looked up by its "passengerDialog" tag in the given manager. The wheel is
        // left untouched and its default entry is confirmed.
        PassagerDialog dialog = (PassagerDialog) fm.findFragmentByTag("passengerDialog");
        click(dialog.getView().findViewById(R.id.passager_tv_done));
    }

    /** Taps a cell that asks for text, types it and confirms. */
    private static void type(View cell, String text) {
        click(cell);
        // The tapped cell must open a MaterialDialog with an input field, whose text is set before
        // the positive button is tapped.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(text);
        click(dialog.getActionButton(DialogAction.POSITIVE));
    }
}
