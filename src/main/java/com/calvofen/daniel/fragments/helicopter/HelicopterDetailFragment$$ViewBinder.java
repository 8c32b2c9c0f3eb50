/*
 * Connects a HelicopterDetailFragment to its inflated layout. bind looks up each view by resource
 * id in source through the Finder, casts it to the target field's type and assigns it. It also
 * attaches click handlers that forward to four methods of the fragment, and unbind later clears
 * the field references. bind must run before the fragment touches any of these fields, because
 * they stay null until then. The quoted strings only name the field or method in the error raised
 * when a lookup or cast fails.
 */
package com.calvofen.daniel.fragments.helicopter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;
import cn.lightsky.infiniteindicator.indicator.CircleIndicator;

import com.calvofen.daniel.R;
import com.calvofen.daniel.widgets.AdvancedScrollView;

/**
 * Generic over T, so the same binder serves HelicopterDetailFragment and any subclass of it; it
 * only touches fields and methods that class declares.
 */
public class HelicopterDetailFragment$$ViewBinder<T extends com.calvofen.daniel.fragments.helicopter.HelicopterDetailFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Runs top to bottom, reusing the one local view. findRequiredView throws instead of returning
   * null when an id is missing from source, so a layout lacking any of these ids fails here with a
   * message naming the field, not later with a NullPointerException. castView likewise fails with
   * that name when the view has a different type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.heli_detail_vp, "field 'heli_detail_vp'");
    // The cast type is inferred from the field's declared type, here InfiniteIndicatorLayout,
    // through castView's generic return.
    target.heli_detail_vp = finder.castView(view, R.id.heli_detail_vp, "field 'heli_detail_vp'");
    view = finder.findRequiredView(source, R.id.heli_detail_indicator, "field 'heli_detail_indicator'");
    target.heli_detail_indicator = finder.castView(view, R.id.heli_detail_indicator, "field 'heli_detail_indicator'");
    view = finder.findRequiredView(source, R.id.helidetail_tv_name, "field 'helidetail_tv_name'");
    target.helidetail_tv_name = finder.castView(view, R.id.helidetail_tv_name, "field 'helidetail_tv_name'");
    view = finder.findRequiredView(source, R.id.heli_detail_ll_start, "field 'heli_detail_ll_start'");
    target.heli_detail_ll_start = finder.castView(view, R.id.heli_detail_ll_start, "field 'heli_detail_ll_start'");
    view = finder.findRequiredView(source, R.id.heli_detail_tv_start, "field 'heli_detail_tv_start'");
    target.heli_detail_tv_start = finder.castView(view, R.id.heli_detail_tv_start, "field 'heli_detail_tv_start'");
    view = finder.findRequiredView(source, R.id.heli_detail_tv_highlights, "field 'heli_detail_tv_highlights'");
    target.heli_detail_tv_highlights = finder.castView(view, R.id.heli_detail_tv_highlights, "field 'heli_detail_tv_highlights'");
    view = finder.findRequiredView(source, R.id.heli_detail_iv_arrow, "field 'heli_detail_iv_arrow'");
    target.heli_detail_iv_arrow = finder.castView(view, R.id.heli_detail_iv_arrow, "field 'heli_detail_iv_arrow'");
    view = finder.findRequiredView(source, R.id.heli_detail_ll_end, "field 'heli_detail_ll_end'");
    target.heli_detail_ll_end = finder.castView(view, R.id.heli_detail_ll_end, "field 'heli_detail_ll_end'");
    view = finder.findRequiredView(source, R.id.heli_detail_tv_end, "field 'heli_detail_tv_end'");
    target.heli_detail_tv_end = finder.castView(view, R.id.heli_detail_tv_end, "field 'heli_detail_tv_end'");
    view = finder.findRequiredView(source, R.id.heli_detail_tv_notes_content, "field 'heli_detail_tv_notes_content'");
    target.heli_detail_tv_notes_content = finder.castView(view, R.id.heli_detail_tv_notes_content, "field 'heli_detail_tv_notes_content'");
    view = finder.findRequiredView(source, R.id.heli_detail_tv_highlights_tip, "field 'heli_detail_tv_highlights_tip'");
    target.heli_detail_tv_highlights_tip = finder.castView(view, R.id.heli_detail_tv_highlights_tip, "field 'heli_detail_tv_highlights_tip'");
    view = finder.findRequiredView(source, R.id.heli_detail_ll_helicopters, "field 'heli_detail_ll_helicopters'");
    target.heli_detail_ll_helicopters = finder.castView(view, R.id.heli_detail_ll_helicopters, "field 'heli_detail_ll_helicopters'");
    view = finder.findRequiredView(source, R.id.heli_detail_ll_requestinfo, "field 'heli_detail_ll_requestinfo'");
    target.heli_detail_ll_requestinfo = finder.castView(view, R.id.heli_detail_ll_requestinfo, "field 'heli_detail_ll_requestinfo'");
    // This view backs both a field and a click method, so its description names both, and the same
    // instance then receives the listener below.
    view = finder.findRequiredView(source, R.id.heli_detail_ll_datetime, "field 'heli_detail_ll_datetime' and method 'selectDateTime'");
    target.heli_detail_ll_datetime = finder.castView(view, R.id.heli_detail_ll_datetime, "field 'heli_detail_ll_datetime'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished
    // handling an earlier click on any such listener, so a quick double tap opens one picker
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // target is the captured final parameter, so the handler always calls the fragment passed
        // to this bind call, even though the local view is reassigned afterwards.
        target.selectDateTime();
      }
    });
    view = finder.findRequiredView(source, R.id.heli_detail_tv_datetime, "field 'heli_detail_tv_datetime'");
    target.heli_detail_tv_datetime = finder.castView(view, R.id.heli_detail_tv_datetime, "field 'heli_detail_tv_datetime'");
    view = finder.findRequiredView(source, R.id.heli_detail_tv_datetime_name, "field 'heli_detail_tv_datetime_name'");
    target.heli_detail_tv_datetime_name = finder.castView(view, R.id.heli_detail_tv_datetime_name, "field 'heli_detail_tv_datetime_name'");
    view = finder.findRequiredView(source, R.id.heli_detail_ll_passager, "field 'heli_detail_ll_passager' and method 'selectPassager'");
    target.heli_detail_ll_passager = finder.castView(view, R.id.heli_detail_ll_passager, "field 'heli_detail_ll_passager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.selectPassager();
      }
    });
    view = finder.findRequiredView(source, R.id.heli_detail_tv_passager, "field 'heli_detail_tv_passager'");
    target.heli_detail_tv_passager = finder.castView(view, R.id.heli_detail_tv_passager, "field 'heli_detail_tv_passager'");
    view = finder.findRequiredView(source, R.id.heli_detail_tv_passager_name, "field 'heli_detail_tv_passager_name'");
    target.heli_detail_tv_passager_name = finder.castView(view, R.id.heli_detail_tv_passager_name, "field 'heli_detail_tv_passager_name'");
    // Same field-and-method binding as the date and passenger rows; requestFlight also switches
    // this view's clickability off while a request is pending.
    view = finder.findRequiredView(source, R.id.heli_detail_tv_request, "field 'heli_detail_tv_request' and method 'requestFlight'");
    target.heli_detail_tv_request = finder.castView(view, R.id.heli_detail_tv_request, "field 'heli_detail_tv_request'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.requestFlight();
      }
    });
    view = finder.findRequiredView(source, R.id.heli_detail_tv_scroll, "field 'heli_detail_tv_scroll'");
    target.heli_detail_tv_scroll = finder.castView(view, R.id.heli_detail_tv_scroll, "field 'heli_detail_tv_scroll'");
    // This row has no matching field, so it is looked up only to attach its listener, and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.heli_detail_ll_introduction, "method 'introductionClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.introductionClicked();
      }
    });
  }

  /**
   * Nulls exactly the twenty-one fields assigned in bind, releasing the view references; the click
   * listeners attached in bind stay on their views and still reference the target.
   */
  @Override public void unbind(T target) {
    target.heli_detail_vp = null;
    target.heli_detail_indicator = null;
    target.helidetail_tv_name = null;
    target.heli_detail_ll_start = null;
    target.heli_detail_tv_start = null;
    target.heli_detail_tv_highlights = null;
    target.heli_detail_iv_arrow = null;
    target.heli_detail_ll_end = null;
    target.heli_detail_tv_end = null;
    target.heli_detail_tv_notes_content = null;
    target.heli_detail_tv_highlights_tip = null;
    target.heli_detail_ll_helicopters = null;
    target.heli_detail_ll_requestinfo = null;
    target.heli_detail_ll_datetime = null;
    target.heli_detail_tv_datetime = null;
    target.heli_detail_tv_datetime_name = null;
    target.heli_detail_ll_passager = null;
    target.heli_detail_tv_passager = null;
    target.heli_detail_tv_passager_name = null;
    target.heli_detail_tv_request = null;
    target.heli_detail_tv_scroll = null;
  }
}
