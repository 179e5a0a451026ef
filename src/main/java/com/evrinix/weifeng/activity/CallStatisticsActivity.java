/*
 * Shows a call-duration screen. initViews sets the header title, and loadDatas copies the "time",
 * "start_date" and "end_date" extras from the launching intent, displaying only time followed by a
 * minutes suffix; the back row closes the screen.
 */
package com.evrinix.weifeng.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.BaseAppCompatActivity;

public class CallStatisticsActivity extends BaseAppCompatActivity {


    @BindView(R.id.tv_top_title)
    TextView mTv_top_title;
    @BindView(R.id.tv_time)
    TextView mTv_time;


    private String time;
    private String start_date;
    private String end_date;

    @Override
    protected int contentView() {
        return R.layout.activity_call_statistics;
    }

    @Override
    protected void initViews() {
        mTv_top_title.setText("通话记录");


    }

    @Override
    protected void loadDatas(Intent intent) {
        // Both checks guard getExtras, so an intent without extras leaves the fields unset and the
        // time text unchanged.
        if (intent != null && intent.getExtras() != null) {
            time = intent.getExtras().getString("time");
            start_date = intent.getExtras().getString("start_date");
            end_date = intent.getExtras().getString("end_date");
            mTv_time.setText(time + "分钟");
        }
    }


    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
