/*
 * Lets the user pick a country from a searchable list passed in by the caller and returns the
 * choice over the EventBus. init reads the full list from the intent's bundle, copies it into
 * shownList and gives that to the adapter. Each search text change refills shownList with entries
 * whose English name, lowercased, or Chinese name contains the keyword. Tapping a row posts that
 * ContriesBean and finishes the activity.
 */
package com.calvofen.daniel.fragments.login;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.CountriesAdapter;
import com.calvofen.daniel.base.BaseSearchActivity;
import com.calvofen.daniel.modle.ContriesBean;
import com.calvofen.daniel.utils.StringUtils;
import com.calvofen.daniel.utils.UIUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryActivity extends BaseSearchActivity implements AdapterView.OnItemClickListener {
    /**
     * Full list from the intent; it is not changed after init.
     */
    private List<ContriesBean> list;
    /**
     * Filtered copy of list that the adapter shows; cleared and refilled on every search.
     */
    private List<ContriesBean> shownList;
    private CountriesAdapter adapter;
    private ListView mList;

    @Override
    protected int setToolBarTitle() {
        return R.string.select_country;
    }

    @Override
    protected View initView() {
        mList = (ListView) View.inflate(UIUtils.getContext(), R.layout.activity_select_country, null);
        return mList;
    }

    @Override
    protected void init() {
        adapter = new CountriesAdapter(UIUtils.getContext());
        Bundle bundle = mIntent.getBundleExtra("bundle");
        // Without the bundle the adapter gets no data and both lists stay null.
        if (bundle != null) {
            list = (List<ContriesBean>) bundle.getSerializable("contries");
            shownList = new ArrayList<>();
            shownList.addAll(list);
            adapter.appendData(shownList, true);
        }
        mList.setAdapter(adapter);
        mList.setOnItemClickListener(this);
    }

    @Override
    protected void onSearchTextChange(String newText) {
        // The keyword is trimmed and lowercased, and English names are lowercased before
        // comparing, while Chinese names are matched as they are. Example: typing " SPa" gives
        // spa, which matches an English name Spain.
        String keyword = newText.trim().toLowerCase();
        shownList.clear();
        if (StringUtils.isEmpty(keyword)) {
            shownList.addAll(list);
        } else {

            for (ContriesBean b : list) {
                if (b.getName_en().toLowerCase().contains(keyword) || b.getName_zh().contains(keyword)) {
                    shownList.add(b);
                }
            }
        }
        // The filtered list replaces the adapter's data, and notifyDataSetChanged redraws the
        // rows.
        adapter.appendData(shownList, true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken from the adapter, so the position refers to the filtered rows, not to
        // list.
        ContriesBean contriesBean = (ContriesBean) adapter.getItem(position);
        EventBus.getDefault().post(contriesBean);
        finish();
    }

    @Override
    protected void onMenuExpand(MenuItem item) {

    }

    @Override
    protected void onMenuCollapse(MenuItem item) {

    }
}
