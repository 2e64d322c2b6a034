package com.cynovel.ljl_schoolbus.base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page of the "url" extra under the "title" extra; links open in the same view.
 */
public class BaseWebviewActivity extends SwipeBackActivity {

    @Override
    protected BaseActivity getSelfActivity() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        // -1 makes init() skip setContentView; initView sets the WebView as the content instead.
        return -1;
    }

    @Override
    public String getPagerTitle() {
        // A missing extra gives null, which hides the action bar.
        return getIntent().getStringExtra("title");
    }

    @Override
    public String getPagerRight() {
        return null;
    }

    @Override
    public void initView() {
        WebView webView = new WebView(this);
        // A WebViewClient keeps navigation inside this view instead of handing links to a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initData() {

    }
}
