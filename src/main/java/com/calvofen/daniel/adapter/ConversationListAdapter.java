/*
 * Shows the messages of one conversation, each ConversationItemBean as a left row, or as a right
 * row when the logged-in user created it. Both row kinds show the message text and a creation time
 * formatted for the app language. The public msgBean must be set before left rows are bound,
 * because its subject decides whether the last message from another user carries a see icon. That
 * icon opens either the booking or a web page. appendData merges incoming items by id, and neither
 * it nor clear notifies the adapter.
 */
package com.calvofen.daniel.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvofen.daniel.BaseApplication;
import com.calvofen.daniel.R;
import com.calvofen.daniel.fragments.WebActivity;
import com.calvofen.daniel.fragments.booking.BookingDetailActivity;
import com.calvofen.daniel.modle.BookingBean;
import com.calvofen.daniel.modle.ConversationItemBean;
import com.calvofen.daniel.modle.MessagesBean;
import com.calvofen.daniel.utils.Constant;
import com.calvofen.daniel.utils.DateUtils;
import com.calvofen.daniel.utils.SPUtils;
import com.calvofen.daniel.utils.StringUtils;
import com.calvofen.daniel.utils.UIUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ConversationItemBean> list = new ArrayList<>();

    /**
     * Merges by id: an incoming item whose id is already listed only copies its read flag onto the
     * existing bean, and any other item is appended. With ids [1, 2] listed and [2, 3] incoming,
     * item 2 takes the new flag and 3 is added, giving [1, 2, 3]. A null mlist changes nothing,
     * but an empty one with isClear still clears the list.
     */
    public void appendData(List<ConversationItemBean> mlist, boolean isClear) {
        if (mlist != null) {
            if (isClear) {
                list.clear();
            }
            for (int i = 0; i < mlist.size(); i++) {
                ConversationItemBean cib = mlist.get(i);

                if (list.size() > 0) {

                    int k = 0;

                    for (int j = 0; j < list.size(); j++) {
                        ConversationItemBean bi = list.get(j);
                        if (bi.getId() == cib.getId()) {
                            bi.setIsRead(cib.isRead());
                            k++;
                            break;
                        }
                    }

                    if (k == 0) {
                        list.add(cib);
                    }

                } else {
                    // When the list starts empty, the whole batch is added at once. Later
                    // iterations then find each of those items already present and only copy its
                    // own read flag back, so they are not added again.
                    list.addAll(mlist);
                }
            }
        }
    }

    public void appendData(ConversationItemBean bean) {
        if (bean != null) {
            list.add(bean);
        }
    }


    public void clear() {
        list.clear();
    }


    private static final int LEFT = 0;
    private static final int RIGHT = 1;

    // Create new Views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        RecyclerView.ViewHolder vh;

        // Any type other than LEFT gets the right layout.
        if (viewType == LEFT) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.conversation_left_item, parent, false);
            vh = new ViewHolderLeft(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.conversation_right_item, parent, false);
            vh = new ViewHolderRight(v);
        }

        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is LEFT while no user is logged in, because the id comparison runs only after
        // the login check passes.
        if (BaseApplication.isLoggedIn() && list.get(position).getCreatedBy() == BaseApplication.getUserInstance().getUserId()) {
            return RIGHT;
        }
        return LEFT;
    }

    public MessagesBean msgBean;

    // Replace the contents of a View (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConversationItemBean bean = list.get(position);

        // The type is recomputed here, and the cast relies on it matching the type this holder was
        // created for.
        if (getItemViewType(position) == LEFT) {

            ViewHolderLeft vhLeft = (ViewHolderLeft) holder;

            // Adding an empty string turns any text into a String, so a null text shows as null.
            vhLeft.conversation_tv_left_msg.setText(bean.getText() + "");

            Date d = DateUtils.formatUTCDate(bean.getCreatedOn());
            String forTime;
            // The English formatter is used only when the stored language equals Constant.lag_en;
            // any other value, including null, gets the Chinese one.
            if (Constant.lag_en.equals(SPUtils.getInstance().getAppLanguage())) {
                forTime = DateUtils.formartDateEn(d);
            } else {
                forTime = DateUtils.formartDateZh(d);
            }
            vhLeft.conversation_tv_left_time.setText(forTime);


            // ii stays -1 when every message is the current user's. Otherwise the scan over the
            // whole list leaves it at the index of the last message from another author. With
            // authors [me, other, other, me], ii is 2, so only row 2 can show the see icon.
            int ii = -1;

            // index of the last message not written by the current user
            for (int i = 0; i < list.size(); i++) {
                ConversationItemBean itemBean = list.get(i);
                if (itemBean.getCreatedBy() != BaseApplication.getUserInstance().getUserId()) {
                    ii = i;
                }
            }

            // Every path below sets the icon's visibility, because a recycled holder may still be
            // showing it from an earlier row.
            if (msgBean.getSubject() == null) {
                vhLeft.conversation_tv_left_see.setVisibility(View.GONE);
            } else {

                // indexOf returns the first equal item, so this matches the bean's position
                // against ii only while beans in the list are distinct under equals.
                if (ii != -1 && list.indexOf(bean) == ii) {


                    vhLeft.conversation_tv_left_see.setVisibility(View.VISIBLE);

                    if (StringUtils.isEquals(msgBean.getSubject().getArea(), "booking")) {
                        vhLeft.conversation_tv_left_see.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // msgBean is read when the icon is tapped, not when the row is
                                // bound, so the current subject's area id is used. The BookingBean
                                // sent carries only that id.
                                int areaId = ConversationListAdapter.this.msgBean.getSubject().getAreaId();
                                Intent intent = new Intent(v.getContext(), BookingDetailActivity.class);
                                BookingBean value = new BookingBean();
                                value.setId(areaId);
                                intent.putExtra("BookingBean", value);
                                UIUtils.startActivity(intent);
                            }
                        });
                    } else {

                        // The link is captured at bind time. A null or empty link hides the icon
                        // instead of setting a listener.
                        final String link = msgBean.getSubject().getLink();

                        if (link != null && !link.isEmpty()) {
                            vhLeft.conversation_tv_left_see.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(UIUtils.getContext(), WebActivity.class);
                                    UIUtils.startActivity(intent.putExtra("web_url", link));
                                }
                            });
                        } else {
                            vhLeft.conversation_tv_left_see.setVisibility(View.GONE);
                        }
                    }
                } else {
                    vhLeft.conversation_tv_left_see.setVisibility(View.GONE);
                }
            }
        } else {

            ViewHolderRight vhRight = (ViewHolderRight) holder;
            vhRight.conversation_tv_right_msg.setText(bean.getText() + "");

            Date d = DateUtils.formatUTCDate(bean.getCreatedOn());
            String forTime;
            if (Constant.lag_en.equals(SPUtils.getInstance().getAppLanguage())) {
                forTime = DateUtils.formartDateEn(d);
            } else {
                forTime = DateUtils.formartDateZh(d);
            }
            vhRight.conversation_tv_right_time.setText(forTime);
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return list.size();
    }

    public static final class ViewHolderRight extends RecyclerView.ViewHolder {

        @Bind(R.id.conversation_tv_right_msg)
        TextView conversation_tv_right_msg;

        @Bind(R.id.conversation_tv_right_time)
        TextView conversation_tv_right_time;

        public View view;

        public ViewHolderRight(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, this.view);
        }
    }

    public static final class ViewHolderLeft extends RecyclerView.ViewHolder {

        @Bind(R.id.conversation_tv_left_see)
        ImageView conversation_tv_left_see;

        @Bind(R.id.conversation_tv_left_msg)
        TextView conversation_tv_left_msg;

        @Bind(R.id.conversation_tv_left_time)
        TextView conversation_tv_left_time;

        public View view;

        public ViewHolderLeft(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, this.view);
        }

    }

}
