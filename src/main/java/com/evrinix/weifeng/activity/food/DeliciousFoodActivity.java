/*
 * Opens a camera live-view screen as soon as this activity builds its views. initViews calls
 * getCameraInfoList, which starts EZRealPlayNewActivity. It passes the position, camera number,
 * camera name and device serial as extras and requests a result with code 1.
 */
package com.evrinix.weifeng.activity.food;

import android.content.Intent;

import com.videogo.ui.realplay.EZRealPlayNewActivity;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.BaseAppCompatActivity;

public class DeliciousFoodActivity extends BaseAppCompatActivity {

    @Override
    protected int contentView() {
        return R.layout.activity_delicious_food;
    }

    @Override
    protected void initViews() {
        getCameraInfoList();
    }

    /**
     * 打开摄像头实时播放页面
     */
    private void getCameraInfoList() {

        Intent intent = new Intent(DeliciousFoodActivity.this, EZRealPlayNewActivity.class);
        intent.putExtra("position", 0);
        intent.putExtra("cameraNo", 1);
        intent.putExtra("cameraName", "测试");
        intent.putExtra("deviceSerial", "133680437");
        startActivityForResult(intent, 1);

    }
}
