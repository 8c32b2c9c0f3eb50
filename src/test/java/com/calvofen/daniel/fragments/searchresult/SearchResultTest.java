package com.calvofen.daniel.fragments.searchresult;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvofen.daniel.R;
import com.calvofen.daniel.StandIn;
import com.calvofen.daniel.event.HomeEvent;
import com.calvofen.daniel.modle.AirportBean;
import com.calvofen.daniel.modle.JetCharterSearchBean;
import com.calvofen.daniel.modle.JetCharterSearchFlight;
import com.calvofen.daniel.utils.Constant;
import com.calvofen.daniel.utils.SPUtils;
import com.calvofen.daniel.widgets.BadgeView;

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

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search results as JetCharterNewFragment's Search opens them: SearchResultActivity with its search. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {
    private final List<ActivityController<?>> started = new ArrayList<>();
    private final List<HomeEvent> homeEvents = new ArrayList<>();
    private JSONObject user;
    private SearchResultActivity activity;

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void signIn() throws Exception {
        for (Class<?> c : new Class<?>[]{SPUtils.class, com.calvofen.daniel.db.constant.SqliteUtils.class})
            for (Field f : c.getDeclaredFields())
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
        SPUtils.getInstance().setAppLanguage(Constant.lag_en);
        user = StandIn.signIn();
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        shadowOf(getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    public void onEvent(HomeEvent event) {
        homeEvents.add(event);
    }

    @Test
    public void resultsListPricesAndAnAircraftsDetailShowsItsPhotosAndFlights() {
        RecyclerView list = open(2);
        assertEquals(9, list.getAdapter().getItemCount());
        View row = row(list, 2);
        assertEquals("Midsize jet (2)", text(row, R.id.search_result_item_tv_category));
        assertTrue(text(row, R.id.search_result_item_tv_price).startsWith("Est. ￥ "));
        click(row.findViewById(R.id.search_result_item_ll));

        View v = top(SRFlightDetailFragment.class).getView();
        assertEquals("Cessna Citation XLS+", text(v, R.id.search_result_detail_tv_name));
        assertEquals("Midsize jet", text(v, R.id.search_result_detail_tv_category_name));
        assertEquals("2014", text(v, R.id.search_result_detail_tv_manufac_name));
        assertEquals("9", text(v, R.id.search_result_detail_tv_maxpass_name));
        assertTrue(text(v, R.id.search_result_detail_tv_estimate_name).startsWith("￥ "));
        assertEquals("Wi-Fi, Lavatory, Catering", text(v, R.id.search_result_detail_amenities));
        ViewPager photos = (ViewPager) ((ViewGroup) v.findViewById(R.id.search_result_detail_vp)).getChildAt(0);
        assertEquals(2, photos.getAdapter().getCount());
        ListView flights = v.findViewById(R.id.search_result_detail_lv_flights);
        assertEquals(1, flights.getAdapter().getCount());
        View flight = flights.getAdapter().getView(0, null, flights);
        assertEquals("PEK", text(flight, R.id.srdtail_item_tv_departure));
        assertEquals("HKG", text(flight, R.id.srdtail_item_tv_arrival));

        TextView select = activity.findViewById(R.id.search_result_tv_bottom_selectedair);
        assertEquals(str(R.string.btn_selectthisaircraft), select.getText().toString());
        click(select);
        assertEquals(str(R.string.btn_aircraftselected), select.getText().toString());
        assertEquals(1, activity.getSeletedAircraftsList().size());
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, badge().getBadgeCount());
    }

    /** Three aircraft at most; the selection is reviewed and one is removed. */
    @Test
    public void upToThreeAircraftAreSelectedReviewedAndRemoved() {
        RecyclerView list = open(2);
        RecyclerView heavy = category(list, 5);
        for (int i = 0; i < 3; i++) click(row(heavy, i));
        assertEquals(3, badge().getBadgeCount());
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        RecyclerView light = category(list, 0);
        click(row(light, 0));
        assertEquals(str(R.string.requestmoretip), ShadowToast.getTextOfLatestToast());
        assertEquals(3, activity.getSeletedAircraftsList().size());
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();

        click(activity.findViewById(R.id.search_result_tv_bottom_selectedair));
        RecyclerView chosen = top(SRSelectedFightFragment.class).getView().findViewById(R.id.search_result_airselect_recycler_view);
        assertEquals(3, chosen.getAdapter().getItemCount());
        assertEquals("Gulfstream G450", text(row(chosen, 0), R.id.selected_aircraft_item_tv_name));
        click(row(chosen, 0).findViewById(R.id.selected_aircraft_item_iv_delete));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertEquals(2, chosen.getAdapter().getItemCount());
        assertEquals(2, activity.getSeletedAircraftsList().size());
        assertEquals(2, badge().getBadgeCount());
    }

    @Test
    public void selectedAircraftAreRequestedAndTheBookingsOpen() throws Exception {
        RecyclerView heavy = category(open(2), 5);
        click(row(heavy, 0));
        click(row(heavy, 2));
        click(activity.findViewById(R.id.search_result_tv_bottom_requestselected));
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && str(R.string.message_thankyou).equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertEquals("tobooking", homeEvents.get(0).getEvent());

        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StandIn.PORT + "/api/Bookings/list").openConnection();
        c.setRequestProperty("Authorization", user.getString("token"));
        try (InputStream in = c.getInputStream()) {
            JSONObject booking = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("booking").getJSONObject(0);
            assertEquals(1, booking.getIntValue("status"));
        }
    }

    /** Nothing selected can be neither reviewed nor requested. */
    @Test
    public void anEmptySelectionIsNeitherReviewedNorRequested() {
        open(2);
        click(activity.findViewById(R.id.search_result_tv_bottom_selectedair));
        assertEquals(str(R.string.pleaseselectcraft), ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.search_result_tv_bottom_requestselected));
        assertEquals(str(R.string.searchresult_noaicraft), ShadowToast.getTextOfLatestToast());
        assertEquals(0, homeEvents.size());
    }

    /** No aircraft takes 25 passengers: the empty view shows, without the bottom bar, and leads back. */
    @Test
    public void aSearchWithoutAircraftShowsTheEmptyList() {
        activity = start(25);
        StandIn.await(() -> activity.findViewById(R.id.search_result_ll_emptylist).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.search_result_ll_bottom).getVisibility());
        click(activity.findViewById(R.id.search_result_tv_changesearch));
        assertTrue(activity.isFinishing());
    }

    /** The search JetCharterNewFragment sends for one leg from PEK to HKG tomorrow, in CNY. */
    private SearchResultActivity start(int passengers) {
        JetCharterSearchFlight leg = new JetCharterSearchFlight();
        leg.setDeparture(new AirportBean(1, "ZBAA", "PEK", "", "Beijing Capital International Airport", "Beijing", "China"));
        leg.setArrival(new AirportBean(5, "VHHH", "HKG", "", "Hong Kong International Airport", "Hong Kong", "China"));
        leg.setPassengers(passengers);
        leg.setDate(LocalDate.now().plusDays(1).toString());
        leg.setTime("10:00");
        leg.setNumber(1);
        JetCharterSearchBean search = new JetCharterSearchBean();
        search.setFlights(Arrays.asList(leg));
        search.setCurrency("CNY");
        search.setCategories(Arrays.asList(""));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("searchBean", search);
        ActivityController<SearchResultActivity> controller = Robolectric.buildActivity(SearchResultActivity.class, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private RecyclerView open(int passengers) {
        activity = start(passengers);
        RecyclerView list = activity.findViewById(R.id.search_result_recycler_view);
        StandIn.await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    /** Taps the category shown on the row and returns the list of its aircraft. */
    private RecyclerView category(RecyclerView list, int position) {
        click(row(list, position).findViewById(R.id.search_result_item_tv_category));
        RecyclerView aircraft = top(SRFlightListFragment.class).getView().findViewById(R.id.search_result_flightlist_recycler_view);
        StandIn.await(() -> aircraft.getChildCount() > 0);
        return aircraft;
    }

    private <T extends Fragment> T top(Class<T> type) {
        shadowOf(getMainLooper()).idle();
        List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (type.isInstance(shown.get(i))) return type.cast(shown.get(i));
        throw new AssertionError(type + " not shown");
    }

    private BadgeView badge() {
        ViewGroup box = (ViewGroup) activity.findViewById(R.id.search_result_tv_bottom_selectedair).getParent();
        return (BadgeView) box.getChildAt(1);
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view; ButterKnife takes the next tap only once the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
