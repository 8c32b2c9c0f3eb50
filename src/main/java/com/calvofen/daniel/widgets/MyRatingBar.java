/*
 * Shows five star images in a row, and setStar marks the first star ones as selected to show the
 * rating. Each star's click listener calls setStar with that star's number unless
 * setmClickable(false) has turned taps off.
 */
package com.calvofen.daniel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvofen.daniel.R;

/**
 * Five stars in a row. Tapping the n-th star rates n; getStart is -1 until a star is tapped or set.
 */
public class MyRatingBar extends LinearLayout {
    /**
     * A value of -1 means no rating, and no image is selected then because i < -1 never holds.
     */
    private int star = -1;
    private boolean mClickable = true;

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 5; i++) {
            // Each listener keeps its own 1-based number, so the third star calls setStar(3).
            final int n = i + 1;
            ImageView view = new ImageView(context);
            view.setImageResource(R.drawable.booking_star);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickable) {
                        setStar(n);
                    }
                }
            });
            addView(view);
        }
        setStar(-1);
    }

    public void setStar(int star) {
        this.star = star;
        for (int i = 0; i < getChildCount(); i++) {
            // With star 3, children 0 to 2 are selected and 3 and 4 are cleared. Any value of 5 or
            // more selects all five.
            getChildAt(i).setSelected(i < star);
        }
    }

    public int getStart() {
        return star;
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }
}
