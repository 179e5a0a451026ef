/* Stand-in for the camera device SDK's QR scan screen that adds a device (a device SDK, not rebuilt here): a plain screen. */
package com.videogo.scan.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("扫描设备二维码");
        setContentView(text);
    }
}
