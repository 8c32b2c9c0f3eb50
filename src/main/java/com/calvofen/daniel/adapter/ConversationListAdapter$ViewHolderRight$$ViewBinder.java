/*
 * Binds a ConversationListAdapter.ViewHolderRight to its row. bind looks up the message and time
 * TextViews by id in source and assigns them to the holder's fields, and unbind nulls both. The
 * right holder has no see icon, so only two views are required from conversation_right_item.
 */
package com.calvofen.daniel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;

public class ConversationListAdapter$ViewHolderRight$$ViewBinder<T extends com.calvofen.daniel.adapter.ConversationListAdapter.ViewHolderRight> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.conversation_tv_right_msg, "field 'conversation_tv_right_msg'");
    target.conversation_tv_right_msg = (TextView) finder.castView(view, R.id.conversation_tv_right_msg, "field 'conversation_tv_right_msg'");
    view = finder.findRequiredView(source, R.id.conversation_tv_right_time, "field 'conversation_tv_right_time'");
    target.conversation_tv_right_time = (TextView) finder.castView(view, R.id.conversation_tv_right_time, "field 'conversation_tv_right_time'");
  }

  @Override public void unbind(T target) {
    target.conversation_tv_right_msg = null;
    target.conversation_tv_right_time = null;
  }
}
