/*
 * Shows a paged list of leave applications for one selected child. loadDatas reads the child list
 * and the selected child from the intent extras and fetches page 1. Pull-to-refresh and load-more
 * both go through getDesList, where isRefresh decides whether a reply replaces or extends mDatas
 * and which list indicator to end. The right-hand frame opens LeaveApprovedActivity with the same
 * child extras, and tapping a row opens ApprovedDesActivity with that row's application id. A
 * popup child picker updates the selected child and starts a refresh.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mine.xrecyclerview.XRecyclerView;
import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.homeandshool.school.LeaveApprovedActivity;
import com.evrinix.weifeng.adapter.LeaveAdapterr;
import com.evrinix.weifeng.adapter.SelectChildAdapter;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.ChildListEntity;
import com.evrinix.weifeng.model.LeaveEntity;
import com.evrinix.weifeng.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/***************** 审批列表 *****************/
public class ApprovedListActivity extends BaseAppCompatActivity implements XRecyclerView.LoadingListener, OnItemClickListener, AdapterView.OnItemClickListener {
    @BindView(R.id.tv_top_title)
    TextView mTv_top_title;
    @BindView(R.id.fl_right)
    FrameLayout mFl_right;
    @BindView(R.id.tv_right)
    TextView mTv_right;
    @BindView(R.id.xrcv_des)
    XRecyclerView mXrcv_des;

    private List<LeaveEntity.DataBean.ListBean> mDatas;
    private LeaveAdapterr mAdapter;
    /**
     * true means the next reply replaces mDatas and ends the refresh indicator; false means it
     * appends and ends the load-more indicator.
     */
    private boolean isRefresh = true;
    /**
     * currentPage counts from 1. totalPage stays 0 until the first successful reply, so a
     * load-more before then shows the no-more footer instead of sending a request.
     */
    private int pageSize = 10, currentPage = 1, totalPage = 0;
    private String studentUserId, studentName, unitId;
    // 选择列表
    private ArrayList<ChildListEntity.DataBean.ListBean> list_kid;
    private PopupWindow pop;
    private LinearLayout ll_popup;
    private ListView lv_department;
    private SelectChildAdapter adapter;

    @Override
    protected int contentView() {
        return R.layout.activity_approved_list;
    }

    @Override
    protected void initViews() {
        mDatas = new ArrayList<>();
        list_kid = new ArrayList<>();

        mTv_right.setText("发起请假");
        mTv_top_title.setText(getString(R.string.title_leave_approved_List));
        mFl_right.setVisibility(View.VISIBLE);
        mTv_right.setVisibility(View.VISIBLE);

        // The adapter is given an empty-view layout and an item layout. It is attached to the list
        // in initEvents.
        mAdapter = new LeaveAdapterr(this, mDatas, R.layout.empty_view, R.layout.item_approved_des);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrcv_des.setLayoutManager(manager);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This reloads from page 1 for the child already selected. The new intent's extras are
        // not read.
        mXrcv_des.setRefreshing(true);
    }

    @Override
    protected void initEvents() {
        mXrcv_des.setLoadingListener(this);
        mXrcv_des.setLoadingMoreEnabled(true);
        mXrcv_des.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void loadDatas(Intent intent) {
        // Without extras no request is made, and the child ids stay null.
        if (intent != null && intent.getExtras() != null) {
            list_kid = (ArrayList<ChildListEntity.DataBean.ListBean>) intent.getExtras().getSerializable("kid_data");
            studentUserId = intent.getExtras().getString("kid_id");
            studentName = intent.getExtras().getString("kid_name");
            unitId = intent.getExtras().getString("kid_unit_id");
            getDesList();
        }
    }

    private void initPop() {
        pop = new PopupWindow(this);

        View view = getLayoutInflater().inflate(R.layout.pop_selected_child, null);

        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        lv_department = (ListView) view.findViewById(R.id.lv_department);
        adapter = new SelectChildAdapter(this, true, R.layout.item_select_child);
        lv_department.setAdapter(adapter);

        pop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);
        pop.setContentView(view);

        adapter.setDatas(list_kid);

        // Marks the currently selected child in the picker by matching student_user_id.
        // studentUserId must already be set, or equals is called on null.
        for (int i = 0; i < list_kid.size(); i++) {
            if (studentUserId.equals(list_kid.get(i).student_user_id)) {
                adapter.setClickPosition(i);
                adapter.changeSel(i);
                break;
            }
        }
        // 设置item点击监听
        lv_department.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A child with an empty id is refused, and the current selection and list stay as they
        // are.
        if (TextUtils.isEmpty(list_kid.get(position).student_user_id)) {
            showMsg("没有查到该孩子的信息,请重新选择孩子");
        } else {
            studentUserId = list_kid.get(position).student_user_id;
            studentName = list_kid.get(position).student_name;
            unitId = list_kid.get(position).unit_id;
            mTv_right.setText(list_kid.get(position).student_name);
            pop.dismiss();
            ll_popup.clearAnimation();
            // The previous highlight is cleared before the new one is set, so only one row shows
            // as selected.
            adapter.cleanSel(adapter.getLastSeletPosition());
            adapter.changeSel(position);
            // This goes through the same refresh path as onNewIntent, so page 1 is reloaded for
            // the newly chosen child.
            mXrcv_des.setRefreshing(true);
        }
    }

