/*
 * Binds the type list fragment's three views from a layout. bind looks up each view by resource
 * id, requiring it to be present, casts it to the field's type and stores it on the fragment;
 * unbind clears the same three fields so the fragment no longer holds those views.
 */
package com.calvofen.daniel.fragments.aircraftfleet;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;

public class AircraftFleetTypeListFragment$$ViewBinder<T extends com.calvofen.daniel.fragments.aircraftfleet.AircraftFleetTypeListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error raised when the id is not found in source.
    view = finder.findRequiredView(source, R.id.aircraftfleet_list_recycler_view, "field 'aircraftfleetListRecyclerView'");
    target.aircraftfleetListRecyclerView = finder.castView(view, R.id.aircraftfleet_list_recycler_view, "field 'aircraftfleetListRecyclerView'");
    view = finder.findRequiredView(source, R.id.aircraftfleet_list_swiprefresh, "field 'aircraftfleetListSwiprefresh'");
    target.aircraftfleetListSwiprefresh = finder.castView(view, R.id.aircraftfleet_list_swiprefresh, "field 'aircraftfleetListSwiprefresh'");
    view = finder.findRequiredView(source, R.id.aircraftfleet_list_empty_ll, "field 'aircraftfleetListEmptyLl'");
    target.aircraftfleetListEmptyLl = finder.castView(view, R.id.aircraftfleet_list_empty_ll, "field 'aircraftfleetListEmptyLl'");
  }

  @Override public void unbind(T target) {
    target.aircraftfleetListRecyclerView = null;
    target.aircraftfleetListSwiprefresh = null;
    target.aircraftfleetListEmptyLl = null;
  }
}
