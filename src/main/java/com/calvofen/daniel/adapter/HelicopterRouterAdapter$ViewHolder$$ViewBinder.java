/*
 * Connects the eight views of one route row to the fields of HelicopterRouterAdapter.ViewHolder.
 * bind finds each id in the source view, checks its type and assigns it, and unbind sets each of
 * those fields back to null. The ViewHolder constructor runs bind on its item view, so the fields
 * are ready by the time onBindViewHolder fills them.
 */
package com.calvofen.daniel.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;
import com.calvofen.daniel.widgets.CirclePageIndicator;

public class HelicopterRouterAdapter$ViewHolder$$ViewBinder<T extends HelicopterRouterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order. The first id that is absent from the row layout or of the wrong
   * class throws, naming the field in the quoted text, and the fields after it stay unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.helirout_item_cardview, "field 'helirout_item_cardview'");
    target.helirout_item_cardview = finder.<CardView>castView(view, R.id.helirout_item_cardview, "field 'helirout_item_cardview'");
    view = finder.findRequiredView(source, R.id.helirout_item_vp, "field 'helirout_item_vp'");
    // The pager is typed as a plain ViewPager, so any PagerAdapter, such as the per-route photo
    // adapter, can be set on it.
    target.helirout_item_vp = finder.<ViewPager>castView(view, R.id.helirout_item_vp, "field 'helirout_item_vp'");
    view = finder.findRequiredView(source, R.id.helirout_item_indicator, "field 'helirout_item_indicator'");
    // The indicator is the app's own CirclePageIndicator widget, which onBindViewHolder later
    // attaches to this pager.
    target.helirout_item_indicator = finder.<CirclePageIndicator>castView(view, R.id.helirout_item_indicator, "field 'helirout_item_indicator'");
    view = finder.findRequiredView(source, R.id.helirout_item_tv_name, "field 'helirout_item_tv_name'");
    target.helirout_item_tv_name = finder.<TextView>castView(view, R.id.helirout_item_tv_name, "field 'helirout_item_tv_name'");
    view = finder.findRequiredView(source, R.id.helirout_item_tv_price, "field 'helirout_item_tv_price'");
    target.helirout_item_tv_price = finder.<TextView>castView(view, R.id.helirout_item_tv_price, "field 'helirout_item_tv_price'");
    view = finder.findRequiredView(source, R.id.helirout_item_tv_people, "field 'helirout_item_tv_people'");
    target.helirout_item_tv_people = finder.<TextView>castView(view, R.id.helirout_item_tv_people, "field 'helirout_item_tv_people'");
    view = finder.findRequiredView(source, R.id.helirout_item_tv_duration, "field 'helirout_item_tv_duration'");
    target.helirout_item_tv_duration = finder.<TextView>castView(view, R.id.helirout_item_tv_duration, "field 'helirout_item_tv_duration'");
    // R.id.content is the row's RelativeLayout body, stored in the content field.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.<RelativeLayout>castView(view, R.id.content, "field 'content'");
  }

  /**
   * Only the view fields are cleared; the holder's public view reference, set in its constructor,
   * is left alone.
   */
  @Override public void unbind(T target) {
    target.helirout_item_cardview = null;
    target.helirout_item_vp = null;
    target.helirout_item_indicator = null;
    target.helirout_item_tv_name = null;
    target.helirout_item_tv_price = null;
    target.helirout_item_tv_people = null;
    target.helirout_item_tv_duration = null;
    target.content = null;
  }
}
