/*
 * Binds the four annotated view fields of BookingDetailActivity from the inflated layout and
 * attaches a click handler to the request text view; unbind clears the same fields again.
 */
package com.calvofen.daniel.fragments.booking;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

public class BookingDetailActivity$$ViewBinder<T extends BookingDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout, so every bound view must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.booking_detail_toolbar, "field 'booking_detail_toolbar'");
    target.booking_detail_toolbar = finder.castView(view, R.id.booking_detail_toolbar, "field 'booking_detail_toolbar'");
    view = finder.findRequiredView(source, R.id.booking_detail_tv_title, "field 'booking_detail_tv_title'");
    target.booking_detail_tv_title = finder.castView(view, R.id.booking_detail_tv_title, "field 'booking_detail_tv_title'");
    // This view is both stored in a field and given the click listener, which is why its
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.booking_detail_tv_request, "field 'booking_detail_tv_request' and method 'request'");
    target.booking_detail_tv_request = finder.castView(view, R.id.booking_detail_tv_request, "field 'booking_detail_tv_request'");
    // The debouncing listener collapses rapid repeated taps so request() is not fired several
    // times for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.request();
      }
    });
    view = finder.findRequiredView(source, R.id.mainmenu_drawer_layout, "field 'mainmenu_drawer_layout'");
    target.mainmenu_drawer_layout = finder.castView(view, R.id.mainmenu_drawer_layout, "field 'mainmenu_drawer_layout'");
  }

  /**
   * Must null exactly the fields assigned in bind so the activity keeps no view references after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.booking_detail_toolbar = null;
    target.booking_detail_tv_title = null;
    target.booking_detail_tv_request = null;
    target.mainmenu_drawer_layout = null;
  }
}
