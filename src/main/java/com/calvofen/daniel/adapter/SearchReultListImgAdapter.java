/*
 * A PagerAdapter over one JCSR_Item's photos; the item is given at construction. Each page is a
 * full-size, center-cropped ImageView loaded from its PhotoUrl. Every page's tap posts
 * SearchResultEvent "detail" with that same item, whichever photo is showing. Pages serve as their
 * own key objects.
 */
package com.calvofen.daniel.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvofen.daniel.event.SearchResultEvent;
import com.calvofen.daniel.modle.JCSR_Item;
import com.calvofen.daniel.modle.PhotoUrl;
import com.calvofen.daniel.utils.DisOpt;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of one search result's photos. Tapping a photo opens the aircraft's detail.
 */
public class SearchReultListImgAdapter extends PagerAdapter {
    /**
     * Filled only through appendData.
     */
    private List<PhotoUrl> imgUrls = new ArrayList<>();
    private JCSR_Item bean;

    public SearchReultListImgAdapter(JCSR_Item bean) {
        this.bean = bean;
    }

    /**
     * Does not notify, so call it before setAdapter or notify afterwards. A null list throws.
     */
    public void appendData(List<PhotoUrl> list, boolean isRefresh) {
        if (isRefresh) {
            imgUrls.clear();
        }
        imgUrls.addAll(list);
    }

    @Override
    public int getCount() {
        return imgUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        // Params are set first because the one-argument addView uses the view's own layout params.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(view);
        ImageLoader.getInstance().displayImage(imgUrls.get(position).getPhotoUrl(), view, DisOpt.getDisplayOption());
        // Every page gets its own listener, but all of them post the same item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchResultEvent event = new SearchResultEvent("detail");
                event.setObject(bean);
                EventBus.getDefault().post(event);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView from instantiateItem.
        container.removeView((View) object);
    }
}
