/*
 * Connects HomeDrawerFragment's view fields to the views of an inflated layout and sends their
 * clicks to the fragment. bind looks up each id in source through the ButterKnife Finder and casts
 * the view into the matching field on target. Twelve of the thirteen views then get a debouncing
 * listener that passes the clicked view to target.itemclick; the background layout gets a field
 * only. unbind sets the same thirteen fields back to null. Every lookup is required, so source's
 * layout must contain every id.
 */
package com.calvofen.daniel.fragments.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

public class HomeDrawerFragment$$ViewBinder<T extends HomeDrawerFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each findRequiredView call throws if the id is missing from source, and puts its description
	 * string in the message. castView likewise fails if the view is not of the field's type. bind
	 * stops at the first such failure, so the fields after it stay unset.
	 */
	@Override 
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup. Each listener captures target rather than view, so
		// reusing the local does not change which method a click reaches.
		View view;
		view = finder.findRequiredView(source, R.id.hm_drawer_fm_iv_back, "field 'hm_drawer_fm_iv_back' and method 'itemclick'");
		target.hm_drawer_fm_iv_back = finder.castView(view, R.id.hm_drawer_fm_iv_back, "field 'hm_drawer_fm_iv_back'");
		// The debouncing listener drops a click that arrives while an earlier debounced click is
		// still being handled. It passes the clicked view through to itemclick, which tells the
		// entries apart by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.itemclick(p0);
			}
		});
		// The background layout has no click binding; the fragment uses it only to resize it once
		// its width is known.
		view = finder.findRequiredView(source, R.id.hm_drawer_fm_rl_bg, "field 'hm_drawer_fm_rl_bg'");
		target.hm_drawer_fm_rl_bg = finder.castView(view, R.id.hm_drawer_fm_rl_bg, "field 'hm_drawer_fm_rl_bg'");
		view = finder.findRequiredView(source, R.id.hm_drawer_fm_tv_home, "field 'hm_drawer_fm_tv_home' and method 'itemclick'");
		target.hm_drawer_fm_tv_home = finder.castView(view, R.id.hm_drawer_fm_tv_home, "field 'hm_drawer_fm_tv_home'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.itemclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.hm_drawer_fm_tv_jet, "field 'hm_drawer_fm_tv_jet' and method 'itemclick'");
		target.hm_drawer_fm_tv_jet = finder.castView(view, R.id.hm_drawer_fm_tv_jet, "field 'hm_drawer_fm_tv_jet'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.itemclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.hm_drawer_fm_tv_helicopter, "field 'hm_drawer_fm_tv_helicopter' and method 'itemclick'");
		target.hm_drawer_fm_tv_helicopter = finder.castView(view, R.id.hm_drawer_fm_tv_helicopter, "field 'hm_drawer_fm_tv_helicopter'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.itemclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.hm_drawer_fm_tv_emptylegs, "field 'hm_drawer_fm_tv_emptylegs' and method 'itemclick'");
		target.hm_drawer_fm_tv_emptylegs = finder.castView(view, R.id.hm_drawer_fm_tv_emptylegs, "field 'hm_drawer_fm_tv_emptylegs'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.itemclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.hm_drawer_fm_tv_market, "field 'hm_drawer_fm_tv_market' and method 'itemclick'");
		target.hm_drawer_fm_tv_market = finder.castView(view, R.id.hm_drawer_fm_tv_market, "field 'hm_drawer_fm_tv_market'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.itemclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.hm_drawer_fm_tv_messages, "field 'hm_drawer_fm_tv_messages' and method 'itemclick'");
		target.hm_drawer_fm_tv_messages = finder.castView(view, R.id.hm_drawer_fm_tv_messages, "field 'hm_drawer_fm_tv_messages'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.itemclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.hm_drawer_fm_tv_booking, "field 'hm_drawer_fm_tv_booking' and method 'itemclick'");
		target.hm_drawer_fm_tv_booking = finder.castView(view, R.id.hm_drawer_fm_tv_booking, "field 'hm_drawer_fm_tv_booking'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.itemclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.hm_drawer_fm_tv_aboutus, "field 'hm_drawer_fm_tv_aboutus' and method 'itemclick'");
		target.hm_drawer_fm_tv_aboutus = finder.castView(view, R.id.hm_drawer_fm_tv_aboutus, "field 'hm_drawer_fm_tv_aboutus'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.itemclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.hm_drawer_fm_tv_logout, "field 'hm_drawer_fm_tv_logout' and method 'itemclick'");
		target.hm_drawer_fm_tv_logout = finder.castView(view, R.id.hm_drawer_fm_tv_logout, "field 'hm_drawer_fm_tv_logout'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.itemclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.hm_drawer_fm_tv_fleet, "field 'hm_drawer_fm_tv_fleet' and method 'itemclick'");
		target.hm_drawer_fm_tv_fleet = finder.castView(view, R.id.hm_drawer_fm_tv_fleet, "field 'hm_drawer_fm_tv_fleet'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.itemclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.hm_drawer_fm_tv_usersetting, "field 'hm_drawer_fm_tv_usersetting' and method 'itemclick'");
		target.hm_drawer_fm_tv_usersetting = finder.castView(view, R.id.hm_drawer_fm_tv_usersetting, "field 'hm_drawer_fm_tv_usersetting'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.itemclick(p0);
			}
		});
	}

	/**
	 * Clears the thirteen fields in the same order bind set them. The click listeners attached in
	 * bind are not removed here.
	 */
	@Override public void unbind(T target) {
		target.hm_drawer_fm_iv_back = null;
		target.hm_drawer_fm_rl_bg = null;
		target.hm_drawer_fm_tv_home = null;
		target.hm_drawer_fm_tv_jet = null;
		target.hm_drawer_fm_tv_helicopter = null;
		target.hm_drawer_fm_tv_emptylegs = null;
		target.hm_drawer_fm_tv_market = null;
		target.hm_drawer_fm_tv_messages = null;
		target.hm_drawer_fm_tv_booking = null;
		target.hm_drawer_fm_tv_aboutus = null;
		target.hm_drawer_fm_tv_logout = null;
		target.hm_drawer_fm_tv_fleet = null;
		target.hm_drawer_fm_tv_usersetting = null;
	}
}
