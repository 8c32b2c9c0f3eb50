/*
 * Stand-in for the slider library cn.lightsky.infiniteindicator (no registry serves it): a row of
 * dots, one per page of the ViewPager it follows, the current page's dot filled.
 */
package cn.lightsky.infiniteindicator.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one dot of the set radius every three radii, centred in the view, and fills the dot of the
 * pager's current item. It redraws when a page is selected or the adapter changes. The measured
 * width is pages × 3r − r plus the stroke, so three pages at r = 3 give 24 px. Fewer than two
 * pages draw nothing.
 */
public class CircleIndicator extends View {
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private ViewPager pager;

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
        pagePaint.setColor(0x88FFFFFF);
        fillPaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.TRANSPARENT);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        strokePaint.setStrokeWidth(width);
        requestLayout();
        invalidate();
    }

    /** Follows the pager's page count and current page (InfiniteIndicatorLayout calls it). */
    public void setViewPager(ViewPager pager) {
        if (this.pager == pager)
            return;
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        pager.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                requestLayout();
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    private int count() {
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float stroke = strokePaint.getStrokeWidth();
        int width = (int) Math.ceil(Math.max(0, count() * 3 * radius - radius) + stroke) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius + stroke) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count < 2)
            return;
        float step = 3 * radius;
        float x = (getWidth() - (count * step - radius)) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++, x += step) {
            canvas.drawCircle(x, y, radius, i == pager.getCurrentItem() ? fillPaint : pagePaint);
            if (strokePaint.getStrokeWidth() > 0)
                canvas.drawCircle(x, y, radius, strokePaint);
        }
    }
}
