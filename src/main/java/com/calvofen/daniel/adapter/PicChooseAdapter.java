/*
 * A ListBaseAdapter over photo file paths that adds one extra cell after them while there are
 * fewer than MAX. Paths come in through the inherited appendData and go out through getList, which
 * returns the live list. Each cell is a single ImageView from pic_choose_item. A path cell loads
 * the file through the image loader, and the trailing cell shows the add drawable.
 */
package com.calvofen.daniel.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvofen.daniel.R;
import com.calvofen.daniel.event.MarketEvent;
import com.calvofen.daniel.utils.DisOpt;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * The chosen photos' paths, followed while fewer than MAX by an add cell that posts MarketEvent
 * "choosephoto".
 */
public class PicChooseAdapter extends ListBaseAdapter<String> {
    private static final int MAX = 3;

    public PicChooseAdapter(Activity context) {
        super(context);
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // With 2 paths there are 3 cells, the last being the add cell. With 3 or more there is no
        // add cell.
        return list.size() < MAX ? list.size() + 1 : list.size();
    }

    @Override
    public View getMyView(int position, View convertView, ViewGroup parent) {
        // The cast needs pic_choose_item's root to be an ImageView, and convertView is reused as
        // that same view.
        ImageView iv = (ImageView) (convertView != null ? convertView
                : inflater.inflate(R.layout.pic_choose_item, parent, false));
        if (position < list.size()) {
            // Removes any listener left from when this recycled view was the add cell.
            iv.setOnClickListener(null);
            ImageLoader.getInstance().displayImage("file://" + list.get(position), iv, DisOpt.getDisplayOption());
        } else {
            // Cancels a pending load into this recycled view so a late photo cannot overwrite the
            // add drawable.
            ImageLoader.getInstance().cancelDisplayTask(iv);
            iv.setImageResource(R.drawable.market_add_photo);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new MarketEvent("choosephoto"));
                }
            });
        }
        return iv;
    }
}
