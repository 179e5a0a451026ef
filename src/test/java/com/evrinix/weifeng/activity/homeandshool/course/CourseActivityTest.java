/*
 * Checks that the timetable screen shows each weekday's courses for the picked child, in order, in
 * its seven lists, with Saturday and Sunday empty. courses() reads the course name of each
 * laid-out row of one list.
 */
package com.evrinix.weifeng.activity.homeandshool.course;

import android.widget.ListView;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class CourseActivityTest extends CampusTestBase {

    /**
     * Only laid-out child rows are read, so this relies on each list fitting on the screen.
     */
    private static List<String> courses(CourseActivity activity, int listId) {
        ListView list = activity.findViewById(listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_cname)).getText().toString());
        }
        return names;
    }

    @Test
    public void timetableShowsEachWeekdaysCoursesOfThePickedChild() throws Exception {
        logInAndPickChild(0);
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        assertEquals("课程表", ((TextView) activity.findViewById(R.id.tv_top_title)).getText().toString());
        // The lists fill after an asynchronous load. The test waits only for Friday's four rows
        // and then reads the rest, so it relies on all seven filling together.
        waitUntil(() -> ((ListView) activity.findViewById(R.id.lv_fri)).getChildCount() == 4);

        assertEquals(Arrays.asList("语文", "数学", "英语", "物理"), courses(activity, R.id.lv_mon));
        assertEquals(Arrays.asList("数学", "语文", "化学", "体育"), courses(activity, R.id.lv_tue));
        assertEquals(Arrays.asList("英语", "物理", "语文", "数学"), courses(activity, R.id.lv_wed));
        assertEquals(Arrays.asList("语文", "化学", "数学", "英语"), courses(activity, R.id.lv_thu));
        assertEquals(Arrays.asList("数学", "英语", "体育", "语文"), courses(activity, R.id.lv_fri));
        assertEquals(Arrays.<String>asList(), courses(activity, R.id.lv_sat));
        assertEquals(Arrays.<String>asList(), courses(activity, R.id.lv_sun));
    }
}
