/*
 * Builds a bare WebView in code, makes it the whole content view and loads the address passed in
 * the "url" extra, which OnboardingActivity fills in.
 */
package com.jalsalix.thundercat.webview;

import android.os.Bundle;
import android.webkit.WebView;

import com.jalsalix.thundercat.base.BaseActivity;

/**
 * Shows the page whose address comes in the "url" extra.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
