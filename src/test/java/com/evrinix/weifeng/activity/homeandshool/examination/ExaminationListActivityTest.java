/*
 * Checks the exam schedule list for the first child: three upcoming exam days whose dates are
 * computed relative to today, each day's sessions as part of day, time and subject, and the
 * exam-type icon per day. It ends by checking that the top-right button opens TongZhiActivity.
 */
package com.evrinix.weifeng.activity.homeandshool.examination;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.homeandshool.school.TongZhiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static com.evrinix.weifeng.activity.homeandshool.examination.ScoreHistoryActivityTest.rows;
import static org.junit.Assert.assertEquals;

/** A tall screen, so that every day is laid out. */
@Config(qualifiers = "h1000dp")
public class ExaminationListActivityTest extends CampusTestBase {

    /**
     * Formats today plus the given number of days as yyyy-MM-dd, e.g. inDays(2) is two days ahead,
     * so the expected dates track the day the test runs on.
     */
    private static String inDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    @Test
    public void listsTheChildsComingExamsByDayWithMorningAndAfternoon() throws Exception {
        logInAndPickChild(0);
        ExaminationListActivity activity = Robolectric.buildActivity(ExaminationListActivity.class).setup().get();
        assertEquals("考试安排", ((TextView) activity.findViewById(R.id.tv_top_title)).getText().toString());
        ViewGroup list = activity.findViewById(R.id.xrv_exam);
        waitUntil(() -> rows(list, R.id.tv_exam_date).size() == 3);
        // Each day row joins its date with the remaining-day count, which equals the offset passed
        // to inDays; e.g. two days ahead shows 2.
        assertEquals(Arrays.asList(inDays(2) + " 2", inDays(3) + " 3", inDays(6) + " 6"),
                rows(list, R.id.tv_exam_date, R.id.tv_rest_days));
        List<String> plans = new ArrayList<>();
        List<Integer> icons = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View day = list.getChildAt(i);
            // Only day rows contain the nested subjects list; other children of the list are
            // skipped.
            RecyclerView subjects = day.findViewById(R.id.rv_exam_extand);
            if (subjects != null) {
                icons.add(day.findViewById(R.id.iv_exam_type).getVisibility());
                // A day's sessions are flattened into one comma-separated string, so a day with
                // two sessions, like the first with 语文 and 数学, compares as one entry.
                plans.add(String.join(", ", rows(subjects, R.id.tv_day_type, R.id.tv_day_time, R.id.tv_day_class)));
                // The score field stays hidden for upcoming exams; only each day's first session
                // is checked for it.
                assertEquals(View.GONE, subjects.getChildAt(0).findViewById(R.id.tv_score).getVisibility());
            }
        }
        assertEquals(Arrays.asList("上午 09:00-11:30 语文, 下午 14:30-16:30 数学", "上午 09:00-11:00 英语", "上午 08:00-09:30 物理"), plans);
        // A day of the same kind of exam as the day before shows no icon of its own.
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.VISIBLE), icons);

        click(activity, R.id.fl_right);
        waitForNext(activity, TongZhiActivity.class);
    }
}
