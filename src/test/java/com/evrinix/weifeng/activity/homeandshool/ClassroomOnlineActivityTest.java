/*
 * Starts the classroom camera screen with the extras the home screen sends. It checks that the
 * screen titles itself with the camera name, shows a line naming the device and channel, and at
 * once starts the camera SDK's player with the same serial and channel number.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.content.Intent;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.videogo.ui.realplay.EZRealPlayNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ClassroomOnlineActivityTest extends CampusTestBase {

    @Test
    public void showsTheCameraAndPlaysItThroughTheCameraSdk() {
        // as the home screen starts it
        Intent intent = new Intent();
        intent.putExtra("position", 0);
        intent.putExtra("cameraNo", 1);
        intent.putExtra("cameraName", "课堂直播");
        intent.putExtra("deviceSerial", "133680282");
        ClassroomOnlineActivity live = Robolectric.buildActivity(ClassroomOnlineActivity.class, intent).setup().get();
        assertEquals("课堂直播", ((TextView) live.findViewById(R.id.tv_top_title)).getText().toString());
        assertEquals("正在播放：课堂直播（设备 133680282，通道 1）",
                ((TextView) live.findViewById(R.id.tv_camera)).getText().toString());
        Intent play = shadowOf(live).getNextStartedActivity();
        assertEquals(EZRealPlayNewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("133680282", play.getStringExtra("deviceSerial"));
        // The default of 0 differs from the expected 1, so a missing channel extra would fail this
        // check.
        assertEquals(1, play.getIntExtra("cameraNo", 0));
    }
}
