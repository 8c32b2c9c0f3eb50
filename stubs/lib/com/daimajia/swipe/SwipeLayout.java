/*
 * Stand-in for the swipe-row library com.daimajia.swipe (no registry serves it): a FrameLayout
 * whose first child is the bottom view, laid out at the right edge (layout_gravity right), and whose
 * last child is the surface. A horizontal drag slides the surface left to show the bottom view;
 * released past half way it opens, else it closes. A tap on a row that has no click listener of its
 * own clicks the row in its list, as a plain row would.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    /** LayDown: the bottom view stays where it is and the surface slides off it. */
    public enum ShowMode {
        LayDown
    }

    private final int touchSlop;
    private boolean swipeEnabled = true;
    private boolean clickToClose;
    private boolean open;
    private boolean dragging;
    private boolean tapToClose;
    private float downX;
    private float downY;
    private float startX;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        // LayDown is the only mode, and the way this layout works.
    }

    /** A tap on the surface of an open row closes it. */
    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void open() {
        open = true;
        surface().animate().translationX(-getChildAt(0).getWidth()).setDuration(150);
    }

    public void close() {
        open = false;
        surface().animate().translationX(0).setDuration(150);
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    /** Follows the gesture; true while it belongs to the swipe (a drag, or a tap that closes). */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                surface().animate().cancel();
                downX = ev.getX();
                downY = ev.getY();
                startX = surface().getTranslationX();
                dragging = false;
                tapToClose = open && clickToClose && downX < getWidth() + startX;
                return tapToClose;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && swipeEnabled && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging)
                    surface().setTranslationX(Math.max(-getChildAt(0).getWidth(), Math.min(0, startX + dx)));
                return dragging || tapToClose;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean swipe = dragging || tapToClose;
                if (dragging && surface().getTranslationX() < -getChildAt(0).getWidth() / 2f)
                    open();
                else if (swipe)
                    close();
                dragging = false;
                tapToClose = false;
                return swipe;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (track(ev)) {
            // The row's own press or click, if it began one, is cancelled.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !hasOnClickListeners())
            clickItem();
        return super.onTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    private void clickItem() {
        View row = this;
        ViewParent parent = getParent();
        while (parent instanceof View && !(parent instanceof AdapterView)) {
            row = (View) parent;
            parent = parent.getParent();
        }
        if (parent instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) parent;
            int position = list.getPositionForView(row);
            if (position != AdapterView.INVALID_POSITION)
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
        }
    }
}
