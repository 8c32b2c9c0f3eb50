/*
 * Wires a MessageChatFragment's layout views into its fields and clears them again. bind looks up
 * each of the four required views in source by resource id, casts it to its field's type and
 * stores it on target. It also gives the send image a debounced click listener that calls send.
 * unbind nulls the same four fields, so it must come after bind, and the fragment must not touch
 * those views afterwards.
 */
package com.calvofen.daniel.fragments.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

public class MessageChatFragment$$ViewBinder<T extends MessageChatFragment> implements ButterKnife.ViewBinder<T>{
	
	@Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.conversation_swiprefresh, "field 'conversation_swiprefresh'");
        target.conversation_swiprefresh = (SwipeRefreshLayout) finder.castView(view, R.id.conversation_swiprefresh, "field 'conversation_swiprefresh'");
        view = (View) finder.findRequiredView(source, R.id.conversation_recycler_view, "field 'conversation_recycler_view'");
        target.conversation_recycler_view = (RecyclerView) finder.castView(view, R.id.conversation_recycler_view, "field 'conversation_recycler_view'");
        view = (View) finder.findRequiredView(source, R.id.conversation_et_msg, "field 'conversation_et_msg'");
        target.conversation_et_msg = (EditText) finder.castView(view, R.id.conversation_et_msg, "field 'conversation_et_msg'");
        // The description names both the field and the send method, so a missing view's error
        // mentions both uses of it.
        view = (View) finder.findRequiredView(source, R.id.conversation_iv_send, "field 'conversation_iv_send' and method 'send'");
        target.conversation_iv_send = (ImageView) finder.castView(view, R.id.conversation_iv_send, "field 'conversation_iv_send'");
        // DebouncingOnClickListener drops rapid repeat taps, so a burst of taps does not fire send
        // once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.send();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.conversation_swiprefresh = null;
        target.conversation_recycler_view = null;
        target.conversation_et_msg = null;
        target.conversation_iv_send = null;
    }

}
