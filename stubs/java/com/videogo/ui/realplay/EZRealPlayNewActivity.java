/* Stand-in for the camera device SDK's live view screen by serial and channel (a device SDK, not rebuilt here): it shows what it plays. */
package com.videogo.ui.realplay;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class EZRealPlayNewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("直播 " + getIntent().getStringExtra("cameraName") + " ("
                + getIntent().getStringExtra("deviceSerial") + " 通道" + getIntent().getIntExtra("cameraNo", 1) + ")");
        setContentView(text);
    }
}
