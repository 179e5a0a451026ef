/*
 * Robolectric tests of the channel picker dialog for a video recorder. channels finds a device by
 * serial in the SDK's device list, shows the dialog tagged with that serial and returns the layout
 * holding one button per channel. The tests check that the first recorder's channels are enabled
 * and open live view, that the second's are disabled, and that a shown dialog comes back with its
 * channels after the activity is recreated.
 */
package com.evrinix.weifeng.widget;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.ui.cameralist.EZCameraListNewActivity;
import com.videogo.ui.realplay.EZRealPlayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NVRCameraListDialogTest extends CampusTestBase {

    /** Shows the channel picker of a recorder over the device list and returns its channel buttons. */
    private static LinearLayout channels(Activity host, String serial) throws Exception {
        EZDeviceInfo recorder = null;
        // The loop keeps the last match; if no serial matches, recorder stays null and is passed
        // to the dialog as it is.
        for (EZDeviceInfo device : EZOpenSDK.getInstance().getDeviceList(0, 100)) {
            if (device.getDeviceSerial().equals(serial)) {
                recorder = device;
            }
        }
        NVRCameraListDialog dialog = new NVRCameraListDialog(recorder);
        // The serial doubles as the fragment tag, which the recreate test uses to find the dialog
        // again.
        dialog.show(host.getFragmentManager(), serial);
        // The dialog's view exists only after the fragment manager has run the show.
        waitUntil(() -> dialog.getView() != null);
        return (LinearLayout) dialog.getView().findViewById(R.id.deviceListLLnvr);
    }

    @Test
    public void onlineChannelOpensLiveViewAndOfflineOnesAreDisabled() throws Exception {
        Activity host = Robolectric.buildActivity(EZCameraListNewActivity.class).setup().get();
        LinearLayout online = channels(host, "N20000001");
        assertEquals(2, online.getChildCount());
        Button first = (Button) online.getChildAt(0);
        assertEquals("一楼走廊", first.getText().toString());
        assertTrue(first.isEnabled());
        first.performClick();
        EZRealPlayActivity live = waitForNext(host, EZRealPlayActivity.class);
        // The live screen's text names the recorder, the channel, the serial and the channel
        // number.
        assertEquals("直播 教学楼录像机 一楼走廊 (N20000001 通道1)", shownText(live));

        LinearLayout offline = channels(host, "N20000002");
        assertEquals(2, offline.getChildCount());
        assertFalse(offline.getChildAt(0).isEnabled());
        assertFalse(offline.getChildAt(1).isEnabled());
    }

    @Test
    public void theShownPickerComesBackWithItsChannelsWhenTheScreenIsRecreated() throws Exception {
        ActivityController<EZCameraListNewActivity> host = Robolectric.buildActivity(EZCameraListNewActivity.class).setup();
        channels(host.get(), "N20000001");
        // After recreation the dialog found by tag is a new instance rather than the one shown
        // above, so its channels must be rebuilt from what survived recreation.
        host.recreate();
        NVRCameraListDialog again = (NVRCameraListDialog) host.get().getFragmentManager().findFragmentByTag("N20000001");
        waitUntil(() -> again.getView() != null);
        LinearLayout online = (LinearLayout) again.getView().findViewById(R.id.deviceListLLnvr);
        assertEquals(2, online.getChildCount());
        assertEquals("一楼走廊", ((Button) online.getChildAt(0)).getText().toString());
    }
}
