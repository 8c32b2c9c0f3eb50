/*
 * Runs AircraftfleetActivity in English against a signed-in StandIn session and walks its nested
 * lists: makers, then their levels, then types, then one aircraft's detail. Each tap finds a row
 * by its shown name in the topmost list fragment, clicks it and idles the main looper. list() then
 * waits until the new list's adapter has items and every one is laid out as a child, so rows() and
 * tap() see every row. The tests check the toolbar title at each depth, that back pops one level
 * at a time, how the detail screen hides empty rows and groups, and that a failed detail load
 * toasts its message.
 */
package com.calvofen.daniel.fragments.aircraftfleet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.calvofen.daniel.R;
import com.calvofen.daniel.StandIn;
import com.calvofen.daniel.utils.Constant;
import com.calvofen.daniel.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The aircraft fleet as HomeActivity opens it for the drawer's fleet item, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AircraftFleetTest {
    /**
     * Kept so close() can take the activity through pause, stop and destroy after each test.
     */
    private ActivityController<AircraftfleetActivity> controller;
    private AircraftfleetActivity activity;

    /**
     * StandIn is started once for the class; each test only signs in again in open().
     */
    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void open() {
        SPUtils.getInstance().setAppLanguage(Constant.lag_en);
        StandIn.signIn();
        controller = Robolectric.buildActivity(AircraftfleetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AircraftfleetActivity.class)).setup();
        activity = controller.get();
        // Idling lets the first list's posted work run before a test looks for rows.
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void close() {
        // Runs queued main-looper work before the activity is torn down.
        shadowOf(getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    @Test
    public void makersOpenTheirLevelsAndTypesAndBackRestoresTheToolbar() {
        assertEquals("Aircraft fleet", title());
        assertEquals("[Gulfstream, Bombardier, Embraer, Cessna, Airbus Helicopters]", rows());
        tap("Gulfstream");
        assertEquals("Gulfstream", title());
        assertEquals("[Gulfstream large cabin, Gulfstream mid cabin]", rows());
        // The empty-list view sits two levels above the RecyclerView, in the list fragment's
        // layout, and must stay hidden while the level list has rows.
        assertEquals(View.GONE, ((View) list().getParent().getParent()).findViewById(R.id.aircraftfleet_list_empty_ll).getVisibility());
        tap("Gulfstream mid cabin");
        assertEquals("Gulfstream mid cabin", title());
        assertEquals("[Gulfstream G280, Gulfstream G500]", rows());

        // Each back press pops one level and restores that level's title; the maker list is
        // checked again to show that its rows come back intact.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals("Gulfstream", title());
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals("Aircraft fleet", title());
        assertEquals("[Gulfstream, Bombardier, Embraer, Cessna, Airbus Helicopters]", rows());
    }

    @Test
    public void anAircraftShowsItsDetails() {
        tap("Bombardier");
        tap("Global");
        // detail() taps the row, then waits until the detail fragment shows that name, because its
        // fields are filled after the tap.
        View v = detail("Global 6000");
        assertEquals("Global 6000", text(v, R.id.af_dtail_tv_name));
        assertTrue(text(v, R.id.af_detail_tv_introdetail).startsWith("The Global 6000 is a Heavy jet by Bombardier"));
        assertEquals("Heavy jet", text(v, R.id.af_detail_tv_aircrafts_type_name));
        assertEquals("Bombardier", text(v, R.id.af_detail_tv_manu_name));
        assertEquals("13 seats", text(v, R.id.af_detail_tv_seat_name));
        assertEquals("6,000 NM", text(v, R.id.af_detail_tv_range_name));
        assertEquals("51,000 ft", text(v, R.id.af_detail_tv_height_name));
        assertEquals("Rolls-Royce BR710", text(v, R.id.af_detail_tv_engine_name));
        assertEquals("488 kts", text(v, R.id.af_detail_tv_speed_name));
        assertEquals("1.88 m", text(v, R.id.af_detail_tv_inner_height_name));
        assertEquals("57.4 m³", text(v, R.id.af_detail_tv_inner_volum_name));
        assertEquals("30.3 m", text(v, R.id.af_detail_tv_outer_width_name));
        assertEquals("28.7 m", text(v, R.id.af_detail_tv_outer_wings_name));
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals("Global", title());
    }

    /** A helicopter has no type row, and a group whose rows are all empty loses its heading. */
    @Test
    public void emptyRowsAndGroupsAreHidden() {
        tap("Airbus Helicopters");
        tap("H-series");
        View v = detail("Airbus H145");
        assertEquals(View.GONE, v.findViewById(R.id.af_detail_ll_aircrafts_type).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.af_detail_tv_manu).getVisibility());
        for (int id : new int[]{R.id.af_detail_ll_outer_height, R.id.af_detail_ll_outer_width, R.id.af_detail_ll_outer_wings, R.id.af_detail_v_outer_size})
            assertEquals(View.GONE, v.findViewById(id).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.af_detail_ll_inner_volum).getVisibility());
    }

    @Test
    public void aFailedLoadShowsItsMessage() {
        tap("Cessna");
        tap("Citation midsize");
        tap("Citation Longitude");
        // The toast is awaited rather than asserted at once, because the failure reaches the
        // screen only after the request to StandIn returns.
        StandIn.await(() -> "No details for this entry".equals(ShadowToast.getTextOfLatestToast()));
    }

    private String title() {
        return ((Toolbar) activity.findViewById(R.id.mainmenu_toolbar)).getTitle().toString();
    }

    /** The list on top, once its rows are laid out. */
    private RecyclerView list() {
        // Later fragments in the manager's list replace earlier ones, so the last list fragment
        // found is taken as the top; if none is found, top stays null and getView throws.
        Fragment top = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof AircraftFleetListFragment || f instanceof AircraftFleetLevelListFragment || f instanceof AircraftFleetTypeListFragment)
                top = f;
        RecyclerView list = top.getView().findViewById(R.id.aircraftfleet_list_recycler_view);
        // The child count must equal the item count, so every row has to be laid out; the short
        // lists these tests open meet this.
        StandIn.await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    private String rows() {
        List<String> names = new ArrayList<>();
        RecyclerView list = list();
        // Rows are read in layout order, so the string lists the names top to bottom, for example
        // "[A, B]".
        for (int i = 0; i < list.getChildCount(); i++) names.add(text(list.getChildAt(i), R.id.aircraftfleet_item_tv_name));
        return names.toString();
    }

    private void tap(String model) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++)
            if (model.equals(text(list.getChildAt(i), R.id.aircraftfleet_item_tv_name))) {
                list.getChildAt(i).performClick();
                shadowOf(getMainLooper()).idle();
                return;
            }
        // A missing name fails the test here instead of tapping nothing and letting a later
        // assertion fail with an unclear message.
        throw new AssertionError(model + " not listed");
    }

    private View detail(String model) {
        tap(model);
        // The detail fragment is looked up after tap() has idled the looper, so it is already
        // attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof AircraftDetailFragment) {
                View v = f.getView();
                StandIn.await(() -> model.equals(text(v, R.id.af_dtail_tv_name)));
                return v;
            }
        throw new AssertionError("no detail");
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
