/*
 * Shows the details of one exam subject. The subject's id and title are read from the extras of
 * the intent passed to loadDatas. The title fills both the top bar and the first detail line, and
 * the other six lines get fixed sample text.
 */
package com.evrinix.weifeng.activity.homeandshool.examination;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.BaseAppCompatActivity;

public class SubjectInfoActivity extends BaseAppCompatActivity {

    @BindView(R.id.tv_top_title)
    TextView mTv_title;
    @BindView(R.id.activity_subject_info_text1)
    TextView activitySubjectInfoText1;
    @BindView(R.id.activity_subject_info_text2)
    TextView activitySubjectInfoText2;
    @BindView(R.id.activity_subject_info_text3)
    TextView activitySubjectInfoText3;
    @BindView(R.id.activity_subject_info_text4)
    TextView activitySubjectInfoText4;
    @BindView(R.id.activity_subject_info_text5)
    TextView activitySubjectInfoText5;
    @BindView(R.id.activity_subject_info_text6)
    TextView activitySubjectInfoText6;
    @BindView(R.id.activity_subject_info_text7)
    TextView activitySubjectInfoText7;

    /**
     * These are read from the extras under the same keys that SubjectListActivity writes.
     * Bundle.getString returns null for a key that is absent, so either field may be null.
     */
    private String noticeId;
    private String noticeTitle;

    @Override
    protected int contentView() {
        return R.layout.activity_subject_info;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void loadDatas(Intent intent) {
        // When the intent or its extras are null, getNoticeDes is not called and every text view
        // keeps whatever text the layout gave it.
        if(intent!=null){
            Bundle bundle = intent.getExtras();

            if(bundle!=null){
                noticeId =  bundle.getString("examinationSubjectInfoId");
                noticeTitle  =  bundle.getString("examinationSubjectInfoTitle");

                getNoticeDes();
            }
        }
    }

    /**
     * Fills all eight text views in one pass. Only the title depends on the intent, and every
     * other value is a fixed literal.
     */
    private void getNoticeDes(){
        mTv_title.setText(noticeTitle);

        activitySubjectInfoText1.setText(noticeTitle);
        activitySubjectInfoText2.setText("2017年11月15日 11:32分");
        activitySubjectInfoText3.setText("2017年11月15日 11:32分");
        activitySubjectInfoText4.setText("1号楼104");
        activitySubjectInfoText5.setText("88号");
        activitySubjectInfoText6.setText("张老师");
        activitySubjectInfoText7.setText("ZXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");

    }

    /**
     * The switch has a case only for rl_back, the single view whose clicks are sent to this
     * handler, and that case closes the screen.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds this class's $$ViewBinder, fills the @BindView fields and
        // attaches the rl_back click handler.
        ButterKnife.bind(this);
    }

}
