/*
 * Shows the not-yet-opened screen for exam analysis. It sets the title and renders one full-width
 * image in the WebView from inline HTML. The buy button opens RechargeActivity and the back row
 * finishes the screen. The matching view binder fills the views and routes clicks to viewClick.
 * Back presses first walk the WebView's history, and onDestroy tears the WebView down.
 */
package com.evrinix.weifeng.activity.homeandshool.examination;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.mine.RechargeActivity;
import com.evrinix.weifeng.base.BaseAppCompatActivity;

public class AnalysisNotBuyActivity extends BaseAppCompatActivity {

	@BindView(R.id.webview) WebView webView;
    @BindView(R.id.tv_top_title) TextView mTv_top_title;

    @Override
    protected int contentView() {
        return R.layout.activity_analysis_not_buy;
    }

    @Override
    protected void initViews() {
        mTv_top_title.setText(R.string.has_title_item4);
        String url = "http://www.campus-app.example/zhxy/upload/description.png";
        // Zero body margin and padding, plus width 100%, make the image span the screen edge to
        // edge.
        String html = "<!DOCTYPE html><html><body>" +
                "   <style type=\"text/css\">" +
                "    body{" +
                "     margin:0px;" +
                "  padding:0px;" +
                "  }" +
                "    </style>" +
                "  <img id=\"img\" src=\"" + url + "\" width=\"100%\"/>" +
                "</body></html>";
        webView.loadData(html, "text/html", "utf-8");
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes the back press only while the WebView has history to return to; otherwise the
        // default handling runs.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN) && (webView != null) && (webView.canGoBack())) {
            webView.goBack();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            // The page and history are blanked before the view is detached and destroyed. Nulling
            // webView afterwards makes the null checks here and in dispatchKeyEvent skip it.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }


    @OnClick({R.id.btn_to_buy  , R.id.rl_back})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_to_buy:
                startActivity(RechargeActivity.class, false);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }



}
