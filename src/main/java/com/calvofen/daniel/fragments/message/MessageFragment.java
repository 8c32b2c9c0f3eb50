package com.calvofen.daniel.fragments.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.MsgListAdapter;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.ConversationsController;
import com.calvofen.daniel.event.MessageEvent;
import com.calvofen.daniel.modle.ConversationItemBean;
import com.calvofen.daniel.modle.MessagesBean;
import com.calvofen.daniel.url.SocketConnection;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.utils.TUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MessageFragment extends BaseFragment {

	@Bind(R.id.msg_fm_swiprefresh)
	SwipeRefreshLayout msg_fm_swiprefresh;
	@Bind(R.id.msg_fm_lv_view)
	ListView msg_fm_lv_view;
	@Bind(R.id.fm_msg_empty_ll)
	LinearLayout fm_msg_empty_ll;
	private MsgListAdapter adapter;
	private ConversationsController controller;
	private int skip = 0;
	private int limit = 10;
	private static final int LIMIT = 10;
	private boolean isLast = false;
	private boolean isFetching = false;
	/**
	 * Number of the latest list request sent. Responses to earlier requests are ignored.
	 */
	private int requestSeq = 0;

	// Polls unread counts while the socket is not connected, and checks again later while it is.
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (!SocketConnection.isConnected()&&msg.what==1) {
				schedule();
			} else if (msg.what==1) {
				sendEmptyMessageDelayed(1, 30 * 1000);
			}
		}
	};

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_msg_layout, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		EventBus.getDefault().register(this);
		controller = new ConversationsController(getClass().getName());
		msg_fm_swiprefresh.setColorSchemeResources(android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		adapter = new MsgListAdapter(getActivity());
		msg_fm_lv_view.setAdapter(adapter);
		msg_fm_swiprefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				LogUtils.i("onRefresh", "onRefresh");
				skip = 0;
				isLast = false;
				isFetching = false;
				getInfo();
			}
		});
		msg_fm_lv_view.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(final AbsListView view, final int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE && (view.getLastVisiblePosition() == (view.getCount() - 1))) {
					if (!isLast) {
						getInfo();
					}
				}
			}

			@Override
			public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
					final int totalItemCount) {
			}
		});
		msg_fm_swiprefresh.postDelayed(new Runnable() {
			@Override
			public void run() {
				msg_fm_swiprefresh.setRefreshing(true);
				getInfo();
			}
		}, 800);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		LogUtils.i("hidden:" + hidden);
		if (!hidden) {
			msg_fm_swiprefresh.postDelayed(new Runnable() {
				@Override
				public void run() {
					msg_fm_swiprefresh.setRefreshing(true);
					isLast = false;
					isFetching = false;
					getInfo();
				}
			}, 600);
		}
	}

	@OnItemClick(R.id.msg_fm_lv_view)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MessagesBean bean = (MessagesBean) adapter.getItem(position);
		Intent intent = new Intent(getActivity(), MessageChatActivity.class);
		intent.putExtra("MessagesBean", bean);
		getActivity().startActivityForResult(intent, 1);
	}

	private void schedule() {
		List<MessagesBean> mbList = adapter.getList();
		StringBuilder sb = new StringBuilder();
		sb.append("?countOnly=").append(false);
		sb.append("&conversationIdArray=").append("[");
		for (int i = 0; i < mbList.size(); i++) {
			sb.append(mbList.get(i).getId());
			if (i + 1 < mbList.size()) {
				sb.append(",");
			}
		}
		sb.append("]");
		controller.getAllUnreadMessages(sb.toString(), new BaseController.CallBack<JSONObject>() {
			@Override
			public void callback(JSONObject object, String errorMsg) {
				if (object != null) {
					postUnread(object);
					handler.sendEmptyMessageDelayed(1, 30 * 1000);
				}
			}
		});
	}

	/**
	 * Hands on unread messages as /Conversations/unreadMessages answers them (this page's poll, or
	 * the home screen's fetch and socket push): "unreadmessages" per conversation, which this page's
	 * list counts, and the sticky "unreadmessagescount" total.
	 */
	public static void postUnread(JSONObject object) {
		JSONArray array = object.getJSONArray("conversations");
		int total = 0;
		for (int i = 0; i < array.size(); i++) {
			JSONObject obj = array.getJSONObject(i);
			int msgCount = obj.getJSONArray("messages").size();
			total += msgCount;
			EventBus.getDefault().post(new MessageEvent("unreadmessages", obj.getIntValue("id"), msgCount,
					FjsonUtil.parseArray(obj.getString("messages"), ConversationItemBean.class)));
		}
		EventBus.getDefault().postSticky(new MessageEvent("unreadmessagescount", 0, total, null));
	}

	private void getInfo() {
		if (!isFetching) {
			isFetching = true;
			final int request = ++requestSeq;
			msg_fm_swiprefresh.setRefreshing(true);
			LogUtils.e("===============skip========" + skip + "  ===============limit======" + limit + "==============");

			StringBuilder sb = new StringBuilder();
			sb.append("?skip=").append(skip);
			sb.append("&limit=").append(limit);
			controller.getList(sb.toString(), new BaseController.CallBack<List<MessagesBean>>() {
				@Override
				public void callback(List<MessagesBean> object, String errorMsg) {
					if (request != requestSeq) {
						return;
					}
					LogUtils.e("OBJECT:::" + object);
					isFetching = false;
					if (object == null) {
						TUtils.toast(errorMsg);
					}
					setList(object);
				}
			});
		}
	}

	private void setList(List<MessagesBean> list) {
		msg_fm_swiprefresh.setRefreshing(false);
		if (isLast) {
			return;
		}
		if (list != null && list.size() > 0) {
			if (skip > 0) {
				adapter.appendData(list, false);
			} else {
				adapter.appendData(list, true);
			}

			for (MessagesBean bean : list) {
				LogUtils.e("bean:" + bean.getTitle());
			}
			adapter.notifyDataSetChanged();
			skip += limit;
			if (list.size() != limit) {
				isLast = true;
			}
			limit = LIMIT;
			schedule();
		} else {
			isLast = true;
		}
		setBackgroundImageForEmpty();
	}

	private void setBackgroundImageForEmpty() {
		if (adapter.getCount() < 1) {
			fm_msg_empty_ll.setVisibility(View.VISIBLE);
		} else {
			fm_msg_empty_ll.setVisibility(View.GONE);
		}
	}

	public void onEventMainThread(MessageEvent event) {
		if ("readmessagescount".equals(event.getEvent())) {
			adapter.clearUnreadMsg(event.getMsgId());
			adapter.notifyDataSetChanged();
		} else if ("unreadmessages".equals(event.getEvent())) {
			adapter.addUnreadMsg(event.getMsgId(), event.getValue());
			adapter.notifyDataSetChanged();
		}
	}

	public void onEventMainThread(final MessagesBean mb) {
		controller.remove(mb.getId(), new BaseController.CallBack<ConversationItemBean>() {
			@Override
			public void callback(ConversationItemBean object, String errorMsg) {
				if (object != null) {
					adapter.getList().remove(mb);
					adapter.notifyDataSetChanged();
					setBackgroundImageForEmpty();
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reload everything already shown in one request.
		if (skip > 0) {
			limit = skip + LIMIT;
		}
		skip = 0;
		isLast = false;
		isFetching = false;
		getInfo();
	}

	@Override
	public void onDestroy() {
		controller.cancleAll();
		EventBus.getDefault().unregister(this);
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
