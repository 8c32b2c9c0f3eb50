/*
 * Stand-in for the slider library cn.lightsky.infiniteindicator (no registry serves it): the plain
 * page, just the image.
 */
package cn.lightsky.infiniteindicator.slideview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class DefaultSliderView extends BaseSliderView {
    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView view = new ImageView(mContext);
        bindImage(view);
        return view;
    }
}
