/*
 * Robolectric tests of the camera list screen: paging through the SDK's device list, failures of
 * that list and the row and toolbar actions. Failures are caused by pointing the ezviz.devices
 * system property at stubs/ezviz/missing.json, which the After method clears again. Helpers
 * convert between device index and adapter position, because position 0 is the refresh header and
 * the last position is the load-more footer, and row scrolls a position into view and waits for
 * its holder.
 */
package com.videogo.ui.cameralist;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.mine.xrecyclerview.XRecyclerView;
import com.videogo.devicemgt.EZDeviceSettingActivity;
import com.videogo.scan.main.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class EZCameraListNewActivityTest extends CampusTestBase {

    @After
    public void restoreDeviceFile() {
        // Clears the property after each test so a failing device list does not carry over into
        // the next test.
        System.clearProperty("ezviz.devices");
    }

    private static XRecyclerView list(EZCameraListNewActivity activity) {
        return (XRecyclerView) activity.findViewById(R.id.xrcv_camera);
    }

    /** Devices shown: the list's rows less the refresh header and the load-more footer. */
    private static int devices(EZCameraListNewActivity activity) {
        // For example, a first page of ten devices gives twelve adapter items, so this returns 10.
        return list(activity).getAdapter().getItemCount() - 2;
    }

    /** Scrolls the row at an adapter position into view and returns it. */
    private static View row(EZCameraListNewActivity activity, int position) throws Exception {
        XRecyclerView list = list(activity);
        list.scrollToPosition(position);
        // A one-element array lets the lambda hand the found holder back, because a lambda cannot
        // assign a local variable.
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        waitUntil(() -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }

    private static String name(EZCameraListNewActivity activity, int device) throws Exception {
        // device + 1 skips the refresh header at position 0.
        return ((TextView) row(activity, device + 1).findViewById(R.id.tv_name)).getText().toString();
    }

    private static EZCameraListNewActivity openWithFirstPage() throws Exception {
        EZCameraListNewActivity activity = Robolectric.buildActivity(EZCameraListNewActivity.class).setup().get();
        waitUntil(() -> devices(activity) == 10);
        return activity;
    }

    @Test
    public void listShowsDevicesAndPagesToTheEnd() throws Exception {
        EZCameraListNewActivity activity = openWithFirstPage();
        assertEquals("一年级1班", name(activity, 0));
        waitUntil(() -> {
            // devices(activity) + 1 is the footer's position, 11 for ten devices; bringing it into
            // view asks for the next page, so the poll repeats until the footer shows the end
            // text.
            View last = row(activity, devices(activity) + 1);
            return last instanceof TextView && "没有更多设备了".equals(((TextView) last).getText().toString());
        });
        // Twelve devices: the first page of ten plus two more.
        assertEquals(12, devices(activity));
        assertEquals("宿舍楼录像机", name(activity, 11));
    }

    @Test
    public void failedSdkCallKeepsTheListAndStopsRefreshing() throws Exception {
        EZCameraListNewActivity activity = openWithFirstPage();
        System.setProperty("ezviz.devices", "stubs/ezviz/missing.json");
        // Forces a refresh while the device list call is set to fail.
        list(activity).setRefreshing(true);
        // Position 0 is the refresh header, which must hide once the failure has ended the
        // refresh.
        View header = row(activity, 0);
        waitUntil(() -> header.getVisibility() == View.GONE);
        // The failed refresh leaves the ten devices in place.
        assertEquals(10, devices(activity));
        assertEquals("一年级1班", name(activity, 0));
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() throws Exception {
        EZCameraListNewActivity activity = openWithFirstPage();
        System.setProperty("ezviz.devices", "stubs/ezviz/missing.json");
        // With ten devices position 11 is the footer, and bringing it into view starts a
        // load-more.
        row(activity, 11);
        // the footer's load-more has started; wait until its failure has ended it
        shadowOf(Looper.getMainLooper()).idle();
        // Reads XRecyclerView's private loadingMore flag by reflection; the load-more is over once
        // it is false.
        waitUntil(() -> !ReflectionHelpers.<Boolean>getField(list(activity), "loadingMore"));
        // Restores the normal device list before the footer asks again.
        System.clearProperty("ezviz.devices");
        waitUntil(() -> {
            // scrolled to the top and back down, the footer asks again
            list(activity).scrollBy(0, -10000);
            View last = row(activity, devices(activity) + 1);
            // Ends when more than ten devices show or the footer shows the end text; the
            // assertions after it require the former.
            return devices(activity) > 10 || "没有更多设备了".equals(((TextView) last).getText().toString());
        });
        assertEquals(12, devices(activity));
        assertEquals("宿舍楼录像机", name(activity, 11));
    }

    @Test
    public void settingOpensTheRowsDeviceAndAddOpensTheScan() throws Exception {
        EZCameraListNewActivity activity = openWithFirstPage();
        // Position 2 is the second device, whose setting screen must name that device.
        row(activity, 2).findViewById(R.id.btn_set).performClick();
        EZDeviceSettingActivity setting = waitForNext(activity, EZDeviceSettingActivity.class);
        assertEquals("设备设置 一年级2班 C10000002", shownText(setting));
        click(activity, R.id.iv_add);
        waitForNext(activity, CaptureActivity.class);
    }
}
