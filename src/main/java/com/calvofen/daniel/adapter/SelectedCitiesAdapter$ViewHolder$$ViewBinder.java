/*
 * Binds the single city_ch_tv text field of SelectedCitiesAdapter.ViewHolder to the city row view.
 * It fails with an error naming the field when the id is missing, and clears the field on unbind.
 */
package com.calvofen.daniel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;

public class SelectedCitiesAdapter$ViewHolder$$ViewBinder<T extends SelectedCitiesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_ch_tv, "field 'city_ch_tv'");
    target.city_ch_tv = finder.castView(view, R.id.city_ch_tv, "field 'city_ch_tv'");
  }

  @Override
  public void unbind(T target) {
    target.city_ch_tv = null;
  }
}
