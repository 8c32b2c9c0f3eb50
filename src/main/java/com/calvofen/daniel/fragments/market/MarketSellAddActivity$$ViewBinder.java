/*
 * Connects the sell-listing activity to its layout. bind looks up each view by resource id in the
 * given source and stores it in the target field of the same name. For the clickable rows it also
 * installs a click listener that calls the matching handler method on the target. unbind later
 * clears the same fields. bind has to run before the activity touches any of these fields, and the
 * target's field types and method names must match what is used here.
 */
package com.calvofen.daniel.fragments.market;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;
import com.calvofen.daniel.widgets.GridViewInScrollView;
import com.rey.material.widget.Switch;

/**
 * T may be MarketSellAddActivity or any subclass of it. Fields and handlers are reached directly
 * on the target, so they must be visible from this package.
 */
public class MarketSellAddActivity$$ViewBinder<T extends MarketSellAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches, here the activity passed to ButterKnife.bind.
   * findRequiredView throws with the description string when an id is absent from the layout, so a
   * missing view fails at bind time rather than as a later null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener must be attached right after its own
    // lookup, before view is reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.marsell_add_toolbar, "field 'marsell_add_toolbar'");
    // castView converts the found view to the field's declared type (Toolbar here). A layout
    // element of another type throws an error that names the field.
    target.marsell_add_toolbar = finder.castView(view, R.id.marsell_add_toolbar, "field 'marsell_add_toolbar'");
    view = finder.findRequiredView(source, R.id.marsell_add_tv_addflight, "field 'marsell_add_tv_addflight' and method 'addflight'");
    target.marsell_add_tv_addflight = finder.castView(view, R.id.marsell_add_tv_addflight, "field 'marsell_add_tv_addflight'");
    // DebouncingOnClickListener filters rapid repeated clicks. target is final so the anonymous
    // class can capture it; a click here starts the submit flow in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addflight();
      }
    });
    // Each form row follows the same pattern: a clickable container LinearLayout that opens an
    // input, plus a label TextView and a value TextView that the activity restyles once a value is
    // chosen.
    view = finder.findRequiredView(source, R.id.marsell_add_ll_type, "field 'marsell_add_ll_type' and method 'type'");
    target.marsell_add_ll_type = finder.castView(view, R.id.marsell_add_ll_type, "field 'marsell_add_ll_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.type();
      }
    });
    view = finder.findRequiredView(source, R.id.marsell_request_tv_type, "field 'marsell_request_tv_type'");
    target.marsell_request_tv_type = finder.castView(view, R.id.marsell_request_tv_type, "field 'marsell_request_tv_type'");
    view = finder.findRequiredView(source, R.id.marsell_add_tv_type_name, "field 'marsell_add_tv_type_name'");
    target.marsell_add_tv_type_name = finder.castView(view, R.id.marsell_add_tv_type_name, "field 'marsell_add_tv_type_name'");
    view = finder.findRequiredView(source, R.id.marsell_add_ll_manu, "field 'marsell_add_ll_manu' and method 'manufacture'");
    target.marsell_add_ll_manu = finder.castView(view, R.id.marsell_add_ll_manu, "field 'marsell_add_ll_manu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.manufacture();
      }
    });
    view = finder.findRequiredView(source, R.id.marsell_add_tv_manu, "field 'marsell_add_tv_manu'");
    target.marsell_add_tv_manu = finder.castView(view, R.id.marsell_add_tv_manu, "field 'marsell_add_tv_manu'");
    view = finder.findRequiredView(source, R.id.marsell_add_tv_manu_name, "field 'marsell_add_tv_manu_name'");
    target.marsell_add_tv_manu_name = finder.castView(view, R.id.marsell_add_tv_manu_name, "field 'marsell_add_tv_manu_name'");
    view = finder.findRequiredView(source, R.id.marsell_add_ll_model, "field 'marsell_add_ll_model' and method 'model'");
    target.marsell_add_ll_model = finder.castView(view, R.id.marsell_add_ll_model, "field 'marsell_add_ll_model'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.model();
      }
    });
    view = finder.findRequiredView(source, R.id.marsell_add_tv_model, "field 'marsell_add_tv_model'");
    target.marsell_add_tv_model = finder.castView(view, R.id.marsell_add_tv_model, "field 'marsell_add_tv_model'");
    view = finder.findRequiredView(source, R.id.marsell_add_tv_model_name, "field 'marsell_add_tv_model_name'");
    target.marsell_add_tv_model_name = finder.castView(view, R.id.marsell_add_tv_model_name, "field 'marsell_add_tv_model_name'");
    view = finder.findRequiredView(source, R.id.marsell_add_ll_time, "field 'marsell_add_ll_time' and method 'time'");
    target.marsell_add_ll_time = finder.castView(view, R.id.marsell_add_ll_time, "field 'marsell_add_ll_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.time();
      }
    });
    view = finder.findRequiredView(source, R.id.marsell_add_tv_time, "field 'marsell_add_tv_time'");
    target.marsell_add_tv_time = finder.castView(view, R.id.marsell_add_tv_time, "field 'marsell_add_tv_time'");
    view = finder.findRequiredView(source, R.id.marsell_add_tv_time_name, "field 'marsell_add_tv_time_name'");
    target.marsell_add_tv_time_name = finder.castView(view, R.id.marsell_add_tv_time_name, "field 'marsell_add_tv_time_name'");
    view = finder.findRequiredView(source, R.id.marsell_add_ll_manuyear, "field 'marsell_add_ll_manuyear' and method 'manuyear'");
    target.marsell_add_ll_manuyear = finder.castView(view, R.id.marsell_add_ll_manuyear, "field 'marsell_add_ll_manuyear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.manuyear();
      }
    });
    view = finder.findRequiredView(source, R.id.marsell_add_tv_manuyear, "field 'marsell_add_tv_manuyear'");
    target.marsell_add_tv_manuyear = finder.castView(view, R.id.marsell_add_tv_manuyear, "field 'marsell_add_tv_manuyear'");
    view = finder.findRequiredView(source, R.id.marsell_add_tv_manuyear_name, "field 'marsell_add_tv_manuyear_name'");
    target.marsell_add_tv_manuyear_name = finder.castView(view, R.id.marsell_add_tv_manuyear_name, "field 'marsell_add_tv_manuyear_name'");
    // The handler is called by its exact name maxpassger, so both sides must change together.
    view = finder.findRequiredView(source, R.id.marsell_add_ll_maxpassenger, "field 'marsell_add_ll_maxpassenger' and method 'maxpassger'");
    target.marsell_add_ll_maxpassenger = finder.castView(view, R.id.marsell_add_ll_maxpassenger, "field 'marsell_add_ll_maxpassenger'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.maxpassger();
      }
    });
    view = finder.findRequiredView(source, R.id.marsell_add_tv_maxpassenger, "field 'marsell_add_tv_maxpassenger'");
    target.marsell_add_tv_maxpassenger = finder.castView(view, R.id.marsell_add_tv_maxpassenger, "field 'marsell_add_tv_maxpassenger'");
    view = finder.findRequiredView(source, R.id.marsell_add_tv_maxpassenger_name, "field 'marsell_add_tv_maxpassenger_name'");
    target.marsell_add_tv_maxpassenger_name = finder.castView(view, R.id.marsell_add_tv_maxpassenger_name, "field 'marsell_add_tv_maxpassenger_name'");
    view = finder.findRequiredView(source, R.id.marsell_add_ll_askprice, "field 'marsell_add_ll_askprice' and method 'askprice'");
    target.marsell_add_ll_askprice = finder.castView(view, R.id.marsell_add_ll_askprice, "field 'marsell_add_ll_askprice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.askprice();
      }
    });
    view = finder.findRequiredView(source, R.id.marsell_add_tv_askprice, "field 'marsell_add_tv_askprice'");
    target.marsell_add_tv_askprice = finder.castView(view, R.id.marsell_add_tv_askprice, "field 'marsell_add_tv_askprice'");
    view = finder.findRequiredView(source, R.id.marsell_add_tv_askprice_name, "field 'marsell_add_tv_askprice_name'");
    target.marsell_add_tv_askprice_name = finder.castView(view, R.id.marsell_add_tv_askprice_name, "field 'marsell_add_tv_askprice_name'");
    // The photo grid is bound without a click listener; the activity sets its adapter after
    // binding.
    view = finder.findRequiredView(source, R.id.marsell_add_gis, "field 'marsell_add_gis'");
    target.marsell_add_gis = finder.castView(view, R.id.marsell_add_gis, "field 'marsell_add_gis'");
    view = finder.findRequiredView(source, R.id.marsell_add_switch_publishtoother_name, "field 'marsell_add_switch_publishtoother_name'");
    target.marsell_add_switch_publishtoother_name = finder.castView(view, R.id.marsell_add_switch_publishtoother_name, "field 'marsell_add_switch_publishtoother_name'");
    // This row is looked up only to attach its listener and is stored in no field, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.marsell_add_ll_switch_publishtoother, "method 'ispublic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ispublic();
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the activity no longer references the views. The
   * click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.marsell_add_toolbar = null;
    target.marsell_add_tv_addflight = null;
    target.marsell_add_ll_type = null;
    target.marsell_request_tv_type = null;
    target.marsell_add_tv_type_name = null;
    target.marsell_add_ll_manu = null;
    target.marsell_add_tv_manu = null;
    target.marsell_add_tv_manu_name = null;
    target.marsell_add_ll_model = null;
    target.marsell_add_tv_model = null;
    target.marsell_add_tv_model_name = null;
    target.marsell_add_ll_time = null;
    target.marsell_add_tv_time = null;
    target.marsell_add_tv_time_name = null;
    target.marsell_add_ll_manuyear = null;
    target.marsell_add_tv_manuyear = null;
    target.marsell_add_tv_manuyear_name = null;
    target.marsell_add_ll_maxpassenger = null;
    target.marsell_add_tv_maxpassenger = null;
    target.marsell_add_tv_maxpassenger_name = null;
    target.marsell_add_ll_askprice = null;
    target.marsell_add_tv_askprice = null;
    target.marsell_add_tv_askprice_name = null;
    target.marsell_add_gis = null;
    target.marsell_add_switch_publishtoother_name = null;
  }
}
