/*
 * Drives the empty-legs screens in Robolectric and checks what they render. Each test opens
 * EmptyLegsActivity and finds a tab fragment among the children of the fragment at
 * R.id.mainmenu_content. It then waits with StandIn.await until lists fill, and checks cards,
 * detail fields, dialogs, toasts and the HomeEvents this test receives. Before each test the
 * SPUtils and SqliteUtils self-typed static fields are cleared, English is set, StandIn signs in
 * and the test subscribes to the default EventBus. After each test the main looper is drained, the
 * subscription dropped and every controller from start torn down.
 */
package com.calvofen.daniel.fragments.emptylegs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calvofen.daniel.R;
import com.calvofen.daniel.StandIn;
import com.calvofen.daniel.db.SqliteUtils;
import com.calvofen.daniel.event.HomeEvent;
import com.calvofen.daniel.utils.Constant;
import com.calvofen.daniel.utils.SPUtils;
import com.calvofen.daniel.widgets.PassagerDialog;
import com.calvofen.daniel.widgets.WheelView;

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

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Empty legs as HomeFragment's tile opens them: EmptyLegsActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EmptyLegsTest {
    /**
     * Only controllers added here, by start, are paused, stopped and destroyed in close.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Filled by onEvent while the test is registered on EventBus. The request test reads entry 0
     * to see what confirming the thank-you dialog posted.
     */
    private final List<HomeEvent> homeEvents = new ArrayList<>();

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** Fresh app singletons (settings and the city cache live in this test's files). */
    @Before
    public void signIn() throws Exception {
        // Nulls each static field of SPUtils and SqliteUtils whose type is the class itself, so an
        // instance kept from an earlier test is not reused. The cached-city test relies on this
        // when it expects exactly 1 cached city.
        for (Class<?> c : new Class<?>[]{SPUtils.class, SqliteUtils.class})
            for (Field f : c.getDeclaredFields())
                if (f.getType() == c) {
                    // Needed because getDeclaredFields also returns private fields, which
                    // reflection cannot set otherwise.
                    f.setAccessible(true);
                    f.set(null, null);
                }
        // Set before any activity starts, so the English texts asserted below, such as "14
        // passengers", are the ones rendered.
        SPUtils.getInstance().setAppLanguage(Constant.lag_en);
        StandIn.signIn();
        // The default bus outlives this test instance, which is why close unregisters it again.
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        // Lets queued main-looper work finish before the subscriber is removed and the activities
        // are destroyed.
        shadowOf(getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    /**
     * EventBus calls this public onEvent method for each posted HomeEvent while the test is
     * registered.
     */
    public void onEvent(HomeEvent event) {
        homeEvents.add(event);
    }

    @Test
    public void allTabShowsLegCardsPagesAtTheEndAndRefreshes() throws Exception {
        Fragment all = tab(open(), AllFragment.class);
        RecyclerView list = list(all);
        // The first page fills the All tab with 10 cards.
        StandIn.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, all.getView().findViewById(R.id.fm_all_empty_ll).getVisibility());
        View card = card(list, 1);
        assertEquals("PEK", text(card, R.id.all_item_tv_from_place));
        assertEquals("Sanya Phoenix International Airport", text(card, R.id.all_item_tv_to_airport));
        assertEquals("Gulfstream G450", text(card, R.id.all_item_tv_name));
        assertEquals("14 passengers", text(card, R.id.all_item_tv_people));
        assertEquals("$ 1,200/person", text(card, R.id.all_item_tv_price));
        assertEquals("Non-stop", text(card, R.id.all_item_tv_fuel));
        // Only the trailing time is compared; the rest of the date text is not pinned by this
        // test.
        assertTrue(text(card, R.id.all_item_tv_date).endsWith("10:30"));

        // Scrolling to the last of the 10 cards makes the list load more, and 2 more arrive for 12
        // in total.
        list.smoothScrollToPosition(9);
        StandIn.await(() -> list.getAdapter().getItemCount() == 12);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener. It is read
        // by reflection and called directly instead of simulating a swipe.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        // A refresh is done once the spinner has stopped and the list is back to the first page's
        // 10 cards.
        StandIn.await(() -> !swipe.isRefreshing() && list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void recommendedTabListsOnlyRecommendedLegsAndLeadsToAll() {
        EmptyLegsActivity activity = open();
        // Tapping the tab header selects the Recommend page in the pager.
        click(activity.findViewById(R.id.emleg_tv_recommend));
        Fragment recommend = tab(activity, RecommendFragment.class);
        RecyclerView list = list(recommend);
        StandIn.await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        assertEquals(6, list.getAdapter().getItemCount());
        // Only the rows currently laid out are checked for the recommend badge, not all 6 adapter
        // items.
        for (int i = 0; i < list.getChildCount(); i++)
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.all_item_tv_recommend).getVisibility());
        click(recommend.getView().findViewById(R.id.reco_tv_toall));
        // The "to all" link moves the pager back to page 0, the All tab.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.el_vp)).getCurrentItem());
    }

    @Test
    public void myLocationTabListsTheLegsLeavingFromThePickedCity() throws Exception {
        EmptyLegsActivity activity = open();
        click(activity.findViewById(R.id.emleg_tv_mylocation));
        Fragment mine = tab(activity, MyLocationFragment.class);
        // With no city picked yet, the tab shows its empty view and no refresh is running.
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.fm_all_empty_ll).getVisibility());
        assertFalse(((SwipeRefreshLayout) list(mine).getParent()).isRefreshing());

        // The expected city text separates its parts with tab characters, exactly as the list
        // renders it.
        CitySearchActivity search = pickCity(activity, mine, "Lo", "London,\tUnited Kingdom");
        assertTrue(search.isFinishing());
        // Picking London stores city id "8" in SPUtils; the tab then lists the single leg that
        // leaves from LTN.
        assertEquals("8", SPUtils.getInstance().getCityId());
        RecyclerView list = list(mine);
        StandIn.await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("LTN", text(list.getChildAt(0), R.id.all_item_tv_from_place));
        assertEquals("Empty legs from\tLondon,\tUnited Kingdom", text(mine.getView(), R.id.mylocation_tv_tab));
        assertEquals(View.GONE, mine.getView().findViewById(R.id.fm_all_empty_ll).getVisibility());
    }

    @Test
    public void aLegIsRequestedWithDatePassengersAndSeatsThenMessagesOpen() {
        EmptyLegsActivity activity = open();
        // Position 1 is the same PEK leg whose card is checked in the All-tab test.
        EmptyLegsDetailFragment detail = detail(activity, 1);
        View v = detail.getView();
        assertEquals("PEK Beijing Capital International Airport", text(v, R.id.el_detail_tv_Departure_name));
        assertEquals("Gulfstream G450", text(v, R.id.el_dtail_tv_name));
        assertEquals("$ 1,200", text(v, R.id.el_detail_tv_individualPrice_name));
        assertEquals("$ 28,000", text(v, R.id.el_detail_tv_aircraftPrice_name));
        assertTrue(text(v, R.id.el_detail_tv_datetime_name).endsWith("10:30"));

        // Row 0 of the wheel is 1 passenger.
        choosePassengers(detail, 0);
        assertEquals("1 passenger", text(v, R.id.el_detail_tv_passager_name));
        // Chooses the per-person booking type before sending the request.
        click(v.findViewById(R.id.el_detail_tv_booking_type_individual_price));
        click(v.findViewById(R.id.el_detial_tv_request));
        // The request is answered asynchronously, so the test waits until a MaterialDialog is the
        // latest dialog and is showing.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog thanks = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Thank you", thanks.getTitleView().getText().toString());
        click(thanks.getActionButton(DialogAction.POSITIVE));
        // Confirming the dialog posts a HomeEvent whose event is "tomessage", which onEvent
        // records.
        assertEquals("tomessage", homeEvents.get(0).getEvent());
    }

    /** A 1-character search sends nothing; a cached city is listed, highlighted and picked again. */
    @Test
    public void citySearchNeedsTwoCharactersAndPickedCitiesAreCached() throws Exception {
        EmptyLegsActivity activity = open();
        Fragment mine = tab(activity, MyLocationFragment.class);
        pickCity(activity, mine, "Pa", "Paris,\tFrance");
        // Reads the request log written to target/standin.log. The trailing space in each search
        // string keeps "text=P " from matching the "text=Pa" request.
        String log = new String(Files.readAllBytes(new File("target/standin.log").toPath()), "UTF-8");
        assertTrue(log.contains("/Cities/search?text=Pa "));
        assertFalse(log.contains("/Cities/search?text=P "));

        // Reopening the search shows Paris as the only cached entry, drawn with the blue_bg
        // background.
        CitySearchActivity search = startCitySearch(activity, mine);
        RecyclerView cached = search.findViewById(R.id.city_search_rv);
        assertEquals(1, cached.getAdapter().getItemCount());
        assertEquals(search.getResources().getColor(R.color.blue_bg), ((ColorDrawable) cached.getChildAt(0).getBackground()).getColor());
        click(cached.getChildAt(0));
        assertTrue(search.isFinishing());
        // Picking the cached entry stores Paris's id "9" and reloads the tab with 1 leg.
        assertEquals("9", SPUtils.getInstance().getCityId());
        StandIn.await(() -> list(mine).getAdapter().getItemCount() == 1);
    }

    /** Zero prices are hidden, a fixed date stays fixed, and no passengers means no request. */
    @Test
    public void detailHidesZeroPricesKeepsAFixedDateAndWantsPassengers() {
        // Card 8 has no per-person price, so both the price row and the per-person booking option
        // are hidden.
        EmptyLegsDetailFragment detail = detail(open(), 8);
        View v = detail.getView();
        assertEquals(View.GONE, v.findViewById(R.id.el_detail_ll_individualPrice).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.el_detail_tv_booking_type_individual_price).getVisibility());
        assertEquals("$ 15,800", text(v, R.id.el_detail_tv_aircraftPrice_name));

        // This leg has a fixed day, so tapping the date row opens only a time dialog. The day
        // already shown stays, and " 09:00" is appended.
        click(v.findViewById(R.id.el_detail_ll_datetime));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        String day = text(v, R.id.el_detail_tv_datetime_name);
        time.updateTime(9, 0);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(day + " 09:00", text(v, R.id.el_detail_tv_datetime_name));

        // No passenger was chosen, so the request is stopped locally with a toast.
        click(v.findViewById(R.id.el_detial_tv_request));
        assertEquals("Please choose the number of passengers", ShadowToast.getTextOfLatestToast());
    }

    /** A free date must be at least the next hour. */
    @Test
    public void aFreeDateBeforeTheNextHourIsRefused() {
        // Card 0 lets the user choose the day, so a date dialog opens first and a time dialog
        // follows it.
        EmptyLegsDetailFragment detail = detail(open(), 0);
        click(detail.getView().findViewById(R.id.el_detail_ll_datetime));
        Calendar now = Calendar.getInstance();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Picking the current hour and minute falls before the next hour and is refused with a
        // toast.
        time.updateTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Please choose a future date and time", ShadowToast.getTextOfLatestToast());
    }

    /** The server's refusal (more passengers than seats) is shown and the button works again. */
    @Test
    public void aRefusedRequestShowsTheServersMessage() {
        EmptyLegsDetailFragment detail = detail(open(), 2);
        // Wheel row 9 asks for more passengers than the aircraft seats; the request is sent and
        // the server refuses it.
        choosePassengers(detail, 9);
        View request = detail.getView().findViewById(R.id.el_detial_tv_request);
        click(request);
        StandIn.await(() -> "Too many passengers for this aircraft".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the request button takes taps again.
        assertTrue(request.isClickable());
    }

    /**
     * Gives the new activity 1 second of main-looper time so the work posted at startup runs
     * before the test looks at it.
     */
    private EmptyLegsActivity open() {
        EmptyLegsActivity activity = start(EmptyLegsActivity.class, new Intent(RuntimeEnvironment.getApplication(), EmptyLegsActivity.class));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private <T extends FragmentActivity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // fragments exist on return.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Tabs are child fragments of the fragment in R.id.mainmenu_content. Throws an AssertionError
     * naming the type if no child matches.
     */
    private static Fragment tab(EmptyLegsActivity activity, Class<?> type) {
        Fragment legs = activity.getSupportFragmentManager().findFragmentById(R.id.mainmenu_content);
        for (Fragment f : legs.getChildFragmentManager().getFragments())
            if (type.isInstance(f)) return f;
        throw new AssertionError(type + " not shown");
    }

    private static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.all_fm_recycler_view);
    }

    /** Taps a view; ButterKnife takes the next tap only once the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static View card(RecyclerView list, int position) {
        // Scrolling first makes the adapter bind the position; findViewHolderForAdapterPosition
        // returns null for a position that has no bound view.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the card at position in the All tab and returns the detail it opens, once filled. */
    private static EmptyLegsDetailFragment detail(EmptyLegsActivity activity, int position) {
        RecyclerView list = list(tab(activity, AllFragment.class));
        // Waits until the list has more than position items, so the tapped card exists.
        StandIn.await(() -> list.getAdapter().getItemCount() > position);
        click(card(list, position));
        // The detail is added to the activity's own fragment manager, not to a tab's child
        // manager.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof EmptyLegsDetailFragment) return (EmptyLegsDetailFragment) f;
        throw new AssertionError("no detail");
    }

    /** Opens the passenger wheel, turns it to the row (0 = 1 passenger) and confirms. */
    private static void choosePassengers(EmptyLegsDetailFragment detail, int row) {
        click(detail.getView().findViewById(R.id.el_detail_ll_passager));
        // The dialog is found by its "passengerDialog" tag in the detail's child fragment manager.
        PassagerDialog dialog = (PassagerDialog) detail.getChildFragmentManager().findFragmentByTag("passengerDialog");
        WheelView wheel = dialog.getView().findViewById(R.id.passage_wheelview);
        // The scroll offset grows with the row and with the height of the wheel's first child; row
        // 0 leaves the offset at 0.
        wheel.scrollTo(0, row * wheel.getChildAt(0).getHeight() / 32);
        // An ACTION_UP event ends the gesture so the wheel settles on the row, and the 200 ms of
        // looper time let that settling run.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        click(dialog.getView().findViewById(R.id.passager_tv_done));
    }

    private CitySearchActivity startCitySearch(EmptyLegsActivity activity, Fragment mine) {
        click(mine.getView().findViewById(R.id.mylocation_tv_tab));
        // Robolectric records the intent instead of starting the activity, so the test checks its
        // target and starts CitySearchActivity itself from the same intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CitySearchActivity.class.getName(), next.getComponent().getClassName());
        CitySearchActivity search = start(CitySearchActivity.class, next);
        shadowOf(getMainLooper()).idle();
        return search;
    }

    /** From the tab's city line: types one character, then the query, and taps the city. */
    private CitySearchActivity pickCity(EmptyLegsActivity activity, Fragment mine, String query, String city) {
        CitySearchActivity search = startCitySearch(activity, mine);
        RecyclerView list = search.findViewById(R.id.city_search_rv);
        MenuItem item = ((Toolbar) search.findViewById(R.id.city_search_toolbar)).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        SearchView view = (SearchView) item.getActionView();
        // Typing the first character alone, with 1.1 s of looper time, lets the citySearch test
        // check that a one-character query sent no request.
        view.setQuery(query.substring(0, 1), false);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.setQuery(query, false);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        StandIn.await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // Only the rows laid out are searched; an AssertionError is thrown if the city is not
        // among them.
        for (int i = 0; i < list.getChildCount(); i++)
            if (city.equals(text(list.getChildAt(i), R.id.city_ch_tv))) {
                click(list.getChildAt(i));
                return search;
            }
        throw new AssertionError(city + " not found");
    }
}
