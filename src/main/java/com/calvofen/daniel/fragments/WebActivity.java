package com.calvofen.daniel.fragments;

import android.os.Bundle;
import android.webkit.WebView;

import com.calvofen.daniel.base.BaseActivity;

/**
 * Shows the page of the "web_url" extra (a conversation's subject link).
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }
}
