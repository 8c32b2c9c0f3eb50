/*
 * Exercises the aircraft market screens under Robolectric: the purchase, sell and professional
 * tabs of MarketAircraftsActivity, and the wanted-aircraft and sell forms. Tests seed data with
 * StandIn.post calls carrying a user's token, build every activity through build so its controller
 * lands in SCREENS for tearDown, and drive the UI with click, input and pickFirst, which advance
 * the main looper in fixed steps. waitFor hands StandIn.await a condition that first advances the
 * looper 50 ms each time it is checked, for anything that waits on a server reply. Dialogs are
 * read as the latest dialog ShadowDialog saw, so each dialog step relies on the tap before it
 * having opened one.
 */
package com.calvofen.daniel.fragments.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvofen.daniel.BaseApplication;
import com.calvofen.daniel.R;
import com.calvofen.daniel.StandIn;
import com.calvofen.daniel.event.HomeEvent;
import com.calvofen.daniel.utils.Constant;
import com.calvofen.daniel.utils.SPUtils;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * The market screens as HomeFragment's market tile opens them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    /**
     * Static, so it is shared across the class's tests; build is the only way in, and tearDown
     * empties it.
     */
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();
    /**
     * Signed-in user whose token seeds listings owned by this user.
     */
    private JSONObject user;

    @Before
    public void setUp() {
        // Called before each test, unlike the class-level start in the jet charter test.
        StandIn.start();
        user = StandIn.signIn();
        // LoginActivity, where the app starts, stores the language.
        SPUtils.getInstance().setAppLanguage(Constant.lag_en);
    }

    /** Closes the screens, so their fragments leave the event bus. */
    @After
    public void tearDown() {
        for (ActivityController<?> c : SCREENS)
            c.pause().stop().destroy();
        // Clearing stops the next test from tearing these controllers down again.
        SCREENS.clear();
    }

    @Test
    public void purchaseTabListsAircraftAndSendsTheInterest() {
        // open already ran setup, so get returns a resumed activity.
        Activity market = open().get();
        View row = row(market, R.id.mar_pur_fm_recycler_view, 0);
        // Tapping a purchase row opens a request dialog titled with that aircraft's name.
        click(row);
        MaterialDialog dialog = dialog();
        assertEquals(text(row, R.id.sell_aircraft_item_tv_name), dialog.getTitleView().getText().toString());
        click(dialog.getActionButton(DialogAction.POSITIVE));
        // Waits until a different dialog becomes the latest, the one that follows the request.
        waitFor(() -> dialog() != dialog);
        assertEquals(str(R.string.thankyou), dialog().getTitleView().getText().toString());
    }

    @Test
    public void purchaseRequestOfAListingGoneShowsTheReminderAndItsCall() {
        // A second account owns the listing, so the signed-in user requests someone else's
        // aircraft.
        JSONObject seller = StandIn.signUp();
        int id = listing(seller, "heavy", 14000000).getIntValue("id");
        Activity market = open().get();
        View row = row(market, R.id.mar_pur_fm_recycler_view, 0);
        // The price is shown with a dollar sign and grouped thousands: 14000000 becomes "$
        // 14,000,000".
        assertEquals("$ 14,000,000", text(row, R.id.sell_aircraft_item_tv_price));
        // The listing is removed after its row is on screen; the body is the id as plain text.
        StandIn.post("/api/MarketAircrafts/removeOwn", "" + id, seller.getString("token"));
        click(row);
        MaterialDialog request = dialog();
        click(request.getActionButton(DialogAction.POSITIVE));
        waitFor(() -> dialog() != request);
        MaterialDialog reminder = dialog();
        assertEquals(str(R.string.title_reminder), reminder.getTitleView().getText().toString());
        // The content is the server's reply text.
        assertEquals("Listing not found", reminder.getContentView().getText().toString());
        click(reminder.getActionButton(DialogAction.POSITIVE));
        // The dial intent is read from the application's shadow, not the market activity's.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + str(R.string.market_service_phone), call.getDataString());
    }

    @Test
    public void wantedAircraftIsPublishedAndTheScreenCloses() {
        Activity market = open().get();
        click(market.findViewById(R.id.mar_pur_tv_help));
        // next checks that the tap asked for the wanted form before building it.
        Activity wanted = next(market, MarketPurchaseRequestActivity.class).setup().get();
        pickFirst(wanted, R.id.marpur_request_ll_type);
        pickFirst(wanted, R.id.marpur_request_ll_manu);
        input(wanted, R.id.marpur_request_ll_model, "G650ER");
        input(wanted, R.id.marpur_request_tv_from, "2012");
        input(wanted, R.id.marpur_request_tv_to, "2018");
        // The year dialog writes the typed value into the field.
        assertEquals("2012", text(wanted, R.id.marpur_request_tv_from));
        click(wanted.findViewById(R.id.marpur_request_tv_publish));
        waitFor(() -> str(R.string.message_thankyou).equals(dialog().getTitleView().getText().toString()));
        click(dialog().getActionButton(DialogAction.POSITIVE));
        // Confirming the thank-you dialog finishes the form.
        assertTrue(wanted.isFinishing());
    }

    @Test
    public void wantedAircraftMistakesAreTold() {
        // Built without an intent.
        Activity wanted = build(MarketPurchaseRequestActivity.class, null).setup().get();
        click(wanted.findViewById(R.id.marpur_request_tv_rquest));
        assertEquals(str(R.string.category_null), ShadowToast.getTextOfLatestToast());
        // 1899 and next year both fall outside the allowed years.
        for (String year : new String[]{"1899", "" + (Calendar.getInstance().get(Calendar.YEAR) + 1)}) {
            // Reset so that each year is checked against its own toast.
            ShadowToast.reset();
            input(wanted, R.id.marpur_request_tv_from, year);
            assertEquals(str(R.string.manuyeartips), ShadowToast.getTextOfLatestToast());
            // The input dialog stays open after a refused year.
            assertTrue(dialog().isShowing());
            dialog().dismiss();
        }
        // A refused year leaves the field on its placeholder.
        assertEquals(str(R.string.market_year_from), text(wanted, R.id.marpur_request_tv_from));
    }

    @Test
    public void sellTabRemovesAListingOnlyWhenConfirmed() {
        // One listing owned by the signed-in user, so the sell tab has a row to delete.
        listing(user, "light", 6000000);
        ActivityController<MarketAircraftsActivity> mc = open();
        Activity market = mc.get();
        click(market.findViewById(R.id.market_tv_sell));
        RecyclerView rv = market.findViewById(R.id.mar_sell_fm_recycler_view);
        click(row(market, R.id.mar_sell_fm_recycler_view, 0).findViewById(R.id.sell_aircraft_item_iv_delete));
        // Negative keeps the listing, so the count stays 1.
        click(dialog().getActionButton(DialogAction.NEGATIVE));
        idle(100);
        assertEquals(1, rv.getAdapter().getItemCount());
        click(row(market, R.id.mar_sell_fm_recycler_view, 0).findViewById(R.id.sell_aircraft_item_iv_delete));
        click(dialog().getActionButton(DialogAction.POSITIVE));
        // Positive deletes it, and the empty view shows once the reply is handled.
        waitFor(() -> market.findViewById(R.id.mar_sell_empty_ll).getVisibility() == View.VISIBLE);
        // The list comes again from the server when the screen is back.
        SwipeRefreshLayout refresh = market.findViewById(R.id.mar_sell_fm_swiprefresh);
        // Pausing through restarting makes the screen come back, which reloads the list.
        mc.pause().stop().restart().resume();
        idle(700);
        // Only once refreshing stops is the adapter count the server's.
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void addedListingWithPhotosShowsInTheSellTab() throws Exception {
        // One existing listing, so after the add the sell tab holds two.
        listing(user, "light", 6000000);
        ActivityController<MarketAircraftsActivity> mc = open();
        Activity market = mc.get();
        click(market.findViewById(R.id.market_tv_sell));
        RecyclerView rv = market.findViewById(R.id.mar_sell_fm_recycler_view);
        // Waits for row 0 so that the list has loaded before the form opens.
        row(market, R.id.mar_sell_fm_recycler_view, 0);
        click(market.findViewById(R.id.mar_sell_tv_help));
        ActivityController<MarketSellAddActivity> ac = next(market, MarketSellAddActivity.class);
        // The market is stopped while the form is in front, then restarted, as returning to it
        // would.
        mc.pause().stop();
        Activity add = ac.setup().get();
        fill(add, "2500000");
        click(add.findViewById(R.id.marsell_add_tv_addflight));
        waitFor(() -> str(R.string.upload_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());
        mc.restart().resume();
        // Waits for the reload to include the new listing, which comes first.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        View first = row(market, R.id.mar_sell_fm_recycler_view, 0);
        assertEquals("Turboprop", text(first, R.id.sell_aircraft_item_tv_name));
        assertEquals("$ 2,500,000", text(first, R.id.sell_aircraft_item_tv_price));
        // The two photos from fill appear in the row's pager.
        assertEquals(2, ((android.support.v4.view.ViewPager) first.findViewById(R.id.sell_aircraft_item_vp)).getAdapter().getCount());
    }

    @Test
    public void refusedUploadIsToldAndTheFormStays() throws Exception {
        // The stored user's token is one the server refuses, so the upload below fails.
        SPUtils.getInstance().setUser("{\"token\":\"expired\",\"userId\":1}");
        BaseApplication.clearUser();
        Activity add = build(MarketSellAddActivity.class, null).setup().get();
        fill(add, "900000");
        click(add.findViewById(R.id.marsell_add_tv_addflight));
        waitFor(() -> str(R.string.upload_failed).equals(ShadowToast.getTextOfLatestToast()));
        // After a refused upload the form stays open.
        assertFalse(add.isFinishing());
    }

    @Test
    public void sellFormMistakesAreTold() {
        Activity add = build(MarketSellAddActivity.class, null).setup().get();
        click(add.findViewById(R.id.marsell_add_tv_addflight));
        assertEquals(str(R.string.selectaircrafttype), ShadowToast.getTextOfLatestToast());
        // "000" is refused as a price not above zero, and the input dialog stays open.
        input(add, R.id.marsell_add_ll_askprice, "000");
        assertEquals(str(R.string.pricegreaterthanz), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void professionalsAreAskedForTheTickedCategories() {
        Home home = new Home();
        // Registered only for this test; finally unregisters even when an assertion fails.
        EventBus.getDefault().register(home);
        try {
            Activity market = open().get();
            click(market.findViewById(R.id.market_tv_professional));
            ListView categories = market.findViewById(R.id.mar_profcatogory_lvis);
            ListView pros = market.findViewById(R.id.mar_prof_lvis);
            waitFor(() -> categories.getChildCount() > 0);
            // Ticking the first category loads its professionals.
            click(categories.getChildAt(0).findViewById(R.id.mpro_category_tv_value));
            waitFor(() -> pros.getChildCount() > 0);
            assertEquals("Captain Li Wei", text(pros.getChildAt(0), R.id.market_pro_item_tv_name));
            click(market.findViewById(R.id.mar_prof_tv_help));
            // The help button posts HomeEvent.TOMESSAGE instead of asking the server.
            waitFor(() -> home.events.contains(HomeEvent.TOMESSAGE));
        } finally {
            EventBus.getDefault().unregister(home);
        }
    }

    @Test
    public void professionalsNeedATickedCategory() {
        Activity market = open().get();
        ListView categories = market.findViewById(R.id.mar_profcatogory_lvis);
        ListView pros = market.findViewById(R.id.mar_prof_lvis);
        // The categories are read without switching to the professional tab first.
        waitFor(() -> categories.getChildCount() > 0);
        View box = categories.getChildAt(0).findViewById(R.id.mpro_category_tv_value);
        click(box);
        waitFor(() -> pros.getAdapter().getCount() > 0);
        // Unticking the only ticked category empties the professionals list.
        click(box);
        idle(100);
        assertEquals(0, pros.getAdapter().getCount());
        click(market.findViewById(R.id.mar_prof_tv_help));
        // Help with no category ticked is refused with a toast.
        assertEquals(str(R.string.pleaseselectprofessional), ShadowToast.getTextOfLatestToast());
    }

    /** Receives the app's navigation events. */
    public static class Home {
        final List<String> events = new ArrayList<>();

        public void onEvent(HomeEvent e) {
            events.add(e.getEvent());
        }
    }

    private static ActivityController<MarketAircraftsActivity> open() {
        // setup drives create through resume and makes the screen visible.
        return build(MarketAircraftsActivity.class, new Intent(RuntimeEnvironment.getApplication(), MarketAircraftsActivity.class)).setup();
    }

    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails unless the last started intent targets the expected activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return build(type, intent);
    }

    private static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        // Left un-set-up, so the caller chooses when the lifecycle starts; it is kept for tearDown
        // even so.
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        SCREENS.add(c);
        return c;
    }

    /** A listing of the user's, made through the stand-in. */
    private static JSONObject listing(JSONObject owner, String category, long price) {
        // The JSON is built by concatenation, so category goes in exactly as given; the parsed
        // reply carries the new listing's "id".
        String body = "{\"category\":\"" + category + "\",\"manufacturer\":\"embraer\",\"model\":\"Test\",\"yearOfMake\":2012,"
                + "\"maximumPassengers\":8,\"totalFlightTime\":900,\"askingPrice\":" + price + ",\"public\":true,\"photos\":[]}";
        return JSON.parseObject(StandIn.post("/api/MarketAircrafts/submit", body, owner.getString("token")));
    }

    private static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // Waits until the holder at that position is bound.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Fills the sell form: two photos from the chooser, the first category and maker, and the rest. */
    private static void fill(Activity add, String price) throws Exception {
        GridView grid = add.findViewById(R.id.marsell_add_gis);
        // Idling lets the photo grid lay out before its first cell is tapped.
        idle(100);
        click(grid.getChildAt(0));
        // The first grid cell starts the photo chooser for a result, checked by its action.
        Intent choose = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals("com.calvofen.daniel.action.CHOSE_PHOTOS", choose.getAction());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture("wide.jpg", 1800, 900));
        paths.add(picture("small.png", 300, 200));
        // The chosen paths come back under the extra the form reads.
        shadowOf(add).receiveResult(choose, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("com.ns.mutiphotochoser.extra.PHOTO_PATHS", paths));
        idle(100);
        // Three cells: the two photos plus one more.
        assertEquals(3, grid.getAdapter().getCount());
        pickFirst(add, R.id.marsell_add_ll_type);
        pickFirst(add, R.id.marsell_add_ll_manu);
        input(add, R.id.marsell_add_ll_model, "Phenom 100");
        input(add, R.id.marsell_add_ll_time, "1200");
        input(add, R.id.marsell_add_ll_manuyear, "2010");
        pickFirst(add, R.id.marsell_add_ll_maxpassenger);
        input(add, R.id.marsell_add_ll_askprice, price);
    }

    /** Opens a wheel dialog and takes its first entry. */
    private static void pickFirst(Activity a, int row) {
        click(a.findViewById(row));
        // Confirms without turning the wheel, so the first entry is taken.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.passager_tv_done));
    }

    /** Opens an input dialog, types the text and confirms. */
    private static void input(Activity a, int view, String text) {
        click(a.findViewById(view));
        // The tapped row opens a MaterialDialog with an input field.
        MaterialDialog d = dialog();
        d.getInputEditText().setText(text);
        click(d.getActionButton(DialogAction.POSITIVE));
    }

    private static String picture(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        // Writes a blank RGB image of the given size, choosing the format from the file's
        // extension.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), name.endsWith("png") ? "png" : "jpg", file);
        return file.getAbsolutePath();
    }

    /** Clicks once the main looper has run, as a tap comes after the last frame (ButterKnife drops quicker clicks). */
    private static void click(View v) {
        // 20 ms of looper time before the tap and 100 ms after it.
        idle(20);
        v.performClick();
        idle(100);
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(Object parent, int id) {
        // Accepts an Activity or a View as the parent; any other type fails the cast.
        View v = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void waitFor(BooleanSupplier condition) {
        StandIn.await(() -> {
            // Advances the looper 50 ms before each check, so that posted replies can land between
            // checks.
            idle(50);
            return condition.getAsBoolean();
        });
    }
}
