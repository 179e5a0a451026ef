/*
 * Tests the subject list screen, which is opened without a login. Eight dated rows load, and
 * tapping a row opens SubjectInfoActivity titled with that row's content text. After a pull the
 * refresh header hides again, and each row still opens the subject it shows.
 */
package com.evrinix.weifeng.activity.homeandshool.examination;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.evrinix.weifeng.activity.homeandshool.examination.ScoreHistoryActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that every row is laid out. */
@Config(qualifiers = "h1600dp")
public class SubjectListActivityTest extends CampusTestBase {

    @Test
    public void listsTheSubjectsByDayAndOpensOne() throws Exception {
        SubjectListActivity activity = Robolectric.buildActivity(SubjectListActivity.class).setup().get();
        ViewGroup list = activity.findViewById(R.id.xrv_exam);
        waitUntil(() -> rows(list, R.id.tv_time).size() == 8);
        assertEquals(Arrays.asList("2017年01月01", "2017年01月02", "2017年01月03", "2017年01月04", "2017年01月05",
                "2017年01月06", "2017年01月07", "2017年01月08"), rows(list, R.id.tv_time));
        // The first row's content is kept so the detail screen's title and body can be compared
        // with the row that is tapped.
        String title = rows(list, R.id.tv_content).get(0);
        // Only the first child with a date is clicked; break stops further taps that would start
        // more activities.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_time) != null) {
                list.getChildAt(i).performClick();
                break;
            }
        }
        SubjectInfoActivity info = waitForNext(activity, SubjectInfoActivity.class);
        assertEquals(title, ((TextView) info.findViewById(R.id.tv_top_title)).getText().toString());
        assertEquals(title, ((TextView) info.findViewById(R.id.activity_subject_info_text1)).getText().toString());
    }

    @Test
    public void aPullShowsTheNewSubjectsAndEndsItsRefresh() throws Exception {
        SubjectListActivity activity = Robolectric.buildActivity(SubjectListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.xrv_exam);
        waitUntil(() -> rows(list, R.id.tv_time).size() == 8);
        pull(list);
        // Idling after the pull runs the refresh callbacks, so the list has settled before the
        // header is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 is the refresh header; GONE shows the refresh has ended.
        assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(0).getVisibility());
        // each row opens the subject it shows
        List<String> opened = new ArrayList<>();
        // Each dated row is tapped in turn and the title of the detail it opens is collected.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_time) != null) {
                list.getChildAt(i).performClick();
                SubjectInfoActivity info = waitForNext(activity, SubjectInfoActivity.class);
                opened.add(((TextView) info.findViewById(R.id.tv_top_title)).getText().toString());
            }
        }
        // The titles must equal the content texts in row order, so each click follows the data
        // shown after the refresh.
        assertEquals(rows(list, R.id.tv_content), opened);
    }
}
