package com.calvofen.daniel.fragments.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvofen.daniel.BaseApplication;
import com.calvofen.daniel.R;
import com.calvofen.daniel.StandIn;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.ConversationsController;
import com.calvofen.daniel.event.MessageEvent;
import com.calvofen.daniel.fragments.WebActivity;
import com.calvofen.daniel.fragments.booking.BookingDetailActivity;
import com.calvofen.daniel.modle.BookingBean;
import com.calvofen.daniel.modle.ConversationItemBean;
import com.calvofen.daniel.modle.MessagesBean;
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
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class MessageChatActivityTest {
    private final List<MessageEvent> events = new ArrayList<>();
    private ActivityController<MessageChatActivity> opened;
    private JSONObject user;
    private MessageChatActivity activity;
    private RecyclerView list;

    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        SPUtils.getInstance().setAppLanguage("en");
        user = StandIn.signIn();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        if (opened != null) opened.pause().stop().destroy();
        SocketConnection.disconnect();
    }

    /** A professionals request opens a conversation: the user's request, then the agent's reply. */
    private int professionals() {
        return JSON.parseObject(StandIn.post("/api/Professionals/request", "{\"professionals\":[1]}", user.getString("token")))
                .getIntValue("conversationId");
    }

    /** The conversation as the list gets it from the server, which MessageFragment hands on. */
    private MessagesBean bean(int conversationId) {
        for (MessagesBean b : MessageChatActivityTest.<List<MessagesBean>>call(cb -> controller().getList("?skip=0&limit=100", cb)))
            if (b.getId() == conversationId) return b;
        throw new AssertionError("no conversation " + conversationId);
    }

    private static ConversationsController controller() {
        return new ConversationsController("test");
    }

    /** Opens the chat as MessageFragment does, after leaving the one open before. */
    private void open(MessagesBean bean) {
        if (opened != null) opened.pause().stop().destroy();
        opened = Robolectric.buildActivity(MessageChatActivity.class, new Intent().putExtra("MessagesBean", bean)).setup();
        activity = opened.get();
        list = activity.findViewById(R.id.conversation_recycler_view);
    }

    private int count() {
        return list.getAdapter().getItemCount();
    }

    /** The text of row i, from the right (mine) or left (others') message view. */
    private String text(int i, boolean mine) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        View row = list.getLayoutManager().findViewByPosition(i);
        TextView tv = row.findViewById(mine ? R.id.conversation_tv_right_msg : R.id.conversation_tv_left_msg);
        return tv == null ? null : tv.getText().toString();
    }

    private View see(int i) {
        text(i, false);
        return list.getLayoutManager().findViewByPosition(i).findViewById(R.id.conversation_tv_left_see);
    }

    private void send(String text) {
        EditText et = activity.findViewById(R.id.conversation_et_msg);
        et.setText(text);
        activity.findViewById(R.id.conversation_iv_send).performClick();
    }

    @Test
    public void chatShowsEarlierMessagesSendsAndMarksRead() {
        int id = professionals();
        open(bean(id));
        StandIn.await(() -> count() == 2);
        assertTrue(text(0, true).startsWith("Professionals request"));
        assertTrue(text(1, false).startsWith("Thank you"));
        // the agent's reply was unread: it is marked as read, on the server too
        StandIn.await(() -> events.stream().anyMatch(e -> "readmessagescount".equals(e.getEvent()) && e.getMsgId() == id && e.getValue() == 1));
        assertEquals(0, MessageChatActivityTest.<List<ConversationItemBean>>call(cb -> controller().getUnreadMessages(id, cb)).size());

        send("When can we fly?");
        StandIn.await(() -> count() == 3);
        assertEquals("When can we fly?", text(2, true));
        assertEquals("", ((EditText) activity.findViewById(R.id.conversation_et_msg)).getText().toString());
    }

    @Test
    public void emptyMessageIsNotSent() {
        int id = professionals();
        open(bean(id));
        StandIn.await(() -> count() == 2);
        send("   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, count());
        send("Thanks");
        StandIn.await(() -> count() == 3);
        assertEquals(3, MessageChatActivityTest.<List<ConversationItemBean>>call(cb -> controller().getMessages("/" + id + "/messages", cb)).size());
    }

    private void authenticate() {
        boolean[] authenticated = {false};
        SocketConnection.getInstance().once(SocketConnection.AUTHENTICATED, args -> authenticated[0] = true);
        assertTrue(BaseApplication.authenticateSocket());
        StandIn.await(() -> authenticated[0]);
    }

    @Test
    public void pushedMessageShowsWithoutPolling() {
        authenticate();
        int id = professionals();
        open(bean(id));
        StandIn.await(() -> count() == 2);

        StandIn.agentMessage(id, "Captain Li is available on Friday.");
        StandIn.await(() -> count() == 3);
        assertEquals("Captain Li is available on Friday.", text(2, false));
    }

    @Test
    public void reopenedChatReadsTheCacheThenFetchesWhatCameMeanwhile() {
        int id = professionals();
        open(bean(id));
        StandIn.await(() -> count() == 2);
        opened.pause().stop().destroy();
        opened = null;
        StandIn.agentMessage(id, "A second reply");
        authenticate();

        open(bean(id));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, count());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        StandIn.await(() -> count() == 3);
        assertEquals("A second reply", text(2, false));
    }

    @Test
    public void linkInTheLastIncomingMessageOpensItsPage() {
        MessagesBean web = bean(professionals());
        open(web);
        StandIn.await(() -> count() == 2);
        see(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(web.getSubject().getLink(), started.getStringExtra("web_url"));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(web.getSubject().getLink(), shadowOf(webView).getLastLoadedUrl());

        JSONObject search = JSON.parseObject(StandIn.post("/api/JetCharters/search", "{\"flights\":[{\"departure\":{\"id\":1},"
                + "\"arrival\":{\"id\":2},\"passengers\":2,\"date\":\"2030-05-01\",\"time\":\"12:00\"}]}", user.getString("token")));
        String resultId = search.getJSONArray("categories").getJSONObject(0).getJSONArray("aircrafts").getJSONObject(0).getString("resultId");
        JSONObject booking = JSON.parseObject(StandIn.post("/api/Bookings/request", "{\"jetCharterId\":" + search.get("jetCharterId")
                + ",\"aircrafts\":[\"" + resultId + "\"]}", user.getString("token"))).getJSONObject("booking");
        MessagesBean bookingChat = null;
        for (MessagesBean b : MessageChatActivityTest.<List<MessagesBean>>call(cb -> controller().getList("?skip=0&limit=100", cb)))
            if (b.getSubject() != null && "booking".equals(b.getSubject().getArea())) bookingChat = b;
        assertNotNull(bookingChat);
        open(bookingChat);
        StandIn.await(() -> count() == 2);
        see(1).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookingDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(booking.getIntValue("id"), ((BookingBean) started.getSerializableExtra("BookingBean")).getId());
    }

    @Test
    public void unknownConversationShowsTheServersError() {
        MessagesBean gone = bean(professionals());
        gone.setId(gone.getId() + 100000);
        open(gone);
        StandIn.await(() -> "Conversation not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count());
    }

    /** Runs a controller request and waits for its callback. */
    @SuppressWarnings("unchecked")
    private static <T> T call(Consumer<BaseController.CallBack<T>> request) {
        Object[] out = {null, null};
        request.accept((result, message) -> {
            out[0] = result;
            out[1] = true;
        });
        StandIn.await(() -> out[1] != null);
        return (T) out[0];
    }
}
