/*
 * Looks up the recycler view, the swipe-refresh layout and the empty-state layout in an
 * AircraftFleetLevelListFragment's view, and assigns each to its field cast to the field's
 * declared type; unbind clears all three. Every lookup is required, so a layout without any one of
 * these ids makes bind fail with the quoted field name.
 */
package com.calvofen.daniel.fragments.aircraftfleet;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;

public class AircraftFleetLevelListFragment$$ViewBinder<T extends com.calvofen.daniel.fragments.aircraftfleet.AircraftFleetLevelListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.aircraftfleet_list_recycler_view, "field 'aircraftfleetListRecyclerView'");
        target.aircraftfleetListRecyclerView = finder.castView(view, R.id.aircraftfleet_list_recycler_view, "field 'aircraftfleetListRecyclerView'");
        view = finder.findRequiredView(source, R.id.aircraftfleet_list_swiprefresh, "field 'aircraftfleetListSwiprefresh'");
        target.aircraftfleetListSwiprefresh = finder.castView(view, R.id.aircraftfleet_list_swiprefresh, "field 'aircraftfleetListSwiprefresh'");
        view = finder.findRequiredView(source, R.id.aircraftfleet_list_empty_ll, "field 'aircraftfleet_list_empty_ll'");
        target.aircraftfleet_list_empty_ll = finder.castView(view, R.id.aircraftfleet_list_empty_ll, "field 'aircraftfleet_list_empty_ll'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to views whose hierarchy is being
        // torn down.
        target.aircraftfleetListRecyclerView = null;
        target.aircraftfleetListSwiprefresh = null;
        target.aircraftfleet_list_empty_ll = null;
    }
}
