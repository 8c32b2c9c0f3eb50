/*
 * Binds a ConversationListAdapter.ViewHolderLeft to its row. bind finds the see icon, the message
 * text and the time text by id in source, casts each to its widget type, and stores it in the
 * holder field of the same name. unbind clears all three fields to null. findRequiredView fails on
 * a missing id and names the field in its message, so conversation_left_item must contain all
 * three ids.
 */
package com.calvofen.daniel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;

public class ConversationListAdapter$ViewHolderLeft$$ViewBinder<T extends com.calvofen.daniel.adapter.ConversationListAdapter.ViewHolderLeft> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.conversation_tv_left_see, "field 'conversation_tv_left_see'");
    target.conversation_tv_left_see = (ImageView) finder.castView(view, R.id.conversation_tv_left_see, "field 'conversation_tv_left_see'");
    view = finder.findRequiredView(source, R.id.conversation_tv_left_msg, "field 'conversation_tv_left_msg'");
    target.conversation_tv_left_msg = (TextView) finder.castView(view, R.id.conversation_tv_left_msg, "field 'conversation_tv_left_msg'");
    view = finder.findRequiredView(source, R.id.conversation_tv_left_time, "field 'conversation_tv_left_time'");
    target.conversation_tv_left_time = (TextView) finder.castView(view, R.id.conversation_tv_left_time, "field 'conversation_tv_left_time'");
  }

  @Override public void unbind(T target) {
    target.conversation_tv_left_see = null;
    target.conversation_tv_left_msg = null;
    target.conversation_tv_left_time = null;
  }
}
