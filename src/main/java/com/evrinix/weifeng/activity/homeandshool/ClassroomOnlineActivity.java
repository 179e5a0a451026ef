package com.evrinix.weifeng.activity.homeandshool;

import android.content.Intent;
import android.widget.TextView;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.videogo.ui.realplay.EZRealPlayNewActivity;

/**
 * 课堂直播: the live view of one classroom camera, given by the extras "position", "cameraNo",
 * "cameraName" and "deviceSerial". It shows which camera it plays and plays it through the camera
 * SDK's live view.
 */
public class ClassroomOnlineActivity extends BaseAppCompatActivity {

    @Override
    protected int contentView() {
        return R.layout.activity_classroom_online;
    }

    @Override
    protected void initEvents() {
        closeOnBack();
    }

    @Override
    protected void loadDatas(Intent intent) {
        String cameraName = intent.getStringExtra("cameraName");
        ((TextView) findViewById(R.id.tv_top_title)).setText(cameraName);
        ((TextView) findViewById(R.id.tv_camera)).setText(getString(R.string.classroom_camera, cameraName,
                intent.getStringExtra("deviceSerial"), intent.getIntExtra("cameraNo", 1)));
        startActivity(new Intent(this, EZRealPlayNewActivity.class).putExtras(intent));
    }
}
