/*
 * Shows a weekly timetable with one ListView per day from Monday to Sunday, each backed by its own
 * ChildCourseAdapter_mon. initViews sets the title and initEvents creates the seven adapters and
 * attaches them to their lists. loadDatas sends a schedule query for the child id kept in shared
 * preferences. The success callback parses the reply and gives each day's detail list to the
 * matching adapter, so initEvents must have run before that reply arrives. A click on back closes
 * the screen.
 */
package com.evrinix.weifeng.activity.homeandshool.course;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.ChildCourseAdapter_mon;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.WeekCourseBean;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课表
 */

public class CourseActivity extends BaseAppCompatActivity {
    /**
     * Left package-visible so the view binder, a separate class in this package, can assign and
     * clear these fields.
     */
    @BindView(R.id.lv_mon)
    ListView mLv_mon;
    @BindView(R.id.tv_top_title)
    TextView mTv_title;
    @BindView(R.id.lv_tue)
    ListView mLv_tue;
    @BindView(R.id.lv_wed)
    ListView mLv_wed;
    @BindView(R.id.lv_thu)
    ListView mLv_thu;
    @BindView(R.id.lv_fri)
    ListView mLv_fri;
    @BindView(R.id.lv_sat)
    ListView mLv_sat;
    @BindView(R.id.lv_sun)
    ListView mLv_sun;

    /**
     * One adapter per day, all built with the same row layout and flag. Each is filled from one
     * index of the server's list.
     */
    private ChildCourseAdapter_mon mAdapter_mon;
    private ChildCourseAdapter_mon mAdapter_tue;
    private ChildCourseAdapter_mon mAdapter_wed;
    private ChildCourseAdapter_mon mAdapter_thu;
    private ChildCourseAdapter_mon mAdapter_fri;
    private ChildCourseAdapter_mon mAdapter_sat;
    private ChildCourseAdapter_mon mAdapter_sun;

    private List<WeekCourseBean.DataBean.ListBean.DetailBean> mData_mon;
    private List<WeekCourseBean.DataBean.ListBean.DetailBean> mData_tue;
    private List<WeekCourseBean.DataBean.ListBean.DetailBean> mData_wed;
    private List<WeekCourseBean.DataBean.ListBean.DetailBean> mData_thu;
    private List<WeekCourseBean.DataBean.ListBean.DetailBean> mData_fri;
    private List<WeekCourseBean.DataBean.ListBean.DetailBean> mData_sat;
    private List<WeekCourseBean.DataBean.ListBean.DetailBean> mData_sun;

    @Override
    protected int contentView() {
        return R.layout.activity_course;
    }

    @Override
    protected void initViews() {
        mTv_title.setText(getString(R.string.sch_curese_des));

        mData_mon = new ArrayList<>();
        mData_tue = new ArrayList<>();
        mData_wed = new ArrayList<>();
        mData_thu = new ArrayList<>();
        mData_fri = new ArrayList<>();
        mData_sat = new ArrayList<>();
        mData_sun = new ArrayList<>();

    }

    @Override
    protected void initEvents() {
        // Separate instances mean that replacing one day's rows leaves the other six days
        // untouched.
        mAdapter_mon = new ChildCourseAdapter_mon(this, false, R.layout.item_child_course);
        mAdapter_tue = new ChildCourseAdapter_mon(this, false, R.layout.item_child_course);
        mAdapter_wed = new ChildCourseAdapter_mon(this, false, R.layout.item_child_course);
        mAdapter_thu = new ChildCourseAdapter_mon(this, false, R.layout.item_child_course);
        mAdapter_fri = new ChildCourseAdapter_mon(this, false, R.layout.item_child_course);
        mAdapter_sat = new ChildCourseAdapter_mon(this, false, R.layout.item_child_course);
        mAdapter_sun = new ChildCourseAdapter_mon(this, false, R.layout.item_child_course);


        mLv_mon.setAdapter(mAdapter_mon);
        // setDividerHeight takes pixels, so rows are split by a one-pixel line.
        mLv_mon.setDividerHeight(1);

        mLv_tue.setAdapter(mAdapter_tue);
        mLv_tue.setDividerHeight(1);

        mLv_wed.setAdapter(mAdapter_wed);
        mLv_wed.setDividerHeight(1);

        mLv_thu.setAdapter(mAdapter_thu);
        mLv_thu.setDividerHeight(1);

        mLv_fri.setAdapter(mAdapter_fri);
        mLv_fri.setDividerHeight(1);

        mLv_sat.setAdapter(mAdapter_sat);
        mLv_sat.setDividerHeight(1);

        mLv_sun.setAdapter(mAdapter_sun);
        mLv_sun.setDividerHeight(1);

    }

    @Override
    protected void loadDatas(Intent intent) {
        // The intent is not read; every call to loadDatas issues a fresh schedule request.
        loadStudentOrTeacherSchedule();
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * 加载课表
     */
    private void loadStudentOrTeacherSchedule() {
        // The dialog is shown before the request and dismissed first in both callbacks, so it
        // closes whether the query succeeds or fails.
        showProgressDialog();
        // The request body is a JSON object with a single studentUserId entry, whose value is the
        // string stored under the child_id preference key.
        String jsonStr = RequestParam.getInstance()
                .addParam("studentUserId", SharePrefsUtil.getInstance().getString("child_id"))
                .json();
        ApiWebService.query(this, "loadStudentOrTeacherSchedule",
                jsonStr, new ResponseStringCallBack(new ResponseListener() {
                    @Override
                    public void onSuccess(Object o) {
                        dismissProgressDialog();

                        try {
                            WeekCourseBean weekCourse = JsonUtil.getObjFromJson
                                    (o.toString(), WeekCourseBean.class);
                            // Only code 200 counts as success. Any other code shows the server's
                            // msg text instead.
                            if (weekCourse.code == 200) {
                                // A missing or empty list shows a message and returns early, so
                                // the adapters keep whatever rows they already held.
                                if (weekCourse.data.list == null || weekCourse.data.list.size() == 0) {
                                    showMsg("查询不到课表数据！！！请重试");
                                    return;
                                }
                                // Index 0 feeds Monday and index 6 feeds Sunday, so the reply is
                                // expected to list seven days in that order. For example,
                                // list.get(4).detail becomes the Friday rows.
                                mAdapter_mon.setDatas(weekCourse.data.list.get(0).detail);
                                mAdapter_tue.setDatas(weekCourse.data.list.get(1).detail);
                                mAdapter_wed.setDatas(weekCourse.data.list.get(2).detail);
                                mAdapter_thu.setDatas(weekCourse.data.list.get(3).detail);
                                mAdapter_fri.setDatas(weekCourse.data.list.get(4).detail);
                                mAdapter_sat.setDatas(weekCourse.data.list.get(5).detail);
                                mAdapter_sun.setDatas(weekCourse.data.list.get(6).detail);
                            } else {
                                showMsg(weekCourse.msg);
                            }

                        } catch (JsonSyntaxException e) {
                            // Only malformed JSON is caught here, and the user sees a generic load
                            // error.
                            showMsg("获取课表数据出错！！！");
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // A failed request only closes the dialog. No message is shown, and the
                        // lists keep their current rows.
                        dismissProgressDialog();
                    }
                })
        );
    }
}
