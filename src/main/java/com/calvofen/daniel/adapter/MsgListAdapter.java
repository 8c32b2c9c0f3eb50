package com.calvofen.daniel.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvofen.daniel.R;
import com.calvofen.daniel.modle.MessagesBean;
import com.calvofen.daniel.utils.DateUtils;
import com.calvofen.daniel.utils.DisOpt;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.ViewHolder;
import com.calvofen.daniel.widgets.BadgeView;
import com.daimajia.swipe.SwipeLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

/**
 * Conversation list. Each row shows title, latest text, relative age, thumbnail and unread badge,
 * and has a remove button revealed by swiping.
 */
public class MsgListAdapter extends ListBaseAdapter<MessagesBean> {


    /**
     * All spans are in milliseconds: MINUTE 60 000, HOUR 3 600 000, DAY 86 400 000, DAYS 172 800
     * 000.
     */
    private final long MINUTE = 1 * (60 * 1000);
    private final long HOUR = 1 * (60 * 60 * 1000);
    private final long HOURS = 2 * HOUR;
    private final long DAY = 24 * HOUR;
    private final long DAYS = 2 * DAY;

    private SparseArray<Integer> unreadNumList = new SparseArray<Integer>();

    public MsgListAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getMyView(final int position, View convertView,
                          ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.msg_item_layout, parent, false);
        }

        SwipeLayout msg_item_swipe = ViewHolder.get(convertView,
                R.id.msg_item_swipe);
        TextView msg_item_tv_remove = ViewHolder.get(convertView,
                R.id.msg_item_tv_remove);

        ImageView msg_item_iv_logo = ViewHolder.get(convertView,
                R.id.msg_item_iv_logo);

        TextView msg_item_tv_title = ViewHolder.get(convertView,
                R.id.msg_item_tv_title);

        TextView msg_item_tv_time = ViewHolder.get(convertView,
                R.id.msg_item_tv_time);

        TextView msg_item_tv_content = ViewHolder.get(convertView,
                R.id.msg_item_tv_content);

        BadgeView badgeView = ViewHolder.get(convertView,
                R.id.msg_item_bv_badage);
        badgeView.setTargetView(msg_item_iv_logo);
        // Hidden first so a recycled row never shows the previous conversation's count. A null
        // unread value therefore leaves it hidden.
        badgeView.setVisibility(View.GONE);

        final MessagesBean bean = list.get(position);
        msg_item_tv_title.setText(bean.getTitle());
        // getLatestMessage() must be non-null here, or the row throws.
        msg_item_tv_content.setText("" + bean.getLatestMessage().getText());

        msg_item_tv_title.setText(bean.getTitle());
        msg_item_tv_content.setText("" + bean.getLatestMessage().getText());

        // A null or empty modifiedOn leaves the time text empty.
        msg_item_tv_time.setText("");
        if (!TextUtils.isEmpty(bean.getModifiedOn())) {
            StringBuilder sb = new StringBuilder();
            try {
                Date date0 = DateUtils.formatUTCDate(bean.getModifiedOn());
                Date now = new Date();

                long duration = now.getTime() - date0.getTime();
                // Examples: 3 days gives "3" plus the day text. 30 hours gives 30/24 = "1" plus
                // the single-day text. 90 seconds gives "1" plus the minutes text. A span of
                // exactly 24 hours fails the > DAY test and falls to the hour branches. A minute
                // or less, or a future time, shows "just now".
                if (duration >= DAYS) {
                    sb.append(duration / DAY).append(Resource.getString(R.string.day));
                } else if (duration > DAY) {
                    sb.append(duration / DAY).append(Resource.getString(R.string.day_single));
                } else if (duration > HOURS) {
                    sb.append(duration / HOURS).append(" "+Resource.getString(R.string.hour)+" ");
                } else if (duration > HOUR) {
                    sb.append(duration / HOUR).append(" " + Resource.getString(R.string.hour_single) + " ");
                } else if (duration > MINUTE) {
                    sb.append(duration / MINUTE).append(" " + Resource.getString(R.string.minutes) + " ");
                }
                if (sb.length() > 0) {
                    msg_item_tv_time.setText(sb.toString() + Resource.getString(R.string.ago));
                } else {
                    msg_item_tv_time.setText(R.string.justnow);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        msg_item_swipe
                .setShowMode(SwipeLayout.ShowMode.LayDown);
        msg_item_swipe.setClickToClose(true);

        // getThumbnail() must be non-null.
        ImageLoader.getInstance().displayImage(
                bean.getThumbnail().getUrl(), msg_item_iv_logo,
                DisOpt.getMsgDisplayOption());

        msg_item_tv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean itself is posted, so subscribers must take MessagesBean as the event
                // type.
                EventBus.getDefault().post(bean);
            }
        });

        // Counts fetched later (or cleared once read) override the one the list came with.
        Integer num = unreadNumList.get(bean.getId(), bean.getUnread());
        if (num != null) {
            if (num > 0) {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setBadgeCount(num);
                badgeView.setBadgeGravity(Gravity.RIGHT);
            } else {
                badgeView.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    public List<MessagesBean> getList() {
        return list;
    }

    public void clearUnreadMsg(int id) {
        unreadNumList.put(id, 0);
    }

    public void addUnreadMsg(int id, int messages) {
        unreadNumList.put(id, messages);
    }

}
