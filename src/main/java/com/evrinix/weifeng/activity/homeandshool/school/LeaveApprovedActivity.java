/*
 * Lets a parent submit a leave request for one of their children. initViews sets up the time
 * picker and the leave-way radio group. loadDatas reads the child list and current child from the
 * intent extras and builds both the grid of children and the pop-up child picker. Picking a child
 * in either one updates the other and the shared studentUserId, studentName and childUnitId.
 * Chosen times come back through okClick, isAllRight checks the collected values in a fixed order,
 * and submitLeave sends them to the addStudentApply service; on code 200 it opens
 * ApprovedListActivity with the same child data.
 */
package com.evrinix.weifeng.activity.homeandshool.school;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.homeandshool.ApprovedListActivity;
import com.evrinix.weifeng.adapter.SelectChildAdapter;
import com.evrinix.weifeng.adapter.TransportAdapter;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.http.util.TimeUtils;
import com.evrinix.weifeng.model.ChildListEntity;
import com.evrinix.weifeng.model.MyCourseEntity;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.widget.TimerSelector;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 请假审批
 */

public class LeaveApprovedActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener, TimerSelector.OkClickListener{


    @BindView(R.id.tv_top_title)
    TextView mTv_top_title;
    @BindView(R.id.tv_start)
    TextView mTv_start;
    @BindView(R.id.tv_end)
    TextView mTv_end;
    @BindView(R.id.tv_leave_time)
    TextView mTv_leave_time;
    @BindView(R.id.et_reason)
    EditText mEt_reason;
    @BindView(R.id.rv_approved)
    RecyclerView mRv_approved;
    @BindView(R.id.rg_approve)
    RadioGroup mRg_approve;

    /**
     * Grid of children; its selected position is kept in step with the pop-up adapter below.
     */
    private TransportAdapter transportAdapter;

    /**
     * Child list shown in the pop-up picker, built in initPop.
     */
    private SelectChildAdapter adapter;

    /**
     * Children passed in under kid_data and shared by both adapters, so a position in one names
     * the same child in the other.
     */
    private ArrayList<ChildListEntity.DataBean.ListBean> list_kid;

    private ArrayAdapter<String> adapter_way;
    private List<String> list_way;

    /**
     * The flags given to tsLeaveTime.show and read back in okClick, which treats any other flag as
     * the leave-school time.
     */
    private static final int START_TIME = 1;
    private static final int END_TIME = 2;
    private static final int LEAVE_TIME = 3;

    private String startTime;
    private String endTime;
    private String studentUserId;
    private String studentName;
    private String childUnitId;
    private String leaveSchoolTime;
    /**
     * Starts as the leave_no string and later holds the checked radio button's text; any value
     * other than leave_no makes a leave-school time required.
     */
    private String leaveSchoolWay;
    private String applyContent;
    
    private TimerSelector tsLeaveTime;
    private PopupWindow pop;
    private LinearLayout llPopup;
    private ListView lv_department;
    /**
     * Long values from okClick's time argument, compared in isAllRight; they stay 0 until a pick
     * is made, but isAllRight checks startTime and endTime before comparing them.
     */
    private long end;
    private long start;

    @Override
    protected int contentView() {
        return R.layout.activity_leave_approved;
    }

