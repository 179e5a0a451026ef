/*
 * Shows the current child's exam schedule in an XRecyclerView. initViews builds the list and
 * adapter, and initEvents and loadDatas depend on them, so initViews must run first. getExamList
 * sends the stored child id to the getStudentExamPlans service and gives the parsed list to the
 * adapter. Pull-to-refresh and load-more are both switched off. The two header views either close
 * the screen or open TongZhiActivity.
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
import com.evrinix.weifeng.activity.homeandshool.school.TongZhiActivity;
import com.evrinix.weifeng.adapter.ExaminationListAdapter;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.ExaminationListEntity;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试列表界面
 */
public class ExaminationListActivity extends BaseAppCompatActivity implements XRecyclerView.LoadingListener, OnItemClickListener {
    @BindView(R.id.tv_top_title)
    TextView mTv_title;
    @BindView(R.id.xrv_exam)
    XRecyclerView xRv_exam;

    private ExaminationListAdapter mAdapter;
    private List<ExaminationListEntity.DataBean> mDatas;
    private boolean isRefresh = false;
    /**
     * These paging counters are read and changed only by onRefresh and onLoadMore.
     */
    private int pageSize = 10;
    private int currentPage = 1;
    private int totalPage = 0;

    private String demo = "{\"currPage\":1,\"data\":{\"list\":[{\"exam_name\":\"\",\"exam_date\":\"2018-04-09 周一\",\"exam_type\":\"1\",\"examLists\":[{\"name\":\"语文\",\"date\":\"上午\",\"time\":\"09：00-11:00\"},{\"name\":\"数学\",\"date\":\"下午\",\"time\":\"14：00-16:00\"}]},{\"exam_name\":\"\",\"exam_date\":\"2018-04-10 周二\",\"exam_type\":\"1\",\"examLists\":[{\"name\":\"语文\",\"date\":\"上午\",\"time\":\"09：00-11:00\"},{\"name\":\"数学\",\"date\":\"下午\",\"time\":\"14：00-16:00\"}]},{\"exam_name\":33,\"exam_date\":\"2018-04-11 周三\",\"exam_type\":\"2\",\"examLists\":[{\"name\":\"英语\",\"date\":\"上午\",\"time\":\"09：00-11:00\"},{\"name\":\"体育\",\"date\":\"下午\",\"time\":\"14：00-16:00\"}]}]},\"code\":200,\"totalPage\":1,\"msg\":\"success\"}";
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int contentView() {
        return R.layout.examination_list_activity;
    }

    @Override
    protected void initViews() {
        mDatas = new ArrayList<>();
        // The adapter starts out holding the same list object as mDatas, so rows shown before the
        // first reply come from this empty list.
        mAdapter = new ExaminationListAdapter(this, 0, mDatas, R.layout.empty_view, R.layout.item_exam);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRv_exam.setLayoutManager(mLayoutManager);
        mTv_title.setText(getString(R.string.has_title_item3));
    }

    @Override
    protected void initEvents() {
        xRv_exam.setLoadingListener(this);
        // Both gestures are disabled, so onRefresh and onLoadMore run only if something turns them
        // back on.
        xRv_exam.setLoadingMoreEnabled(false);
        xRv_exam.setPullRefreshEnabled(false);
        xRv_exam.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void loadDatas(Intent intent) {
        getExamList();
    }

    private void getExamList() {
        showProgressDialog("努力为您加载中...");
        // The only request parameter is student_user_id, which is read from shared preferences
        // under child_id.
        String json = RequestParam.getInstance().addParam("student_user_id", SharePrefsUtil.getInstance().getString("child_id"))
                .json();
        ApiWebService.query(this, "getStudentExamPlans", json, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                // The dialog is closed before parsing, so it also goes away when parsing throws
                // below.
                dismissProgressDialog();
                try {
                    ExaminationListEntity entity = JsonUtil.getObjFromJson(obj.toString(),ExaminationListEntity.class);
                    // Any code other than 200 keeps the rows already shown and displays the
                    // server's msg instead.
                    if (entity.code == 200) {
                            mDatas.clear();
                        if (entity.data.size() == 0) {
                            // placeholder item so the adapter shows its empty view
                            ExaminationListEntity.DataBean bean = new ExaminationListEntity.DataBean();
                            bean.layout_type = -1;
                            entity.data.add(bean);
                        }

                        // mDatas is pointed at the response's list rather than refilled. After
                        // this line mDatas and the adapter share entity.data, and the clear above
                        // only emptied the previous list.
                        mDatas = entity.data;
                        mAdapter.setDatas(mDatas);
                    } else {
                        showMsg(entity.msg);
                    }
                    // refreshComplete runs for both 200 and non-200 codes, but it is skipped when
                    // parsing throws.
                    xRv_exam.refreshComplete();
                } catch (Exception e) {
                    showMsg("获取数据出错，请重试");
                }
            }

            @Override
            public void onFail(ApiException e) {
                // A failed request only closes the dialog, and the list keeps what it showed
                // before.
                dismissProgressDialog();
            }
        }));
    }


    @Override
    public void onRefresh() {
        // This resets paging to the first page before reloading.
        isRefresh = true;
        currentPage = 1;
        getExamList();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // For example, with currentPage 2 and totalPage 3 the page moves to 3 and reloads. Once
        // currentPage reaches totalPage, the list is told that no more data exists and no request
        // is sent.
        if (currentPage >= totalPage) {
            xRv_exam.setNoMore(true, true, "没有更多数据了");
        } else {
            ++currentPage;
            getExamList();
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        return false;
    }

    @OnClick({R.id.rl_back, R.id.fl_right})
    public void onViewClicked(View view) {
        // Both header views are bound to this method, so it dispatches on the view id. fl_right
        // starts TongZhiActivity through the base helper, with false passed as shown.
        switch (view.getId()) {
            case R.id.fl_right:
                startActivity(TongZhiActivity.class,false);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
