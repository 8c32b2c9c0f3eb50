/*
 * Draws its dots itself and follows the pager by registering as the pager's page-change listener.
 * setViewPager swaps that registration, and onPageSelected stores the page and redraws. Every
 * pager callback is passed on to the one optional outside listener. setCurrentItem moves the pager
 * and the dots together, so setViewPager must be called first. The number of dots is read from the
 * pager's adapter on each draw.
 */
package com.calvofen.daniel.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page, the current one filled.
 */
public class CirclePageIndicator extends View implements PageIndicator {
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 3 dp in pixels; for example, 9 px at density 3.
        radius = 3 * getResources().getDisplayMetrics().density;
        // Unselected dots are white at alpha 0x88 of 0xFF, about half opacity.
        pagePaint.setColor(0x88FFFFFF);
        fillPaint.setColor(Color.WHITE);
    }

    @Override
    public void setViewPager(ViewPager view) {
        if (viewPager != null)
            viewPager.removeOnPageChangeListener(this);
        viewPager = view;
        // The pager passed in must not be null.
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null)
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
        if (listener != null)
            listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null)
            listener.onPageScrollStateChanged(state);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height asks for one dot's diameter plus vertical padding and 1 px; for example, radius 9
        // with no padding asks for 19 px. Width takes what the parent allows or the minimum.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (radius * 2) + getPaddingTop() + getPaddingBottom() + 1, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        if (count == 0)
            return;
        float step = radius * 3;
        // Centres the row with dots 3 radii apart. For example, width 300, radius 9 (step 27) and
        // 3 dots put the first centre at (300 - 54) / 2 = 123, then 150 and 177.
        float x = (getWidth() - step * (count - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x + i * step, y, radius, i == currentPage ? fillPaint : pagePaint);
        }
    }
}
