/*
 * Lists per-subject exam results for the child id and token held in shared preferences. loadDatas
 * fires two independent requests. loadClassScore fills the header and the adapter's list.
 * loadXiaoxianAccount checks whether the feature is opened and, if not, shows a dialog leading to
 * AnalysisNotBuyActivity. Pull-to-refresh and load-more reuse the list request, and isRefresh
 * tells the shared callback which loading indicator to stop. Tapping any row opens
 * ScoreHistoryActivity.
 */
package com.evrinix.weifeng.activity.homeandshool.examination;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mine.xrecyclerview.XRecyclerView;
import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.ExamAnalysisAdapter;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.ExamAnalysisBean;
import com.evrinix.weifeng.model.XszyCheckBean;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamAnalysisActivity extends BaseAppCompatActivity implements XRecyclerView.LoadingListener, OnItemClickListener {

    @BindView(R.id.tv_top_title) TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.xrv_exam_analysis)
    XRecyclerView xrvExamAnalysis;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.ll_top_msg)
    LinearLayout llTopMsg;

    /**
     * Replaced rather than mutated by each successful response, and the new list is then handed to
     * adapter.setDatas.
     */
    private List<ExamAnalysisBean.DataBean.SubjectListBean> mDatas = new ArrayList<>();
    private ExamAnalysisAdapter adapter;
    /**
     * Set by onRefresh and onLoadMore so the response handlers end the matching indicator; it is
     * false for the first load, which therefore calls loadMoreComplete.
     */
    private boolean isRefresh = false;
    private int pageSize = 10;
    private int currentPage = 1;
    private int totalPage = 0;


    @Override
    protected int contentView() {
        return R.layout.activity_exam_analysis;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTvTitle.setText(getString(R.string.has_title_item4));
        flRight.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(SharePrefsUtil.getInstance().getString("child_name"));

        // The adapter gets both an empty-state layout and the row layout; getExamList inserts a
        // placeholder bean with layout_type -1 when no subjects come back.
        adapter = new ExamAnalysisAdapter(this, mDatas, R.layout.empty_view, R.layout.item_exam_analysis);
        xrvExamAnalysis.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xrvExamAnalysis.setAdapter(adapter);
    }

    @Override
    protected void loadDatas(Intent intent) {
        // The two requests do not wait on each other, so their callbacks can arrive in either
        // order.
        getExamList();
        toChechHasBuy();
    }

    @Override
    protected void initEvents() {
        // Relies on adapter having been created in initViews.
        adapter.setOnItemClickListener(this);
        xrvExamAnalysis.setPullRefreshEnabled(true);
        xrvExamAnalysis.setLoadingMoreEnabled(true);
        xrvExamAnalysis.setLoadingListener(this);
    }

    private void getExamList() {
        showProgressDialog("努力为您加载中...");
        String params = RequestParam.getInstance()
                .addParam("token", SharePrefsUtil.getInstance().getString("token"))
                .addParam("studentUserId", SharePrefsUtil.getInstance().getString("child_id"))
                .json();
        ApiWebService.query(ExamAnalysisActivity.this, "loadClassScore", params,new ResponseStringCallBack(new ResponseListener(){

            @Override
            public void onSuccess(Object response) {
                dismissProgressDialog();
                try {
                    ExamAnalysisBean entity = JsonUtil.getObjFromJson(response.toString(), ExamAnalysisBean.class);
                    // Only code 200 updates the views; any other code shows the server's msg.
                    // Parse errors and null fields fall into the catch, which shows a generic
                    // error.
                    if (entity.code == 200) {
                        llTopMsg.setVisibility(View.VISIBLE);
                        tvClass.setText(entity.data.gradeName + entity.data.className + "考试分析");
                        mDatas.clear();
                        // A missing or empty subjectList becomes a one-item list holding a
                        // layout_type -1 bean, so the adapter always receives at least one entry.
                        if(entity.data.subjectList == null || entity.data.subjectList.size() == 0){
                            entity.data.subjectList = new ArrayList<ExamAnalysisBean.DataBean.SubjectListBean>();
                            ExamAnalysisBean.DataBean.SubjectListBean bean = new ExamAnalysisBean.DataBean.SubjectListBean();
                            bean.layout_type = -1;
                            entity.data.subjectList.add(bean);
                        }
                        mDatas = entity.data.subjectList;
                        adapter.setDatas(mDatas);
                    } else {
                        showMsg(entity.msg);
                    }
                } catch (Exception e) {
                    showMsg("获取数据出错，请重试");
                }
                // Runs after success and after caught errors alike, so the pull or load indicator
                // is always stopped.
                if (isRefresh) {
                    xrvExamAnalysis.refreshComplete();
                } else {
                    xrvExamAnalysis.loadMoreComplete();
                }
            }

            @Override
            public void onFail(ApiException exception) {
                // On failure the progress dialog and indicator are cleared with no message, and
                // mDatas keeps its previous content.
                dismissProgressDialog();
                if (isRefresh) {
                    xrvExamAnalysis.refreshComplete();
                } else {
                    xrvExamAnalysis.loadMoreComplete();
                }
            }
        }));

    }

    @OnClick({R.id.fl_right, R.id.rl_back})
    public void onViewClicked(View view) {
        // Only rl_back has a case, which finishes the activity.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }


    @Override
    public void onRefresh() {
        isRefresh = true;
        // Resets to page 1 before requesting again; because isRefresh is true, the response ends
        // the refresh indicator.
        currentPage = 1;
        getExamList();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // totalPage is never assigned in this class, so with currentPage at 1 the test 1 >= 0 is
        // true and the no-more footer is shown instead of a request.
        if (currentPage >= totalPage) {
            xrvExamAnalysis.setNoMore(true, true, "没有更多数据了");
        } else {
            currentPage++;
            getExamList();
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // The position is not used, so every row opens the same ScoreHistoryActivity.
        startActivity(ScoreHistoryActivity.class, false);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        return false;
    }

    /**
     * Starts false and is set from the account-check reply.
     */
    private boolean hasBuy;

    private void toChechHasBuy() {
        String params = RequestParam.getInstance()
                .addParam("token", SharePrefsUtil.getInstance().getString("token"))
                .addParam("studentUserId", SharePrefsUtil.getInstance().getString("child_id"))
                .json();
        ApiWebService.query(ExamAnalysisActivity.this, "loadXiaoxianAccount", params,new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                XszyCheckBean bean = JsonUtil.getObjFromJson(response.toString(), XszyCheckBean.class);
                if (bean.code == 200) {
                    // Only a code-200 reply whose msg equals the no-data text is treated as not
                    // opened. Other codes and failed requests leave hasBuy unchanged and show no
                    // dialog.
                    if (bean.msg.equals("没有数据")) {
                        hasBuy = false;
                        showBuyDialog();
                    } else {
                        hasBuy = true;
                    }
                }

            }

            @Override
            public void onFail(ApiException exception) {

            }
        }));

    }

    private void showBuyDialog() {
        // setCancelable(false) means back presses and outside taps cannot dismiss the dialog. The
        // user must choose open, which starts AnalysisNotBuyActivity, or cancel, which only closes
        // the dialog.
        new AlertDialog.Builder(this).setTitle("提示").setMessage("您还没有开通考试分析的功能，请开通之后再使用！").setPositiveButton("去开通", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                startActivity(AnalysisNotBuyActivity.class, false);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).setCancelable(false).create().show();
    }
}
