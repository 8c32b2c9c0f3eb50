/*
 * Connects MarketPurchaseRequestActivity to its inflated layout. bind looks up sixteen views by
 * resource id in source and casts each one into the matching field of target. It also attaches
 * click listeners to eight of those views, and each listener calls one of the activity's handler
 * methods. unbind later nulls every field that bind set. Every lookup is required, so each view
 * must exist in the layout with the expected type before bind runs.
 */
package com.calvofen.daniel.fragments.market;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

/**
 * The binder writes the activity's fields and calls its methods directly, so those members must
 * stay non-private and in this package.
 */
public class MarketPurchaseRequestActivity$$ViewBinder<T extends com.calvofen.daniel.fragments.market.MarketPurchaseRequestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text names the
    // field in that error. castView then fails the same way if the view found is not of the
    // field's type.
    view = finder.findRequiredView(source, R.id.marpur_request_toolbar, "field 'marpur_request_toolbar'");
    target.marpur_request_toolbar = finder.castView(view, R.id.marpur_request_toolbar, "field 'marpur_request_toolbar'");
    // The description names both the field and the method, because this view is stored and also
    // wired to a click handler.
    view = finder.findRequiredView(source, R.id.marpur_request_tv_rquest, "field 'marpur_request_tv_rquest' and method 'request'");
    target.marpur_request_tv_rquest = finder.castView(view, R.id.marpur_request_tv_rquest, "field 'marpur_request_tv_rquest'");
    // DebouncingOnClickListener drops a click that follows too closely on an earlier one, so a
    // quick double tap calls request() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.request();
      }
    });
    // This second view also calls request(), so both the request and the publish button start the
    // same submission.
    view = finder.findRequiredView(source, R.id.marpur_request_tv_publish, "field 'marpur_request_tv_publish' and method 'request'");
    target.marpur_request_tv_publish = finder.castView(view, R.id.marpur_request_tv_publish, "field 'marpur_request_tv_publish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.request();
      }
    });
    // For type, manufacturer, model and other, the rows take the clicks. Their inner text views
    // are bound only so the activity can restyle and fill them.
    view = finder.findRequiredView(source, R.id.marpur_request_ll_type, "field 'marpur_request_ll_type' and method 'type'");
    target.marpur_request_ll_type = finder.castView(view, R.id.marpur_request_ll_type, "field 'marpur_request_ll_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.type();
      }
    });
    view = finder.findRequiredView(source, R.id.marpur_request_tv_type, "field 'marpur_request_tv_type'");
    target.marpur_request_tv_type = finder.castView(view, R.id.marpur_request_tv_type, "field 'marpur_request_tv_type'");
    view = finder.findRequiredView(source, R.id.marpur_request_tv_type_name, "field 'marpur_request_tv_type_name'");
    target.marpur_request_tv_type_name = finder.castView(view, R.id.marpur_request_tv_type_name, "field 'marpur_request_tv_type_name'");
    view = finder.findRequiredView(source, R.id.marpur_request_ll_manu, "field 'marpur_request_ll_manu' and method 'manufacture'");
    target.marpur_request_ll_manu = finder.castView(view, R.id.marpur_request_ll_manu, "field 'marpur_request_ll_manu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manufacture();
      }
    });
    view = finder.findRequiredView(source, R.id.marpur_request_tv_manu, "field 'marpur_request_tv_manu'");
    target.marpur_request_tv_manu = finder.castView(view, R.id.marpur_request_tv_manu, "field 'marpur_request_tv_manu'");
    view = finder.findRequiredView(source, R.id.marpur_request_tv_manu_name, "field 'marpur_request_tv_manu_name'");
    target.marpur_request_tv_manu_name = finder.castView(view, R.id.marpur_request_tv_manu_name, "field 'marpur_request_tv_manu_name'");
    view = finder.findRequiredView(source, R.id.marpur_request_ll_model, "field 'marpur_request_ll_model' and method 'model'");
    target.marpur_request_ll_model = finder.castView(view, R.id.marpur_request_ll_model, "field 'marpur_request_ll_model'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.model();
      }
    });
    view = finder.findRequiredView(source, R.id.marpur_request_tv_model, "field 'marpur_request_tv_model'");
    target.marpur_request_tv_model = finder.castView(view, R.id.marpur_request_tv_model, "field 'marpur_request_tv_model'");
    view = finder.findRequiredView(source, R.id.marpur_request_tv_model_name, "field 'marpur_request_tv_model_name'");
    target.marpur_request_tv_model_name = finder.castView(view, R.id.marpur_request_tv_model_name, "field 'marpur_request_tv_model_name'");
    // The year pickers differ: the from and to text views are themselves clickable, and no
    // surrounding row is bound.
    view = finder.findRequiredView(source, R.id.marpur_request_tv_from, "field 'marpur_request_tv_from' and method 'from'");
    target.marpur_request_tv_from = finder.castView(view, R.id.marpur_request_tv_from, "field 'marpur_request_tv_from'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.from();
      }
    });
    view = finder.findRequiredView(source, R.id.marpur_request_tv_to, "field 'marpur_request_tv_to' and method 'to'");
    target.marpur_request_tv_to = finder.castView(view, R.id.marpur_request_tv_to, "field 'marpur_request_tv_to'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to();
      }
    });
    view = finder.findRequiredView(source, R.id.marpur_request_ll_other, "field 'marpur_request_ll_other' and method 'other'");
    target.marpur_request_ll_other = finder.castView(view, R.id.marpur_request_ll_other, "field 'marpur_request_ll_other'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.other();
      }
    });
    view = finder.findRequiredView(source, R.id.marpur_request_tv_other, "field 'marpur_request_tv_other'");
    target.marpur_request_tv_other = finder.castView(view, R.id.marpur_request_tv_other, "field 'marpur_request_tv_other'");
  }

  /**
   * Nulls every field set by bind so the activity drops its references to the views. The click
   * listeners attached in bind are left on the views.
   */
  @Override
  public void unbind(T target) {
    target.marpur_request_toolbar = null;
    target.marpur_request_tv_rquest = null;
    target.marpur_request_tv_publish = null;
    target.marpur_request_ll_type = null;
    target.marpur_request_tv_type = null;
    target.marpur_request_tv_type_name = null;
    target.marpur_request_ll_manu = null;
    target.marpur_request_tv_manu = null;
    target.marpur_request_tv_manu_name = null;
    target.marpur_request_ll_model = null;
    target.marpur_request_tv_model = null;
    target.marpur_request_tv_model_name = null;
    target.marpur_request_tv_from = null;
    target.marpur_request_tv_to = null;
    target.marpur_request_ll_other = null;
    target.marpur_request_tv_other = null;
  }
}
