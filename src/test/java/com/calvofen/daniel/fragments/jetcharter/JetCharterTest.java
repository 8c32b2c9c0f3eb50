/*
 * Drives the jet charter form and its results screen end to end under Robolectric, against the
 * server that StandIn starts. Each test opens JetCharterActivity or SearchResultActivity and works
 * the views through helpers that tap, fill dialogs and advance the main looper, then checks text
 * and list contents. Airports are picked in an AirportSearchActivity built from the intent the leg
 * tap asked for, and Search is followed by starting SearchResultActivity from the next started
 * intent. Before each test the app singletons are reset and a user signs in; after it, every
 * controller kept in started is torn down. The results field is shared by the results helpers, so
 * showResults or results must run before top, badge or category.
 */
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
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvofen.daniel.AirportSearchActivity;
import com.calvofen.daniel.R;
import com.calvofen.daniel.StandIn;
import com.calvofen.daniel.event.HomeEvent;
import com.calvofen.daniel.fragments.searchresult.SRFlightDetailFragment;
import com.calvofen.daniel.fragments.searchresult.SRFlightListFragment;
import com.calvofen.daniel.fragments.searchresult.SRSelectedFightFragment;
import com.calvofen.daniel.fragments.searchresult.SearchResultActivity;
import com.calvofen.daniel.modle.AirportBean;
import com.calvofen.daniel.modle.JetCharterSearchBean;
import com.calvofen.daniel.modle.JetCharterSearchFlight;
import com.calvofen.daniel.utils.Constant;
import com.calvofen.daniel.utils.SPUtils;
import com.calvofen.daniel.widgets.BadgeView;
import com.calvofen.daniel.widgets.CurrencyScrollDialog;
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
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Jet charter against the stand-in: the form as HomeFragment's jet tile opens it (JetCharterActivity),
 * and the results as its Search opens them (SearchResultActivity with the search).
 */
@RunWith(RobolectricTestRunner.class)
public class JetCharterTest {
    /**
     * View ids of a leg's departure and arrival fields. pickAirport takes one of them as the end
     * to fill, and text reads the chosen airport back as "name(CODE)".
     */
    private static final int DEP = R.id.jetcharter_new_adapter_tv_departure_name, ARR = R.id.jetcharter_new_adapter_tv_arrival_name;
    /**
     * pickAirport matches airport rows by exact equality with these names, so a spelling
     * difference leaves the row lookup null and its wait unmet.
     */
    private static final String BEIJING = "Beijing Capital International Airport", HONG_KONG = "Hong Kong International Airport";
    /**
     * Every controller built by start or results, in build order; close pauses, stops and destroys
     * each one after the test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * HomeEvents that EventBus delivers while this instance is registered, in delivery order.
     */
    private final List<HomeEvent> homeEvents = new ArrayList<>();
    /**
     * Signed-in user returned by StandIn.signIn; its "token" authorizes the direct HTTP call in
     * selectedAircraftAreRequestedAndTheBookingsOpen and serverSearch.
     */
    private JSONObject user;
    /**
     * Set only by showResults and aSearchWithoutAircraftShowsTheEmptyList; the search helper keeps
     * its activity in a local and leaves this field alone.
     */
    private SearchResultActivity results;

    @BeforeClass
    public static void server() {
        // Runs once for the class, before the first @Before.
        StandIn.start();
    }

