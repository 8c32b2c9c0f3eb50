/*
 * Seeds eleven requested bookings on StandIn, opens HomeActivity and switches to the booking list
 * from the drawer, then checks paging and refresh. The first page holds ten rows, scrolling to the
 * last row loads the eleventh, and a pull-to-refresh after a twelfth booking resets the list to
 * ten rows headed by that newest booking. Tapping the top row must start an activity whose
 * BookingBean extra carries the newest booking's id.
 */
package com.calvofen.daniel.fragments.booking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calvofen.daniel.HomeActivity;
import com.calvofen.daniel.R;
import com.calvofen.daniel.StandIn;
import com.calvofen.daniel.modle.BookingBean;
import com.calvofen.daniel.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BookingListTest {

    @Test
    public void pullsToRefreshLoadsMoreAndOpensABooking() {
        String token = StandIn.signIn().getString("token");
        // Eleven is one more than the ten rows the first load shows, so the scroll below has a
        // second page to fetch.
        for (int i = 0; i < 11; i++) BookingTest.book(token, 1, 1, "LHR-LBG");
        SPUtils.getInstance().setAppLanguage("en");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // 600 ms of main-looper time lets the home screen's start-up work finish before the drawer
        // item is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.findViewById(R.id.hm_drawer_fm_tv_booking).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView list = activity.findViewById(R.id.booking_fm_recycler_view);
        StandIn.await(() -> list.getAdapter().getItemCount() == 10);

        list.smoothScrollToPosition(9);
        // Each poll advances the looper 100 ms so the smooth scroll and the load-more it sets off
        // near the end can progress.
        StandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getItemCount() == 11;
        });

        JSONObject newest = BookingTest.book(token, 1, 1, "LHR-LBG");
        list.scrollToPosition(0);
        // The swipe layout starts a refresh only once the list cannot scroll further up, so
        // reaching the top is awaited first.
        StandIn.await(() -> !list.canScrollVertically(-1));
        pull(activity.findViewById(R.id.booking_fm_swiprefresh));
        StandIn.await(() -> { 
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getItemCount() == 10 && title(list).equals("Booking No. " + newest.getString("number"));
        });

        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(newest.getIntValue("id"), ((BookingBean) started.getSerializableExtra("BookingBean")).getId());
    }

    private static String title(RecyclerView list) {
        View row = list.getLayoutManager().findViewByPosition(0);
        // A row 0 that is not laid out yields an empty string, so a poll on this title keeps
        // waiting instead of failing on null.
        return row == null ? "" : ((TextView) row.findViewById(R.id.msg_item_tv_title)).getText().toString();
    }

    /**
     * A finger dragged down the list from its top. Robolectric does not end legacy view
     * animations, so the spinner's (its second child) is ended as a drawn frame would, which starts the refresh.
     */
    private static void pull(ViewGroup view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        // Moves in 40 px steps from y 40 to 1000, 25 events in all, drag well past the distance
        // that arms the refresh.
        for (int y = 40; y <= 1000; y += 40)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 1000, 0));
        try {
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(view.getChildAt(1));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
