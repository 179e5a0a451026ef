/*
 * Shows one student leave application with its approval timeline, and lets the current approver
 * agree or disagree. loadDatas takes the leave_id extra and requests loadStudentApplyDetail. On
 * code 200, parseDatas fills the fields, derives an overall status, and writes one line per
 * approval stage, with the two optional stages shown only when flagged as needed. The radio group
 * keeps isApproval current. The commit button sends isApproval with the same id and the stored
 * token to handleApply, and on success the screen returns RESULT_OK and closes.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.http.util.TimeUtils;
import com.evrinix.weifeng.model.HandleLeaveApply;
import com.evrinix.weifeng.model.LeaveDesEntity;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

public class ApprovedDesActivity extends BaseAppCompatActivity {
    @BindView(R.id.tv_top_title) TextView mTv_top_title;
    @BindView(R.id.tv_student)TextView mTv_student;;
    @BindView(R.id.tv_start)TextView mTv_start;
    @BindView(R.id.tv_end)
    TextView mTv_end;
    @BindView(R.id.tv_leave_time)
    TextView mTv_leave_time;
    @BindView(R.id.tv_way)TextView mTv_way;
    @BindView(R.id.et_reason)EditText mEt_reason;
    @BindView(R.id.tv_statue)TextView mTv_statue;
    @BindView(R.id.rg_opinion)
    RadioGroup rgOpinion;
    @BindView(R.id.ll_need_commit)
    LinearLayout llNeedCommit;
    @BindView(R.id.tv_msg_1)
    TextView tvMsg1;
    @BindView(R.id.tv_msg_2)
    TextView tvMsg2;
    @BindView(R.id.tv_msg_3)
    TextView tvMsg3;
    @BindView(R.id.tv_msg_4)
    TextView tvMsg4;
    @BindView(R.id.tv_msg_5)
    TextView tvMsg5;

    /**
     * Holds the last detail response. It is set in the getDesList callback and read by parseDatas.
     */
    private LeaveDesEntity entity;
    /**
     * Taken from the intent's leave_id extra and reused by commit; it stays null when the intent
     * carries no extras.
     */
    private String id;
    /**
     * Starts as agree, so committing without touching the radio group sends type 1.
     */
    private String isApproval="1"; //1是同意, 0是不同意

    @Override protected int contentView() {return R.layout.activity_approved_des;}
    @Override protected void initViews() {mTv_top_title.setText(getString(R.string.title_leave_approved_des));}
    @Override protected void initEvents() {
        rgOpinion.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // A checked id other than the two buttons leaves the previous choice in place.
                switch (checkedId) {
                    case R.id.rb_agree:
                        isApproval="1";
                        break;
                    case R.id.rb_disagree:
                        isApproval="0";
                        break;
                }
            }
        });
    }

    @Override
    protected void loadDatas(Intent intent) {
        // Without extras, nothing is requested and the fields keep their layout values.
        if (intent!=null&&intent.getExtras()!=null) {
            id = intent.getExtras().getString("leave_id");
            getDesList();
        }
    }

    private void getDesList() {
        // The progress dialog is dismissed in both the success and the failure callback.
        showProgressDialog("努力为您加载中...");
        String params = RequestParam.getInstance()
                .addParam("id", id)
                .json();
        ApiWebService.query(this, "loadStudentApplyDetail", params, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                dismissProgressDialog();
                Log.d("loadStudentApplyDetail",obj.toString());
                entity = JsonUtil.getObjFromJson(obj.toString(), LeaveDesEntity.class);
                // Only code 200 counts as success; any other code shows the server's message and
                // leaves the fields unfilled.
                if (entity.code == 200) {
                    parseDatas();
                } else {
                    showMsg(entity.msg);
                }
            }

            @Override
            public void onFail(ApiException e) {
                dismissProgressDialog();
                showMsg("获取数据出错，请重试");
            }
        }));
    }

    private void parseDatas() {

        mTv_student.setText(entity.data.real_name);
        mTv_start.setText(TimeUtils.secondToMinute(entity.data.time_start));
        mTv_end.setText(TimeUtils.secondToMinute(entity.data.time_end));
        mTv_leave_time.setText(TimeUtils.secondToMinute(entity.data.leave_school_time));
        // An empty or null way is shown as the fixed text for not leaving school.
        mTv_way.setText(TextUtils.isEmpty(entity.data.leave_school_way)?"不离校":entity.data.leave_school_way);
        mEt_reason.setText(entity.data.apply_content);
        // Passed is tested first, so refusal is reported only when not every required stage
        // agreed; anything else counts as still in progress.
        if (checkApplyPassed(entity.data)) {
            mTv_statue.setText("通过");
        } else if (checkApplyRefuse(entity.data)){
            mTv_statue.setText("不同意");
        } else {
            mTv_statue.setText("审批中");
        }

        //家长审批状态为待处理时显示操作按钮
        if (entity.data.approve_status0.equals("pending")) {
            llNeedCommit.setVisibility(View.VISIBLE);
        }


        // Timeline rows run in order: applied, parent, head teacher, then grade head and
        // principal.
        tvMsg1.setText(TimeUtils.secondToMinute(entity.data.apply_time) + "    发起请假");
        if ("agree".equals(entity.data.approve_status0)) {
            tvMsg2.setText(TimeUtils.secondToMinute(entity.data.approve_time0) + "    家长同意");
        } else if ("refuse".equals(entity.data.approve_status0)){
            tvMsg2.setText(TimeUtils.secondToMinute(entity.data.approve_time0) + "    家长不同意");
        } else {
            tvMsg2.setText("家长暂未审批");
        }

        if ("agree".equals(entity.data.approve_status)) {
            tvMsg3.setText(TimeUtils.secondToMinute(entity.data.approve_time) + "    班主任同意");
        } else if ("refuse".equals(entity.data.approve_status)){
            tvMsg3.setText(TimeUtils.secondToMinute(entity.data.approve_time) + "    班主任不同意");
        } else {
            tvMsg3.setText("班主任暂未审批");
        }

        // need_approve1 "1" makes the grade-head row visible; for any other value its visibility
        // is left as the layout sets it.
        if (entity.data.need_approve1.equals("1")) {
            tvMsg4.setVisibility(View.VISIBLE);
            if ("agree".equals(entity.data.approve_status1)) {
                tvMsg4.setText(TimeUtils.secondToMinute(entity.data.approve_time1) + "    级长同意");
            } else if ("refuse".equals(entity.data.approve_status1)) {
                tvMsg4.setText(TimeUtils.secondToMinute(entity.data.approve_time1) + "    级长不同意");
            } else {
                tvMsg4.setText("级长暂未审批");
            }
        }

        // The principal row follows the same rule, keyed on need_approve2.
        if (entity.data.need_approve2.equals("1")) {
            tvMsg5.setVisibility(View.VISIBLE);
            if ("agree".equals(entity.data.approve_status2)) {
                tvMsg5.setText(TimeUtils.secondToMinute(entity.data.approve_time2) + "    校长同意");
            } else if ("refuse".equals(entity.data.approve_status2)) {
                tvMsg5.setText(TimeUtils.secondToMinute(entity.data.approve_time2) + "    校长不同意");
            } else {
                tvMsg5.setText("校长暂未审批");
            }
        }


    }

    /**
     * A single "refuse" at any of the four stages counts as refused, whether that stage is needed
     * or not.
     */
    private boolean checkApplyRefuse(LeaveDesEntity.DataBean data) {
        return "refuse".equals(data.approve_status0) || "refuse".equals(data.approve_status) || "refuse".equals(data.approve_status1) || "refuse".equals(data.approve_status2);
    }

    /**
     * Parent and head teacher must both agree, and each optional stage must be either not needed
     * ("0") or agreed. Example: need_approve1 "0" with need_approve2 "1" and approve_status2
     * "pending" gives false; with no refusal anywhere, the status then reads in progress.
     */
    private boolean checkApplyPassed(LeaveDesEntity.DataBean data) {
        return "agree"
                .equals(data.approve_status0) && "agree"
                .equals(data.approve_status) && ("0".equals(data.need_approve1) || "agree".equals(data.approve_status1)) 
                && ("0".equals(data.need_approve2) || "agree".equals(data.approve_status2));
    }

    /**
     * Returns true only when all three strings equal "agree"; a null or empty string yields false.
     */
    private boolean checkApplyPassed(String status1, String status2, String status3) {
        return !TextUtils.isEmpty(status1) && "agree".equals(status1) && !TextUtils.isEmpty(status2) && "agree".equals(status2) &&
        !TextUtils.isEmpty(status3) && "agree".equals(status3);
    }


    /**
     * ButterKnife routes both ids here; any other id does nothing.
     */
    @OnClick({R.id.rl_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    private void commit() {
        showProgressDialog("努力为您加载中...");
        // The token is read from shared preferences at commit time; type carries isApproval, and
        // isNotice is always "1".
        String params = RequestParam.getInstance()
                .addParam("token", SharePrefsUtil.getInstance().getString("token"))
                .addParam("id", id)
                .addParam("type", isApproval)
                .addParam("isNotice", "1")
                .json();
        ApiWebService.query(this, "handleApply", params, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                dismissProgressDialog();
                Log.d("loadApplyDetail",obj.toString());
                HandleLeaveApply entity = JsonUtil.getObjFromJson(obj.toString(), HandleLeaveApply.class);
                if (entity.code == 200) {
                    showMsg(entity.msg);
                    // RESULT_OK tells the starting activity that the decision went through before
                    // this screen closes.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // On a non-200 code the screen stays open, so the user can retry.
                    showMsg(entity.msg);
                }
            }

            @Override
            public void onFail(ApiException e) {
                dismissProgressDialog();
                showMsg("提交失败，请重试！！！");
            }
        }));
    }
}
