/*
 * Shows the terms of service in a web view: it inflates the layout, binds the web view and loads
 * the page whose address comes from a string resource.
 */
package com.calvofen.daniel.fragments.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.utils.Resource;

public class TermsFragment extends BaseFragment {


    @Bind(R.id.term_webview)
    WebView term_webview;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.terms_webview, container, false);
        ButterKnife.bind(this, view);
        // The address is a string resource, so it can differ per locale; the page is loaded again
        // each time the view is created.
        term_webview.loadUrl(Resource.getString(R.string.term_web_site));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
