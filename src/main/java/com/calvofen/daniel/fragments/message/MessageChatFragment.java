/*
 * Shows one conversation's messages in a list and lets the user post new ones. On activity
 * creation it registers for bus events and for a socket event named after the conversation id. It
 * fills the list from the SQLite cache, or from the server when nothing is cached, and starts a
 * handler loop that polls for unread messages every 8 seconds. Socket pushes, bus events, poll
 * results and send replies all go through addList, which appends to the adapter, scrolls to the
 * bottom and reports the unread ids as read. onDestroy undoes the registrations and stops the
 * loop.
 */
package com.calvofen.daniel.fragments.message;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.ConversationListAdapter;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.ConversationsController;
import com.calvofen.daniel.db.SqliteUtils;
import com.calvofen.daniel.event.MessageEvent;
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;
import com.calvofen.daniel.modle.ConversationItemBean;
import com.calvofen.daniel.modle.MessagesBean;
import com.calvofen.daniel.url.SocketConnection;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.TUtils;

import de.greenrobot.event.EventBus;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MessageChatFragment extends BaseFragment implements I_SRToolBar {

	@Bind(R.id.conversation_swiprefresh)
	SwipeRefreshLayout conversation_swiprefresh;
	@Bind(R.id.conversation_recycler_view)
	RecyclerView conversation_recycler_view;
	@Bind(R.id.conversation_et_msg)
	EditText conversation_et_msg;
	@Bind(R.id.conversation_iv_send)
	ImageView conversation_iv_send;


	private ConversationListAdapter adapter;
	private ConversationsController controller;

	private MessagesBean bean;
	private int page = 0;
	private static final int SKIP = 10;
	private boolean isLast = false;
	private String mEvent;
	/**
	 * The poll tick is posted with what = 1, so 99 tells a socket-pushed message apart from a
	 * tick.
	 */
	private int NEWMESSAGE = 99;
	// The first unread fetch runs even with the socket up: what came while the chat was closed is not cached.
	private boolean unreadFetched = false;

	// NEWMESSAGE carries a message pushed by the socket; anything else triggers an unread poll.
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The socket listener posts here, so the adapter and cache are updated on the
			// handler's thread rather than the socket's.
			if(msg.what==NEWMESSAGE){
				gotNewMessage((ConversationItemBean)msg.obj);
			}else{
				getUnreadMsg();
			}
		}
	};

	/**
	 * The single message is wrapped in a list so it takes the same append, scroll and mark-read
	 * path as batches.
	 */
	private void gotNewMessage(ConversationItemBean messageBean) {
		List<ConversationItemBean> list = new ArrayList<>();
		list.add(messageBean);
		addList(list);
		addToCache(messageBean);
	}

	private void addToCache(ConversationItemBean bean) {
		SqliteUtils.getInstance(getActivity()).insertConversation(bean);
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view =  inflater.inflate(R.layout.activity_message_chat, container,false);
		// Fills the four @Bind fields; onActivityCreated relies on them being set.
		ButterKnife.bind(this,view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		EventBus.getDefault().register(this);
		controller = new ConversationsController(getClass().getName());
		// The arguments must carry a MessagesBean under "MessagesBean"; if it is missing, bean is
		// null and the next uses of it throw.
		bean = (MessagesBean) getArguments().getSerializable("MessagesBean");
		conversation_swiprefresh.setColorSchemeResources(android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		// For id 42 this gives "Conversations/42/messages"; onDestroy removes the listener by the
		// same string.
		mEvent = "Conversations/" + bean.getId() + "/messages";
		SocketConnection.addListener(mEvent, mMessageListener);
		adapter = new ConversationListAdapter();
		adapter.msgBean = bean;
		conversation_recycler_view.setHasFixedSize(true);
		LinearLayoutManager llm = new LinearLayoutManager(conversation_recycler_view.getContext());
		conversation_recycler_view.setLayoutManager(llm);
		conversation_recycler_view.setAdapter(adapter);
		// Pull-to-refresh is switched off, so the listener below does not fire from a swipe while
		// it stays disabled.
		conversation_swiprefresh.setEnabled(false);
		conversation_swiprefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				LogUtils.i("onRefresh", "onRefresh");
				page = 0;
				isLast = false;
				getInfo();
			}
		});
		setToolBar();
		getCached();
		// The first tick, with what = 1, reaches getUnreadMsg after 600 ms; each poll then
		// schedules the next.
		handler.sendEmptyMessageDelayed(1, 600);
	}

	private void getCached() {
		// When this conversation has cached rows, the network load via getInfo is skipped, and
		// newer messages come in through the poll and the socket.
		if (SqliteUtils.getInstance(getActivity()).isExist(bean.getId())) {
			List<ConversationItemBean> list = new ArrayList<ConversationItemBean>();
			Cursor cursor = SqliteUtils.getInstance(getActivity()).findConversationById(bean.getId());
			if (cursor != null) {
				while (cursor.moveToNext()) {
					// Each row's "datastring" column holds one message as JSON; rows whose parse
					// gives null are skipped.
					String dataString = cursor.getString(cursor.getColumnIndex("datastring"));
					// This local bean shadows the field, so inside the loop bean means the parsed
					// row.
					ConversationItemBean bean = FjsonUtil.parseObject(dataString, ConversationItemBean.class);
					if (bean != null) {
						list.add(bean);
					}
				}
				cursor.close();
			}
			addList(list);
			LogUtils.i("getCached", "getCached-->" + list.size());
		} else {
			getInfo();
		}
	}

	private void getUnreadMsg() {
		// The first call always fetches; after that, a fetch happens only while the socket is
		// down. With the socket up, a tick just reschedules itself.
		if (!unreadFetched || !SocketConnection.isConnected()) {
			unreadFetched = true;
			controller.getUnreadMessages(bean.getId(), new BaseController.CallBack<List<ConversationItemBean>>() {
				@Override
				public void callback(List<ConversationItemBean> object, String errorMsg) {
					if (object != null && object.size() > 0) {
						cacheList(object);
						addList(object);
					}
					// Rescheduling from the reply makes the next poll start 8 s after this one
					// answers, whether it succeeded or not, so polls never overlap.
					handler.sendEmptyMessageDelayed(1,8000);
				}
			});
		} else {
			handler.sendEmptyMessageDelayed(1,8000);
		}
	}

	private void cacheList(List<ConversationItemBean> list) {
		SqliteUtils.getInstance(getActivity()).insertConversationList(list);
	}

	private void getInfo() {
		LogUtils.i("getInfo", "getInfo");
		StringBuilder sb = new StringBuilder();
		// For id 42 the path is "/42/messages".
		sb.append("/").append(bean.getId()).append("/messages");
		controller.getMessages(sb.toString(), new BaseController.CallBack<List<ConversationItemBean>>() {
			@Override
			public void callback(List<ConversationItemBean> object, String errorMsg) {
				// A null list means the request failed. An empty list is still cached and passed
				// to addList, which then sets isLast.
				if (object == null) {
					TUtils.toast(errorMsg);
				} else {
					cacheList(object);
					addList(object);
				}
			}
		});
	}

	private void addList(List<ConversationItemBean> list) {
		// A null or empty list appends nothing and sets isLast instead.
		if (list != null && list.size() > 0) {
			LogUtils.i("list.size()-->" + list.size());
			adapter.appendData(list, false);
			adapter.notifyDataSetChanged();
			// The index of the last item is count - 1, so the newest message is shown.
			conversation_recycler_view.scrollToPosition(adapter.getItemCount() - 1);
			// Ids of the unread items, e.g. "[1,2,3]"
			StringBuilder sb = new StringBuilder();
			sb.append("[");
			boolean first = true;
			for (int i = 0; i < list.size(); i++) {
				ConversationItemBean cib = list.get(i);
				// Read items are left out. For ids 1 (read), 2 and 3, the string is "[2,3]"; if
				// every item is read, "[]" is still sent.
				if (cib.isRead() == false) {
					if (!first) {
						sb.append(",");
					}
					sb.append(cib.getId());
					first = false;
				}
			}
			sb.append("]");
			// The count in the reply is posted on the bus as "readmessagescount" along with this
			// conversation's id.
			controller.sendAsRead(bean.getId(), sb.toString(), new BaseController.CallBack<Integer>() {
				@Override
				public void callback(Integer object, String errorMsg) {
					if (object != null) {
						EventBus.getDefault().post(new MessageEvent("readmessagescount", bean.getId(), object, null));
					}
				}
			});
		} else {
			isLast = true;
		}
	}

	public void onEventMainThread(MessageEvent event) {
		if ("unreadmessages".equals(event.getEvent())) {
			// Only events for this conversation are appended.
			if(event.getMsgId()==bean.getId()){
				addList(event.getArray());
			}
		}
	}

	@OnClick(R.id.conversation_iv_send)
	public void send() {
		// The text is trimmed, so input made only of whitespace is not sent.
		String msg = conversation_et_msg.getText().toString().trim();
		if (!TextUtils.isEmpty(msg)) {
			controller.sendMessages(bean.getId(), msg, new BaseController.CallBack<List<ConversationItemBean>>() {
				@Override
				public void callback(List<ConversationItemBean> object, String errorMsg) {
					if (object == null) {
						TUtils.toast(errorMsg);
					} else {
							LogUtils.i("======OBJ======"+object);
						cacheList(object);
						addList(object);
						// The field is cleared only on success, so the text stays for a retry
						// after an error toast.
						conversation_et_msg.setText("");
					}
				}
			});
		}
	}

	@Override
	public void onDestroy() {
		// Listeners, pending requests and queued handler messages, both ticks and socket pushes,
		// are all dropped so no callback reaches the fragment after it is destroyed.
		EventBus.getDefault().unregister(this);
		controller.cancleAll();
		handler.removeCallbacksAndMessages(null);
		SocketConnection.removeListener(mEvent);
		super.onDestroy();
	}

	@Override
	public void setToolBar() {
		// The host activity must be a MessageChatActivity, or this cast throws.
		Toolbar toolbar = ((MessageChatActivity)getActivity()).getToolbar();
		toolbar.setTitle(bean.getTitle());
		toolbar.setTitleTextColor(Color.WHITE);
		toolbar.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
	}


	private Emitter.Listener mMessageListener = new Emitter.Listener() {
		@Override
		public void call(Object... args) {
			LogUtils.e("=== SOCKET - MESSAGE ==== GOT MESSAGE NOW");
			LogUtils.e(args);
			if(args!=null){
				// The first argument is expected to be the message as a JSONObject.
				JSONObject json = (JSONObject) args[0];
				ConversationItemBean messageBean = new ConversationItemBean(json);
				if(messageBean!=null){
					Message msg = new Message();
					msg.obj = messageBean;
					msg.what = NEWMESSAGE;
					handler.sendMessage(msg);
				}
			}
		}
	};
}
