/*
 * Backs a pinned-section list of regions that can be filtered by a key word. The constructor takes
 * the beans and the last chosen region from a HelicopterSearchEvent. initData flattens the beans
 * into mData, each top-level bean followed by its provinces, then copies that into mSearchedData,
 * which is what the list shows. searchByKeyWords rebuilds mSearchedData from mData, and setData
 * replaces the beans and rebuilds both lists. Position 0 is always an extra "all" row, so every
 * other position maps to mSearchedData at position minus one.
 */
package com.calvofen.daniel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calvofen.daniel.R;
import com.calvofen.daniel.event.HelicopterSearchEvent;
import com.calvofen.daniel.holder.AllHolder;
import com.calvofen.daniel.holder.CountryHolder;
import com.calvofen.daniel.holder.HelicopterSearchHolder;
import com.calvofen.daniel.holder.ProvinceHolder;
import com.calvofen.daniel.intef.HelicopterRegion;
import com.calvofen.daniel.modle.HelicopterRegionBean;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.widgets.PinnedSectionListView;

import java.util.ArrayList;
import java.util.List;

public class HelicopterSearchAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    private Context mContext;
    private final List<HelicopterRegionBean> mBean;
    private final HelicopterSearchEvent mEvent;
    private final HelicopterRegion mLastRegion;
    /**
     * Set from the last region's type. Type 0 means rows are highlighted by matching country id,
     * and type 1 means a single province is highlighted by id. With no last region, both flags
     * stay false.
     */
    private boolean hasCountryHistory;
    private boolean hasProvinceHistory;
    /**
     * Full flattened list, rebuilt only by initData.
     */
    private final List<HelicopterRegion> mData;
    /**
     * Rows currently shown after filtering. getItem reads this list at position minus one.
     */
    private final List<HelicopterRegion> mSearchedData;

    public HelicopterSearchAdapter(Context mContext, HelicopterSearchEvent event) {
        this.mContext = mContext;
        mBean = event.getBeans();
        mEvent = event;
        mLastRegion = event.getRegion();
        if (mLastRegion != null){
            hasCountryHistory = mLastRegion.getType() == 0;
            hasProvinceHistory = mLastRegion.getType() == 1;
        }
        mData = new ArrayList<>();
        mSearchedData = new ArrayList<>();
        initData();
    }

    private void initData() {
        mData.clear();
        for (HelicopterRegionBean country : mBean) {
            if (country != null){
                int countryId = country.getCountryId();
                String currCountryName = country.getCurrName();
                mData.add(country);
                // Each province is stamped with its parent's country id and name, so the highlight
                // test in getView can match it by country id.
                for (HelicopterRegionBean.Provinces provinces : country.getProvinces()) {
                    if (provinces != null){
                        provinces.setCountryId(countryId);
                        provinces.setCurrCountryName(currCountryName);
                        mData.add(provinces);
                    }
                }
            }
        }
        mSearchedData.clear();
        mSearchedData.addAll(mData);
    }

    public void setData(List<HelicopterRegionBean> list){
        // The list taken from the event is cleared and refilled in place. Both derived lists are
        // then rebuilt and the view is refreshed.
        mBean.clear();
        mBean.addAll(list);
        initData();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra row for the "all" entry, so with no regions the count is 1.
        return mSearchedData.size() + 1;
    }

    // position 0 is the "all" entry and has no region item
    @Override
    public HelicopterRegion getItem(int position) {
        return position == 0 ? null : mSearchedData.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType must stay within 0..2. Type 2 is the "all" row, so region types are
        // expected to be 0 or 1.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 2 : getItem(position).getType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        HelicopterSearchHolder holder = null;
        HelicopterRegion item = getItem(position);
        if (item == null){
            if (position == 0){
                if (convertView == null){
                    holder = new AllHolder(mContext, mEvent);
                    convertView = holder.view;
                    convertView.setTag(holder);
                }else {
                    // Casting the tag relies on the list recycling only views of the same type,
                    // and the "all" row has its own type.
                    holder = (AllHolder) convertView.getTag();
                }
                // The "all" row takes its label from the region its holder holds, since getItem
                // gives no item here.
                holder.view.setText(holder.region.getCurrName());
            }
        }else {
            if (type == 0){
                if (convertView == null){
                    holder = new CountryHolder(mContext, mEvent);
                    convertView = holder.view;
                    convertView.setTag(holder);
                }else {
                    holder = (CountryHolder) convertView.getTag();
                }
                // A recycled holder must be rebound to the current item, because the highlight
                // test below reads holder.region.
                holder.region = item;
                holder.view.setText(item.getCurrName());
            }else if (type == 1){
                if (convertView == null){
                    holder = new ProvinceHolder(mContext, mEvent);
                    convertView = holder.view;
                    convertView.setTag(holder);
                }else {
                    holder = (ProvinceHolder) convertView.getTag();
                }
                holder.region = item;
                holder.view.setText(item.getCurrName());
            }
        }

        // Rows whose region type is 0 keep the holder's own colours. With a country history, every
        // row sharing the last country id is highlighted; for example, last country id 5
        // highlights every province stamped with 5. With a province history, only the type 1 row
        // with the same id is highlighted. Any other row is reset, since a recycled view may keep
        // an old highlight, and only the "all" row gets blue text.
        if (holder != null && holder.region.getType() != 0){
            if (hasCountryHistory && holder.region.getCountryId() == mLastRegion.getCountryId()){
                holder.view.setBackgroundColor(Resource.getColor(R.color.main_blue));
                holder.view.setTextColor(Resource.getColor(R.color.cloud_color));
            }else if (hasProvinceHistory && holder.region.getId() == mLastRegion.getId()
                    && holder.region.getType() == 1){
                holder.view.setBackgroundColor(Resource.getColor(R.color.main_blue));
                holder.view.setTextColor(Resource.getColor(R.color.cloud_color));
            }else {
                holder.view.setBackgroundColor(Resource.getColor(R.color.cloud_color));
                holder.view.setTextColor(Resource.getColor(getItemViewType(position) == 2 ? R.color.main_blue : R.color.text_grey));
            }
        }
        return convertView;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only type 0 rows stick to the top while scrolling.
        return viewType == 0;
    }

    public void searchByKeyWords(String keyWords) {
        mSearchedData.clear();
        // An empty or null key word restores the full list.
        if (TextUtils.isEmpty(keyWords)) {
            mSearchedData.addAll(mData);
        } else {
            keyWords = keyWords.toLowerCase();
            for (HelicopterRegion data : mData) {
                // Only the key word is lowercased, so the match is case-insensitive only if
                // getAllName returns lowercase text.
                if (data.getAllName().contains(keyWords)) {
                    // Removing first moves an entry already added with a matched country to the
                    // end instead of listing it twice. For example, if country C with provinces P1
                    // and P2 matches and P1 matches too, the result is C, P2, P1.
                    mSearchedData.remove(data);
                    mSearchedData.add(data);
                    // A matching type 0 entry brings along all of its provinces, whether they
                    // match or not. A province that matches on its own appears without its country
                    // row.
                    if (data.getType() == 0){
                        for (HelicopterRegionBean.Provinces provinces : ((HelicopterRegionBean)data).getProvinces()) {
                            if (provinces != null){
                                mSearchedData.add(provinces);
                            }
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
    }
}
