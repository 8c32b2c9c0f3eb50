/*
 * Connects a BookingResultFragment to the views of its inflated layout and routes their clicks to
 * its handler methods. bind finds each view by id in the source, casts it to the type of the
 * matching target field and stores it. For clickable views it then attaches either a debouncing
 * click listener or an item-click listener that calls back into the target. unbind clears the same
 * fourteen fields, so the fragment stops holding its views. bind has to run after the layout is
 * inflated, because every id is looked up as required.
 */
package com.calvofen.daniel.fragments.booking;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

/**
 * The type parameter lets one binder serve BookingResultFragment and any subclass of it. It writes
 * the fragment's package-visible fields directly.
 */
public class BookingResultFragment$$ViewBinder<T extends BookingResultFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the given description when the id is
   * absent. A layout change that drops one of these views therefore shows up as an error naming
   * the field, not as a null later on.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The order of lookups does not matter, since each one depends only on source and its own id.
    view = finder.findRequiredView(source, R.id.all_fm_swiprefresh, "field 'all_fm_swiprefresh'");
    target.all_fm_swiprefresh = finder.castView(view, R.id.all_fm_swiprefresh, "field 'all_fm_swiprefresh'");
    view = finder.findRequiredView(source, R.id.booking_detail_ll_bottom_edit, "field 'booking_detail_ll_bottom_edit'");
    target.booking_detail_ll_bottom_edit = finder.castView(view, R.id.booking_detail_ll_bottom_edit, "field 'booking_detail_ll_bottom_edit'");
    // This view has both a field and a handler, so the description names both and a failure
    // message points to either one.
    view = finder.findRequiredView(source, R.id.booking_detail_tv_bot_get, "field 'booking_detail_tv_bot_get' and method 'navigationButtonClick'");
    target.booking_detail_tv_bot_get = finder.castView(view, R.id.booking_detail_tv_bot_get, "field 'booking_detail_tv_bot_get'");
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one. A quick double tap on the button therefore calls the handler only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.navigationButtonClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.booking_detail_tv_bot_edit, "field 'booking_detail_tv_bot_edit' and method 'bottomEditButtonClick'");
    target.booking_detail_tv_bot_edit = finder.castView(view, R.id.booking_detail_tv_bot_edit, "field 'booking_detail_tv_bot_edit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.bottomEditButtonClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.booking_detail_ll_bottom_feedback, "field 'booking_detail_ll_bottom_feedback'");
    target.booking_detail_ll_bottom_feedback = finder.castView(view, R.id.booking_detail_ll_bottom_feedback, "field 'booking_detail_ll_bottom_feedback'");
    view = finder.findRequiredView(source, R.id.booking_detail_tv_bot_invoice, "field 'booking_detail_tv_bot_invoice' and method 'requestInvoice'");
    target.booking_detail_tv_bot_invoice = finder.castView(view, R.id.booking_detail_tv_bot_invoice, "field 'booking_detail_tv_bot_invoice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.requestInvoice(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.booking_detail_tv_bot_feedback, "field 'booking_detail_tv_bot_feedback' and method 'requestFeedback'");
    target.booking_detail_tv_bot_feedback = finder.castView(view, R.id.booking_detail_tv_bot_feedback, "field 'booking_detail_tv_bot_feedback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.requestFeedback(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.booking_detail_ll_bottom_confirm, "field 'booking_detail_ll_bottom_confirm' and method 'confirmButtonClick'");
    target.booking_detail_ll_bottom_confirm = finder.castView(view, R.id.booking_detail_ll_bottom_confirm, "field 'booking_detail_ll_bottom_confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // confirmButtonClick takes no view, so the clicked view p0 is dropped here; cancel below
          // drops it the same way.
          target.confirmButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.booking_detail_tv_cancle, "field 'booking_detail_tv_cancle' and method 'cancel'");
    target.booking_detail_tv_cancle = finder.castView(view, R.id.booking_detail_tv_cancle, "field 'booking_detail_tv_cancle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.cancel();
        }
      });
    view = finder.findRequiredView(source, R.id.booking_detail_tv_chooseflight, "field 'booking_detail_tv_chooseflight'");
    target.booking_detail_tv_chooseflight = finder.castView(view, R.id.booking_detail_tv_chooseflight, "field 'booking_detail_tv_chooseflight'");
    view = finder.findRequiredView(source, R.id.booking_detail_tv_state, "field 'booking_detail_tv_state'");
    target.booking_detail_tv_state = finder.castView(view, R.id.booking_detail_tv_state, "field 'booking_detail_tv_state'");
    view = finder.findRequiredView(source, R.id.booking_detail_tv_help, "field 'booking_detail_tv_help'");
    target.booking_detail_tv_help = finder.castView(view, R.id.booking_detail_tv_help, "field 'booking_detail_tv_help'");
    // The field is cast to its declared list type, while the listener is attached through an
    // AdapterView cast, so the view at this id has to be both.
    view = finder.findRequiredView(source, R.id.booking_detail_lv_segment, "field 'booking_detail_lv_segment' and method 'segmentonItemClick'");
    target.booking_detail_lv_segment = finder.castView(view, R.id.booking_detail_lv_segment, "field 'booking_detail_lv_segment'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // All four item-click arguments pass through unchanged; the handler uses the position to
          // pick the row from its adapter.
          target.segmentonItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.booking_detail_lv_aircraft, "field 'booking_detail_lv_aircraft' and method 'flightonItemClick'");
    target.booking_detail_lv_aircraft = finder.castView(view, R.id.booking_detail_lv_aircraft, "field 'booking_detail_lv_aircraft'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.flightonItemClick(p0, p1, p2, p3);
        }
      });
  }

  /**
   * Only the field references are cleared here; the listeners set in bind stay attached to the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    target.all_fm_swiprefresh = null;
    target.booking_detail_ll_bottom_edit = null;
    target.booking_detail_tv_bot_get = null;
    target.booking_detail_tv_bot_edit = null;
    target.booking_detail_ll_bottom_feedback = null;
    target.booking_detail_tv_bot_invoice = null;
    target.booking_detail_tv_bot_feedback = null;
    target.booking_detail_ll_bottom_confirm = null;
    target.booking_detail_tv_cancle = null;
    target.booking_detail_tv_chooseflight = null;
    target.booking_detail_tv_state = null;
    target.booking_detail_tv_help = null;
    target.booking_detail_lv_segment = null;
    target.booking_detail_lv_aircraft = null;
  }
}
