/*
 * Robolectric tests of the mine tab of the home screen, logged out and logged in, its share dialog
 * and logging out. The share test changes the title the server keeps and reads it back from the
 * dialog. The logout test opens the wallet tab first so a balance is loaded, then checks that
 * logout starts login in a new, cleared task, clears the login flag and preferences, and that both
 * the resumed tab and a new wallet tab show the logged-out state.
 */
package com.evrinix.weifeng.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.HomeActivity;
import com.evrinix.weifeng.activity.LoginActivity;
import com.evrinix.weifeng.activity.mine.HelpActivity;
import com.evrinix.weifeng.application.DemoApplication;
import com.evrinix.weifeng.http.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class UserCenterFragmentTest extends CampusTestBase {

    /** Opens the home screen on its mine tab. */
    public static HomeActivity openMineTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.rb_mine);
        return home;
    }

    /** A view of the mine tab (the home tab has views of the same ids). */
    private static View mine(HomeActivity home, int id) {
        // The first added fragment that is a UserCenterFragment is searched; every other tab is
        // skipped.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof UserCenterFragment) {
                return tab.getView().findViewById(id);
            }
        }
        // Fails the test when no added fragment is a UserCenterFragment.
        throw new AssertionError("no mine tab");
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) mine(home, id)).getText().toString();
    }

    @Test
    public void loggedOutShowsPleaseLoginAndSendsEntriesToLogin() throws Exception {
        HomeActivity home = openMineTab();
        assertEquals("请登录", text(home, R.id.tv_nick));
        // Logged out, the phone text is empty.
        assertEquals("", text(home, R.id.tv_phone));
        assertEquals(View.GONE, mine(home, R.id.fl_right).getVisibility());
        click(home, R.id.ll_child_card);
        waitForNext(home, LoginActivity.class);
        // help is open to anyone
        click(home, R.id.ll_help);
        waitForNext(home, HelpActivity.class);
    }

    @Test
    public void loggedInShowsPhoneAndName() throws Exception {
        logInAndPickChild(0);
        HomeActivity home = openMineTab();
        assertEquals("张三", text(home, R.id.tv_nick));
        assertEquals("13800000001", text(home, R.id.tv_phone));
        // fl_right is the logout entry, which the logout test clicks; here it is shown only
        // because a user is logged in.
        assertEquals(View.VISIBLE, mine(home, R.id.fl_right).getVisibility());
    }

    @Test
    public void shareShowsTheContentTheServerKeeps() throws Exception {
        logInAndPickChild(0);
        // The stored share title is changed before the tab opens, so the dialog must take its
        // title from the server.
        server.find("mine_shares", "share_id", "2").addProperty("share_title", "一起来用");
        HomeActivity home = openMineTab();
        click(home, R.id.ll_share);
        // the loading dialog is an alert dialog too
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("一起来用", shadowOf(dialog).getTitle().toString());
        // The message is text, a link and an image URL built on AppConfig.webServiceUrl, separated
        // by newlines.
        assertEquals("我在用家校通给孩子的一卡通充值，推荐给你。\nhttps://www.example.com/weifeng/invite\n"
                + AppConfig.webServiceUrl + "/upload/share/invite.png", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void logoutReturnsToLoginAndTheTabShowsLoggedOut() throws Exception {
        logInAndPickChild(0);
        // The controller is kept so the same activity can be driven through stop and restart
        // later.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        click(home, R.id.rb_wallet);
        // Waiting for the balance makes sure the wallet has loaded before logging out.
        WalletFragmentTest.waitForBalance(home, "￥500.00");
        click(home, R.id.rb_mine);
        mine(home, R.id.fl_right).performClick();
        // Runs the main looper's pending tasks so the activity that logout starts is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Together the two flags make login the root of a fresh task with the old screens cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertFalse(DemoApplication.getInstance().isLogin);
        // Token and child id are reset to empty strings.
        assertEquals("", pref("token"));
        assertEquals("", pref("child_id"));

        // coming back to the tab
        controller.pause().stop().restart().start().resume();
        assertEquals("请登录", text(home, R.id.tv_nick));
        assertEquals(View.GONE, mine(home, R.id.fl_right).getVisibility());
        // a new home screen's wallet tab shows no balance
        HomeActivity again = WalletFragmentTest.openWalletTab();
        // Only the currency sign remains, with no balance after it.
        assertEquals("￥", ((TextView) again.findViewById(R.id.tv_balance)).getText().toString());
    }
}
