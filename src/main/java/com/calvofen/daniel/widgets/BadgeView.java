/*
 * Builds a rounded red badge with white text in code and places it over another view.
 * setTargetView first detaches the badge from any old parent. It then either adds the badge to the
 * target's FrameLayout parent, or puts a new FrameLayout at the target's index with the target's
 * params and places both inside. The gravity and margin setters cast the params to
 * FrameLayout.LayoutParams, so the badge must carry those params, as the constructor and
 * toFrameParams arrange.
 */
package com.calvofen.daniel.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small count label laid over a target view. setTargetView wraps the target in a FrameLayout
 * (unless its parent already is one) and adds the badge on top of it.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set here so the gravity and margin setters can cast to FrameLayout params even before
        // the badge is attached.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int pad = dip2Px(4);
        setPadding(pad, 0, pad, 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dip2Px(9));
        bg.setColor(Color.RED);
        setBackground(bg);
    }

    public void setBadgeCount(int count) {
        // Any int is shown as text; for example, 0 shows "0", and the badge stays visible.
        setText(String.valueOf(count));
    }

    /**
     * 0 when the text is not a number.
     */
    public int getBadgeCount() {
        try {
            return Integer.parseInt(getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    /**
     * Margins in dp.
     */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dip2Px(left), dip2Px(top), dip2Px(right), dip2Px(bottom));
        setLayoutParams(params);
    }

    public void setTargetView(View target) {
        // Detaching first lets one badge move from target to target without the error for a view
        // that already has a parent.
        if (getParent() != null)
            ((ViewGroup) getParent()).removeView(this);
        if (target == null || !(target.getParent() instanceof ViewGroup))
            return;
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            parent.addView(this, toFrameParams());
        } else {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            // The container takes the target's old index and params, so the siblings keep their
            // order and layout.
            parent.addView(container, index, targetParams);
            // The target fills the container, so on screen it keeps the size its old params gave
            // it.
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, toFrameParams());
        }
    }

    /**
     * A badge inflated from a layout arrives with its parent's params type; the badge needs
     * FrameLayout params for gravity and margins.
     */
    private FrameLayout.LayoutParams toFrameParams() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (!(params instanceof FrameLayout.LayoutParams))
            setLayoutParams(new FrameLayout.LayoutParams(params.width, params.height, Gravity.RIGHT | Gravity.TOP));
        return (FrameLayout.LayoutParams) getLayoutParams();
    }

    private int dip2Px(float dip) {
        // Rounds half up; for example, 9 dp at density 2.75 is 24.75 + 0.5, cast to 25 px.
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }
}
