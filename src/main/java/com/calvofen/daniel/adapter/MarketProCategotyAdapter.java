/*
 * Lists categories, each with a checkbox, and keeps the chosen CategoryBean objects in one shared
 * set. Ticking the box or tapping anywhere on the row toggles membership and posts a
 * MarketEvent("categorychange") on the default EventBus, so listeners can re-read the selection
 * through getSelected. Set membership follows CategoryBean's equals and hashCode.
 */
package com.calvofen.daniel.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.calvofen.daniel.R;
import com.calvofen.daniel.event.MarketEvent;
import com.calvofen.daniel.modle.CategoryBean;
import com.calvofen.daniel.utils.ViewHolder;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.List;

public class MarketProCategotyAdapter extends ListBaseAdapter<CategoryBean> {

    /**
     * Holds the beans themselves, not positions, so a selection survives reordering of the list.
     */
    private HashSet<CategoryBean> set = new HashSet<CategoryBean>();

    public MarketProCategotyAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getMyView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.market_professional_category_item, parent, false);
        }

        TextView mpro_category_tv_name = ViewHolder.get(convertView,
                R.id.mpro_category_tv_name);
        final CheckBox mpro_category_tv_value =ViewHolder.get(convertView,
                R.id.mpro_category_tv_value);

        final CategoryBean bean = list.get(position);
        mpro_category_tv_name.setText("" + bean.getName());
        // The old listener still holds the previous row's bean; without detaching it, restoring
        // the checked state on a recycled view would change the set and post an event for the
        // wrong category.
        mpro_category_tv_value.setOnCheckedChangeListener(null);
        mpro_category_tv_value.setChecked(set.contains(bean));

        mpro_category_tv_value.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    set.add(bean);
                } else {
                    set.remove(bean);
                }
                EventBus.getDefault().post(new MarketEvent("categorychange"));
            }
        });

        // setChecked below fires the checkbox listener, which repeats the same set change and
        // posts its own event, so a row tap posts "categorychange" twice.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (set.contains(bean)) {
                    set.remove(bean);
                    mpro_category_tv_value.setChecked(false);
                } else {
                    set.add(bean);
                    mpro_category_tv_value.setChecked(true);
                }
                EventBus.getDefault().post(new MarketEvent("categorychange"));
            }
        });
        return convertView;
    }

    public List<CategoryBean> getList() {
        return list;
    }

    /**
     * Returns the live set, so changes made by a caller show up the next time rows are drawn.
     */
    public HashSet<CategoryBean> getSelected() {
        return set;
    }
}
