/*
 * Binds a MessageFragment's three required views from the layout into its fields: the swipe
 * refresh layout, the list view and the empty-state layout. The list view also gets an item click
 * listener that passes its four arguments unchanged to target.onItemClick. unbind nulls the three
 * fields so the views are no longer reachable through the fragment.
 */
package com.calvofen.daniel.fragments.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T>{
	
	@Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.msg_fm_swiprefresh, "field 'msg_fm_swiprefresh'");
        target.msg_fm_swiprefresh = (SwipeRefreshLayout) finder.castView(view, R.id.msg_fm_swiprefresh, "field 'msg_fm_swiprefresh'");
        // The description names both the field and the onItemClick handler, so a missing list view
        // fails binding with a message covering both.
        view = (View) finder.findRequiredView(source, R.id.msg_fm_lv_view, "field 'msg_fm_lv_view' and method 'onItemClick'");
        target.msg_fm_lv_view = (ListView) finder.castView(view, R.id.msg_fm_lv_view, "field 'msg_fm_lv_view'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The four arguments are the parent, the clicked row view, the position and the row
            // id, in AdapterView's order.
            @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
              target.onItemClick(p0, p1, p2, p3);
            }
          });
        view = (View) finder.findRequiredView(source, R.id.fm_msg_empty_ll, "field 'fm_msg_empty_ll'");
        target.fm_msg_empty_ll = (LinearLayout) finder.castView(view, R.id.fm_msg_empty_ll, "field 'fm_msg_empty_ll'");
    }

    @Override
    public void unbind(T target) {
        target.msg_fm_swiprefresh = null;
        target.msg_fm_lv_view = null;
        target.fm_msg_empty_ll = null;
    }

}
