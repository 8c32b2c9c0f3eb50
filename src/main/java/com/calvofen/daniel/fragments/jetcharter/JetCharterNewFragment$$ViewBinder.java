/*
 * Connects the fragment's layout to its fields and click handlers. bind looks up each view by id
 * in the inflated source and casts it into the matching field on the target. For clickable views
 * it also installs a debounced listener that forwards the tap to a target method. unbind sets
 * every bound field back to null, so the fragment may touch those fields only between a bind call
 * and the matching unbind call.
 */
package com.calvofen.daniel.fragments.jetcharter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;
import com.rey.material.widget.Switch;

public class JetCharterNewFragment$$ViewBinder<T extends JetCharterNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused holder: each clickable view is fetched once, then stored in its field and given a
        // listener, so one lookup serves both.
        View view;
        // findRequiredView fails at bind time with this description if the id is absent from the
        // layout, so a layout missing any of these ids breaks here and not later through a null
        // field.
        view = finder.findRequiredView(source, R.id.jetcharter_new_tv_search, "field 'jetcharter_new_tv_search' and method 'bottomClick'");
        target.jetcharter_new_tv_search = finder.castView(view, R.id.jetcharter_new_tv_search, "field 'jetcharter_new_tv_search'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on search
        // starts only one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bottomClick(v);
            }
        });
        target.jetcharter_new_ll_add = finder.castView(finder.findRequiredView(source, R.id.jetcharter_new_ll_add, "field 'jetcharter_new_ll_add'"), R.id.jetcharter_new_ll_add, "field 'jetcharter_new_ll_add'");
        // Both add buttons route to the same addFlight method, which tells them apart by the
        // clicked view's id.
        view = finder.findRequiredView(source, R.id.jetcharter_new_tv_addreturn, "field 'jetcharter_new_tv_addreturn' and method 'addFlight'");
        target.jetcharter_new_tv_addreturn = finder.castView(view, R.id.jetcharter_new_tv_addreturn, "field 'jetcharter_new_tv_addreturn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addFlight(v);
            }
        });
        view = finder.findRequiredView(source, R.id.jetcharter_new_tv_addflight, "field 'jetcharter_new_tv_addflight' and method 'addFlight'");
        target.jetcharter_new_tv_addflight = finder.castView(view, R.id.jetcharter_new_tv_addflight, "field 'jetcharter_new_tv_addflight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addFlight(v);
            }
        });
        // The aircraft and currency labels share optionClick, which branches on the view id.
        view = finder.findRequiredView(source, R.id.jetcharter_new_tv_ac_name, "field 'jetcharter_new_tv_ac_name' and method 'optionClick'");
        target.jetcharter_new_tv_ac_name = finder.castView(view, R.id.jetcharter_new_tv_ac_name, "field 'jetcharter_new_tv_ac_name'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.optionClick(v);
            }
        });
        // The fuel switch is bound only as a field; taps on its surrounding row reach fuel through
        // the last listener in bind.
        target.jetcharter_new_switch_fuel_name = finder.castView(finder.findRequiredView(source, R.id.jetcharter_new_switch_fuel_name, "field 'jetcharter_new_switch_fuel_name'"), R.id.jetcharter_new_switch_fuel_name, "field 'jetcharter_new_switch_fuel_name'");
        view = finder.findRequiredView(source, R.id.jetcharter_new_tv_currency_name, "field 'jetcharter_new_tv_currency_name' and method 'optionClick'");
        target.jetcharter_new_tv_currency_name = finder.castView(view, R.id.jetcharter_new_tv_currency_name, "field 'jetcharter_new_tv_currency_name'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.optionClick(v);
            }
        });
        target.jetcharter_new_ll_flight = finder.castView(finder.findRequiredView(source, R.id.jetcharter_new_ll_flight, "field 'jetcharter_new_ll_flight'"), R.id.jetcharter_new_ll_flight, "field 'jetcharter_new_ll_flight'");
        // The favourites row and its switch have separate handlers: the row's handler flips the
        // switch, while the switch's handler only reads its state.
        view = finder.findRequiredView(source, R.id.jetcharter_new_ll_favorites, "field 'jetcharter_new_ll_favorites' and method 'swapIsFavorite'");
        target.jetcharter_new_ll_favorites = finder.castView(view, R.id.jetcharter_new_ll_favorites, "field 'jetcharter_new_ll_favorites'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.swapIsFavorite();
            }
        });
        view = finder.findRequiredView(source, R.id.jetcharter_new_switch_favorites, "field 'jetcharter_new_switch_favorites' and method 'switchFavoriteClicked'");
        target.jetcharter_new_switch_favorites = finder.castView(view, R.id.jetcharter_new_switch_favorites, "field 'jetcharter_new_switch_favorites'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchFavoriteClicked();
            }
        });
        // This row is used only for clicks and has no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.jetcharter_new_ll_fuel, "method 'fuel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fuel();
            }
        });
    }

    /**
     * Only the fields are reset here; the click listeners set in bind stay attached to their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.jetcharter_new_tv_search = null;
        target.jetcharter_new_ll_add = null;
        target.jetcharter_new_tv_addreturn = null;
        target.jetcharter_new_tv_addflight = null;
        target.jetcharter_new_tv_ac_name = null;
        target.jetcharter_new_switch_fuel_name = null;
        target.jetcharter_new_tv_currency_name = null;
        target.jetcharter_new_ll_flight = null;
        target.jetcharter_new_ll_favorites = null;
        target.jetcharter_new_switch_favorites = null;
    }
}
