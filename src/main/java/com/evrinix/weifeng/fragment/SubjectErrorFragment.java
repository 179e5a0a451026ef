/*
 * Lists one exam's wrong answers for the selected child, gathered from every subject into a single
 * list. loadDatas reads the exam id from the arguments and sends one request with the token, the
 * stored child id and that exam id. On success toSetDates copies each subject's name onto its
 * error items and appends them to mDatas, and the adapter is then given mDatas. Pull-to-refresh
 * and load-more are enabled, but they only close their indicators and request nothing.
 */
package com.evrinix.weifeng.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mine.xrecyclerview.XRecyclerView;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.SubjectErrorAdapter;
import com.evrinix.weifeng.base.BaseFragment;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.ExamErorBean;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class SubjectErrorFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xrv_subject_error)
    XRecyclerView xrvSubjectError;
    @BindView(R.id.tv_student_analysis)
    TextView tvStudent;
    private SubjectErrorAdapter adapter;
    private int id;

    private List<ExamErorBean.DataBean.ListBean.ErrorListBean> mDatas = new ArrayList<>();

    @Override
    protected int contentView() {
        return R.layout.fragment_subject_error;
    }

    @Override
    protected void initViews(View view) {
        tvStudent.setText(SharePrefsUtil.getInstance().getString("child_name") + "个人成绩分析");
        adapter = new SubjectErrorAdapter(mContext, mDatas, R.layout.empty_view, R.layout.item_subject_error);
        xrvSubjectError.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        xrvSubjectError.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        xrvSubjectError.setPullRefreshEnabled(true);
        xrvSubjectError.setLoadingMoreEnabled(true);
        xrvSubjectError.setLoadingListener(this);
    }

    @Override
    protected void loadDatas() {
        // Bundle.getInt returns 0 when the key is absent, and that 0 is then sent as the exam id.
        id = getArguments().getInt("id");
        loadExaminationErrorAnalysis();
    }

    private void loadExaminationErrorAnalysis() {
        String params = RequestParam.getInstance()
                .addParam("token", SharePrefsUtil.getInstance().getString("token"))
                .addParam("studentUserId", SharePrefsUtil.getInstance().getString("child_id"))//孩子id
                .addParam("examPlanId", String.valueOf(id)).json();
        ApiWebService.query(mContext, "loadExaminationErrorAnalysis", params, new ResponseStringCallBack(new ResponseListener() {

            @Override
            public void onSuccess(Object response) {
                ExamErorBean entity = JsonUtil.getObjFromJson(response.toString(), ExamErorBean.class);
                if (entity.code == 200) {
                    toSetDates(entity);
                }
                // This runs even when code is not 200. The adapter then gets whatever mDatas
                // already holds, which is empty after a first refused load.
                adapter.setDatas(mDatas);
            }

            @Override
            public void onFail(ApiException exception) {
            }
        }));
    }

    // flattens the per-subject error lists, tagging each item with its subject name
    private void toSetDates(ExamErorBean entity) {
        for (ExamErorBean.DataBean.ListBean listBean : entity.data.list) {
            for (ExamErorBean.DataBean.ListBean.ErrorListBean errorListBean : listBean.error_list) {
                // Example: a first subject with 2 errors and a second with 1 give 3 items in reply
                // order. The first two carry the first subject's name and the last carries the
                // second's.
                errorListBean.subject_name = listBean.subject_name;
            }
            // Appends after anything already in mDatas, keeping the subject order from the reply.
            mDatas.addAll(listBean.error_list);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh sends no request. It only stops the spinner so the pull gesture can finish.
        xrvSubjectError.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        xrvSubjectError.loadMoreComplete();
    }
}
