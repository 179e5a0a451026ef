/*
 * Shows the score details of one exam for the student whose ids are read from shared preferences.
 * loadDatas takes the exam name from the "score_exam_name" extra and calls getScoreDes. That
 * method posts loadStudentScoreForGenearch with the student id, unit id and exam name. On success
 * it replaces the list and fills the exam-name and student-name labels. onRefresh and onLoadMore
 * adjust the paging fields, but the request carries no paging values, and the list's pull-refresh
 * and load-more are turned off in initEvents.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.ChildScoreDesAdapter;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.ExaminationDesEntity;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class ChildScoreDesActivity extends BaseAppCompatActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.tv_top_title)
    TextView mTv_top_title;
    @BindView(R.id.tv_exam_name)
    TextView mTv_exam_name;
    @BindView(R.id.tv_student_name)
    TextView mTv_stu_name;
    @BindView(R.id.xrcv_score_des)
    XRecyclerView mXrcv_des;

    private List<ExaminationDesEntity.DataBean.ListBean> mDatas;
    private ChildScoreDesAdapter mAdapter;


    private boolean isRefresh = false;
    private int pageSize = 10;
    private int currentPage = 1;
    private int totalPage = 0;
    /**
     * Set from the intent before the first request and reused by every later getScoreDes call.
     */
    private String examName;

    @Override
    protected int contentView() {
        return R.layout.acitivyt_child_score_des;
    }

    @Override
    protected void initViews() {
        mTv_top_title.setText(getString(R.string.title_child_score_des));
        mDatas = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrcv_des.setLayoutManager(manager);
        // The adapter gets an empty-view layout and the item layout, starting from the empty
        // mDatas.
        mAdapter = new ChildScoreDesAdapter(this, mDatas, R.layout.empty_view, R.layout.item_child_score_des);
    }

    @Override
    protected void initEvents() {
        mXrcv_des.setLoadingListener(this);
        // Both built-in gestures are off, so the LoadingListener callbacks are not triggered by
        // pulling the list.
        mXrcv_des.setPullRefreshEnabled(false);
        mXrcv_des.setLoadingMoreEnabled(false);
        mXrcv_des.setAdapter(mAdapter);

    }

    @Override
    protected void loadDatas(Intent intent) {
        // Without an intent or extras, nothing is requested and the list stays empty.
        if (intent != null && intent.getExtras() != null) {
            examName = intent.getExtras().getString("score_exam_name");
            getScoreDes();
        }

    }

    private void getScoreDes() {
        showProgressDialog("努力为您加载中...");
        String params = RequestParam.getInstance().addParam("studentUserId", SharePrefsUtil.getInstance().getString("child_id")).addParam("unitId", SharePrefsUtil.getInstance().getString("child_unit_id")).addParam("examName", examName).json();
        ApiWebService.query(this, "loadStudentScoreForGenearch", params, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                dismissProgressDialog();
                Log.d("loadStudentScore", obj.toString());
                ExaminationDesEntity entity = JsonUtil.getObjFromJson(obj.toString(), ExaminationDesEntity.class);
                if (entity.code == 200) {
                    // The response list replaces mDatas outright, and the adapter is given the new
                    // reference.
                    mDatas = entity.data.list;
                    mAdapter.setDatas(mDatas);
                    mTv_exam_name.setText(entity.data.exam_name);
                    mTv_stu_name.setText(entity.data.student_name);
                } else {
                    showMsg(entity.msg);
                }
            }

            @Override
            public void onFail(ApiException e) {
                // On failure the previous list is kept and the user is asked to retry.
                dismissProgressDialog();
                showMsg("获取数据出错，请重试");
            }
        }));

    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        currentPage = 1;
        getScoreDes();

    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // totalPage is never changed from 0 here, so with currentPage 1 the check 1 >= 0 holds and
        // the no-more footer is shown.
        if (currentPage >= totalPage) {
            mXrcv_des.setNoMore(true, true, "没有更多数据了");
        } else {
            currentPage++;
            getScoreDes();
        }

    }

    /**
     * The back area is the only view bound to this handler, and it closes the screen.
     */
    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

        }
    }
}
