/*
 * Binds the about_us_webview view of a CWWebViewFragment's layout to its field, and sets that
 * field back to null on unbind. The required lookup reports the quoted field name if the id is
 * missing.
 */
package com.calvofen.daniel.fragments.aboutus;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;

public class CWWebViewFragment$$ViewBinder<T extends com.calvofen.daniel.fragments.aboutus.CWWebViewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.about_us_webview, "field 'about_us_webview'");
        target.about_us_webview = finder.castView(view, R.id.about_us_webview, "field 'about_us_webview'");
    }

    @Override
    public void unbind(T target) {
        target.about_us_webview = null;
    }
}
