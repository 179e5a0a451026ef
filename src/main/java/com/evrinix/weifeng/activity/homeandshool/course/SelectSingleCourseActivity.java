/*
 * Lets a user pick courses from a server-supplied list and submit the picks. loadDatas reads the
 * mode and the selection window from the Intent and lays out one grid in mode "1" or two
 * otherwise. toLoadChooseCourse then fetches the courses and splits them into top-level entries
 * (parent id 0, first grid) and child entries (second grid). onItemClick toggles is_select on the
 * bean lists, caps each grid at three picks and blocks children of a picked top-level entry
 * through canSelect. viewClick rebuilds selectCourse from the picks, and toCommitCourse sends it.
 */
package com.evrinix.weifeng.activity.homeandshool.course;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.mine.xrecyclerview.XRecyclerView;
import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.SelectCourseAdapter;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.http.util.TimeUtils;
import com.evrinix.weifeng.model.SelectCourseBean;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 单组合选科
 * @文件名 SelectSingleCourseActivity
 */
public class SelectSingleCourseActivity extends BaseAppCompatActivity implements OnItemClickListener {

    @BindView(R.id.tv_top_title)
    TextView tvTitle;

    @BindView(R.id.tv_rule)
    TextView tvRule;

    @BindView(R.id.xrv_main)
    XRecyclerView xrvMain1;

    @BindView(R.id.xrv_main_2)
    XRecyclerView xrvMain2;

    private SelectCourseAdapter mAdapter1;
    private SelectCourseAdapter mAdapter2;

    /**
     * onItemClick edits these beans in place, then hands the list to the adapter again through
     * setDatas to refresh the grid.
     */
    private List<SelectCourseBean.DataBean.ListBean> mDatas1 = new ArrayList<>();
    private List<SelectCourseBean.DataBean.ListBean> mDatas2 = new ArrayList<>();

    /**
     * Request payload of course_id maps. toGetSelectCourse appends to it on every call, including
     * the counting calls in onItemClick, so it matches the current picks only right after
     * viewClick clears and rebuilds it.
     */
    private List<Map<String, String>> selectCourse = new ArrayList<>();

    /**
     * Read from the select_course_type extra. In mode "1" the second grid is hidden and only
     * electives are submitted. Mode "0" also fills and submits the second grid. Any other value
     * shows both grids, leaves the second one empty and submits nothing.
     */
    private String course_model;

