/*
 * Tests the course selection screen: how the stored choice marks each course, how taps change the
 * marks, what a submit saves in two-list and single-list modes, and the refusal of a submit with
 * no elective. open() loads the selection window as the home tab does, passes its mode, start and
 * end as extras and waits for the electives to show. Each course appears in xrv_main and, with a
 * suffix, in xrv_main_2. state() reads a course's mark from the drawable its background was
 * created from.
 */
package com.evrinix.weifeng.activity.homeandshool.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.CourseDateBean;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that both lists are laid out whole. */
@Config(qualifiers = "h1000dp")
public class SelectSingleCourseActivityTest extends CampusTestBase {

    /** Opens the screen as the home tab does, with the selection window and model it loaded. */
    private SelectSingleCourseActivity open() throws Exception {
        // A one-element array lets the anonymous callback store its result.
        final CourseDateBean[] window = new CourseDateBean[1];
        String json = RequestParam.getInstance()
                .addParam("studentUserId", SharePrefsUtil.getInstance().getString("child_id")).json();
        ApiWebService.query(RuntimeEnvironment.getApplication(), "loadChooseCourseTime", json,
                new ResponseStringCallBack(new ResponseListener() {
                    @Override
                    public void onSuccess(Object o) {
                        window[0] = JsonUtil.getObjFromJson(o.toString(), CourseDateBean.class);
                    }

                    @Override
                    public void onFail(ApiException e) {
                    }
                }));
        waitUntil(() -> window[0] != null);
        Bundle bundle = new Bundle();
        // The mode, start and end are passed under the extra keys the screen reads.
        bundle.putString("select_course_type", window[0].data.ga_select_model);
        bundle.putString("start_time", window[0].data.ga_start);
        bundle.putString("end_time", window[0].data.ga_end);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectSingleCourseActivity.class).putExtras(bundle);
        SelectSingleCourseActivity activity = Robolectric.buildActivity(SelectSingleCourseActivity.class, intent).setup().get();
        // The wait is for the last of the six names assertStates checks, so the elective list is
        // bound before anything is read.
        waitUntil(() -> chip(activity, R.id.xrv_main, "政治") != null);
        // The rule line is rebuilt from the start and end extras, formatted as month and day.
        assertEquals("4、选课时间是01月01日至12月31日", ((TextView) activity.findViewById(R.id.tv_rule)).getText().toString());
        return activity;
    }

    private static TextView chip(SelectSingleCourseActivity activity, int listId, String name) {
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView course = list.getChildAt(i).findViewById(R.id.tv_course);
            if (course != null && course.getText().toString().equals(name)) {
                return course;
            }
        }
        // Returns null when no laid-out row has that name, which lets open() poll on it.
        return null;
    }

    /** How a course is shown: "chosen", "open" or "locked", from its background. */
    private static String state(SelectSingleCourseActivity activity, int listId, String name) {
        // getCreatedFromResId gives the drawable resource the background came from. An unknown one
        // maps to "?", so the assertion shows it instead of throwing.
        int background = shadowOf(chip(activity, listId, name).getBackground()).getCreatedFromResId();
        return background == R.drawable.transport_sel ? "chosen" : background == R.drawable.transport_nor ? "open"
                : background == R.drawable.bg_button_lock ? "locked" : "?";
    }

    private static void tap(SelectSingleCourseActivity activity, String name) {
        ((View) chip(activity, R.id.xrv_main, name).getParent()).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void assertStates(SelectSingleCourseActivity activity, String electives, String exams) {
        // The names follow the order of the expected strings; each course in the second list is
        // named with the suffix "学考" added.
        String[] names = {"物理", "化学", "生物", "历史", "地理", "政治"};
        StringBuilder shownElectives = new StringBuilder();
        StringBuilder shownExams = new StringBuilder();
        for (String name : names) {
            shownElectives.append(name).append(':').append(state(activity, R.id.xrv_main, name)).append(' ');
            shownExams.append(name).append(':').append(state(activity, R.id.xrv_main_2, name + "学考")).append(' ');
        }
        // "name:state" pairs are joined with spaces and the trailing space trimmed, so a whole
        // list compares in one assertion.
        assertEquals(electives, shownElectives.toString().trim());
        assertEquals(exams, shownExams.toString().trim());
    }

    @Test
    public void listMarksTheStoredChoice() throws Exception {
        logInAndPickChild(0);
        SelectSingleCourseActivity activity = open();
        assertEquals("选课", ((TextView) activity.findViewById(R.id.tv_top_title)).getText().toString());
        // In the stored choice the first three are chosen as electives, and their entries in the
        // second list are locked, while the last three are chosen there; a course chosen in one
        // list is locked in the other.
        assertStates(activity,
                "物理:chosen 化学:chosen 生物:chosen 历史:open 地理:open 政治:open",
                "物理:locked 化学:locked 生物:locked 历史:chosen 地理:chosen 政治:chosen");
    }

    @Test
    public void newChoiceIsSavedAndShownAsChosenOnReopening() throws Exception {
        logInAndPickChild(0);
        SelectSingleCourseActivity activity = open();
        // Unticking the third course opens it in both lists, and choosing the fourth as an
        // elective locks its entry in the second list.
        tap(activity, "生物");
        tap(activity, "历史");
        assertStates(activity,
                "物理:chosen 化学:chosen 生物:open 历史:chosen 地理:open 政治:open",
                "物理:locked 化学:locked 生物:open 历史:locked 地理:chosen 政治:chosen");
        click(activity, R.id.btn_submit);
        waitForToast("提交课程成功");

        // Reopening loads everything from the server again, so the same marks prove the choice was
        // saved.
        SelectSingleCourseActivity again = open();
        assertStates(again,
                "物理:chosen 化学:chosen 生物:open 历史:chosen 地理:open 政治:open",
                "物理:locked 化学:locked 生物:open 历史:locked 地理:chosen 政治:chosen");
    }

    @Test
    public void inSingleSubjectModeTheElectivesAloneAreSaved() throws Exception {
        logInAndPickChild(0);
        // Setting ga_select_model to "1" on unit 33's plan hides the second list, and only
        // electives are then submitted.
        server.find("course_plans", "ga_unit_id", "33").addProperty("ga_select_model", "1");
        SelectSingleCourseActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.xrv_main_2).getVisibility());
        tap(activity, "生物");
        tap(activity, "历史");
        click(activity, R.id.btn_submit);
        waitForToast("提交课程成功");
        // The saved course_ids must equal this exact JSON text, order included.
        assertEquals("[11,12,14]", server.find("course_choices", "student_user_id", "2001").get("course_ids").toString());
    }

    @Test
    public void submittingWithNoElectiveChosenIsRefusedByTheScreen() throws Exception {
        logInAndPickChild(0);
        SelectSingleCourseActivity activity = open();
        // Unticking all three chosen electives leaves none, and the screen itself refuses the
        // submit with a toast.
        tap(activity, "物理");
        tap(activity, "化学");
        tap(activity, "生物");
        click(activity, R.id.btn_submit);
        waitForToast("至少选择一门选修科目");
    }
}
