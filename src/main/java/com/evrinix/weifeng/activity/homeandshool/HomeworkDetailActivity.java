/*
 * Shows one homework item passed in by the launching Intent. Its course, teacher, content,
 * creation time and submit date fill five TextViews under a fixed title, and the back view closes
 * the screen.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.model.TodyWorkEntity;

public class HomeworkDetailActivity extends BaseAppCompatActivity {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_homework_title)
    TextView tvHomeworkTitle;
    @BindView(R.id.tv_create_name)
    TextView tvCreateName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private TodyWorkEntity.DataBean.ListDateWorkBean bean;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmit_time;

    @Override
    protected int contentView() {
        return R.layout.activity_homework_detail;
    }

    @Override
    protected void initViews() {
        tvTopTitle.setText(R.string.homework_detail);
        // The launching Intent must carry a ListDateWorkBean extra under "homework"; the cast and
        // the field reads below rely on it being present.
        bean = (TodyWorkEntity.DataBean.ListDateWorkBean) getIntent().getExtras().getSerializable("homework");
        tvHomeworkTitle.setText(bean.course_name);
        tvCreateName.setText(bean.teacher_name);
        tvContent.setText(bean.work_content);
        tvCreateTime.setText(bean.create_datetime);
        tvSubmit_time.setText(bean.submit_date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the rl_back handler to this activity once super.onCreate
        // has returned.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_back)
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
