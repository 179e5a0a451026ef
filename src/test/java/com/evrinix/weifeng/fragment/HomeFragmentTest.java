/*
 * Robolectric tests of the home tab: logging in, choosing a child and the tiles that open screens.
 * A user with one child has that child chosen without a picker, while a user with two gets a
 * picker whose choice is shown in the title bar and stored in preferences. Logged out, tiles open
 * the login screen; logged in, each tile opens its own screen. The electives tile is checked
 * against the server's course plan window, which the test edits between two log-ins.
 */
package com.evrinix.weifeng.fragment;

import android.app.Activity;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.HomeActivity;
import com.evrinix.weifeng.activity.LoginActivity;
import com.evrinix.weifeng.activity.homeandshool.ApprovedListActivity;
import com.evrinix.weifeng.activity.homeandshool.ChildMessageActivity;
import com.evrinix.weifeng.activity.homeandshool.GroupListActivity;
import com.evrinix.weifeng.activity.homeandshool.PublicCourseOnlineActivity;
import com.evrinix.weifeng.activity.homeandshool.TodyWorkActivity;
import com.evrinix.weifeng.activity.homeandshool.VideoRecordActivity;
import com.evrinix.weifeng.activity.homeandshool.XszyLoginActivity;
import com.evrinix.weifeng.activity.homeandshool.course.CourseActivity;
import com.evrinix.weifeng.activity.homeandshool.course.SelectSingleCourseActivity;
import com.evrinix.weifeng.activity.homeandshool.examination.ExamAnalysisActivity;
import com.evrinix.weifeng.activity.homeandshool.examination.ExaminationListActivity;
import com.evrinix.weifeng.activity.homeandshool.school.NoticeActivity;
import com.hyphenate.chatuidemo.ui.activity.ChatActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;

public class HomeFragmentTest extends CampusTestBase {

    /** Logs in through the login screen and returns the home screen it opens on the home tab. */
    private static HomeActivity logIn(String user) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_user, user);
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        return waitForNext(login, HomeActivity.class);
    }

    /**
     * The chosen child's name is read from the right-hand text view of the title bar.
     */
    private static String shownChild(Activity home) {
        return ((TextView) home.findViewById(R.id.tv_right)).getText().toString();
    }

    @Test
    public void theOnlyChildIsChosenAtOnce() throws Exception {
        HomeActivity home = logIn("lisi");
        // The child arrives after login completes, so the test polls rather than checking once.
        waitUntil(() -> "李小刚".equals(shownChild(home)));
        // Both the child's id and its unit id are written to preferences.
        assertEquals("2003", pref("child_id"));
        assertEquals("33", pref("child_unit_id"));
    }

    @Test
    public void withTwoChildrenThePickerStoresTheChosenOne() throws Exception {
        HomeActivity home = logIn("zhangsan");
        // Chooses the second entry of the child picker.
        pick(1);
        assertEquals("张小红", shownChild(home));
        assertEquals("2002", pref("child_id"));
        assertEquals("张小红", pref("child_name"));
        assertEquals("34", pref("child_unit_id"));
    }

    @Test
    public void loggedOutATileOpensLogin() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The result of tap is compared with a class name here and with null further down, so it
        // names the started screen or is null when none starts.
        assertEquals(LoginActivity.class.getName(), tap(home, R.id.ll_xntz));
        assertEquals(LoginActivity.class.getName(), tap(home, R.id.ll_zbxk));
    }

    @Test
    public void eachTileOpensItsScreen() throws Exception {
        HomeActivity home = logIn("lisi");
        waitUntil(() -> "李小刚".equals(shownChild(home)));
        // The tiles array and the screens array run in parallel: tiles[i] must open screens[i], so
        // both must keep the same order and length.
        int[] tiles = {R.id.ll_xntz, R.id.ll_kcb, R.id.ll_has_item6, R.id.ll_has_item10, R.id.ll_dzqj,
                R.id.ll_hzzy, R.id.ll_ksap, R.id.ll_hzcj, R.id.ll_has_item7, R.id.ll_has_item12};
        Class<?>[] screens = {NoticeActivity.class, CourseActivity.class, ChildMessageActivity.class,
                PublicCourseOnlineActivity.class, ApprovedListActivity.class, TodyWorkActivity.class,
                ExaminationListActivity.class, ExamAnalysisActivity.class, VideoRecordActivity.class,
                XszyLoginActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(screens[i].getName(), tap(home, tiles[i]));
        }
        // The chat tiles sign in to the chat service first when it is not connected yet.
        tap(home, R.id.ll_jxlx);
        // The second tap is the one that must open the chat screen.
        assertEquals(ChatActivity.class.getName(), tap(home, R.id.ll_jxlx));
        assertEquals(GroupListActivity.class.getName(), tap(home, R.id.ll_has_item8));
    }

    @Test
    public void theElectivesTileOpensTheElectivesOnlyInsideTheServersWindow() throws Exception {
        // The grade's selection window opens tomorrow.
        String tomorrow = new SimpleDateFormat("MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        JsonObject plan = server.find("course_plans", "ga_grade_id", "10");
        // A window that starts and ends tomorrow does not include today.
        plan.addProperty("ga_start", tomorrow);
        plan.addProperty("ga_end", tomorrow);
        HomeActivity early = logIn("zhangsan");
        // Chooses the first child, for whom the electives window is then asked.
        pick(0);
        // Polled because the window comes from the server: the tap must start nothing and the
        // latest toast must say the selection time has passed.
        waitUntil(() -> tap(early, R.id.ll_zbxk) == null
                && "选课时间已过，请您下次再来选课".equals(ShadowToast.getTextOfLatestToast()));

        // A window of the whole year always includes today.
        plan.addProperty("ga_start", "01-01");
        plan.addProperty("ga_end", "12-31");
        // Logged in again, the chosen child is kept and the window asked for anew.
        HomeActivity home = logIn("zhangsan");
        waitUntil(() -> SelectSingleCourseActivity.class.getName().equals(tap(home, R.id.ll_zbxk)));
    }
}
