/*
 * Checks the exam list screen. Its rows show three exam dates in order, and each row nests its own
 * list of subjects with scores, which are gathered across all rows. A pull reloads the same three
 * dates, and the refresh header ends up hidden again.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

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

/** A tall screen, so that every exam is laid out. */
@Config(qualifiers = "h1000dp")
public class ChildScoreListActivityTest extends CampusTestBase {

    @Test
    public void listsTheExamDaysWithEachSubjectsScore() throws Exception {
        ChildScoreListActivity activity = Robolectric.buildActivity(ChildScoreListActivity.class).setup().get();
        ViewGroup list = activity.findViewById(R.id.xrcv_score);
        // Waiting for three dates means the server reply has been shown before anything is read.
        waitUntil(() -> rows(list, R.id.tv_exam_date).size() == 3);
        assertEquals(Arrays.asList("2018-03-29", "2018-04-02", "2018-04-04"), rows(list, R.id.tv_exam_date));
        List<String> subjects = new ArrayList<>();
        // Each exam row holds its own recycler of subjects; rows without one are skipped by the
        // null check.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView plans = list.getChildAt(i).findViewById(R.id.rv_exam_extand);
            if (plans != null) {
                subjects.addAll(rows(plans, R.id.tv_day_class, R.id.tv_score));
            }
        }
        // The four pairs are gathered from every nested list in row order, not from a single exam.
        assertEquals(Arrays.asList("英语 56分", "地理 56分", "数学 56分", "语文 56分"), subjects);
    }

    @Test
    public void aPullReloadsTheExamsAndEndsItsRefresh() throws Exception {
        ChildScoreListActivity activity = Robolectric.buildActivity(ChildScoreListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.xrcv_score);
        waitUntil(() -> rows(list, R.id.tv_exam_date).size() == 3);
        pull(list);
        // Idling runs the reload on the main looper; the count staying at three shows the refresh
        // replaced the rows instead of adding to them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, rows(list, R.id.tv_exam_date).size());
        // the refresh header is hidden again, so the next pull reloads too
        assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(0).getVisibility());
    }
}
