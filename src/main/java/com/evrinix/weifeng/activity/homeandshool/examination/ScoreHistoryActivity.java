/*
 * Shows the current child's past exam results both as a list and as a line chart.
 * getHistoryExamList sends the stored token and child id to loadRecentExaminationAnalysis. On a
 * 200 reply the parsed list goes to the adapter, and toSetLineData turns the same list into chart
 * points. Tapping a row opens SubjectActivity with that row's id and the raw reply text.
 */
package com.evrinix.weifeng.activity.homeandshool.examination;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mine.xrecyclerview.XRecyclerView;
import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.ScoreHistoryAdapter;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.ExamHistoryBean;
import com.evrinix.weifeng.model.ExamLineBean;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;
import com.evrinix.weifeng.widget.ExamLineView;

import java.util.ArrayList;
import java.util.List;

public class ScoreHistoryActivity extends BaseAppCompatActivity implements OnItemClickListener {


    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_student_analysis)
    TextView tvStudentAnalysis;
    @BindView(R.id.rv_score_history)
    XRecyclerView rvScoreHistory;
    @BindView(R.id.elv_score_history)
    ExamLineView elvScoreHistory;


    private ScoreHistoryAdapter adapter;
    private List<ExamHistoryBean.DataBean.ListBean> mDatas = new ArrayList<>();
    /**
     * This holds the unparsed body of the last successful reply. It is assigned before parsing, so
     * it is kept even when the reply fails to parse or has a non-200 code.
     */
    private String totalScoreList ;

    @Override
    protected int contentView() {
        return R.layout.activity_score_history;
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvTopTitle.setText("历次考试成绩");
        // The heading is the stored child_name followed by a fixed suffix.
        tvStudentAnalysis.setText(SharePrefsUtil.getInstance().getString("child_name") +
                "历次考试分析");

        adapter = new ScoreHistoryAdapter(this, mDatas, R.layout.empty_view, R.layout.item_score_history);
        rvScoreHistory.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvScoreHistory.setLayoutManager(layoutManager);
        rvScoreHistory.setHasFixedSize(true);
        rvScoreHistory.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initEvents() {
        // Both gestures are off, so the list loads once, when the screen opens.
        rvScoreHistory.setPullRefreshEnabled(false);
        rvScoreHistory.setLoadingMoreEnabled(false);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void loadDatas(Intent intent) {
        getHistoryExamList();
    }


    @OnClick({R.id.rl_back, R.id.fl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.fl_right:
                break;

        }
    }


    private void getHistoryExamList() {
        showProgressDialog("努力为您加载中...");
        String json = RequestParam.getInstance().addParam("token", SharePrefsUtil.getInstance().getString("token"))
                .addParam("studentUserId", SharePrefsUtil.getInstance().getString("child_id")).json();
        ApiWebService.query(this, "loadRecentExaminationAnalysis", json, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                totalScoreList = obj.toString();
                dismissProgressDialog();
                try {

                    ExamHistoryBean entity = JsonUtil.getObjFromJson(obj.toString(), ExamHistoryBean.class);
                    if (entity.code == 200) {
                        // After the clear, mDatas is repointed at the reply's list below. The
                        // adapter and initDateList then both read entity.data.list.
                        mDatas.clear();
                        if (entity.data.list.size() == 0) {
                            // placeholder item so the adapter shows its empty view
                            ExamHistoryBean.DataBean.ListBean bean = new ExamHistoryBean.DataBean.ListBean();
                            bean.layout_type = -1;
                            entity.data.list.add(bean);
                        }

                        mDatas = entity.data.list;
                        adapter.setDatas(mDatas);
                        // The chart is rebuilt only after mDatas points at the new list, because
                        // initDateList reads mDatas. On an empty reply it sees only the
                        // placeholder and produces no points.
                        toSetLineData();
                    } else {
                        showMsg(entity.msg);
                    }
                } catch (Exception e) {
                    showMsg("获取数据出错，请重试");
                }
            }

            @Override
            public void onFail(ApiException e) {
                dismissProgressDialog();
            }
        }));
    }

    private void toSetLineData() {
        // The chart's maximum is fixed at 750 rather than taken from the reply. 150 is passed to
        // setMaxScore as its second argument.
        int max = 750;
        int rang = 150;
        elvScoreHistory.setMaxScore(max,rang);
       elvScoreHistory.setDatas(initDateList(max));
    }

    private List<ExamLineBean> initDateList(int max) {
        List<ExamLineBean> beans = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            ExamHistoryBean.DataBean.ListBean bean = mDatas.get(i);
            // The empty-list placeholder has no exam and no point on the chart.
            if (bean.layout_type == -1) {
                continue;
            }
            // Each point labels the exam with exam_date minus its first five characters and plots
            // student_score. A null or shorter exam_date throws. This runs inside onSuccess's try,
            // so the user then sees the generic error message.
            ExamLineBean bean1 = new ExamLineBean(bean.exam_date.substring(5), bean.student_score);
            beans.add(bean1);
        }

        return beans;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // position indexes mDatas directly. The row's id and the whole reply text are forwarded so
        // that SubjectActivity can give both to its fragments.
        Intent intent = new Intent(this,SubjectActivity.class);
        intent.putExtra("id",mDatas.get(position).id);
        intent.putExtra("totalScoreList",totalScoreList);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        return false;
    }

}
