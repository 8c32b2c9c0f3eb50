/*
 * Connects the seven view fields of SearchResultListAdapter.ViewHolder to the views of one
 * inflated search result row, and detaches them again. ButterKnife.bind in the holder's
 * constructor reaches bind here. For each field, bind looks up the view by its id in the source
 * and casts it to the field's declared type. Unbind later sets every field back to null.
 */
package com.calvofen.daniel.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;
import com.calvofen.daniel.widgets.CirclePageIndicator;

public class SearchResultListAdapter$ViewHolder$$ViewBinder<T extends SearchResultListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error naming the field quoted in its last argument when
   * the row layout lacks that id, so all seven ids must exist in the layout. The single view
   * variable is reused for every lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.helidetail_item_vp, "field 'helidetail_item_vp'");
    target.helidetail_item_vp = finder.castView(view, R.id.helidetail_item_vp, "field 'helidetail_item_vp'");
    view = finder.findRequiredView(source, R.id.helidetail_item_indicator, "field 'helidetail_item_indicator'");
    target.helidetail_item_indicator = finder.castView(view, R.id.helidetail_item_indicator, "field 'helidetail_item_indicator'");
    view = finder.findRequiredView(source, R.id.helidetail_item_tv_name, "field 'helidetail_item_tv_name'");
    target.helidetail_item_tv_name = finder.castView(view, R.id.helidetail_item_tv_name, "field 'helidetail_item_tv_name'");
    view = finder.findRequiredView(source, R.id.helidetail_item_tv_price, "field 'helidetail_item_tv_price'");
    target.helidetail_item_tv_price = finder.castView(view, R.id.helidetail_item_tv_price, "field 'helidetail_item_tv_price'");
    view = finder.findRequiredView(source, R.id.helidetail_item_tv_people, "field 'helidetail_item_tv_people'");
    target.helidetail_item_tv_people = finder.castView(view, R.id.helidetail_item_tv_people, "field 'helidetail_item_tv_people'");
    view = finder.findRequiredView(source, R.id.helidetail_item_tv_duration, "field 'helidetail_item_tv_duration'");
    target.helidetail_item_tv_duration = finder.castView(view, R.id.helidetail_item_tv_duration, "field 'helidetail_item_tv_duration'");
    view = finder.findRequiredView(source, R.id.helidetail_item_iv_check, "field 'helidetail_item_iv_check'");
    target.helidetail_item_iv_check = finder.castView(view, R.id.helidetail_item_iv_check, "field 'helidetail_item_iv_check'");
  }

  /**
   * Dropping the references lets the row views be collected once the holder is unbound. After
   * that, touching any of these fields throws a NullPointerException until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.helidetail_item_vp = null;
    target.helidetail_item_indicator = null;
    target.helidetail_item_tv_name = null;
    target.helidetail_item_tv_price = null;
    target.helidetail_item_tv_people = null;
    target.helidetail_item_tv_duration = null;
    target.helidetail_item_iv_check = null;
  }
}
