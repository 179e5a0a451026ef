/*
 * Shows one school notice: the title comes from the intent, then the server supplies author, time
 * and notice id, and the notice body is loaded as a page in the WebView. loadDatas reads the id
 * and title that NoticeActivity puts in the extras and starts getNoticeDes. Its success callback
 * fills the two text views and builds the page URL from AppConfig.webServiceUrl and the returned
 * notice_id. The back button finishes the screen.
 */
package com.evrinix.weifeng.activity.homeandshool.school;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.AppConfig;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.NotifyDesEntity;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

/**
 * 校园通知详情
 */
public class SchoolNoticeDetailsActivity extends BaseAppCompatActivity {

    @BindView(R.id.tv_top_title)
    TextView mTv_title;
    @BindView(R.id.schoolWebView)
    WebView mWv_school;
    @BindView(R.id.tv_create_name)
    TextView mTv_create_name;
    @BindView(R.id.tv_create_time)
    TextView mTv_create_time;
    @BindView(R.id.tv_notice_title)
    TextView mTv_notitle_title;

    private String noticeId;
    private String noticeTitle;

    @Override
    protected int contentView() {
        return R.layout.activity_school_notice_des;
    }

    @Override
    protected void initViews() {
        mTv_title.setText(getString(R.string.title_school_notice_des));
        // Scripts and DOM storage are on, overview mode with a wide viewport fits the page to the
        // screen width, and zoom is supported; of the two built-in zoom control calls, the later
        // one with false is what takes effect.
        mWv_school.getSettings().setJavaScriptEnabled(true);
        mWv_school.getSettings().setDefaultTextEncodingName("utf-8");
        mWv_school.getSettings().setLoadWithOverviewMode(true);
        mWv_school.getSettings().setUseWideViewPort(true);
        mWv_school.getSettings().setSupportZoom(true);
        mWv_school.getSettings().setBuiltInZoomControls(true);
        mWv_school.getSettings().setDomStorageEnabled(true);
        mWv_school.getSettings().setBuiltInZoomControls(false);

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void loadDatas(Intent intent) {
        // Without an intent or extras no request is sent and the screen keeps only its fixed
        // title.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                noticeId = extras.getString("schoolNoticeId");
                noticeTitle = extras.getString("schoolNoticeTitle");
                // The title is shown straight from the extras, before the request returns.
                mTv_notitle_title.setText(noticeTitle);
                getNoticeDes();
            }
        }
    }

    /**
     * 通知详情
     */
    private void getNoticeDes() {
        showProgressDialog("努力为您加载中...");
        // The unit id comes from the same preference key the list screen uses.
        String json = RequestParam.getInstance().addParam("noticeId", noticeId).addParam("unitId", SharePrefsUtil.getInstance().getString("child_unit_id")).json();
        ApiWebService.query(this, "loadNoticeDetailForGenearch", json, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                dismissProgressDialog();
                Log.d("loadNoticeDetail", obj.toString());
                NotifyDesEntity notifyDesEntity = JsonUtil.getObjFromJson(obj.toString(), NotifyDesEntity.class);
                if (notifyDesEntity.code == 200) {
                    mTv_create_name.setText(notifyDesEntity.data.create_user_name);
                    mTv_create_time.setText(notifyDesEntity.data.create_time);
                    // The page id is the notice_id from the response, not the id passed in the
                    // extras.
                    mWv_school.loadUrl(AppConfig.webServiceUrl + "/noticeView.jsp?id=" + notifyDesEntity.data.notice_id);
                } else {
                    showMsg(notifyDesEntity.msg);
                }


            }

            @Override
            public void onFail(ApiException e) {
                // On failure only the dialog is closed; the author, time and page stay empty.
                dismissProgressDialog();

            }
        }));
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        // Only rl_back is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
