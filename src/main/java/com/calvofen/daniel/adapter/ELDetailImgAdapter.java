/*
 * Builds one full-size, center-cropped ImageView per EmptyLegPhoto. Each page loads the URL of the
 * first copy whose size is "MEDIUM". The ImageView is also the page's key object, so
 * isViewFromObject compares by identity and destroyItem removes the object as a View.
 */
package com.calvofen.daniel.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvofen.daniel.modle.EmptyLegCopy;
import com.calvofen.daniel.modle.EmptyLegPhoto;
import com.calvofen.daniel.utils.DisOpt;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of a listing's photos, each page showing the photo's MEDIUM copy.
 */
public class ELDetailImgAdapter extends PagerAdapter {
    private List<EmptyLegPhoto> photos = new ArrayList<>();

    /**
     * Does not notify, so fill the adapter before setAdapter or call notifyDataSetChanged after. A
     * null list throws.
     */
    public void appendData(List<EmptyLegPhoto> list, boolean isRefresh) {
        if (isRefresh)
            photos.clear();
        photos.addAll(list);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is enough to match a view to
        // its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        List<EmptyLegCopy> copies = photos.get(position).getCopies();
        // With null copies, or no copy sized MEDIUM, the page stays blank but still counts in
        // getCount.
        if (copies != null) {
            for (EmptyLegCopy copy : copies) {
                // The constant comes first so a null size does not throw. The break keeps only the
                // first MEDIUM copy.
                if ("MEDIUM".equals(copy.getSize())) {
                    ImageLoader.getInstance().displayImage(copy.getUrl(), view, DisOpt.getDisplayOption());
                    break;
                }
            }
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView that instantiateItem returned.
        container.removeView((View) object);
    }
}
