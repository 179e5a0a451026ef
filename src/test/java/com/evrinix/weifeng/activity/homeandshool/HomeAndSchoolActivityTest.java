/*
 * Exercises the home-and-school screen: its login prompt, child picker and tile targets; the
 * update dialog a newer server release raises; retries of a refused chat sign-in; and a chat
 * command message. Every test builds a fresh screen through open(), so the screen reads the login
 * state, prefs and server records current at that moment. Tests that change server records
 * therefore do so before calling open().
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.LoginActivity;
import com.evrinix.weifeng.activity.homeandshool.course.CourseActivity;
import com.evrinix.weifeng.activity.homeandshool.examination.ExaminationListActivity;
import com.evrinix.weifeng.activity.homeandshool.school.NoticeActivity;
import com.evrinix.weifeng.activity.mine.UserCenterActivity;
import com.evrinix.weifeng.application.DemoApplication;
import com.evrinix.weifeng.service.LoginHxService;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.ui.activity.ChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeAndSchoolActivityTest extends CampusTestBase {

    /**
     * setup drives the screen through create, start and resume, so its load starts before the
     * caller gets it.
     */
    private static HomeAndSchoolActivity open() {
        return Robolectric.buildActivity(HomeAndSchoolActivity.class).setup().get();
    }

    @Test
    public void pickerStoresTheChildAndTilesOpenTheirScreens() throws Exception {
        // Before login the right-hand title holds a login prompt, and the first tile leads to the
        // login screen instead of its own target.
        HomeAndSchoolActivity loggedOut = open();
        assertEquals("请登录", ((TextView) loggedOut.findViewById(R.id.tv_right)).getText().toString());
        assertEquals(LoginActivity.class.getName(), tap(loggedOut, R.id.ll_xntz));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_user, "zhangsan");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        // The test waits for the login screen to finish itself, so the login result is stored
        // before the home screen is opened again.
        waitUntil(login::isFinishing);
        HomeAndSchoolActivity home = open();
        // Picking index 1 makes the right-hand title show that child's name and stores its id and
        // unit id in prefs.
        pick(1);
        assertEquals("张小红", ((TextView) home.findViewById(R.id.tv_right)).getText().toString());
        assertEquals("2002", pref("child_id"));
        assertEquals("34", pref("child_unit_id"));

        // tiles and screens are parallel arrays of 14 each: tile i must open screens[i], so both
        // must keep the same length and order.
        int[] tiles = {R.id.ll_xntz, R.id.ll_kcb, R.id.ll_has_item6, R.id.ll_has_item10, R.id.ll_dzqj,
                R.id.ll_hzzy, R.id.ll_ksap, R.id.ll_hzcj, R.id.ll_has_item7, R.id.ll_has_item8,
                R.id.ll_has_item12, R.id.ll_jxlx, R.id.ll_advertisement, R.id.fl_center};
        Class<?>[] screens = {NoticeActivity.class, CourseActivity.class, ChildMessageActivity.class,
                ClassroomOnlineActivity.class, ApprovedListActivity.class, TodyWorkActivity.class,
                ExaminationListActivity.class, ChildScoreListActivity.class, VideoRecordActivity.class,
                GroupListActivity.class, XszyLoginActivity.class, ChatActivity.class, FamilyActivity.class,
                UserCenterActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(screens[i].getName(), tap(home, tiles[i]));
        }
    }

    @Test
    public void aNewerReleaseOnTheServerShowsTheUpdateDialog() throws Exception {
        // Release 2 on the server is given a higher version code, a new name and a change log, so
        // the screen opened next offers an update.
        JsonObject release = server.find("mine_app_releases", "id", "2");
        release.addProperty("versionCode", "21");
        release.addProperty("versionName", "1.2.9");
        release.addProperty("changeLog", "修复登录问题");
        open();
        // The release check finishes asynchronously, so the test waits until an AlertDialog is the
        // latest dialog; the change log must end its message.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().endsWith("修复登录问题"));
    }

    @Test
    public void aChatSignInThatTheChatServiceRefusesIsRetriedThreeTimesThenStops() throws Exception {
        // An empty hx_password on the parent's record makes the chat service refuse the sign-in.
        server.find("parents", "account_number", "zhangsan").addProperty("hx_password", "");
        logInAndPickChild(0);
        // the chat sign-in of an earlier test is over
        EMClient.getInstance().logout(true, null);
        // After the reset, the toast count covers only this screen: three refused attempts show
        // the same retry toast, and the client stays disconnected.
        ShadowToast.reset();
        open();
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("error >> 正在尝试重新进入", ShadowToast.getTextOfLatestToast());
        assertFalse(EMClient.getInstance().isConnected());
    }

    @Test
    public void aChatCommandMessageNamesTheSendersAvatarAndNick() throws Exception {
        logInAndPickChild(0);
        // the chat sign-in that the login screen starts
        Robolectric.buildService(LoginHxService.class).create().startCommand(0, 1);
        open();
        // The command body joins an avatar path and a nick with the separator "#zxkj#". The opened
        // screen splits it at that separator when the chat manager delivers it, and stores the
        // parts in DemoApplication's static avatar and nick fields.
        EMMessage command = new EMMessage(new EMCmdMessageBody("/upload/head/t1.png#zxkj#王老师"));
        EMClient.getInstance().chatManager().deliver(Collections.singletonList(command));
        assertEquals("王老师", DemoApplication.nick);
        assertEquals("/upload/head/t1.png", DemoApplication.avatar);
    }
}
