/* Stand-in for the camera device SDK's device settings screen (a device SDK, not rebuilt here): it shows the device it was given. */
package com.videogo.devicemgt;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.videogo.openapi.bean.EZDeviceInfo;

public class EZDeviceSettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        EZDeviceInfo device = bundle.getParcelable("com.videogo.EXTRA_DEVICE_INFO");
        TextView text = new TextView(this);
        text.setText("设备设置 " + device.getDeviceName() + " " + device.getDeviceSerial());
        setContentView(text);
    }
}
