/*
 * Drives HomeActivity under Robolectric against the StandIn server, with a newly signed-up user
 * stored before each test so home opens signed in. Activities are opened through open(), which
 * records each controller so tearDown can pause, stop and destroy it. Clicks and opens then idle
 * the main looper through StandIn.await. The tests follow tiles and drawer entries to their
 * screens, swap pages inside home, log out both accepted and refused, and restart home.
 */
package com.calvofen.daniel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.calvofen.daniel.fragments.aboutus.AboutusActivity;
import com.calvofen.daniel.fragments.aircraftfleet.AircraftfleetActivity;
import com.calvofen.daniel.fragments.booking.BookingFragment;
import com.calvofen.daniel.fragments.emptylegs.EmptyLegsActivity;
import com.calvofen.daniel.fragments.helicopter.HelicopterActivity;
import com.calvofen.daniel.fragments.jetcharter.JetCharterActivity;
import com.calvofen.daniel.fragments.login.LoginFragment;
import com.calvofen.daniel.fragments.market.MarketAircraftsActivity;
import com.calvofen.daniel.fragments.message.MessageFragment;
import com.calvofen.daniel.fragments.usersetting.UserSettingActivity;
import com.calvofen.daniel.event.HomeEvent;
import com.calvofen.daniel.url.SocketConnection;
import com.calvofen.daniel.utils.SPUtils;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home screen as sign-in opens it: its tiles, its drawer, and log out. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Controllers are kept in opening order. The restart test takes index 0 out to destroy the
     * first home early, so tearDown does not destroy that one a second time.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private JSONObject user;
    private HomeActivity home;

    @Before
    public void setUp() {
        SPUtils.getInstance().setAppLanguage("en");
        user = StandIn.signIn();
        home = open(HomeActivity.class, null);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        // An already-true condition makes await idle the main looper once and return, so work
        // posted at start-up has run before the activity is handed back.
        StandIn.await(() -> true);
        return c.get();
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        StandIn.await(() -> true);
    }

    /** Lets the drawer close and the page switch (400 ms, plus 100 ms for the screens started after home). */
    private static void idleAfterDrawer() {
        // idleFor advances the main looper's clock and runs whatever falls due, without real
        // sleeping; 600 ms covers both delays named above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The class of the next screen home started other than home itself. */
    private String nextStarted() {
        Intent intent;
        // getNextStartedActivity removes each intent it returns, so home's own intents (from a
        // restart) are skipped and a later call sees only newer ones; null means nothing else was
        // queued.
        do {
            intent = shadowOf(home).getNextStartedActivity();
        } while (intent != null && HomeActivity.class.getName().equals(intent.getComponent().getClassName()));
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private String title() {
        return ((Toolbar) home.findViewById(R.id.home_main_toolbar)).getTitle().toString();
    }

    private Fragment page() {
        // Pages are child fragments of the content fragment, and those not shown are hidden, so
        // the first non-hidden child is the current page.
        for (Fragment f : home.getSupportFragmentManager().findFragmentById(R.id.home_activity_fm_content)
                .getChildFragmentManager().getFragments())
            if (!f.isHidden()) return f;
        return null;
    }

    @Test
    public void tilesAndDrawerReachEveryPart() {
        int[] tiles = {R.id.hm_main_fm_cv_jet, R.id.hm_main_fm_cv_helicopter, R.id.hm_main_fm_cv_emptylegs, R.id.hm_main_fm_cv_market};
        // The four tiles match the first four classes here and the seven drawer entries below
        // match all seven, so this order must follow both arrays.
        Class<?>[] parts = {JetCharterActivity.class, HelicopterActivity.class, EmptyLegsActivity.class, MarketAircraftsActivity.class,
                AircraftfleetActivity.class, UserSettingActivity.class, AboutusActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(home, tiles[i]);
            assertEquals(parts[i].getName(), nextStarted());
        }
        List<Integer> drawer = new ArrayList<>();
        home.getDrawer().addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int state) {
                drawer.add(state);
            }
        });
        ((Toolbar) home.findViewById(R.id.home_main_toolbar)).getMenu().performIdentifierAction(R.id.action_settings, 0);
        // A single change, to STATE_SETTLING, shows that the toolbar action set the drawer moving
        // without it settling before the looper ran. The title is still "Home" because no page
        // changed.
        assertEquals(Arrays.asList(DrawerLayout.STATE_SETTLING), drawer);
        assertEquals("Home", title());

        click(home, R.id.hm_drawer_fm_tv_booking);
        idleAfterDrawer();
        assertEquals("Bookings", title());
        Fragment bookings = page();
        assertTrue(bookings instanceof BookingFragment);
        click(home, R.id.hm_drawer_fm_tv_messages);
        idleAfterDrawer();
        assertEquals("Messages", title());
        assertTrue(page() instanceof MessageFragment && bookings.isHidden());
        click(home, R.id.hm_drawer_fm_tv_home);
        idleAfterDrawer();
        assertEquals("Home", title());

        int[] entries = {R.id.hm_drawer_fm_tv_jet, R.id.hm_drawer_fm_tv_helicopter, R.id.hm_drawer_fm_tv_emptylegs, R.id.hm_drawer_fm_tv_market,
                R.id.hm_drawer_fm_tv_fleet, R.id.hm_drawer_fm_tv_usersetting, R.id.hm_drawer_fm_tv_aboutus};
        for (int i = 0; i < entries.length; i++) {
            click(home, entries[i]);
            idleAfterDrawer();
            assertEquals(parts[i].getName(), nextStarted());
        }
        // AboutusActivity also has a view with this id; there it is GONE, while in home it is
        // VISIBLE.
        assertEquals(View.VISIBLE, home.findViewById(R.id.hm_drawer_fm_tv_aboutus).getVisibility());
        AboutusActivity about = open(AboutusActivity.class, new Intent(home, AboutusActivity.class));
        assertEquals(View.GONE, about.findViewById(R.id.hm_drawer_fm_tv_aboutus).getVisibility());
    }

    @Test
    public void logOutTellsTheServerClosesTheSocketAndShowsSignIn() {
        // The socket connects after home opens, so waiting for it first keeps the disconnect check
        // below from passing without a log-out.
        StandIn.await(SocketConnection::isConnected);
        click(home, R.id.hm_drawer_fm_tv_logout);
        StandIn.await(() -> !SocketConnection.isConnected());
        idleAfterDrawer();
        Intent intent = shadowOf(home).getNextStartedActivity();
        while (!LoginActivity.class.getName().equals(intent.getComponent().getClassName()))
            intent = shadowOf(home).getNextStartedActivity();
        assertTrue(home.isFinishing());
        LoginActivity login = open(LoginActivity.class, intent);
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.login_fm) instanceof LoginFragment);
        assertFalse(BaseApplication.isLoggedIn());
        assertEquals("", SPUtils.getInstance().getUser());
        // StandIn.post throws AssertionError for any status of 300 or more, with the status in its
        // message, so a 401 lands in the catch. An accepted token reaches the
        // IllegalStateException, which escapes and fails the test.
        try {
            StandIn.post("/users/check", "{}", user.getString("token"));
            throw new IllegalStateException("the server still accepts the token");
        } catch (AssertionError refused) {
            assertTrue(refused.getMessage().contains("401"));
        }
    }

    /** A restart (as a language change asks) opens a new home; the old one, destroyed after it, leaves the socket connected. */
    @Test
    public void aRestartOpensANewHomeAndKeepsTheSocket() {
        StandIn.await(SocketConnection::isConnected);
        EventBus.getDefault().post(new HomeEvent(HomeEvent.RESTART));
        idleAfterDrawer();
        assertTrue(home.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        open(HomeActivity.class, null);
        // The first home, at index 0, is destroyed only after the new one is open; removing it
        // leaves tearDown with just the new home.
        started.remove(0).pause().stop().destroy();
        // One second of real time, with the looper idled on each pass, lets whatever the old
        // home's destruction scheduled run before the socket is checked.
        long until = System.currentTimeMillis() + 1000;
        StandIn.await(() -> System.currentTimeMillis() > until);
        assertTrue(SocketConnection.isConnected());
    }

    @Test
    public void logOutRefusedByTheServerKeepsTheUserIn() {
        // Logging out on the server first invalidates the token, so the app's own log-out is
        // refused and the server's toast shows.
        StandIn.post("/users/logout", "", user.getString("token"));
        click(home, R.id.hm_drawer_fm_tv_logout);
        StandIn.await(() -> "Please sign in again".equals(ShadowToast.getTextOfLatestToast()));
        idleAfterDrawer();
        assertNull(nextStarted());
        assertTrue(BaseApplication.isLoggedIn());
        assertFalse(home.isFinishing());
    }
}
