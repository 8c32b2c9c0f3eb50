package com.calvofen.daniel.fragments.jetcharter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvofen.daniel.AirportSearchActivity;
import com.calvofen.daniel.R;
import com.calvofen.daniel.StandIn;
import com.calvofen.daniel.fragments.searchresult.SearchResultActivity;
import com.calvofen.daniel.modle.JetCharterSearchBean;
import com.calvofen.daniel.utils.Constant;
import com.calvofen.daniel.utils.SPUtils;
import com.calvofen.daniel.widgets.CurrencyScrollDialog;
import com.calvofen.daniel.widgets.PassagerDialog;
import com.calvofen.daniel.widgets.WheelView;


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
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The jet charter form as HomeFragment's jet tile opens it: JetCharterActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JetCharterTest {
    private final List<ActivityController<?>> started = new ArrayList<>();
    private JSONObject user;

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** Fresh app singletons (settings, recent airports and the constant db live in this test's files). */
    @Before
    public void signIn() throws Exception {
        for (Class<?> c : new Class<?>[]{SPUtils.class, com.calvofen.daniel.db.SqliteUtils.class, com.calvofen.daniel.db.constant.SqliteUtils.class})
            for (Field f : c.getDeclaredFields())
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
        SPUtils.getInstance().setAppLanguage(Constant.lag_en);
        user = StandIn.signIn();
    }

    @After
    public void close() {
        shadowOf(getMainLooper()).idle();
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    @Test
    public void aOneWayTripIsSearchedAndItsResultsShown() {
        JetCharterActivity activity = open();
        JetCharterNewFragment form = form(activity);
        View leg = leg(form, 0);
        pickAirport(activity, leg, R.id.jetcharter_new_adapter_tv_departure_name, "PEK", "Beijing Capital International Airport");
        pickAirport(activity, leg, R.id.jetcharter_new_adapter_tv_arrival_name, "Hong", "Hong Kong International Airport");
        assertEquals("Hong Kong International Airport(HKG)", text(leg, R.id.jetcharter_new_adapter_tv_arrival_name));
        pickDate(leg, 10);
        assertTrue(text(leg, R.id.jetcharter_new_adapter_tv_datetime_name).contains("10:00"));
        choosePassengers(form, leg, 1);
        assertEquals("2 passengers", text(leg, R.id.jetcharter_new_adapter_tv_passengers_name).trim());

        SearchResultActivity results = search(activity, form);
        View v = results.findViewById(R.id.mainmenu_content);
        assertEquals("PEK", text(v, R.id.search_result_tv_from_city));
        assertEquals("HKG", text(v, R.id.search_result_tv_to_city));
        assertEquals("Hong Kong International Airport", text(v, R.id.search_result_tv_to_airport));
        assertEquals("2 passengers", text(v, R.id.search_result_tv_passangers));
        RecyclerView list = v.findViewById(R.id.search_result_recycler_view);
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("Light jet (2)", text(list.getChildAt(0), R.id.search_result_item_tv_category));
        assertEquals("Cessna Citation CJ3", text(list.getChildAt(0), R.id.search_result_item_tv_name));
        assertTrue(text(list.getChildAt(0), R.id.search_result_item_tv_price).startsWith("Est. ￥ "));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.search_result_item_tv_category).getVisibility());
    }

    @Test
    public void aReturnLegAndUpToFiveLegsAreAddedAndALegIsRemoved() {
        JetCharterActivity activity = open();
        JetCharterNewFragment form = form(activity);
        View first = leg(form, 0);
        pickAirport(activity, first, R.id.jetcharter_new_adapter_tv_departure_name, "PEK", "Beijing Capital International Airport");
        pickAirport(activity, first, R.id.jetcharter_new_adapter_tv_arrival_name, "Hong", "Hong Kong International Airport");
        click(form.getView().findViewById(R.id.jetcharter_new_tv_addreturn));
        View back = leg(form, 1);
        assertEquals("Hong Kong International Airport(HKG)", text(back, R.id.jetcharter_new_adapter_tv_departure_name));
        assertEquals("Beijing Capital International Airport(PEK)", text(back, R.id.jetcharter_new_adapter_tv_arrival_name));
        assertEquals(View.GONE, form.getView().findViewById(R.id.jetcharter_new_ll_add).getVisibility());

        click(back.findViewById(R.id.jetcharter_new_adapter_tv_title_close));
        assertEquals(1, flights(form).getChildCount());
        assertEquals(View.GONE, first.findViewById(R.id.jetcharter_new_adapter_tv_title_close).getVisibility());
        View add = form.getView().findViewById(R.id.jetcharter_new_tv_addflight);
        for (int i = 1; i < 5; i++) {
            click(add);
            assertEquals("Flight " + (i + 1), text(leg(form, i), R.id.jetcharter_new_adapter_tv_title));
            if (i < 4) pickAirport(activity, leg(form, i), R.id.jetcharter_new_adapter_tv_arrival_name, i % 2 == 1 ? "PEK" : "Hong",
                    i % 2 == 1 ? "Beijing Capital International Airport" : "Hong Kong International Airport");
        }
        assertEquals(View.GONE, add.getVisibility());
        assertEquals("Beijing Capital International Airport(PEK)", text(leg(form, 4), R.id.jetcharter_new_adapter_tv_departure_name));
        click(leg(form, 1).findViewById(R.id.jetcharter_new_adapter_tv_title_close));
        assertEquals(4, flights(form).getChildCount());
        assertEquals("Flight 2", text(leg(form, 1), R.id.jetcharter_new_adapter_tv_title));
        assertEquals(View.VISIBLE, add.getVisibility());
    }

    /** Categories, currency, no fuel stop and favourite go into the search the results screen gets. */
    @Test
    public void searchOptionsGoIntoTheSearch() {
        JetCharterActivity activity = open();
        JetCharterNewFragment form = form(activity);
        View f = form.getView();
        MaterialDialog categories = categories(form);
        tick(categories, 2);
        assertEquals("Light jet", text(f, R.id.jetcharter_new_tv_ac_name));
        tick(categories, 5);
        assertEquals("2 categories", text(f, R.id.jetcharter_new_tv_ac_name));
        tick(categories, 0);
        assertEquals("All categories", text(f, R.id.jetcharter_new_tv_ac_name));
        assertEquals(Arrays.asList(0), Arrays.asList(categories.getSelectedIndices()));
        tick(categories, 5);
        assertEquals("Heavy jet", text(f, R.id.jetcharter_new_tv_ac_name));
        categories.dismiss();

        assertEquals("Chinese Yuan (CNY)", text(f, R.id.jetcharter_new_tv_currency_name));
        click(f.findViewById(R.id.jetcharter_new_tv_currency_name));
        CurrencyScrollDialog currency = (CurrencyScrollDialog) form.getChildFragmentManager().findFragmentByTag(CurrencyScrollDialog.class.getName());
        turn(currency.getView().findViewById(R.id.passage_wheelview), 1, 7);
        click(currency.getView().findViewById(R.id.passager_tv_done));
        assertEquals("US Dollar (USD)", text(f, R.id.jetcharter_new_tv_currency_name));
        click(f.findViewById(R.id.jetcharter_new_ll_fuel));
        click(f.findViewById(R.id.jetcharter_new_ll_favorites));

        View leg = leg(form, 0);
        pickAirport(activity, leg, R.id.jetcharter_new_adapter_tv_departure_name, "JFK", "John F. Kennedy International Airport");
        pickAirport(activity, leg, R.id.jetcharter_new_adapter_tv_arrival_name, "Lon", "London Heathrow Airport");
        pickDate(leg, 9);
        choosePassengers(form, leg, 0);
        SearchResultActivity results = search(activity, form);
        JetCharterSearchBean sent = (JetCharterSearchBean) results.getIntent().getSerializableExtra("searchBean");
        assertEquals("USD", sent.getCurrency());
        assertEquals(Arrays.asList("heavy"), sent.getCategories());
        assertTrue(sent.isNoFuelStop() && sent.isFavorite());
        RecyclerView list = results.findViewById(R.id.search_result_recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Heavy jet (3)", text(list.getChildAt(0), R.id.search_result_item_tv_category));
        assertTrue(text(list.getChildAt(0), R.id.search_result_item_tv_price).startsWith("Est. $ "));
    }

    @Test
    public void recentAndFavouriteSearchesFillTheNewTab() {
        serverSearch(1, 5, 3, "CNY", false);
        serverSearch(10, 12, 2, "USD", true);
        JetCharterActivity activity = open();
        RecyclerView recent = tab(activity, JetCharterRecentFragment.class).getView().findViewById(R.id.jetcharter_recent_recycler_view);
        RecyclerView favourites = tab(activity, JetCharterFavoritesFragment.class).getView().findViewById(R.id.jetcharter_recent_recycler_view);
        StandIn.await(() -> recent.getAdapter().getItemCount() == 2 && favourites.getAdapter().getItemCount() == 1);
        click(activity.findViewById(R.id.jet_tv_recent));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = recent.getChildAt(1);
        assertEquals("PEK", text(row, R.id.jetcharter_recfav_tv_departure));
        assertEquals("Hong Kong International Airport", text(row, R.id.jetcharter_recfav_tv_arrival_airport));
        assertEquals("Flight:PEK - HKG", text(row, R.id.jetcharter_recfav_tv_flight));
        click(row);
        assertEquals(0, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.jet_vp)).getCurrentItem());
        JetCharterNewFragment form = form(activity);
        assertEquals("Beijing Capital International Airport(PEK)", text(leg(form, 0), R.id.jetcharter_new_adapter_tv_departure_name));
        assertTrue(text(leg(form, 0), R.id.jetcharter_new_adapter_tv_passengers_name).contains("3"));

        click(activity.findViewById(R.id.jet_tv_favorites));
        assertEquals("LHR", text(favourites.getChildAt(0), R.id.jetcharter_recfav_tv_departure));
        click(favourites.getChildAt(0));
        assertEquals("US Dollar (USD)", text(form.getView(), R.id.jetcharter_new_tv_currency_name));
        assertEquals("Paris Le Bourget Airport(LBG)", text(leg(form, 0), R.id.jetcharter_new_adapter_tv_arrival_name));
    }

    /** Searching needs two characters; picked airports are kept, and one or all can be deleted. */
    @Test
    public void airportSearchNeedsTwoCharactersAndKeepsRecentAirports() throws Exception {
        JetCharterActivity activity = open();
        View leg = leg(form(activity), 0);
        pickAirport(activity, leg, R.id.jetcharter_new_adapter_tv_departure_name, "Pa", "Paris Le Bourget Airport");
        String log = new String(Files.readAllBytes(new File("target/standin.log").toPath()), "UTF-8");
        assertTrue(log.contains("/Airports/quick?text=Pa "));
        assertFalse(log.contains("/Airports/quick?text=P "));
        pickAirport(activity, leg, R.id.jetcharter_new_adapter_tv_arrival_name, "Tok", "Tokyo Haneda Airport");

        click(leg.findViewById(R.id.jetcharter_new_adapter_tv_departure_name));
        AirportSearchActivity search = start(AirportSearchActivity.class, shadowOf(activity).getNextStartedActivity());
        RecyclerView list = search.findViewById(R.id.airport_search_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.airport_search_tv_remove_all_recent).getVisibility());
        click(list.getChildAt(0));
        assertEquals(1, list.getAdapter().getItemCount());
        click(search.findViewById(R.id.airport_search_tv_remove_all_recent));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.jetcharter_ariport_search_ll).getVisibility());
    }

    /** A leg missing a field, the same airport at both ends, or a leg added too early is refused. */
    @Test
    public void incompleteOrWrongLegsAreRefused() {
        JetCharterActivity activity = open();
        JetCharterNewFragment form = form(activity);
        View leg = leg(form, 0);
        click(form.getView().findViewById(R.id.jetcharter_new_tv_addflight));
        assertEquals(str(R.string.pleasefillallflight), ShadowToast.getTextOfLatestToast());
        click(form.getView().findViewById(R.id.jetcharter_new_tv_addreturn));
        assertEquals(str(R.string.pleasefillallflight), ShadowToast.getTextOfLatestToast());
        assertEquals(1, flights(form).getChildCount());

        pickAirport(activity, leg, R.id.jetcharter_new_adapter_tv_departure_name, "PEK", "Beijing Capital International Airport");
        pickAirport(activity, leg, R.id.jetcharter_new_adapter_tv_arrival_name, "PEK", "Beijing Capital International Airport");
        assertEquals(str(R.string.arrivalsamedeparture), ShadowToast.getTextOfLatestToast());
        choosePassengers(form, leg, 0);
        click(form.getView().findViewById(R.id.jetcharter_new_tv_search));
        assertEquals(str(R.string.pleaseslectedflight), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    private JetCharterActivity open() {
        JetCharterActivity activity = start(JetCharterActivity.class, new Intent(RuntimeEnvironment.getApplication(), JetCharterActivity.class));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private <T extends FragmentActivity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    private static <T extends Fragment> T tab(JetCharterActivity activity, Class<T> type) {
        Fragment jet = activity.getSupportFragmentManager().findFragmentById(R.id.mainmenu_content);
        for (Fragment f : jet.getChildFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type + " not shown");
    }

    private static JetCharterNewFragment form(JetCharterActivity activity) {
        return tab(activity, JetCharterNewFragment.class);
    }

    private static ViewGroup flights(JetCharterNewFragment form) {
        return form.getView().findViewById(R.id.jetcharter_new_ll_flight);
    }

    private static View leg(JetCharterNewFragment form, int i) {
        return flights(form).getChildAt(i);
    }

    /** Taps a view; ButterKnife takes the next tap only once the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens the airport search from the leg, types the query and taps the airport. */
    private void pickAirport(JetCharterActivity activity, View leg, int end, String query, String airport) {
        click(leg.findViewById(end));
        AirportSearchActivity search = start(AirportSearchActivity.class, shadowOf(activity).getNextStartedActivity());
        RecyclerView list = search.findViewById(R.id.airport_search_rv);
        MenuItem item = ((Toolbar) search.findViewById(R.id.airport_search_toolbar)).getMenu().findItem(R.id.airportsearch_action_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(query.substring(0, 1), false);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        ((SearchView) item.getActionView()).setQuery(query, false);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        StandIn.await(() -> row(list, airport) != null);
        click(row(list, airport).findViewById(R.id.airport_search_item_layout_background));
        assertTrue(search.isFinishing());
    }

    private static View row(RecyclerView list, String airport) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (airport.equals(text(list.getChildAt(i), R.id.airport_search_item_tv_airport))) return list.getChildAt(i);
        return null;
    }

    /** Picks tomorrow at the hour in the date and time dialogs. */
    private static void pickDate(View leg, int hour) {
        click(leg.findViewById(R.id.jetcharter_new_adapter_tv_datetime_name));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 0);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Opens the passenger wheel, turns it to the row (0 = 1 passenger) and confirms. */
    private static void choosePassengers(JetCharterNewFragment form, View leg, int row) {
        click(leg.findViewById(R.id.jetcharter_new_adapter_tv_passengers_name));
        PassagerDialog dialog = (PassagerDialog) form.getChildFragmentManager().findFragmentByTag("passengerDialog");
        turn(dialog.getView().findViewById(R.id.passage_wheelview), row, 32);
        click(dialog.getView().findViewById(R.id.passager_tv_done));
    }

    private static void turn(WheelView wheel, int row, int rows) {
        wheel.scrollTo(0, row * wheel.getChildAt(0).getHeight() / rows);
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static MaterialDialog categories(JetCharterNewFragment form) {
        click(form.getView().findViewById(R.id.jetcharter_new_tv_ac_name));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Ticks a row of the category dialog as a tap on it does. */
    private static void tick(MaterialDialog dialog, int position) {
        ListView list = dialog.getListView();
        dialog.onItemClick(list, list.getAdapter().getView(position, null, list), position, position);
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Taps Search and starts the results screen it asks for; waits for the results. */
    private SearchResultActivity search(JetCharterActivity activity, JetCharterNewFragment form) {
        click(form.getView().findViewById(R.id.jetcharter_new_tv_search));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        SearchResultActivity results = start(SearchResultActivity.class, next);
        RecyclerView list = results.findViewById(R.id.search_result_recycler_view);
        StandIn.await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return results;
    }

    /** An earlier search of this user, made on the server as the app makes one. */
    private void serverSearch(int from, int to, int passengers, String currency, boolean favorite) {
        JSONObject leg = new JSONObject();
        leg.put("departure", JSON.parseObject("{\"id\":" + from + "}"));
        leg.put("arrival", JSON.parseObject("{\"id\":" + to + "}"));
        leg.put("passengers", passengers);
        leg.put("date", LocalDate.now().plusDays(2).toString());
        leg.put("time", "10:00");
        JSONObject body = new JSONObject();
        body.put("flights", Arrays.asList(leg));
        body.put("currency", currency);
        body.put("categories", Arrays.asList(""));
        body.put("favorite", favorite);
        StandIn.post("/api/JetCharters/search", body.toJSONString(), user.getString("token"));
    }
}
