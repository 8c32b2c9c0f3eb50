/*
 * Links HomeFragment's four card fields to their views in an inflated layout and sends each card's
 * clicks to target.cardClick through a debouncing listener. bind finds each id in source as a
 * required view, so a missing id or a view of the wrong type stops binding. It then casts the view
 * into the field and attaches the listener. unbind nulls the four fields again.
 */
package com.calvofen.daniel.fragments.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
	@Override 
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.hm_main_fm_cv_jet, "field 'hm_main_fm_cv_jet' and method 'cardClick'");
		target.hm_main_fm_cv_jet = finder.castView(view, R.id.hm_main_fm_cv_jet, "field 'hm_main_fm_cv_jet'");
		// All four listeners call the same cardClick, which picks the activity to open from the
		// clicked view's id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.cardClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.hm_main_fm_cv_helicopter, "field 'hm_main_fm_cv_helicopter' and method 'cardClick'");
		target.hm_main_fm_cv_helicopter = finder.castView(view, R.id.hm_main_fm_cv_helicopter, "field 'hm_main_fm_cv_helicopter'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.cardClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.hm_main_fm_cv_emptylegs, "field 'hm_main_fm_cv_emptylegs' and method 'cardClick'");
		target.hm_main_fm_cv_emptylegs = finder.castView(view, R.id.hm_main_fm_cv_emptylegs, "field 'hm_main_fm_cv_emptylegs'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.cardClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.hm_main_fm_cv_market, "field 'hm_main_fm_cv_market' and method 'cardClick'");
		target.hm_main_fm_cv_market = finder.castView(view, R.id.hm_main_fm_cv_market, "field 'hm_main_fm_cv_market'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.cardClick(p0);
			}
		});
	}

	/**
	 * Only the fields are cleared; the listeners set in bind remain on the views.
	 */
	@Override public void unbind(T target) {
		target.hm_main_fm_cv_jet = null;
		target.hm_main_fm_cv_helicopter = null;
		target.hm_main_fm_cv_emptylegs = null;
		target.hm_main_fm_cv_market = null;
	}
}
