/*
 * Tests the public-course screen for the picked child. The list holds only courses that have a
 * camera, and tapping one opens the live classroom and plays that course's first camera. A refused
 * camera request shows the server's message and starts nothing. The adapter puts a header at
 * position 0 and a footer at the end, so data index i is adapter position i + 1.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.utils.SharePrefsUtil;
import com.videogo.ui.realplay.EZRealPlayNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PublicCourseOnlineActivityTest extends CampusTestBase {

    /**
     * Returns null while the row is unbound or lacks the view, so waitUntil can poll it until the
     * data arrives.
     */
    private static String text(RecyclerView list, int index, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index + 1);
        View view = holder == null ? null : holder.itemView.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static PublicCourseOnlineActivity open() throws Exception {
        PublicCourseOnlineActivity courses = Robolectric.buildActivity(PublicCourseOnlineActivity.class).setup().get();
        RecyclerView list = (RecyclerView) courses.findViewById(R.id.xrv_public_course);
        // The courses load asynchronously; the first row's name appearing marks the load as done.
        waitUntil(() -> text(list, 0, R.id.tv_course_name) != null);
        return courses;
    }

    @Test
    public void listsTheChildsCoursesThatHaveACamera() throws Exception {
        logInAndPickChild(0);
        PublicCourseOnlineActivity courses = open();
        RecyclerView list = (RecyclerView) courses.findViewById(R.id.xrv_public_course);
        assertEquals("课程名称：数学公开课", text(list, 0, R.id.tv_course_name));
        assertEquals("主讲老师：王老师", text(list, 0, R.id.tv_teacher_name));
        // header, the one course with a camera (the art course has none), footer
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void tappingACoursePlaysItsFirstCamera() throws Exception {
        logInAndPickChild(0);
        PublicCourseOnlineActivity courses = open();
        RecyclerView list = (RecyclerView) courses.findViewById(R.id.xrv_public_course);
        // Adapter position 1 is the first course, right after the header.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The classroom screen shows the room's title and at once starts the real-play screen with
        // the first camera's serial and number; the default 0 for cameraNo makes a missing extra
        // fail.
        ClassroomOnlineActivity live = waitForNext(courses, ClassroomOnlineActivity.class);
        assertEquals("三年级一班教室", ((TextView) live.findViewById(R.id.tv_top_title)).getText().toString());
        Intent play = shadowOf(live).getNextStartedActivity();
        assertEquals(EZRealPlayNewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("D3301", play.getStringExtra("deviceSerial"));
        assertEquals(1, play.getIntExtra("cameraNo", 0));
    }

    @Test
    public void aRefusedCameraListShowsTheServersMessage() throws Exception {
        logInAndPickChild(0);
        PublicCourseOnlineActivity courses = open();
        // child_id is changed only after the list has loaded, so just the camera request made on
        // the tap names an unknown student. The server refuses it, and no activity may start.
        SharePrefsUtil.getInstance().putString("child_id", "9999");
        RecyclerView list = (RecyclerView) courses.findViewById(R.id.xrv_public_course);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitForToast("没有该学生");
        assertNull(shadowOf(courses).getNextStartedActivity());
    }
}