    /** Fresh app singletons (settings, recent airports and the constant db live in this test's files). */
    @Before
    public void signIn() throws Exception {
        // Any static field whose type is its own class is set to null; f.set(null, null) only
        // works for static fields and would throw on a final one.
        for (Class<?> c : new Class<?>[]{SPUtils.class, com.calvofen.daniel.db.SqliteUtils.class, com.calvofen.daniel.db.constant.SqliteUtils.class})
            for (Field f : c.getDeclaredFields())
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
        // The language is set before any screen opens, so that the English strings compared below
        // ("2 passengers", "Light jet") are the ones shown.
        SPUtils.getInstance().setAppLanguage(Constant.lag_en);
        user = StandIn.signIn();
        // Registration comes after sign-in, so onEvent records only what the test's own taps post.
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        // Runs queued main-looper work while the subscriber and the activities are still alive.
        shadowOf(getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    /**
     * EventBus of this package finds the handler by its public name onEvent and its HomeEvent
     * parameter, and calls it on the posting thread.
     */
    public void onEvent(HomeEvent event) {
        homeEvents.add(event);
    }

    @Test
    public void aOneWayTripIsSearchedAndItsResultsShown() {
        JetCharterActivity activity = open();
        JetCharterNewFragment form = form(activity);
        View leg = leg(form, 0);
        pickAirport(activity, leg, DEP, "PEK", BEIJING);
        pickAirport(activity, leg, ARR, "Hong", HONG_KONG);
        // Hour 10 with minute 0 is why the datetime field contains "10:00".
        pickDate(leg, 10);
        assertTrue(text(leg, R.id.jetcharter_new_adapter_tv_datetime_name).contains("10:00"));
        // Wheel row 1 is 2 passengers, because row 0 is 1 passenger.
        choosePassengers(form, leg, 1);
        assertEquals("2 passengers", text(leg, R.id.jetcharter_new_adapter_tv_passengers_name).trim());

        SearchResultActivity results = search(activity, form);
        View v = results.findViewById(R.id.mainmenu_content);
        // The results header shows airport codes, not the names the form shows.
        assertEquals("PEK", text(v, R.id.search_result_tv_from_city));
        assertEquals("HKG", text(v, R.id.search_result_tv_to_city));
        assertEquals("2 passengers", text(v, R.id.search_result_tv_passangers));
        RecyclerView list = v.findViewById(R.id.search_result_recycler_view);
        // The first row of a category shows the category with its aircraft count in parentheses.
        assertEquals("Light jet (2)", text(list.getChildAt(0), R.id.search_result_item_tv_category));
        assertEquals("Cessna Citation CJ3", text(list.getChildAt(0), R.id.search_result_item_tv_name));
        assertTrue(text(list.getChildAt(0), R.id.search_result_item_tv_price).startsWith("Est. ￥ "));
        // The second aircraft of the same category hides the header, so a header appears only once
        // per category.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.search_result_item_tv_category).getVisibility());
    }

    /** The legs Add return and Add flight make are searched too (their airports are copies). */
    @Test
    public void aReturnLegAndUpToFiveLegsAreAddedAndALegIsRemoved() {
        JetCharterActivity activity = open();
        JetCharterNewFragment form = form(activity);
        View first = leg(form, 0);
        pickAirport(activity, first, DEP, "PEK", BEIJING);
        pickAirport(activity, first, ARR, "Hong", HONG_KONG);
        choosePassengers(form, first, 1);
        // Add return appends a leg whose ends are the first leg's ends swapped, as the next two
        // asserts check.
        click(form.getView().findViewById(R.id.jetcharter_new_tv_addreturn));
        View back = leg(form, 1);
        assertEquals(HONG_KONG + "(HKG)", text(back, DEP));
        assertEquals(BEIJING + "(PEK)", text(back, ARR));
        // Once a return is added, the add area is hidden.
        assertEquals(View.GONE, form.getView().findViewById(R.id.jetcharter_new_ll_add).getVisibility());
        pickDate(first, 10);
        pickDate(back, 18);
        // A round trip is searched, and the header takes its destination, HKG, from the first leg.
        assertEquals("HKG", text(search(activity, form).findViewById(R.id.mainmenu_content), R.id.search_result_tv_to_city));

        click(back.findViewById(R.id.jetcharter_new_adapter_tv_title_close));
        assertEquals(1, flights(form).getChildCount());
        // With one leg left, that leg has no close button, so the last leg can't be removed.
        assertEquals(View.GONE, first.findViewById(R.id.jetcharter_new_adapter_tv_title_close).getVisibility());
        View add = form.getView().findViewById(R.id.jetcharter_new_tv_addflight);
        // Four more legs make five in all. Each new leg departs from the previous leg's arrival:
        // leg 1 HKG→PEK, leg 2 PEK→HKG, leg 3 HKG→PEK, and leg 4 departs PEK with no arrival
        // picked.
        for (int i = 1; i < 5; i++) {
            click(add);
            assertEquals("Flight " + (i + 1), text(leg(form, i), R.id.jetcharter_new_adapter_tv_title));
            if (i < 4) pickAirport(activity, leg(form, i), ARR, i % 2 == 1 ? "PEK" : "Hong",
                    i % 2 == 1 ? BEIJING : HONG_KONG);
        }
        // At five legs, Add flight hides.
        assertEquals(View.GONE, add.getVisibility());
        assertEquals(BEIJING + "(PEK)", text(leg(form, 4), DEP));
        // Removing leg 1 renumbers the rest, so the old Flight 3 becomes Flight 2, and Add flight
        // shows again.
        click(leg(form, 1).findViewById(R.id.jetcharter_new_adapter_tv_title_close));
        assertEquals(4, flights(form).getChildCount());
        assertEquals("Flight 2", text(leg(form, 1), R.id.jetcharter_new_adapter_tv_title));
        assertEquals(View.VISIBLE, add.getVisibility());
        // The old leg 4, now at index 3, still departs PEK and needs the arrival it never got.
        pickAirport(activity, leg(form, 3), ARR, "Hong", HONG_KONG);
        // Legs 1 to 3 get hours 11, 12 and 13 and 2 passengers each; leg 0 already has its date
        // and passengers from above.
        for (int i = 1; i < 4; i++) {
            pickDate(leg(form, i), 10 + i);
            choosePassengers(form, leg(form, i), 1);
        }
        assertEquals("PEK", text(search(activity, form).findViewById(R.id.mainmenu_content), R.id.search_result_tv_from_city));
    }

    /** Categories, currency, no fuel stop and favourite go into the search the results screen gets. */
    @Test
    public void searchOptionsGoIntoTheSearch() {
        JetCharterActivity activity = open();
        JetCharterNewFragment form = form(activity);
        View f = form.getView();
        MaterialDialog categories = categories(form);
        // Position 2 of the category dialog is Light jet.
        tick(categories, 2);
        assertEquals("Light jet", text(f, R.id.jetcharter_new_tv_ac_name));
        tick(categories, 5);
        // Two ticked rows are shown as a count rather than as names.
        assertEquals("2 categories", text(f, R.id.jetcharter_new_tv_ac_name));
        // Ticking All categories (position 0) clears the other ticks, so only index 0 stays
        // selected.
        tick(categories, 0);
        assertEquals("All categories", text(f, R.id.jetcharter_new_tv_ac_name));
        // getSelectedIndices returns Integer[], so Arrays.asList gives its elements and compares
        // them to [0].
        assertEquals(Arrays.asList(0), Arrays.asList(categories.getSelectedIndices()));
        // Ticking a category after All replaces All, leaving Heavy jet alone.
        tick(categories, 5);
        assertEquals("Heavy jet", text(f, R.id.jetcharter_new_tv_ac_name));
        categories.dismiss();

        assertEquals("Chinese Yuan (CNY)", text(f, R.id.jetcharter_new_tv_currency_name));
        click(f.findViewById(R.id.jetcharter_new_tv_currency_name));
        CurrencyScrollDialog currency = (CurrencyScrollDialog) form.getChildFragmentManager().findFragmentByTag(CurrencyScrollDialog.class.getName());
        // Scrolls the currency wheel to row 1 of its 7 rows; that row gives US Dollar.
        turn(currency.getView().findViewById(R.id.passage_wheelview), 1, 7);
        click(currency.getView().findViewById(R.id.passager_tv_done));
        assertEquals("US Dollar (USD)", text(f, R.id.jetcharter_new_tv_currency_name));
        // Both rows are toggles; the sent search below shows both as true.
        click(f.findViewById(R.id.jetcharter_new_ll_fuel));
        click(f.findViewById(R.id.jetcharter_new_ll_favorites));

        View leg = leg(form, 0);
        pickAirport(activity, leg, DEP, "JFK", "John F. Kennedy International Airport");
        pickAirport(activity, leg, ARR, "Lon", "London Heathrow Airport");
        pickDate(leg, 9);
        // Row 0 is 1 passenger.
        choosePassengers(form, leg, 0);
        SearchResultActivity results = search(activity, form);
        // The form's search arrives as the "searchBean" extra on the results screen's intent.
        JetCharterSearchBean sent = (JetCharterSearchBean) results.getIntent().getSerializableExtra("searchBean");
        assertEquals("USD", sent.getCurrency());
        // Categories travel as lowercase keys, not as the displayed names.
        assertEquals(Arrays.asList("heavy"), sent.getCategories());
        assertTrue(sent.isNoFuelStop() && sent.isFavorite());
        RecyclerView list = results.findViewById(R.id.search_result_recycler_view);
        // Only the three heavy aircraft come back, and the "$ " prefix follows the USD currency.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Heavy jet (3)", text(list.getChildAt(0), R.id.search_result_item_tv_category));
        assertTrue(text(list.getChildAt(0), R.id.search_result_item_tv_price).startsWith("Est. $ "));
    }

    @Test
    public void recentAndFavouriteSearchesFillTheNewTab() {
        // Airport ids 1 and 5 are the PEK and HKG ids used in results().
        serverSearch(1, 5, 3, "CNY", "", false);
        // The favourite search, which the asserts below read back as LHR to LBG, in USD and the
        // heavy category.
        serverSearch(10, 12, 2, "USD", "heavy", true);
        JetCharterActivity activity = open();
        RecyclerView recent = tab(activity, JetCharterRecentFragment.class).getView().findViewById(R.id.jetcharter_recent_recycler_view);
        RecyclerView favourites = tab(activity, JetCharterFavoritesFragment.class).getView().findViewById(R.id.jetcharter_recent_recycler_view);
        // Both searches count as recent, and only the second as a favourite.
        StandIn.await(() -> recent.getAdapter().getItemCount() == 2 && favourites.getAdapter().getItemCount() == 1);
        click(activity.findViewById(R.id.jet_tv_recent));
        // One second of looper time lets the tab switch settle before rows are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The row at index 1 is the PEK–HKG search made first.
        View row = recent.getChildAt(1);
        assertEquals("PEK", text(row, R.id.jetcharter_recfav_tv_departure));
        assertEquals("Flight:PEK - HKG", text(row, R.id.jetcharter_recfav_tv_flight));
        click(row);
        // A tapped recent row turns the pager back to the form tab (item 0) and fills the form
        // from the search.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.jet_vp)).getCurrentItem());
        JetCharterNewFragment form = form(activity);
        assertEquals(BEIJING + "(PEK)", text(leg(form, 0), DEP));
        assertTrue(text(leg(form, 0), R.id.jetcharter_new_adapter_tv_passengers_name).contains("3"));

        click(activity.findViewById(R.id.jet_tv_favorites));
        assertEquals("LHR", text(favourites.getChildAt(0), R.id.jetcharter_recfav_tv_departure));
        // A favourite row also restores the currency and the category, not just the legs.
        click(favourites.getChildAt(0));
        assertEquals("US Dollar (USD)", text(form.getView(), R.id.jetcharter_new_tv_currency_name));
        assertEquals("Heavy jet", text(form.getView(), R.id.jetcharter_new_tv_ac_name));
        assertEquals("Paris Le Bourget Airport(LBG)", text(leg(form, 0), ARR));
    }

    /** Searching needs two characters; picked airports are kept, and one or all can be deleted. */
    @Test
    public void airportSearchNeedsTwoCharactersAndKeepsRecentAirports() throws Exception {
        JetCharterActivity activity = open();
        View leg = leg(form(activity), 0);
        // pickAirport types "P" before "Pa", so the log can show that only the two-character query
        // reached the server.
        pickAirport(activity, leg, DEP, "Pa", "Paris Le Bourget Airport");
        String log = new String(Files.readAllBytes(new File("target/standin.log").toPath()), "UTF-8");
        // The trailing space bounds the query; without it, "text=P" would also match the "text=Pa"
        // request.
        assertTrue(log.contains("/Airports/quick?text=Pa "));
        assertFalse(log.contains("/Airports/quick?text=P "));
        pickAirport(activity, leg, ARR, "Tok", "Tokyo Haneda Airport");

        // With an empty query, the search screen lists the two airports picked so far.
        click(leg.findViewById(DEP));
        AirportSearchActivity search = start(AirportSearchActivity.class, shadowOf(activity).getNextStartedActivity());
        RecyclerView list = search.findViewById(R.id.airport_search_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.airport_search_tv_remove_all_recent).getVisibility());
        // Tapping a recent airport here deletes it instead of choosing it.
        click(list.getChildAt(0));
        assertEquals(1, list.getAdapter().getItemCount());
        click(search.findViewById(R.id.airport_search_tv_remove_all_recent));
        assertEquals(0, list.getAdapter().getItemCount());
        // With nothing left, the recent list gives way to this view.
        assertEquals(View.VISIBLE, search.findViewById(R.id.jetcharter_ariport_search_ll).getVisibility());
    }

    /** A leg missing a field, the same airport at both ends, or a leg added too early is refused. */
    @Test
    public void incompleteOrWrongLegsAreRefused() {
        JetCharterActivity activity = open();
        JetCharterNewFragment form = form(activity);
        View leg = leg(form, 0);
        // Add flight and Add return are both refused while the first leg is incomplete, and no leg
        // is added.
        click(form.getView().findViewById(R.id.jetcharter_new_tv_addflight));
        assertEquals(str(R.string.pleasefillallflight), ShadowToast.getTextOfLatestToast());
        click(form.getView().findViewById(R.id.jetcharter_new_tv_addreturn));
        assertEquals(str(R.string.pleasefillallflight), ShadowToast.getTextOfLatestToast());
        assertEquals(1, flights(form).getChildCount());

        pickAirport(activity, leg, DEP, "PEK", BEIJING);
        // Picking the departure airport as the arrival is refused with its own toast.
        pickAirport(activity, leg, ARR, "PEK", BEIJING);
        assertEquals(str(R.string.arrivalsamedeparture), ShadowToast.getTextOfLatestToast());
        choosePassengers(form, leg, 0);
        // The leg still has no date, so Search is refused and no activity is started.
        click(form.getView().findViewById(R.id.jetcharter_new_tv_search));
        assertEquals(str(R.string.pleaseslectedflight), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void resultsListPricesAndAnAircraftsDetailShowsItsPhotosAndFlights() {
        // Nine rows across all categories for 2 passengers.
        RecyclerView list = showResults(2);
        assertEquals(9, list.getAdapter().getItemCount());
        // row scrolls and binds position 2, which here is the first midsize aircraft.
        View row = row(list, 2);
        assertEquals("Midsize jet (2)", text(row, R.id.search_result_item_tv_category));
        assertTrue(text(row, R.id.search_result_item_tv_price).startsWith("Est. ￥ "));
        // Tapping the row's container opens the detail fragment on top of the list.
        click(row.findViewById(R.id.search_result_item_ll));

        View v = top(SRFlightDetailFragment.class).getView();
        assertEquals("Cessna Citation XLS+", text(v, R.id.search_result_detail_tv_name));
        assertEquals("Midsize jet", text(v, R.id.search_result_detail_tv_category_name));
        assertEquals("9", text(v, R.id.search_result_detail_tv_maxpass_name));
        assertTrue(text(v, R.id.search_result_detail_tv_estimate_name).startsWith("￥ "));
        assertEquals("Wi-Fi, Lavatory, Catering", text(v, R.id.search_result_detail_amenities));
        // The photo pager is the first child of the detail_vp container.
        ViewPager photos = (ViewPager) ((ViewGroup) v.findViewById(R.id.search_result_detail_vp)).getChildAt(0);
        assertEquals(2, photos.getAdapter().getCount());
        ListView flights = v.findViewById(R.id.search_result_detail_lv_flights);
        assertEquals(1, flights.getAdapter().getCount());
        // Builds row 0 straight from the adapter instead of reading the ListView's children.
        View flight = flights.getAdapter().getView(0, null, flights);
        assertEquals("PEK", text(flight, R.id.srdtail_item_tv_departure));

        TextView select = results.findViewById(R.id.search_result_tv_bottom_selectedair);
        assertEquals(str(R.string.btn_selectthisaircraft), select.getText().toString());
        // Selecting flips the button's text and adds the aircraft to the activity's selection.
        click(select);
        assertEquals(str(R.string.btn_aircraftselected), select.getText().toString());
        assertEquals(1, results.getSeletedAircraftsList().size());
        // Back pops the detail; after idle, the badge counts the selection.
        results.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, badge().getBadgeCount());
    }

    /** Three aircraft at most; the selection is reviewed and one is removed. */
    @Test
    public void upToThreeAircraftAreSelectedReviewedAndRemoved() {
        RecyclerView list = showResults(2);
        // Index 5 is the first heavy row; category opens its aircraft list.
        RecyclerView heavy = category(list, 5);
        // Tapping a row of the category list selects that aircraft, three in all.
        for (int i = 0; i < 3; i++) click(row(heavy, i));
        assertEquals(3, badge().getBadgeCount());
        results.onBackPressed();
        shadowOf(getMainLooper()).idle();
        RecyclerView light = category(list, 0);
        // A fourth selection is refused with a toast, and the count stays at 3.
        click(row(light, 0));
        assertEquals(str(R.string.requestmoretip), ShadowToast.getTextOfLatestToast());
        assertEquals(3, results.getSeletedAircraftsList().size());
        results.onBackPressed();
        shadowOf(getMainLooper()).idle();

        click(results.findViewById(R.id.search_result_tv_bottom_selectedair));
        RecyclerView chosen = top(SRSelectedFightFragment.class).getView().findViewById(R.id.search_result_airselect_recycler_view);
        assertEquals(3, chosen.getAdapter().getItemCount());
        assertEquals("Gulfstream G450", text(row(chosen, 0), R.id.selected_aircraft_item_tv_name));
        // Deleting asks for confirmation; the positive button removes the aircraft from the review
        // list, the activity's selection and the badge alike.
        click(row(chosen, 0).findViewById(R.id.selected_aircraft_item_iv_delete));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertEquals(2, chosen.getAdapter().getItemCount());
        assertEquals(2, results.getSeletedAircraftsList().size());
        assertEquals(2, badge().getBadgeCount());
    }

    @Test
    public void selectedAircraftAreRequestedAndTheBookingsOpen() throws Exception {
        // Rows 0 and 2 of the heavy list are selected, then requested.
        RecyclerView heavy = category(showResults(2), 5);
        click(row(heavy, 0));
        click(row(heavy, 2));
        click(results.findViewById(R.id.search_result_tv_bottom_requestselected));
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && str(R.string.message_thankyou).equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
        // Confirming the thank-you dialog posts the "tobooking" HomeEvent that onEvent records.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertEquals("tobooking", homeEvents.get(0).getEvent());

        // Reads the bookings directly from the server with the user's token, to check that the
        // request made a booking with status 1.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StandIn.PORT + "/api/Bookings/list").openConnection();
        c.setRequestProperty("Authorization", user.getString("token"));
        try (InputStream in = c.getInputStream()) {
            // InputStream.readAllBytes needs Java 9 or later.
            JSONObject booking = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("booking").getJSONObject(0);
            assertEquals(1, booking.getIntValue("status"));
        }
    }

    /** Nothing selected can be neither reviewed nor requested. */
    @Test
    public void anEmptySelectionIsNeitherReviewedNorRequested() {
        showResults(2);
        click(results.findViewById(R.id.search_result_tv_bottom_selectedair));
        assertEquals(str(R.string.pleaseselectcraft), ShadowToast.getTextOfLatestToast());
        click(results.findViewById(R.id.search_result_tv_bottom_requestselected));
        assertEquals(str(R.string.searchresult_noaicraft), ShadowToast.getTextOfLatestToast());
        // Neither refusal posts a HomeEvent.
        assertEquals(0, homeEvents.size());
    }

    /** No aircraft takes 25 passengers: the empty view shows, without the bottom bar, and leads back. */
    @Test
    public void aSearchWithoutAircraftShowsTheEmptyList() {
        // 25 passengers match no aircraft.
        results = results(25);
        StandIn.await(() -> results.findViewById(R.id.search_result_ll_emptylist).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.findViewById(R.id.search_result_ll_bottom).getVisibility());
        click(results.findViewById(R.id.search_result_tv_changesearch));
        // Change search closes the results screen.
        assertTrue(results.isFinishing());
    }

    /** The search JetCharterNewFragment sends for one leg from PEK to HKG tomorrow, in CNY. */
    private SearchResultActivity results(int passengers) {
        JetCharterSearchFlight leg = new JetCharterSearchFlight();
        // Ids 1 and 5 match the airports serverSearch sends by id.
        leg.setDeparture(new AirportBean(1, "ZBAA", "PEK", "", BEIJING, "Beijing", "China"));
        leg.setArrival(new AirportBean(5, "VHHH", "HKG", "", HONG_KONG, "Hong Kong", "China"));
        leg.setPassengers(passengers);
        // LocalDate.toString gives the ISO form yyyy-MM-dd.
        leg.setDate(LocalDate.now().plusDays(1).toString());
        leg.setTime("10:00");
        leg.setNumber(1);
        JetCharterSearchBean search = new JetCharterSearchBean();
        search.setFlights(Arrays.asList(leg));
        search.setCurrency("CNY");
        search.setCategories(Arrays.asList(""));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("searchBean", search);
        // setup runs create through resume and makes the activity visible; the search starts from
        // the intent extra.
        ActivityController<SearchResultActivity> controller = Robolectric.buildActivity(SearchResultActivity.class, intent).setup();
        // Kept so that close destroys it.
        started.add(controller);
        return controller.get();
    }

    private RecyclerView showResults(int passengers) {
        results = results(passengers);
        RecyclerView list = results.findViewById(R.id.search_result_recycler_view);
        // Waits until the adapter has items and at least one row is laid out, because row later
        // needs bound view holders.
        StandIn.await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    /** Taps the category shown on the row and returns the list of its aircraft. */
    private RecyclerView category(RecyclerView list, int position) {
        // The category header is the tappable part of the row.
        click(row(list, position).findViewById(R.id.search_result_item_tv_category));
        RecyclerView aircraft = top(SRFlightListFragment.class).getView().findViewById(R.id.search_result_flightlist_recycler_view);
        // Waits for the aircraft rows, since the list fills after the fragment shows.
        StandIn.await(() -> aircraft.getChildCount() > 0);
        return aircraft;
    }

    private <T extends Fragment> T top(Class<T> type) {
        // Idling commits pending fragment transactions before the list is read.
        shadowOf(getMainLooper()).idle();
        List<Fragment> shown = results.getSupportFragmentManager().getFragments();
        // Scans from the end, so the most recently added fragment of that type wins.
        for (int i = shown.size() - 1; i >= 0; i--)
            if (type.isInstance(shown.get(i))) return type.cast(shown.get(i));
        // Fails the test with the type name when no such fragment is in the manager.
        throw new AssertionError(type + " not shown");
    }

    private BadgeView badge() {
        ViewGroup box = (ViewGroup) results.findViewById(R.id.search_result_tv_bottom_selectedair).getParent();
        // The badge is the second child of the select button's parent.
        return (BadgeView) box.getChildAt(1);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first binds the holder; findViewHolderForAdapterPosition returns null for a
        // position not laid out.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private JetCharterActivity open() {
        JetCharterActivity activity = start(JetCharterActivity.class, new Intent(RuntimeEnvironment.getApplication(), JetCharterActivity.class));
        // One second of looper time lets the tabs and their delayed work run before the test reads
        // them.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private <T extends FragmentActivity> T start(Class<T> type, Intent intent) {
        // setup drives create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    private static <T extends Fragment> T tab(JetCharterActivity activity, Class<T> type) {
        // The tabs are child fragments of the fragment in mainmenu_content, not of the activity.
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
        // The intent the leg tap asked for is started as a real screen, so that its search and
        // selection run.
        AirportSearchActivity search = start(AirportSearchActivity.class, shadowOf(activity).getNextStartedActivity());
        RecyclerView list = search.findViewById(R.id.airport_search_rv);
        MenuItem item = ((Toolbar) search.findViewById(R.id.airport_search_toolbar)).getMenu().findItem(R.id.airportsearch_action_search);
        // Expanding the action view creates the SearchView the queries go into.
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(query.substring(0, 1), false);
        // Each query gets 1.1 s of looper time before the next step, so the work it posts can run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        ((SearchView) item.getActionView()).setQuery(query, false);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Waits until the named airport is among the laid-out rows.
        StandIn.await(() -> row(list, airport) != null);
        click(row(list, airport).findViewById(R.id.airport_search_item_layout_background));
        // Choosing an airport finishes the search screen.
        assertTrue(search.isFinishing());
    }

    private static View row(RecyclerView list, String airport) {
        // Only laid-out children are searched; a row off screen yields null.
        for (int i = 0; i < list.getChildCount(); i++)
            if (airport.equals(text(list.getChildAt(i), R.id.airport_search_item_tv_airport))) return list.getChildAt(i);
        return null;
    }

    /** Picks tomorrow at the hour in the date and time dialogs. */
    private static void pickDate(View leg, int hour) {
        click(leg.findViewById(R.id.jetcharter_new_adapter_tv_datetime_name));
        Calendar day = Calendar.getInstance();
        // Tomorrow, so the chosen date lies in the future whatever day the test runs.
        day.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as DatePickerDialog.updateDate expects.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the date opens the time dialog, which becomes the latest dialog.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 0);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Opens the passenger wheel, turns it to the row (0 = 1 passenger) and confirms. */
    private static void choosePassengers(JetCharterNewFragment form, View leg, int row) {
        click(leg.findViewById(R.id.jetcharter_new_adapter_tv_passengers_name));
        // The wheel dialog is a child fragment of the form, found by its tag.
        PassagerDialog dialog = (PassagerDialog) form.getChildFragmentManager().findFragmentByTag("passengerDialog");
        // The passenger wheel is treated as 32 rows tall.
        turn(dialog.getView().findViewById(R.id.passage_wheelview), row, 32);
        click(dialog.getView().findViewById(R.id.passager_tv_done));
    }

    private static void turn(WheelView wheel, int row, int rows) {
        // Scrolls to row × content height ÷ rows, multiplying first so integer division doesn't
        // drop the row: row 1 of 7 over 700 px gives 100 px.
        wheel.scrollTo(0, row * wheel.getChildAt(0).getHeight() / rows);
        // An ACTION_UP ends the scroll as a lifted finger would, with all times and coordinates
        // set to 0.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // 200 ms of looper time lets the wheel settle on its row.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static MaterialDialog categories(JetCharterNewFragment form) {
        click(form.getView().findViewById(R.id.jetcharter_new_tv_ac_name));
        // The category dialog opened by the tap is the latest dialog.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Ticks a row of the category dialog as a tap on it does. */
    private static void tick(MaterialDialog dialog, int position) {
        ListView list = dialog.getListView();
        // Calls the dialog's onItemClick with a row built from the adapter; the position also
        // serves as the id.
        dialog.onItemClick(list, list.getAdapter().getView(position, null, list), position, position);
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Taps Search and starts the results screen it asks for; waits for the results. */
    private SearchResultActivity search(JetCharterActivity activity, JetCharterNewFragment form) {
        click(form.getView().findViewById(R.id.jetcharter_new_tv_search));
        // The form doesn't start the screen itself in Robolectric; the intent is read back and
        // checked to be SearchResultActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        SearchResultActivity results = start(SearchResultActivity.class, next);
        RecyclerView list = results.findViewById(R.id.search_result_recycler_view);
        // Same readiness wait as showResults, so callers can read rows at once.
        StandIn.await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return results;
    }

    /** An earlier search of this user, made on the server as the app makes one. */
    private void serverSearch(int from, int to, int passengers, String currency, String category, boolean favorite) {
        JSONObject leg = new JSONObject();
        // Airports are sent by id only.
        leg.put("departure", JSON.parseObject("{\"id\":" + from + "}"));
        leg.put("arrival", JSON.parseObject("{\"id\":" + to + "}"));
        leg.put("passengers", passengers);
        // Two days ahead, so the date lies in the future.
        leg.put("date", LocalDate.now().plusDays(2).toString());
        leg.put("time", "10:00");
        JSONObject body = new JSONObject();
        body.put("flights", Arrays.asList(leg));
        body.put("currency", currency);
        body.put("categories", Arrays.asList(category));
        body.put("favorite", favorite);
        // Posted with the user's token, so the search belongs to the signed-in user.
        StandIn.post("/api/JetCharters/search", body.toJSONString(), user.getString("token"));
    }
}
