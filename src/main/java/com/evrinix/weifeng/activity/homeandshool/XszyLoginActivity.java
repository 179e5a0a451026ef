/*
 * Shows a web page in a WebView with JavaScript turned on. The address comes from the extra "url"
 * and is loaded only after initViews has set the view up, and the title bar's back button closes
 * the screen.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.BaseAppCompatActivity;

/**
 * 在线作业: the online-homework site's sign-in page, loaded from the extra "url".
 */
public class XszyLoginActivity extends BaseAppCompatActivity {

    private WebView webView;

    @Override
    protected int contentView() {
        return R.layout.activity_xszy_login;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.has_title_item12);
        webView = (WebView) findViewById(R.id.wv_xszy);
        webView.getSettings().setJavaScriptEnabled(true);
        // pages open inside the screen, not in a browser
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initEvents() {
        closeOnBack();
    }

    @Override
    protected void loadDatas(Intent intent) {
        // Runs after initViews, so webView is set. getExtras() is read without a null check, so
        // the screen must be started with extras holding "url".
        webView.loadUrl(intent.getExtras().getString("url"));
    }
}
