/*
 * Shows a web page inside AboutusActivity. onCreateView inflates the WebView layout, takes the
 * host's toolbar, tints and titles it, then loads the address held in the term_web_site string
 * resource. When the view is destroyed, the toolbar goes back to the transparent, untitled look
 * the activity set up.
 */
package com.calvofen.daniel.fragments.aboutus;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;
import com.calvofen.daniel.utils.Resource;

public class CWWebViewFragment extends BaseFragment implements I_SRToolBar {

    @Bind(R.id.about_us_webview)
    WebView about_us_webview;
    Toolbar mainmenu_toolbar;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_us_webview, container, false);
        ButterKnife.bind(this, view);
        // The cast requires the host to be an AboutusActivity; any other host throws
        // ClassCastException here.
        mainmenu_toolbar = ((AboutusActivity)getActivity()).getToolbar();
        setToolBar();
        about_us_webview.loadUrl(Resource.getString(R.string.term_web_site));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs when the fragment is popped and undoes what setToolBar applied.
        mainmenu_toolbar.setBackgroundColor(Color.TRANSPARENT);
        mainmenu_toolbar.setTitle("");
    }

    @Override
    public void setToolBar() {
        mainmenu_toolbar.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
        mainmenu_toolbar.setTitle(Resource.getString(R.string.webview_title));
    }

}