    @Override
    protected int contentView() {
        return R.layout.activity_select_course;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.has_title_item16);
        mAdapter1 = new SelectCourseAdapter(this, mDatas1, R.layout.empty_view, R.layout.item_select_course);
        mAdapter2 = new SelectCourseAdapter(this, mDatas2, R.layout.empty_view, R.layout.item_select_course);
    }

    @Override
    protected void initEvents() {
        // Both grids show a fixed list, so pull-to-refresh and load-more are turned off.
        xrvMain1.setPullRefreshEnabled(false);
        xrvMain2.setPullRefreshEnabled(false);
        xrvMain1.setLoadingMoreEnabled(false);
        xrvMain2.setLoadingMoreEnabled(false);
        // One listener serves both grids, and onItemClick tells them apart by the parent view id.
        mAdapter1.setOnItemClickListener(this);
        mAdapter2.setOnItemClickListener(this);
    }

    @Override
    protected void loadDatas(Intent intent) {
        // The extras must be present and carry select_course_type, or the equals call below
        // throws.
        course_model = intent.getExtras().getString("select_course_type");
        if (course_model.equals("1")) {//单选科模式
            xrvMain2.setVisibility(View.GONE);
            xrvMain1.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        } else {
            xrvMain2.setVisibility(View.VISIBLE);
            // Three columns per grid when both are shown, two when only the first is.
            xrvMain1.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
            xrvMain2.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        }


        // The second adapter is attached even when its grid is hidden, since onItemClick still
        // refreshes it.
        xrvMain1.setAdapter(mAdapter1);
        xrvMain2.setAdapter(mAdapter2);

        String start_time = intent.getExtras().getString("start_time");
        String end_time = intent.getExtras().getString("end_time");
        // The dates arrive as MM-dd text and are re-rendered with the MM月dd日 pattern for the rule
        // line.
        String start = TimeUtils.longToString(TimeUtils.stringToLong(start_time, "MM-dd"), "MM月dd日");
        String end = TimeUtils.longToString(TimeUtils.stringToLong(end_time, "MM-dd"), "MM月dd日");
        tvRule.setText("4、选课时间是" + start + "至" + end);

        // The fetch runs last, once the mode it sends is known and both grids have adapters.
        toLoadChooseCourse();
    }

    /**
     * 加载可供选择的科目
     */
    private void toLoadChooseCourse() {
        showProgressDialog();

        // The request body carries the child's user id from shared preferences and the mode.
        String param = RequestParam.getInstance()
                .addParam("studentUserId", SharePrefsUtil.getInstance().getString("child_id"))
                .addParam("model", course_model)
                .json();
        ApiWebService.query(this, "loadChooseCourse", param, new ResponseStringCallBack(new ResponseListener() {

            @Override
            public void onSuccess(Object obj) {
                // The dialog is closed before parsing, so it is also closed when parsing fails.
                dismissProgressDialog();
                try {
                    SelectCourseBean selectCourseBean = JsonUtil.getObjFromJson(obj.toString(), SelectCourseBean.class);
                    if (selectCourseBean.code == 200) {
                        // A missing or empty list leaves both grids empty and shows the server
                        // message instead.
                        if (selectCourseBean.data.list == null || selectCourseBean.data.list.size() == 0) {
                            showMsg(selectCourseBean.msg);
                            return;
                        }
                        for (SelectCourseBean.DataBean.ListBean bean : selectCourseBean.data.list) {
                            // Parent id 0 marks a top-level elective. Every other bean is a child
                            // shown in the second grid and is linked to its elective by
                            // ga_course_parent_id.
                            if (bean.ga_course_parent_id == 0) {
                                mDatas1.add(bean);
                            } else {
                                mDatas2.add(bean);
                            }
                        }

                        /**根据之前已选的选修科目，禁用其下属的学考科目 */
                        for (SelectCourseBean.DataBean.ListBean bean1 : mDatas1) {
                            // Restores the blocking for picks saved earlier: children of each
                            // already-picked elective get canSelect true, and the second grid then
                            // ignores taps on them.
                            if (bean1.is_select == 1) {// 1选中,0未选中
                                for (SelectCourseBean.DataBean.ListBean bean2 : mDatas2) {
                                    if (bean2.ga_course_parent_id == bean1.ga_course_id) {
                                        bean2.canSelect = true;
                                    }
                                }
                            }
                        }
                        mAdapter1.setDatas(mDatas1);

                        // The second grid gets data only in mode "0".
                        if ("0".equals(course_model)) {
                            mAdapter2.setDatas(mDatas2);
                        }

                    } else {
                        showMsg(selectCourseBean.msg);
                    }
                } catch (JsonSyntaxException e) {
                    dismissProgressDialog();
                    showMsg("解析数据失败，请重试！！！");
                }
            }

            @Override
            public void onFail(ApiException e) {
                // On a failed request only the dialog is closed; no message is shown and the lists
                // keep their contents.
                dismissProgressDialog();
            }
        }));
    }


    @OnClick({R.id.rl_back, R.id.btn_submit})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_submit:
                // Order matters. Electives are collected first, then exam subjects, so the
                // course_id entries list electives before exam subjects. If a check fails, the
                // partial entries stay until the next clear. Mode "1" hides the exam subjects, so
                // it submits the electives alone.
                selectCourse.clear();
                // The size check both validates and fills selectCourse, so with no picked elective
                // nothing is submitted.
                if (toGetSelectCourse(mDatas1).size() == 0) {
                    showMsg("至少选择一门选修科目");
                    return;
                }
                // Short-circuit evaluation skips this call in mode "1", so exam subjects add no
                // entries there.
                if (!course_model.equals("1") && toGetSelectCourse(mDatas2).size() == 0) {
                    showMsg("至少选择一门学考科目");
                    return;
                }
                Log.i("ApiSer", JsonUtil.getJsonFromObj(selectCourse));
                // Only modes "0" and "1" reach the server; any other mode stops here with an empty
                // message.
                if(course_model.equals("0") || course_model.equals("1")) {
                    toCommitCourse();
                }else {
                    showMsg("");
                }
                break;
        }
    }

    /**
     * 提交选课
     */
    private void toCommitCourse() {
        showProgressDialog();

        // courseIdList is the list viewClick just built, one map per pick such as course_id mapped
        // to "3".
        String param = RequestParam.getInstance()
                .addParam("model", course_model)
                .addParam("studentUserId", SharePrefsUtil.getInstance().getString("child_id"))
                .addParam("courseIdList", selectCourse)
                .json();

        ApiWebService.query(this, "saveChooseCourse", param, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                dismissProgressDialog();
                try {
                    SelectCourseBean selectCourseBean = JsonUtil.getObjFromJson(obj.toString(), SelectCourseBean.class);
                    // The reply is read into SelectCourseBean only to check code and msg.
                    if (selectCourseBean.code == 200) {
                        showMsg("提交课程成功");
                    } else {
                        showMsg(selectCourseBean.msg);
                    }
                } catch (JsonSyntaxException e) {
                    showMsg("提交失败，请重试！！！");
                }
            }

            @Override
            public void onFail(ApiException e) {
                dismissProgressDialog();
            }
        }));
    }

    /**
     * Returns the beans with is_select 1 and also appends one course_id map per pick to
     * selectCourse; callers use the result size as the pick count.
     */
    private List<SelectCourseBean.DataBean.ListBean> toGetSelectCourse(List<SelectCourseBean.DataBean.ListBean> mDatas) {
        List<SelectCourseBean.DataBean.ListBean> result = new ArrayList<>();
        for (SelectCourseBean.DataBean.ListBean bean : mDatas) {
            if (bean.is_select == 1) {
                result.add(bean);
                Map<String, String> map = new HashMap<>();
                map.put("course_id", String.valueOf(bean.ga_course_id));
                selectCourse.add(map);
            }
        }
        return result;
    }


    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // Negative positions are dropped before the lists are indexed.
        if (position >= 0) {
            switch (parent.getId()) {
                case R.id.xrv_main:

                    SelectCourseBean.DataBean.ListBean bean = mDatas1.get(position);
                    // A picked elective is about to be unpicked, so its children are unblocked
                    // (canSelect false) and unpicked.
                    if (bean.is_select == 1) {//为1的时候说明被选中了
                        for (SelectCourseBean.DataBean.ListBean bean2 : mDatas2) {
                            if (bean2.ga_course_parent_id == bean.ga_course_id) {
                                bean2.canSelect = false;//启用点击事件
                                bean2.is_select = 0;
                            }
                        }
                        mAdapter2.setDatas(mDatas2);
                    } else {
                        // Picking a new elective goes ahead with fewer than three already picked,
                        // for example two, and blocks and unpicks its children. With three already
                        // picked the tap is ignored and nothing changes.
                        if (toGetSelectCourse(mDatas1).size() < 3) {//最多只能选择3门选修
                            for (SelectCourseBean.DataBean.ListBean bean2 : mDatas2) {
                                if (bean2.ga_course_parent_id == bean.ga_course_id) {
                                    bean2.canSelect = true;//禁用点击事件
                                    bean2.is_select = 0;//清楚之前的选中状态
                                }
                            }
                            mAdapter2.setDatas(mDatas2);
                        }else {
                            return;
                        }
                    }
                    // The toggle comes after the child updates, so the checks above still saw the
                    // old state.
                    bean.is_select = bean.is_select == 1 ? 0 : 1;
                    mAdapter1.setDatas(mDatas1);
                    break;

                case R.id.xrv_main_2:
                    SelectCourseBean.DataBean.ListBean bean1 = mDatas2.get(position);
                    // Blocked children ignore taps. For an unpicked child, three picks already in
                    // this grid also make the tap do nothing, while unpicking has no cap.
                    if (!bean1.canSelect) {
                        if (bean1.is_select == 0) {
                            if (toGetSelectCourse(mDatas2).size() >= 3) {//最多只能选择3门学考
                                return;
                            }
                        }
                        bean1.is_select = (bean1.is_select == 1 ? 0 : 1);
                        mAdapter2.setDatas(mDatas2);
                    }
                    break;
            }
        }
    }

    /**
     * Long presses are not consumed.
     */
    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        return false;
    }
}
