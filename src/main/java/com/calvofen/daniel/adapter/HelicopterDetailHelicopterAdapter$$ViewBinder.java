/*
 * Wires the views of a HelicopterDetailHelicopterAdapter. bind looks up each of the seven
 * annotated ids in the source and casts it into the matching package-visible field of the target,
 * and unbind clears the same fields. bind has to run before the target touches any of these
 * fields, which is why the adapter's constructor binds right after inflating its layout.
 */
package com.calvofen.daniel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;
import cn.lightsky.infiniteindicator.indicator.CircleIndicator;

import com.calvofen.daniel.R;

public class HelicopterDetailHelicopterAdapter$$ViewBinder<T extends HelicopterDetailHelicopterAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated card view. findRequiredView throws, quoting the field description, if
   * the id is missing from the layout, and castView throws the same way when the view is not of
   * the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup; only the typed field keeps the reference.
    view = finder.findRequiredView(source, R.id.helidetail_item_vp, "field 'helidetail_item_vp'");
    target.helidetail_item_vp = finder.<InfiniteIndicatorLayout>castView(view, R.id.helidetail_item_vp, "field 'helidetail_item_vp'");
    view = finder.findRequiredView(source, R.id.helidetail_item_indicator, "field 'helidetail_item_indicator'");
    target.helidetail_item_indicator = finder.<CircleIndicator>castView(view, R.id.helidetail_item_indicator, "field 'helidetail_item_indicator'");
    view = finder.findRequiredView(source, R.id.helidetail_item_tv_name, "field 'helidetail_item_tv_name'");
    target.helidetail_item_tv_name = finder.<TextView>castView(view, R.id.helidetail_item_tv_name, "field 'helidetail_item_tv_name'");
    view = finder.findRequiredView(source, R.id.helidetail_item_tv_price, "field 'helidetail_item_tv_price'");
    target.helidetail_item_tv_price = finder.<TextView>castView(view, R.id.helidetail_item_tv_price, "field 'helidetail_item_tv_price'");
    view = finder.findRequiredView(source, R.id.helidetail_item_tv_people, "field 'helidetail_item_tv_people'");
    target.helidetail_item_tv_people = finder.<TextView>castView(view, R.id.helidetail_item_tv_people, "field 'helidetail_item_tv_people'");
    view = finder.findRequiredView(source, R.id.helidetail_item_tv_duration, "field 'helidetail_item_tv_duration'");
    target.helidetail_item_tv_duration = finder.<TextView>castView(view, R.id.helidetail_item_tv_duration, "field 'helidetail_item_tv_duration'");
    view = finder.findRequiredView(source, R.id.helidetail_item_iv_check, "field 'helidetail_item_iv_check'");
    target.helidetail_item_iv_check = finder.<ImageView>castView(view, R.id.helidetail_item_iv_check, "field 'helidetail_item_iv_check'");
  }

  /**
   * Nulling every field drops the view references, so after unbind the target must not update its
   * UI until it is bound again.
   */
  @Override public void unbind(T target) {
    target.helidetail_item_vp = null;
    target.helidetail_item_indicator = null;
    target.helidetail_item_tv_name = null;
    target.helidetail_item_tv_price = null;
    target.helidetail_item_tv_people = null;
    target.helidetail_item_tv_duration = null;
    target.helidetail_item_iv_check = null;
  }
}
