/*
 * Robolectric tests of the screen that binds a camera or recorder from the SDK's device list to a
 * unit fetched from the server. open passes the device in an intent extra. unitPopup waits until
 * the post button becomes clickable before opening the unit popup. pickUnit clicks a unit by name
 * and returns the bound-state text and the post button's label together. The tests check the
 * listed units, that an upload binds the device so later openings show it bound to that unit only,
 * that a recorder is bound under its own name, and that uploading with no unit shows a prompt.
 */
package com.videogo.devicemgt;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZDeviceInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PostCameraInfoActivityTest extends CampusTestBase {

    /** Opens the screen with a device of the SDK's list, as the device settings screen would. */
    private static PostCameraInfoActivity open(String serial) throws Exception {
        EZDeviceInfo device = null;
        for (EZDeviceInfo info : EZOpenSDK.getInstance().getDeviceList(0, 100)) {
            if (info.getDeviceSerial().equals(serial)) {
                device = info;
            }
        }
        // The screen reads the device from this extra; the device is null if no listed serial
        // matches.
        Intent intent = new Intent().putExtra("com.videogo.EXTRA_DEVICE_INFO", device);
        return Robolectric.buildActivity(PostCameraInfoActivity.class, intent).setup().get();
    }

    /** Opens the unit popup once the server's units have come and returns its list. */
    private static ListView unitPopup(PostCameraInfoActivity activity) throws Exception {
        // The post button turning clickable is the signal waited for before the popup is opened.
        waitUntil(() -> activity.findViewById(R.id.btn_post).isClickable());
        click(activity, R.id.ll_unit);
        // A PopupWindow's content is not part of the activity's view tree, so it is reached
        // through Robolectric's record of the latest popup.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return (ListView) pop.getContentView().findViewById(R.id.lv_department);
    }

    /** Picks a unit by name from the popup and waits for the bound state of the camera. */
    private static String pickUnit(PostCameraInfoActivity activity, String name) throws Exception {
        ListView list = unitPopup(activity);
        TextView state = (TextView) activity.findViewById(R.id.tv_state);
        // Clears the state text so the wait below sees only the state set after this pick, not one
        // left from an earlier pick.
        state.setText("");
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((PartyListEntity.DataBean) adapter.getItem(i)).unit_name.equals(name)) {
                // Clicks every row whose name matches, passing a null view with position and id
                // both equal to i.
                list.performItemClick(null, i, i);
            }
        }
        assertEquals(name, text(activity, R.id.tv_unit));
        waitUntil(() -> state.getText().length() > 0);
        // State and button label joined by a space, for example "未上传 上传" before the first upload.
        return state.getText() + " " + text(activity, R.id.btn_post);
    }

    private static String text(PostCameraInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void popupListsTheServersUnits() throws Exception {
        PostCameraInfoActivity activity = open("C10000001");
        assertEquals("一年级1班", text(activity, R.id.tv_name));
        assertEquals("C10000001", text(activity, R.id.tv_serial));
        ListAdapter adapter = unitPopup(activity).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((PartyListEntity.DataBean) adapter.getItem(i)).unit_name);
        }
        // The four units must appear in exactly this order.
        assertEquals("[实验小学, 一年级1班, 一年级2班, 食堂]", names.toString());
    }

    @Test
    public void uploadingBindsTheCameraToThePickedUnit() throws Exception {
        PostCameraInfoActivity activity = open("C10000001");
        // Before any upload the state reads not uploaded and the button reads upload.
        assertEquals("未上传 上传", pickUnit(activity, "一年级1班"));
        click(activity, R.id.btn_post);
        waitForToast("上传成功");
        // A successful upload finishes the screen.
        assertTrue(activity.isFinishing());

        PostCameraInfoActivity again = open("C10000001");
        // Reopened, the unit that was picked shows as uploaded with a modify button, while another
        // unit still shows as not uploaded, so a binding belongs to one unit.
        assertEquals("已上传 修改", pickUnit(again, "一年级1班"));
        assertEquals("未上传 上传", pickUnit(again, "一年级2班"));
    }

    @Test
    public void recorderIsBoundAsAWholeUnderItsOwnName() throws Exception {
        PostCameraInfoActivity activity = open("N20000001");
        assertEquals("教学楼录像机", text(activity, R.id.tv_name));
        pickUnit(activity, "实验小学");
        click(activity, R.id.btn_post);
        waitForToast("上传成功");

        // A fresh screen for the same recorder shows it as bound to that unit.
        assertEquals("已上传 修改", pickUnit(open("N20000001"), "实验小学"));
    }

    @Test
    public void uploadingWithNoUnitPickedAsksForOne() throws Exception {
        PostCameraInfoActivity activity = open("C10000001");
        // Opens the popup only so the units are loaded, and picks nothing.
        unitPopup(activity);
        click(activity, R.id.btn_post);
        waitForToast("请选择单位");
        assertFalse(activity.isFinishing());
        // The button keeps its upload label.
        assertEquals("上传", ((Button) activity.findViewById(R.id.btn_post)).getText().toString());
    }
}
