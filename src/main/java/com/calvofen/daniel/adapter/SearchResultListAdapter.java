/*
 * Feeds a RecyclerView with aircraft search results and lets the user mark up to three of them.
 * Items sit in an internal list filled through appendData. onBindViewHolder fills each row from
 * its JCSR_Item, builds a photo pager and draws the check icon from the hosting activity's
 * selection. A tap never edits that selection directly: it posts a SearchResultEvent "add" or
 * "delete" on the default EventBus and flips the icon at once, so icon and selection agree only if
 * a subscriber applies the event.
 */
package com.calvofen.daniel.adapter;

import android.app.Activity;
import android.support.v4.view.ViewPager;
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
import com.calvofen.daniel.event.AirportSearchEvent;
import com.calvofen.daniel.event.SearchResultEvent;
import com.calvofen.daniel.fragments.searchresult.SearchResultActivity;
import com.calvofen.daniel.modle.JCSR_Item;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.TUtils;
import com.calvofen.daniel.utils.Utils;
import com.calvofen.daniel.widgets.CirclePageIndicator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchResultListAdapter extends RecyclerView.Adapter<SearchResultListAdapter.ViewHolder> {

    /**
     * Cast to SearchResultActivity at bind and at click time, so any other Activity here fails
     * with a ClassCastException. The activity decides which items count as selected.
     */
    private Activity activity;
    private List<JCSR_Item> list;
    private AirportSearchEvent event;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.helidetail_item_vp)
        ViewPager helidetail_item_vp;
        @Bind(R.id.helidetail_item_indicator)
        CirclePageIndicator helidetail_item_indicator;
        @Bind(R.id.helidetail_item_tv_name)
        TextView helidetail_item_tv_name;
        @Bind(R.id.helidetail_item_tv_price)
        TextView helidetail_item_tv_price;
        @Bind(R.id.helidetail_item_tv_people)
        TextView helidetail_item_tv_people;
        @Bind(R.id.helidetail_item_tv_duration)
        TextView helidetail_item_tv_duration;
        @Bind(R.id.helidetail_item_iv_check)
        ImageView helidetail_item_iv_check;
        private View view;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public SearchResultListAdapter(Activity activity) {
        this.activity = activity;
        list = new ArrayList<>();
    }

    /**
     * Appends mlist after the current items, or replaces them when clear is true. Only the backing
     * list changes, so new rows appear after a notify call. A null mlist throws in addAll.
     */
    public void appendData(List<JCSR_Item> mlist, boolean clear) {
        if (clear)
            list.clear();
        list.addAll(mlist);
    }

    public void clear() {
        list.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_searchresult_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final JCSR_Item bean = list.get(position);
        holder.helidetail_item_tv_name.setText(bean.getAircraft());
        // The price text joins the localized "est" label, the currency symbol looked up for the
        // item's currency, a space and the formatted price. An item without an estimated price
        // throws here.
        holder.helidetail_item_tv_price.setText(
                Resource.getString(R.string.est) + BaseApplication.getInstance().getSymble(bean.getEstimatedPrice().getCurrency()) + " " + Utils.numberformart(bean.getEstimatedPrice().getPrice()));
        // Every bind builds a fresh photo adapter. An item with null photo URLs gets an empty
        // pager, and the indicator is attached only after the pager has its adapter.
        SearchReultListImgAdapter adapter = new SearchReultListImgAdapter(bean);
        if (bean.getPhotoUrls() != null)
            adapter.appendData(bean.getPhotoUrls(), true);
        holder.helidetail_item_vp.setAdapter(adapter);
        holder.helidetail_item_indicator.setViewPager(holder.helidetail_item_vp);
        // The people field actually shows the year of make, turned into text by concatenation with
        // an empty string.
        holder.helidetail_item_tv_people.setText(bean.getYearOfMake() + "");
        // Utils.numberCheckSingle gets the maximum passenger count and two suffix strings. Its
        // result is prefixed with the localized "max" label and a tab.
        String pa = Resource.getString(R.string.max) + "\t" + Utils.numberCheckSingle(bean.getMaximumPassengers(), " " + Resource.getString(R.string.passagers), "名");
        holder.helidetail_item_tv_duration.setText(pa);
        // The icon is set in both branches because a recycled holder keeps the icon of the item it
        // showed before.
        if (((SearchResultActivity) activity).hasSelectedAircraft(bean))
            holder.helidetail_item_iv_check.setImageResource(R.mipmap.helicopter_checked);
        else
            holder.helidetail_item_iv_check.setImageResource(R.mipmap.helicopter_uncheck);

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is asked again at click time instead of reusing the bind result, since
                // events may have changed it after the row was bound.
                if (((SearchResultActivity) activity).hasSelectedAircraft(bean)) {
                    SearchResultEvent event = new SearchResultEvent("delete");
                    event.setObject(bean);
                    EventBus.getDefault().post(event);
                    holder.helidetail_item_iv_check.setImageResource(R.mipmap.helicopter_uncheck);
                } else {
                    // With two selected, a tap posts "add" and checks the icon. With three or
                    // more, it only shows a toast and the icon stays unchecked.
                    if (((SearchResultActivity) activity).getSeletedAircraftsList().size() < 3) {
                        SearchResultEvent event = new SearchResultEvent("add");
                        event.setObject(bean);
                        EventBus.getDefault().post(event);
                        holder.helidetail_item_iv_check.setImageResource(R.mipmap.helicopter_checked);
                    } else TUtils.toast(Resource.getString(R.string.requestmoretip));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
