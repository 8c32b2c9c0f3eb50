/*
 * Stand-in for the slider library cn.lightsky.infiniteindicator (no registry serves it): pages of
 * images (BaseSliderView) in a ViewPager that the user slides through, with a CircleIndicator of
 * its own at the bottom, or another one the caller lays out (setCustomIndicator).
 */
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import cn.lightsky.infiniteindicator.indicator.CircleIndicator;
import cn.lightsky.infiniteindicator.slideview.BaseSliderView;

/**
 * Shows each added slider's view as one ViewPager page, with a CircleIndicator bound to that
 * pager. The adapter reports every item as POSITION_NONE, so each addSlider or notifyDataChange
 * rebuilds all pages. Paging here stops at the last slider, whereas the library's pager loops
 * around endlessly.
 */
public class InfiniteIndicatorLayout extends FrameLayout {
    public enum IndicatorPosition {
        Center_Bottom
    }

    private final List<BaseSliderView> sliders = new ArrayList<>();
    private final ViewPager pager;
    private final CircleIndicator indicator;
    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return sliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = sliders.get(position).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    public InfiniteIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new CircleIndicator(context, null);
        indicator.setViewPager(pager);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void addSlider(BaseSliderView slider) {
        sliders.add(slider);
        adapter.notifyDataSetChanged();
    }

    public void setIndicatorPosition(IndicatorPosition position) {
        // Center_Bottom, the only position.
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicator.requestLayout();
    }

    public CircleIndicator getPagerIndicator() {
        return indicator;
    }

    /** The caller's indicator follows the pages instead of the layout's own. */
    public void setCustomIndicator(CircleIndicator custom) {
        custom.setViewPager(pager);
        indicator.setVisibility(View.GONE);
    }

    public void notifyDataChange() {
        adapter.notifyDataSetChanged();
    }
}
