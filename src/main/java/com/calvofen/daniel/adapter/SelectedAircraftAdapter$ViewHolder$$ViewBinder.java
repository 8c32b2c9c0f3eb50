/*
 * Connects the seven view fields of SelectedAircraftAdapter.ViewHolder to the views of one
 * inflated selected-aircraft row and detaches them again. The holder's constructor calls
 * ButterKnife.bind, which reaches bind here. For each field, bind finds the view by id in the
 * source and casts it to the field's declared type. Unbind sets every field back to null.
 */
package com.calvofen.daniel.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;
import com.calvofen.daniel.widgets.CirclePageIndicator;

public class SelectedAircraftAdapter$ViewHolder$$ViewBinder<T extends SelectedAircraftAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with an error naming the field in its last argument.
   * Every id listed must therefore exist in the selected_aircraft_item layout. One view variable
   * is reused for all seven lookups.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.selected_aircraft_item_vp, "field 'selected_aircraft_item_vp'");
    target.selected_aircraft_item_vp = finder.castView(view, R.id.selected_aircraft_item_vp, "field 'selected_aircraft_item_vp'");
    view = finder.findRequiredView(source, R.id.selected_aircraft_item_indicator, "field 'selected_aircraft_item_indicator'");
    target.selected_aircraft_item_indicator = finder.castView(view, R.id.selected_aircraft_item_indicator, "field 'selected_aircraft_item_indicator'");
    view = finder.findRequiredView(source, R.id.selected_aircraft_item_tv_name, "field 'selected_aircraft_item_tv_name'");
    target.selected_aircraft_item_tv_name = finder.castView(view, R.id.selected_aircraft_item_tv_name, "field 'selected_aircraft_item_tv_name'");
    view = finder.findRequiredView(source, R.id.selected_aircraft_item_tv_price, "field 'selected_aircraft_item_tv_price'");
    target.selected_aircraft_item_tv_price = finder.castView(view, R.id.selected_aircraft_item_tv_price, "field 'selected_aircraft_item_tv_price'");
    view = finder.findRequiredView(source, R.id.selected_aircraft_item_tv_people, "field 'selected_aircraft_item_tv_people'");
    target.selected_aircraft_item_tv_people = finder.castView(view, R.id.selected_aircraft_item_tv_people, "field 'selected_aircraft_item_tv_people'");
    view = finder.findRequiredView(source, R.id.selected_aircraft_item_tv_duration, "field 'selected_aircraft_item_tv_duration'");
    target.selected_aircraft_item_tv_duration = finder.castView(view, R.id.selected_aircraft_item_tv_duration, "field 'selected_aircraft_item_tv_duration'");
    // The delete icon bound here is the view whose click listener opens the removal dialog in the
    // adapter.
    view = finder.findRequiredView(source, R.id.selected_aircraft_item_iv_delete, "field 'selected_aircraft_item_iv_delete'");
    target.selected_aircraft_item_iv_delete = finder.castView(view, R.id.selected_aircraft_item_iv_delete, "field 'selected_aircraft_item_iv_delete'");
  }

  /**
   * After unbind, the holder's fields are null and any use of them throws a NullPointerException
   * until it is bound again.
   */
  @Override
  public void unbind(T target) {
    target.selected_aircraft_item_vp = null;
    target.selected_aircraft_item_indicator = null;
    target.selected_aircraft_item_tv_name = null;
    target.selected_aircraft_item_tv_price = null;
    target.selected_aircraft_item_tv_people = null;
    target.selected_aircraft_item_tv_duration = null;
    target.selected_aircraft_item_iv_delete = null;
  }
}
