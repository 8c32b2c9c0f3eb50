/*
 * Stand-in for the slider library cn.lightsky.infiniteindicator (no registry serves it): one page of
 * an InfiniteIndicatorLayout, an image loaded from its URL with universal-image-loader, showing the
 * placeholder resources while it loads and when it fails. Only the members the app calls.
 */
package cn.lightsky.infiniteindicator.slideview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaseSliderView {
    public enum ScaleType {
        CenterCrop
    }

    protected final Context mContext;
    private String url;
    private int emptyRes;
    private int errorRes;

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType type) {
        // CenterCrop is the only type, and the pages always crop to it.
        return this;
    }

    public BaseSliderView showImageResForEmpty(int resId) {
        emptyRes = resId;
        return this;
    }

    public BaseSliderView showImageResForError(int resId) {
        errorRes = resId;
        return this;
    }

    /** The page's view, made each time the pager shows the page. */
    public abstract View getView();

    protected void bindImage(ImageView target) {
        target.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (url == null || !ImageLoader.getInstance().isInited()) {
            target.setImageResource(emptyRes);
            return;
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(emptyRes)
                .showImageForEmptyUri(emptyRes).showImageOnFail(errorRes)
                .cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoader.getInstance().displayImage(url, target, options);
    }
}
