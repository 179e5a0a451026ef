/* Stand-in for the camera device SDK's live view screen (a device SDK, not rebuilt here): it shows which device and camera it plays. */
package com.videogo.ui.realplay;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

public class EZRealPlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EZCameraInfo camera = getIntent().getParcelableExtra("com.videogo.EXTRA_CAMERA_INFO");
        EZDeviceInfo device = getIntent().getParcelableExtra("com.videogo.EXTRA_DEVICE_INFO");
        TextView text = new TextView(this);
        text.setText("直播 " + device.getDeviceName() + " " + camera.getCameraName()
                + " (" + camera.getDeviceSerial() + " 通道" + camera.getCameraNo() + ")");
        setContentView(text);
    }
}
