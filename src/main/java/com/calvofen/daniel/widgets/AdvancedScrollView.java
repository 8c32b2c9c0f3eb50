/*
 * Overrides onScrollChanged to call one optional listener after the ScrollView has handled the
 * change. The listener gets no positions, so it must read getScrollY() itself if it needs one.
 */
package com.calvofen.daniel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells one listener whenever it scrolls.
 */
public class AdvancedScrollView extends ScrollView {
    private ScrollViewListener scrollViewListener;

    public AdvancedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null removes the listener.
     */
    public void setScrollViewListener(ScrollViewListener listener) {
        scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null)
            scrollViewListener.onScrollChanged();
    }

    /**
     * Takes no arguments. Only one listener is held, and setting a new one replaces the old.
     */
    public interface ScrollViewListener {
        void onScrollChanged();
    }
}
