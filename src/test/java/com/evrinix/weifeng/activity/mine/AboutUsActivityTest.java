/*
 * Checks the about screen's version label and its update check against the test server's release
 * table. `openAbout` goes through the mine tab and asserts the shown version on every entry. With
 * the seeded release the server's own message is toasted. After the test raises release 2's
 * version fields, an alert dialog appears instead. The kind of its negative button depends on
 * whether the major version changed, and its positive button opens the download link.
 */
package com.evrinix.weifeng.activity.mine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.evrinix.weifeng.fragment.UserCenterFragmentTest.openMineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutUsActivityTest extends CampusTestBase {

    private AboutUsActivity openAbout() throws Exception {
        HomeActivity home = openMineTab();
        click(home, R.id.ll_aboutus);
        AboutUsActivity about = waitForNext(home, AboutUsActivity.class);
        // The tab between label and version is part of the expected text, so a change to the
        // label's format fails every test that opens this screen.
        assertEquals("版本号\t1.2.8", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        return about;
    }

    @Test
    public void noNewerReleaseShowsTheServersMessage() throws Exception {
        AboutUsActivity about = openAbout();
        click(about, R.id.btn_check_update);
        waitForToast("当前已是最新版本");
    }

    @Test
    public void newerReleaseShowsTheUpdateDialog() throws Exception {
        // The row returned by `find` is edited in place, so the server answers the next check with
        // the new version, change log and link.
        JsonObject release = server.find("mine_app_releases", "id", "2");
        release.addProperty("versionCode", "21");
        release.addProperty("versionName", "1.2.9");
        release.addProperty("changeLog", "修复登录问题");
        release.addProperty("apkUrl", "https://www.example.com/weifeng/weifeng-1.2.9.apk");
        AboutUsActivity about = openAbout();
        click(about, R.id.btn_check_update);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the end of the message is matched, so whatever text the screen puts before the
        // change log does not matter here.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().endsWith("修复登录问题"));
        // same major version: the update may be put off
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the button click, so the started intent
        // can be read on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.example.com/weifeng/weifeng-1.2.9.apk", view.getDataString());

        // another major version: update or quit
        release.addProperty("versionName", "2.0.0");
        click(about, R.id.btn_check_update);
        // Waiting only for an `AlertDialog` would pass at once on the first, already shown dialog,
        // so the new one must also differ from it.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != dialog);
        Dialog major = ShadowDialog.getLatestDialog();
        assertEquals("退出", ((AlertDialog) major).getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }
}
