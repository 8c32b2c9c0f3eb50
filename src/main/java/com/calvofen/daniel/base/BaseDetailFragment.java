/*
 * Fades the host activity's toolbar as a detail page scrolls. Scroll offsets map to a background
 * alpha and a title, and a main-looper Handler applies them to the toolbar it gets from an
 * iToolbarActivity host. When the fragment starts, a Timer steps alpha toward the opposite end
 * once per millisecond and then reattaches the scroll listener. Stopping sets isPoped, which halts
 * the timer and makes the handler ignore updates.
 */
package com.calvofen.daniel.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.calvofen.daniel.widgets.AdvancedScrollView;

import java.util.Timer;
import java.util.TimerTask;

public class BaseDetailFragment extends BaseFragment implements AdvancedScrollView.ScrollViewListener {
    private AdvancedScrollView myScrollView;
    private Toolbar myToolbar;
    private AdvancedScrollView.ScrollViewListener scrollListener;
    private int scrollY;
    private float start;
    private float end;
    private int alpha = 255;
    private int vpHeight = 400;
    private final float calculationStart = 0.33F;
    private final float calculationEnd = 0.8F;
    private int photoHeight = 200;
    /**
     * True while the fragment is stopped; setToolBar, the handler and each timer tick check it.
     */
    private boolean isPoped = false;
    private String mDisplayTitle = "";
    private String titleToSet = "";
    /**
     * Toolbar changes are posted here so that calls coming from the Timer thread reach the view on
     * the main thread; the toolbar is fetched on the first message if it is not cached yet.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isPoped) {
                if (myToolbar == null) getToolbarInstance();
                if (myToolbar != null) {
                    myToolbar.setTitle(titleToSet);
                    myToolbar.getBackground().setAlpha(alpha);
                }
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        vpHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight() / 3;
        scrollListener = this;
    }

    protected void setScrollView(AdvancedScrollView scrollView) {
        myScrollView = scrollView;
    }

    @Override
    public void setToolBar() {
        if (!isPoped)
            handler.sendEmptyMessage(0);
    }

    public Toolbar getToolbarInstance() {
        Activity activity = getActivity();
        if (myToolbar == null && activity instanceof iToolbarActivity)
            myToolbar = ((iToolbarActivity) activity).getToolbar();
        return myToolbar;
    }

    public void endOfSlowlySetToolBar() {
        if (myScrollView != null)
            myScrollView.setScrollViewListener(this);
    }

    @Override
    public void slowlySetToolBar() {
        // fade in when currently transparent, otherwise fade out
        boolean reversed = alpha == 0;
        // Ticks every millisecond and moves alpha by one, so a full fade between 255 and 0 takes
        // at least 255 ticks; each tick goes through setToolBar instead of touching the view from
        // the timer thread.
        final Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (isPoped) {
                    timer.cancel();
                } else {
                    if (reversed) {
                        if (alpha >= 255) {
                            alpha = 255;
                            timer.cancel();
                            // Reattaches this fragment as the scroll listener, so scrolling drives
                            // alpha again once the fade ends.
                            BaseDetailFragment.this.endOfSlowlySetToolBar();
                        } else {
                            alpha++;
                            setToolBar();
                        }
                    } else {
                        if (alpha <= 0) {
                            alpha = 0;
                            timer.cancel();
                            BaseDetailFragment.this.endOfSlowlySetToolBar();
                        } else {
                            alpha--;
                            setToolBar();
                        }
                    }
                }
            }
        }, 0, 1);
    }

    @Override
    public void onScrollChanged() {
        if (myScrollView != null) {
            scrollY = myScrollView.getScrollY();
            // The fade window is a fraction of photoHeight. With 200 it runs from about 66 to 160
            // pixels, and scrollY 113 gives alpha (113-66)*255/94 = 127. The title appears only at
            // or past the end of the window.
            start = photoHeight * calculationStart;
            end = photoHeight * calculationEnd;
            if (scrollY >= end) {
                alpha = 255;
                titleToSet = mDisplayTitle;
            } else if (scrollY < start) {
                alpha = 0;
                titleToSet = "";
            } else {
                alpha = (int) ((scrollY - start) * 255.0F / (end - start));
                titleToSet = "";
            }
            // The title is set directly only when it differs; the handler sets it again together
            // with the alpha.
            if (myToolbar != null && !myToolbar.getTitle().equals(titleToSet)) {
                myToolbar.setTitle(titleToSet);
            }
            setToolBar();
        }
    }

    @Override
    public void startFragment() {
        // Clearing the flag first lets the timer and the handler act again.
        isPoped = false;
        slowlySetToolBar();
        if (myScrollView != null) {
            // Detached so scroll events cannot overwrite alpha while the fade runs;
            // endOfSlowlySetToolBar reattaches it.
            myScrollView.setScrollViewListener(null);
            setToolBar();
        }
    }

    @Override
    public void stopFragment() {
        // A running timer cancels on its next tick, and pending handler messages are ignored.
        isPoped = true;
        if (myScrollView != null)
            myScrollView.setScrollViewListener(null);
    }

    public void setDisplayTitle(String title) {
        mDisplayTitle = title;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
