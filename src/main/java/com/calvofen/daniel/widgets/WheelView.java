/*
 * Stacks fixed-height text rows in a scroll view, with offset blank rows above and below the items
 * so the first and last items can reach the middle row. A scroll position maps to a row index,
 * scrollY / itemHeight + offset, which refreshItems uses to colour the rows. When a touch ends,
 * scrollerTask polls until the scrolling stops, snaps to a row and notifies the listener. setItems
 * and setOffset rebuild every row, and onMeasure sizes the view to 2 * offset + 1 rows.
 */
package com.calvofen.daniel.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: the items scroll past a middle row, with offset rows shown above and below
 * it. Indexes given to the listener count the offset rows at the top, so the first item is
 * reported as index offset.
 */
public class WheelView extends ScrollView {
    private final LinearLayout views;
    private final int itemHeight;
    private List<String> items = new ArrayList<String>();
    private int offset = 1;
    /**
     * This counts child rows, including the blank rows at the top, so it equals the item's index
     * plus offset.
     */
    private int selectedIndex = 1;
    /**
     * This is the scroll position seen on the previous poll. Two equal readings 50 ms apart mean
     * the scroll has stopped.
     */
    private int lastScrollY;
    private OnWheelViewListener onWheelViewListener;

    /**
     * Runs after a touch ends; once the scroll has come to rest it snaps to the nearest row and
     * reports it.
     */
    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastScrollY) {
                lastScrollY = y;
                postDelayed(this, 50);
                return;
            }
            if (items.isEmpty())
                return;
            // With itemHeight 80 and y 130, round(1.625) gives row 2. The min keeps the row inside
            // the item list when the view has scrolled past the last item.
            int row = Math.min(Math.round((float) y / itemHeight), items.size() - 1);
            if (row * itemHeight != y)
                smoothScrollTo(0, row * itemHeight);
            // The selected row is set here before the snap scroll finishes, so the colours match
            // the reported row.
            selectedIndex = row + offset;
            refreshItems();
            if (onWheelViewListener != null)
                onWheelViewListener.onSelected(selectedIndex, items.get(row));
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // The row height is 40 dp in pixels, which is 80 px at density 2.
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setItems(List<String> list) {
        items = new ArrayList<String>(list);
        buildViews();
    }

    public void setOffset(int offset) {
        this.offset = offset;
        // Resetting to offset selects the first item.
        selectedIndex = offset;
        buildViews();
    }

    public void setSeletion(int position) {
        final int p = position;
        // The listener is not called here. The posted scroll only recolours the rows through
        // onScrollChanged.
        selectedIndex = p + offset;
        refreshItems();
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, p * itemHeight);
            }
        });
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        onWheelViewListener = listener;
    }

    private void buildViews() {
        views.removeAllViews();
        // With 3 items and offset 1 there are 5 rows, and the first and last are blank.
        int rows = items.size() + 2 * offset;
        for (int i = 0; i < rows; i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(18);
            tv.setSingleLine(true);
            tv.setText(i < offset || i >= offset + items.size() ? "" : items.get(i - offset));
            views.addView(tv, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
        refreshItems();
        // The measured height depends on offset, so the layout must be redone.
        requestLayout();
    }

    /**
     * The selected row is drawn dark, the rest grey.
     */
    private void refreshItems() {
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex ? Color.DKGRAY : Color.LTGRAY);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height is ignored. With offset 1 and itemHeight 80, the view is exactly 240
        // px tall.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (2 * offset + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With t = 170 and itemHeight 80, round(2.125) gives 2, so the selected index is 3 when
        // offset is 1.
        selectedIndex = Math.round((float) t / itemHeight) + offset;
        refreshItems();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // The position is recorded first, so the first poll 50 ms later can tell whether the
            // scroll is still moving.
            lastScrollY = getScrollY();
            postDelayed(scrollerTask, 50);
        }
        return super.onTouchEvent(ev);
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
