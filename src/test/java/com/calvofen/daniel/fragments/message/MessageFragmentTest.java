package com.calvofen.daniel.fragments.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvofen.daniel.BaseApplication;
import com.calvofen.daniel.HomeActivity;
import com.calvofen.daniel.R;
import com.calvofen.daniel.StandIn;
import com.calvofen.daniel.event.MessageEvent;
import com.calvofen.daniel.modle.MessagesBean;
import com.calvofen.daniel.url.SocketConnection;
import com.calvofen.daniel.utils.SPUtils;
import com.calvofen.daniel.widgets.BadgeView;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    private JSONObject user;
    private ActivityController<HomeActivity> host;
    private ListView list;

    @Before
    public void setUp() {
        SPUtils.getInstance().setAppLanguage("en");
        user = StandIn.signIn();
    }

    @After
    public void tearDown() {
        if (host != null) host.pause().stop().destroy();
        EventBus.getDefault().removeStickyEvent(MessageEvent.class);
    }

    private int professionals() {
        return JSON.parseObject(StandIn.post("/api/Professionals/request", "{\"professionals\":[1]}", user.getString("token")))
                .getIntValue("conversationId");
    }

    /** The home screen, then its drawer's messages entry. */
    private void openMessages() {
        host = Robolectric.buildActivity(HomeActivity.class).setup();
        host.get().findViewById(R.id.hm_drawer_fm_tv_messages).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        list = host.get().findViewById(R.id.msg_fm_lv_view);
    }

    /** Row i, scrolled into a screen-sized list. */
    private View row(int i) {
        list.setSelection(i);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        return list.getChildAt(i - list.getFirstVisiblePosition());
    }

    private String text(int i, int id) {
        return ((TextView) row(i).findViewById(id)).getText().toString();
    }

    private String badge(int i) {
        TextView b = row(i).findViewById(R.id.msg_item_bv_badage);
        return b.getVisibility() == View.VISIBLE ? b.getText().toString() : "";
    }

    @Test
    public void listShowsConversationsPagesAndRefreshes() throws Exception {
        int first = professionals();
        for (int i = 0; i < 10; i++) professionals();
        openMessages();
        StandIn.await(() -> list.getCount() >= 10);
        assertEquals("Professionals", text(0, R.id.msg_item_tv_title));
        assertTrue(text(0, R.id.msg_item_tv_content).startsWith("Thank you"));
        assertEquals("Just now", text(0, R.id.msg_item_tv_time));
        assertEquals("1", badge(0));

        row(list.getCount() - 1);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        StandIn.await(() -> list.getCount() == 11);
        // the page's own delayed load (800 ms) is done before the refresh
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        SwipeRefreshLayout swipe = host.get().findViewById(R.id.msg_fm_swiprefresh);
        StandIn.await(() -> !swipe.isRefreshing());

        StandIn.agentMessage(first, "Captain Li can fly on Friday.");
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        StandIn.await(() -> list.getCount() == 10 && "Captain Li can fly on Friday.".equals(text(0, R.id.msg_item_tv_content)));
        StandIn.await(() -> "2".equals(badge(0)));
    }

    private String drawerBadge() {
        BadgeView b = (BadgeView) ((ViewGroup) host.get().findViewById(R.id.hm_drawer_fm_tv_messages).getParent()).getChildAt(1);
        return b.getVisibility() == View.VISIBLE ? b.getText().toString() : "";
    }

    /** With Home shown, the count comes at the start and with the socket's push, the messages page unopened. */
    @Test
    public void anAgentsMessageCountsOnTheDrawerWhileHomeIsShown() {
        int id = professionals();
        host = Robolectric.buildActivity(HomeActivity.class).setup();
        StandIn.await(() -> "1".equals(drawerBadge()));
        AtomicBoolean authenticated = new AtomicBoolean();
        SocketConnection.getInstance().once(SocketConnection.AUTHENTICATED, args -> authenticated.set(true));
        BaseApplication.authenticateSocket();
        StandIn.await(authenticated::get);
        StandIn.agentMessage(id, "Captain Li can fly on Friday.");
        StandIn.await(() -> "2".equals(drawerBadge()));
        assertNull(host.get().findViewById(R.id.msg_fm_lv_view));
    }

    @Test
    public void drawerBadgeCountsUnreadUntilTheChatReadsThem() {
        professionals();
        int id = professionals();
        openMessages();
        StandIn.await(() -> "2".equals(drawerBadge()) && list.getCount() == 2);
        assertEquals("1", badge(0));

        list.performItemClick(row(0), 0, 0);
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(MessageChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, ((MessagesBean) intent.getSerializableExtra("MessagesBean")).getId());
        ActivityController<MessageChatActivity> chat = Robolectric.buildActivity(MessageChatActivity.class, intent).setup();
        StandIn.await(() -> "1".equals(drawerBadge()));
        assertEquals("", badge(0));
        assertEquals("1", badge(1));
        chat.pause().stop().destroy();
    }

    @Test
    public void swipedAwayLastConversationLeavesTheEmptyPage() {
        professionals();
        openMessages();
        StandIn.await(() -> list.getCount() == 1);
        View row = row(0);
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 20, 0));
        assertTrue(((ViewGroup) row).getChildAt(1).getTranslationX() < 0);
        row.findViewById(R.id.msg_item_tv_remove).performClick();
        StandIn.await(() -> list.getCount() == 0);
        assertEquals(View.VISIBLE, host.get().findViewById(R.id.fm_msg_empty_ll).getVisibility());

        host.pause().stop().destroy();
        openMessages();
        StandIn.await(() -> host.get().findViewById(R.id.fm_msg_empty_ll).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getCount());
    }

    @Test
    public void listErrorIsShown() {
        JSONObject stale = new JSONObject();
        stale.put("token", "expired-token");
        stale.put("userId", user.get("userId"));
        SPUtils.getInstance().setUser(stale.toJSONString());
        com.calvofen.daniel.BaseApplication.clearUser();
        openMessages();
        StandIn.await(() -> "Please sign in again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, host.get().findViewById(R.id.fm_msg_empty_ll).getVisibility());
    }
}
