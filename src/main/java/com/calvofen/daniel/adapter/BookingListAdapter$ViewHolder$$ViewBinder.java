/*
 * Connects a BookingListAdapter.ViewHolder to its row layout. bind looks up each of the four row
 * views by id in source, casts it to ImageView or TextView, and stores it in the holder field of
 * the same name. unbind sets those fields back to null. The holder's constructor starts bind
 * through ButterKnife.bind, so every id here must exist in booking_item_layout.
 */
package com.calvofen.daniel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;

public class BookingListAdapter$ViewHolder$$ViewBinder<T extends com.calvofen.daniel.adapter.BookingListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing, and the quoted field name shows which field
    // could not be bound.
    view = finder.findRequiredView(source, R.id.msg_item_iv_logo, "field 'msg_item_iv_logo'");
    target.msg_item_iv_logo = (ImageView) finder.castView(view, R.id.msg_item_iv_logo, "field 'msg_item_iv_logo'");
    view = finder.findRequiredView(source, R.id.msg_item_tv_title, "field 'msg_item_tv_title'");
    target.msg_item_tv_title = (TextView) finder.castView(view, R.id.msg_item_tv_title, "field 'msg_item_tv_title'");
    view = finder.findRequiredView(source, R.id.msg_item_tv_time, "field 'msg_item_tv_time'");
    target.msg_item_tv_time = (TextView) finder.castView(view, R.id.msg_item_tv_time, "field 'msg_item_tv_time'");
    view = finder.findRequiredView(source, R.id.msg_item_tv_content, "field 'msg_item_tv_content'");
    target.msg_item_tv_content = (TextView) finder.castView(view, R.id.msg_item_tv_content, "field 'msg_item_tv_content'");
  }

  @Override public void unbind(T target) {
    target.msg_item_iv_logo = null;
    target.msg_item_tv_title = null;
    target.msg_item_tv_time = null;
    target.msg_item_tv_content = null;
  }
}
