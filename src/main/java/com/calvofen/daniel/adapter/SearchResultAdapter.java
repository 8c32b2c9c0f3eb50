/*
 * Flattens JCSRBean categories into two parallel lists. items holds one JCSR_Item per aircraft,
 * and heads holds, at the same index, the category on its first aircraft and null on the rest.
 * onBindViewHolder reads both at one position, shows the header only on first rows, and wires two
 * taps. The header calls SearchResultActivity.toFlightList with the category's aircraft as JSON
 * and its name, and the row posts SearchResultEvent "detail" with the aircraft. Neither appendData
 * nor clear notifies.
 */
package com.calvofen.daniel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvofen.daniel.BaseApplication;
import com.calvofen.daniel.R;
import com.calvofen.daniel.event.SearchResultEvent;
import com.calvofen.daniel.fragments.searchresult.SRListFragment;
import com.calvofen.daniel.fragments.searchresult.SearchResultActivity;
import com.calvofen.daniel.modle.JCSRBean;
import com.calvofen.daniel.modle.JCSR_Item;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results: one row per aircraft, grouped by category. The first row of a category shows
 * the category, which opens that category's list; tapping an aircraft opens its detail.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {
    /**
     * Used only at tap time to reach the activity, which must be a SearchResultActivity or the
     * cast throws.
     */
    private SRListFragment fragment;
    /**
     * items and heads always grow and clear together, so index i in both describes the same row.
     */
    private List<JCSR_Item> items = new ArrayList<>();
    private List<JCSRBean> heads = new ArrayList<>();

    public SearchResultAdapter(SRListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * heads holds, for each row, its category when the row is the category's first, else null.
     */
    public void appendData(List<JCSRBean> list, boolean clear) {
        if (clear) {
            // Clears both lists so they stay aligned.
            clear();
        }
        for (JCSRBean b : list) {
            // A category with a null aircraft list is skipped. An empty list adds no rows, so that
            // category gets no header.
            if (b.getAircrafts() == null) continue;
            for (int i = 0; i < b.getAircrafts().size(); i++) {
                items.add(b.getAircrafts().get(i));
                // Categories A [a1, a2] and B [b1] give items [a1, a2, b1] and heads [A, null, B].
                heads.add(i == 0 ? b : null);
            }
        }
    }

    public void clear() {
        items.clear();
        heads.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final JCSR_Item bean = items.get(position);
        final JCSRBean head = heads.get(position);
        // Visibility is set on every bind because holders are recycled between header rows and
        // plain rows.
        holder.search_result_item_tv_category.setVisibility(head == null ? View.GONE : View.VISIBLE);
        if (head != null) {
            // The count is the size of the category's aircraft list, so A above reads "A (2)".
            holder.search_result_item_tv_category.setText(head.getCategory() + " (" + head.getAircrafts().size() + ")");
            holder.search_result_item_tv_category.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SearchResultActivity) fragment.getActivity()).toFlightList(FjsonUtil.toJsonString(head.getAircrafts()), head.getCategory());
                }
            });
        }
        holder.search_result_item_tv_name.setText(bean.getAircraft());
        // The text joins the "est" string, the symbol looked up for the price's currency, a space
        // and the formatted price.
        holder.search_result_item_tv_price.setText(Resource.getString(R.string.est) + BaseApplication.getInstance().getSymble(bean.getEstimatedPrice().getCurrency())
                + " " + Utils.numberformart(bean.getEstimatedPrice().getPrice()));
        holder.search_result_item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the aircraft bound to this row.
                SearchResultEvent event = new SearchResultEvent("detail");
                event.setObject(bean);
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        TextView search_result_item_tv_category;
        View search_result_item_ll;
        TextView search_result_item_tv_name;
        TextView search_result_item_tv_price;

        public ViewHolder(View itemView) {
            super(itemView);
            search_result_item_tv_category = (TextView) itemView.findViewById(R.id.search_result_item_tv_category);
            search_result_item_ll = itemView.findViewById(R.id.search_result_item_ll);
            search_result_item_tv_name = (TextView) itemView.findViewById(R.id.search_result_item_tv_name);
            search_result_item_tv_price = (TextView) itemView.findViewById(R.id.search_result_item_tv_price);
        }
    }
}
