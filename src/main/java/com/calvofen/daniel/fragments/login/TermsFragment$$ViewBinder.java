/*
 * Attaches TermsFragment's single web view field to its layout by id, failing if the view is
 * absent, and clears the field on unbind so the fragment stops holding the view.
 */
package com.calvofen.daniel.fragments.login;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;

public class TermsFragment$$ViewBinder<T extends TermsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.term_webview, "field 'term_webview'");
    target.term_webview = finder.castView(view, R.id.term_webview, "field 'term_webview'");
  }

  @Override
  public void unbind(T target) {
    target.term_webview = null;
  }
}