    @Override
    protected void initViews() {
        // Default before any radio button is checked, so isAllRight skips the leave-school time
        // checks until the user picks a button whose text differs.
        leaveSchoolWay = getString(R.string.leave_no);

        list_kid = new ArrayList<>();
        list_way = new ArrayList<>();

        mTv_top_title.setText(getString(R.string.has_title_item5));
        list_way.add("自己离校");
        list_way.add("家长接送");

        //选择方式适配
        adapter_way = new ArrayAdapter<String>(LeaveApprovedActivity.this, R.layout.simple_spinner_myitem,list_way);
        //设置下拉列表的风格
        adapter_way.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // One selector serves all three time fields; the flag given to show tells okClick which
        // field to fill.
        tsLeaveTime = new TimerSelector(this,"yyyy-MM-dd HH:mm");
        //点击确定
        tsLeaveTime.setOkClickListener(this);

        mRg_approve.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The way is stored as the button's visible text, which is the value submitLeave
                // sends.
                RadioButton rb = (RadioButton) findViewById(checkedId);
                leaveSchoolWay = rb.getText().toString();
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void loadDatas(Intent intent) {
        // Without extras the child list stays empty and neither adapter nor the pop-up is built.
        if (intent != null && intent.getExtras() != null){
            list_kid = (ArrayList<ChildListEntity.DataBean.ListBean>) intent.getExtras().getSerializable("kid_data");
            studentUserId = intent.getExtras().getString("kid_id");
            studentName = intent.getExtras().getString("kid_name");
            childUnitId = intent.getExtras().getString("kid_unit_id");

            // initPop reads list_kid and studentUserId, so it must run after both are read from
            // the extras.
            initPop();

            transportAdapter = new TransportAdapter(list_kid);
            mRv_approved.setLayoutManager(new GridLayoutManager(this, 3, OrientationHelper.VERTICAL,false));
            mRv_approved.setAdapter(transportAdapter);
            // Marks the incoming child in the grid; if no id matches, no item is marked.
            for (int i = 0; i < list_kid.size(); i++) {
                if (list_kid.get(i).student_user_id.equals(studentUserId)){
                    transportAdapter.setPosition(i);
                    break;
                }
            }

            transportAdapter.setOnItemClickListener(new TransportAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // A grid tap also moves the pop-up's mark from its last position to the same
                    // position and makes that child current.
                    transportAdapter.setPosition(position);
                    // The child picker shows the same choice.
                    adapter.cleanSel(adapter.getLastSeletPosition());
                    adapter.changeSel(position);
                    studentUserId = list_kid.get(position).student_user_id;
                    studentName = list_kid.get(position).student_name;
                    childUnitId = list_kid.get(position).unit_id;
                }
            });
        }
    }

    /**
     * Builds a full-screen, focusable pop-up holding the child list and marks the current child in
     * it, matching the id the same way the grid does.
     */
    private void initPop() {
        //提示框
        pop = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.pop_selected_child, null);
        llPopup = (LinearLayout) view.findViewById(R.id.ll_popup);
        //孩子列表
        lv_department = (ListView) view.findViewById(R.id.lv_department);
        adapter = new SelectChildAdapter(this,true, R.layout.item_select_child);
        lv_department.setAdapter(adapter);

        //设置弹框的宽度和高度
        pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);
        pop.setContentView(view);

        adapter.setDatas(list_kid);
        for (int i = 0; i < list_kid.size(); i++) {
            if (studentUserId.equals(list_kid.get(i).student_user_id)){
                adapter.setClickPosition(i);
                adapter.changeSel(i);
                break;
            }
        }

        lv_department.setOnItemClickListener(LeaveApprovedActivity.this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A child with an empty id can't be submitted, so the pop-up stays open and shows a
        // message.
        if (TextUtils.isEmpty(list_kid.get(position).student_user_id)){
            showMsg("没有查到该孩子的信息,请重新选择孩子");
        }else {
            studentUserId = list_kid.get(position).student_user_id;
            studentName = list_kid.get(position).student_name;
            childUnitId = list_kid.get(position).unit_id;
            // The grid of children shows the same choice.
            transportAdapter.setPosition(position);

            // Closes the pop-up and clears the slide-in animation that onViewClicked started.
            pop.dismiss();
            llPopup.clearAnimation();
            //取消上一条的选择状态
            adapter.cleanSel(adapter.getLastSeletPosition());
            //改变当前点击的item的选择状态
            adapter.changeSel(position);
        }
    }

    /**
     * The one handler for all six bound clickable views.
     */
    @OnClick({R.id.rl_back, R.id.tv_apply_date_layout, R.id.tv_apply_date_layout_end, R.id.tv_leave_time_layout, R.id.ll_select_kid, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_apply_date_layout://请假开始时间
                tsLeaveTime.show(mTv_start,START_TIME);
                break;
            case R.id.tv_apply_date_layout_end://请假结束时间
                tsLeaveTime.show(mTv_end,END_TIME);
                break;
            case R.id.tv_leave_time_layout://离校时间
                tsLeaveTime.show(mTv_leave_time,LEAVE_TIME);
                break;
            case R.id.ll_select_kid://选择孩子
                // The slide-in animation runs on the inner layout, while the pop-up itself is
                // shown centred over the clicked view's window.
                llPopup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
                pop.showAtLocation(view, Gravity.CENTER, 0, 0);
                break;
            case R.id.btn_submit:
                if (isAllRight()){
                    submitLeave();
                }
                break;
            case R.id.rl_back:
                // Returns RESULT_OK even when leaving without submitting.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * 判断所有的请假设计是否正常
     * @return
     */
    private boolean isAllRight() {
        // Stays false unless every check passes; the checks run in order and only the first
        // failure's message is shown.
        boolean result = false;

        applyContent = getEditTextStr(mEt_reason);

        if (TextUtils.isEmpty(studentUserId)){
            showMsg("请选择孩子");
        }else if (TextUtils.isEmpty(startTime)){
            showMsg("请选择开始时间");
        }else if (TextUtils.isEmpty(endTime)){
            showMsg("请选择结束时间");
        }else if (end <= start){
            showMsg("结束时间必需大于开始时间");
        }else if (TimeUtils.isBeforeToday(TimeUtils.stringToLong(startTime, "yyyy-MM-dd HH:mm"))){
            //如果选择的开始时间是现在之前的时间
            showMsg("开始时间必须在现在时间之后");
        }else if (!leaveSchoolWay.equals(getString(R.string.leave_no))){
            if (TextUtils.isEmpty(leaveSchoolTime)){
                showMsg("请选择离校时间");
            }else if (checkTimeRight(startTime,leaveSchoolTime) || checkTimeRight(leaveSchoolTime,endTime)){
                showMsg("离校时间必须在开始时间和结束时间之间");
            }else if (TextUtils.isEmpty(applyContent)){
                showMsg("请填写请假理由");
            }else {
                result = true;
            }
        }else if (TextUtils.isEmpty(applyContent)){
            showMsg("请填写请假理由");
        }else {
            result = true;
        }

        return result;
    }

    /**
     * 提交请假申请
     */
    private void submitLeave() {
        // The progress dialog is dismissed in both callbacks.
        showProgressDialog();
        // leaveSchoolTime may still be unset when no leave way was chosen, and it is added as
        // whatever it holds.
        String params = RequestParam.getInstance()
                .addParam("studentUserId",studentUserId)
                .addParam("unitId",childUnitId)
                .addParam("startTime",startTime)
                .addParam("endTime",endTime)
                .addParam("leaveSchoolTime",leaveSchoolTime)
                .addParam("leaveSchoolWay",leaveSchoolWay)
                .addParam("applyContent",applyContent)
                .json();
        Log.i("ApiSer", "请假提交数据：" + params);

        ApiWebService.query(this, "addStudentApply", params, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                dismissProgressDialog();
                Log.d("addStudentApply", obj.toString());
                // The reply is read into MyCourseEntity only for its code and msg fields.
                MyCourseEntity entity = JsonUtil.getObjFromJson(obj.toString(), MyCourseEntity.class);
                if (entity.code == 200) {
                    showMsg(entity.msg);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("kid_data",list_kid);
                    bundle.putString("kid_id",studentUserId);
                    bundle.putString("kid_name",studentName);
                    bundle.putString("kid_unit_id",childUnitId);
                    // Passes the same extras this activity read, so the list screen opens on the
                    // current child; the boolean is handed to the base class's startActivity.
                    startActivity(ApprovedListActivity.class,true,bundle);
                }else {
                    showMsg(entity.msg);
                }
            }

            @Override
            public void onFail(ApiException e) {
                dismissProgressDialog();
            }
        }));
    }

    @Override
    public void okClick(View view, String date, long time, int flag) {
        // Routes the pick by flag. The leave-school pick keeps only its text, because isAllRight
        // compares it by parsing through checkTimeRight.
        if (flag == START_TIME){
            mTv_start.setText(date);
            startTime = date;
            start = time;
        }else if (flag == END_TIME){
            mTv_end.setText(date);
            endTime = date;
            end = time;
        }else {
            mTv_leave_time.setText(date);
            leaveSchoolTime = date;
        }
    }

    /**
     * 判断时间的前后关系
     * @param time1
     * @param time2
     * @return
     */
    private boolean checkTimeRight(String time1,String time2){
        // Returns true only when time1 is strictly later than time2. For example, 09:30 against
        // 09:00 on the same day gives true, and equal times give false. A string that fails to
        // parse leaves the result false.
        boolean result = false;

        // Uses the same pattern the TimerSelector was created with, so strings from okClick parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date d1 = sdf.parse(time1);
            Date d2 = sdf.parse(time2);
            if (d1.getTime() > d2.getTime()){
                result = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }
}
