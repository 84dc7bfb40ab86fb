/*
 * Opens the "url" extra in a WebView titled with the "title" extra, with JavaScript enabled.
 */
package com.ixvera.StudyBuy.ui.home.activty;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.BaseActivity;

/**
 * 网页：打开 "url"，标题为 "title"
 */
public class NormalWebViewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_webview;
    }

    @Override
    protected void initData() {
        initTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.wv_normal);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
