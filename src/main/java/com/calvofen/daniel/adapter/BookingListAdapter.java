/*
 * Shows a list of bookings in a RecyclerView, one row per BookingBean. Each row shows the booking
 * number, the text of its last message, a thumbnail and how long ago the booking was modified.
 * Callers fill the list through appendData or clear, then notify the adapter themselves, because
 * neither method does. Tapping a bound row opens BookingDetailActivity with that row's bean. The
 * row views come from ViewHolder, whose fields are filled by ButterKnife.
 */
package com.calvofen.daniel.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvofen.daniel.R;
import com.calvofen.daniel.fragments.booking.BookingDetailActivity;
import com.calvofen.daniel.modle.BookingBean;
import com.calvofen.daniel.utils.DateUtils;
import com.calvofen.daniel.utils.DisOpt;
import com.calvofen.daniel.utils.Resource;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BookingListAdapter extends RecyclerView.Adapter<BookingListAdapter.ViewHolder> {

    /**
     * These are durations in milliseconds used to bucket a booking's age. HOURS is two hours and
     * DAYS is two days: the points where the labels switch from hour_single and day_single to hour
     * and day.
     */
    private final long MINUTE = 60000;
    private final long HOUR = 3600000;
    private final long HOURS = 2 * HOUR;
    private final long DAY = 24 * HOUR;
    private final long DAYS = 2 * DAY;

    private List<BookingBean> list = new ArrayList<>();

    /**
     * A null or empty mlist is ignored outright, even with isClear set, so emptying the list needs
     * clear().
     */
    public void appendData(List<BookingBean> mlist, boolean isClear) {
        if (mlist != null && mlist.size() > 0) {
            if (isClear) {
                list.clear();
            }
            list.addAll(mlist);
        }
    }


    public void clear() {
        list.clear();
    }


    public BookingListAdapter() {
    }

    // Create new Views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.booking_item_layout, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a View (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BookingBean bean = list.get(position);
        if (bean.getLastMessage() != null) {
            holder.msg_item_tv_content.setText(bean.getLastMessage().getText());
        } else {
            holder.msg_item_tv_content.setText("");
        }

        holder.msg_item_tv_title.setText(Resource.getString(R.string.booking_number) + " " + bean.getNumber());

        // The label is reset first so a recycled holder never keeps the previous booking's time
        // when this booking has no modification date or its date fails to parse.
        holder.msg_item_tv_time.setText("");
        if (!TextUtils.isEmpty(bean.getModifiedOn())) {

            StringBuilder sb = new StringBuilder();
            try {
                Date date = DateUtils.formatUTCDate(bean.getModifiedOn());
                Date now = new Date();
                long duration = now.getTime() - date.getTime();

                holder.view.setBackgroundColor(0);

                // Integer division truncates. A booking modified 3 days 5 hours ago (277,200,000
                // ms) shows 3 with the day label. Exactly 24 hours (86,400,000 ms) is not above
                // DAY, so it falls to the hour branch and shows 24.
                if (duration >= DAYS) {
                    sb.append(duration / DAY).append(Resource.getString(R.string.day));
                } else if (duration > DAY) {
                    sb.append(duration / DAY).append(Resource.getString(R.string.day_single));
                } else if (duration > HOURS) {
                    sb.append(duration / HOUR).append(" " + Resource.getString(R.string.hour) + " ");
                } else if (duration > HOUR) {
                    sb.append(duration / HOUR).append(" " + Resource.getString(R.string.hour_single) + " ");
                } else if (duration > MINUTE) {
                    sb.append(duration / MINUTE).append(" " + Resource.getString(R.string.minutes) + " ");

                }

                // Nothing was appended when the age is one minute or less, which includes a
                // modification time in the future, so the row shows the just-now text instead.
                if (sb.length() > 0) {
                    holder.msg_item_tv_time.setText(sb.toString() + Resource.getString(R.string.ago));
                } else {
                    holder.msg_item_tv_time.setText(R.string.justnow);
                }

            } catch (Exception e) {
                // Any parse or null failure leaves the time label empty on this reused view.
                e.printStackTrace();
            }
        }

        String imgUrl = "";
        // displayImage runs for every row, with an empty address when the booking has no
        // thumbnail.
        if (bean.getThumbnail() != null) {
            imgUrl = bean.getThumbnail().getUrl();
        }

        ImageLoader.getInstance().displayImage(imgUrl,
                holder.msg_item_iv_logo, DisOpt.getMsgDisplayOption());

        // A new listener is set on every bind and captures this row's bean, so a recycled view
        // opens the booking it currently shows. The extra key "BookingBean" is the same one
        // ConversationListAdapter uses.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), BookingDetailActivity.class);
                intent.putExtra("BookingBean", bean);
                v.getContext().startActivity(intent);
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Its four view fields are package-private so the binder in this package can assign them.
     * ButterKnife.bind in the constructor fills them from the inflated row.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.msg_item_tv_title)
        TextView msg_item_tv_title;

        @Bind(R.id.msg_item_tv_time)
        TextView msg_item_tv_time;

        @Bind(R.id.msg_item_tv_content)
        TextView msg_item_tv_content;

        @Bind(R.id.msg_item_iv_logo)
        ImageView msg_item_iv_logo;

        public View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, this.view);
        }
    }
}