    private void getDesList() {
        showProgressDialog("努力为您加载中...");
        String json = RequestParam.getInstance()
                .addParam("studentUserId", studentUserId)
                .addParam("unitId", unitId)
                .addParam("currentPage", currentPage)
                .addParam("pageSize", pageSize)
                .json();
        ApiWebService.query(this, "loadStudentApplyList", json, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                dismissProgressDialog();
                Log.d("loadStudentApplyList", response.toString());
                LeaveEntity entity = JsonUtil.getObjFromJson(response.toString(), LeaveEntity.class);
                // Only code 200 counts as success. Any other code shows the server's message.
                if (entity.code == 200) {
                    totalPage = entity.totalPage;
                    if (isRefresh) {
                        mDatas.clear();
                        // An empty first page gets one placeholder entry with layout_type -1, so
                        // the adapter receives a single row instead of none.
                        if (entity.data.list.size() == 0) {
                            LeaveEntity.DataBean.ListBean listBean = new LeaveEntity.DataBean.ListBean();
                            listBean.layout_type = -1;
                            entity.data.list.add(listBean);
                        }
                        // mDatas now points at the reply's own list, so later load-more pages are
                        // appended to that list.
                        mDatas = entity.data.list;
                    } else {
                        mDatas.addAll(entity.data.list);
                    }
                    // The child's name is set on the adapter before the rows are handed over.
                    mAdapter.student_name = studentName;
                    mAdapter.setDatas(mDatas);
                } else {
                    showMsg(entity.msg);
                    // A refused load-more asks for the same page again next time.
                    if (!isRefresh) {
                        currentPage--;
                    }
                }
                // The indicator is ended whatever the code, so the list can be pulled or scrolled
                // again.
                if (isRefresh) {
                    mXrcv_des.refreshComplete();
                } else {
                    mXrcv_des.loadMoreComplete();
                }
            }

            @Override
            public void onFail(ApiException e) {
                // Failure ends the same indicator as success, so the list can be pulled again. A
                // failed load-more steps back its page, so the next one asks for it again.
                if (isRefresh) {
                    mXrcv_des.refreshComplete();
                } else {
                    currentPage--;
                    mXrcv_des.loadMoreComplete();
                }
                dismissProgressDialog();
            }
        }));
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // A refresh always restarts from page 1 and discards any pages loaded before.
        currentPage = 1;
        getDesList();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Example: if totalPage is 3 and currentPage is 3, the footer shows "no more" and nothing
        // is sent. If currentPage is 2, it becomes 3 and page 3 is requested. isRefresh is set to
        // false in both cases.
        if (currentPage >= totalPage) {
            mXrcv_des.setNoMore(true, true, "没有更多数据了");
        } else {
            currentPage += 1;
            getDesList();
        }
    }

    /**
     * Both the back row and the right-hand frame are routed here by the binder.
     */
    @OnClick({R.id.rl_back, R.id.fl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.fl_right:
                // Passes the same four extras that loadDatas reads, so the next screen starts with
                // the same child and child list.
                Bundle b = new Bundle();
                b.putSerializable("kid_data", list_kid);
                b.putString("kid_name", studentName);
                b.putString("kid_id", studentUserId);
                b.putString("kid_unit_id", unitId);
                startActivity(LeaveApprovedActivity.class, false, b);
                break;
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes mDatas directly, so it has to stay in step with the rows the adapter
        // shows.
        bundle.putString("leave_id", mDatas.get(position).application_id);
        startActivity(ApprovedDesActivity.class, false, bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {

        // Returning false leaves long clicks unhandled.
        return false;
    }
}
