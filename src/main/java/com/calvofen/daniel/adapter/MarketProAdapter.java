/*
 * Fills rows of market_pro_item from a list of ProfessionalBean, showing each entry's name,
 * status, category and photo. Status text is grey when it equals "Occupied" and blue for every
 * other value, null included. Rows whose position is in selectPosition show a fixed checked image
 * instead of the loaded photo. The adapter only reads that set, so whoever changes it through the
 * getter or setter must redraw the list for the change to show.
 */
package com.calvofen.daniel.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvofen.daniel.R;
import com.calvofen.daniel.modle.ProfessionalBean;
import com.calvofen.daniel.utils.DisOpt;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.ViewHolder;
import com.calvofen.daniel.widgets.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashSet;
import java.util.List;

public class MarketProAdapter extends ListBaseAdapter<ProfessionalBean> {

    /**
     * Selection is keyed by row index, not by bean, so a mark stays with the index if the list is
     * reordered or items are removed.
     */
    private HashSet<Integer> selectPosition = new HashSet<Integer>();

    public List<ProfessionalBean> getList() {
        return list;
    }

    public MarketProAdapter(Activity context) {
        super(context);
    }

    public HashSet<Integer> getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(HashSet<Integer> selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public View getMyView(final int position, View convertView,
                          ViewGroup parent) {
        // A recycled row keeps its old contents, so every view below is set again on each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.market_pro_item, parent,
                    false);
        }
        CircleImageView market_pro_item_civ_photo = ViewHolder.get(convertView,
                R.id.market_pro_item_civ_photo);
        TextView market_pro_item_tv_name = ViewHolder.get(convertView,
                R.id.market_pro_item_tv_name);
        TextView market_pro_item_tv_state = ViewHolder.get(convertView,
                R.id.market_pro_item_tv_state);
        TextView market_pro_item_tv_goodat = ViewHolder.get(convertView,
                R.id.market_pro_item_tv_goodat);

        ProfessionalBean bean = list.get(position);
        // Concatenating with "" turns a null value into the text "null" rather than throwing.
        market_pro_item_tv_name.setText("" + bean.getName());
        market_pro_item_tv_state.setText("" + bean.getStatus());

        // The literal goes first so a null status falls to the blue branch instead of throwing.
        if ("Occupied".equals(bean.getStatus())){
            market_pro_item_tv_state.setTextColor(Resource.getColor(R.color.font_grey));
        }else{
            market_pro_item_tv_state.setTextColor(Resource.getColor(R.color.font_blue));
        }
        market_pro_item_tv_goodat.setText("" + bean.getCategory());
        // Both branches set the image so a recycled row never keeps another row's picture;
        // unchecked rows require getPhoto() to be non-null.
        if (selectPosition.contains(position)) {
            market_pro_item_civ_photo
                    .setImageResource(R.mipmap.helicopter_checked);
        } else {
            ImageLoader.getInstance().displayImage(bean.getPhoto().getUrl(),
                    market_pro_item_civ_photo, DisOpt.getCircleImge());
        }
        return convertView;
    }
}
