/*
 * Covers the score history screen and the per-exam SubjectActivity it opens. It checks the history
 * rows with totals, class and grade ranks and movement, and the totals trend line. In an opened
 * exam it checks each subject's ranks, colours and trend and the wrong-answer page, and it checks
 * an empty history for the second child. The rows, points and emptyRows helpers read lists as
 * plain strings and are imported statically by the other examination tests. open waits for
 * totalScoreList to be set, and openExam builds on it by tapping the row with a given date.
 */
package com.evrinix.weifeng.activity.homeandshool.examination;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.ExamLineBean;
import com.evrinix.weifeng.widget.ExamLineView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that every row is laid out. */
@Config(qualifiers = "h1000dp")
public class ScoreHistoryActivityTest extends CampusTestBase {

    /** The rows of a list that hold the first id, each as the texts of the ids joined by spaces. */
    public static List<String> rows(View list, int... ids) {
        // Only children currently laid out are read, so a row scrolled out of view is missing from
        // the result.
        List<String> rows = new ArrayList<>();
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            View row = group.getChildAt(i);
            // The first id decides which children count as data rows; any child lacking it is
            // skipped, whatever kind of view it is.
            if (row.findViewById(ids[0]) == null) {
                continue;
            }
            StringBuilder text = new StringBuilder();
            for (int id : ids) {
                // Every further id must exist in a matched row as a TextView, or the lookup or
                // cast fails; texts are joined with single spaces, e.g. date, total and ranks
                // become "2024-12-10 373.0 1 2 +1".
                text.append(text.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
            }
            rows.add(text.toString());
        }
        return rows;
    }

    /** The points of a trend line, oldest first, as "date score". */
    public static List<String> points(ExamLineView line) {
        List<String> points = new ArrayList<>();
        // beans is the line view's private data list, read by reflection; each point prints date
        // and scores as stored, e.g. "10-15 313.0", in the list's own order.
        for (ExamLineBean bean : ReflectionHelpers.<List<ExamLineBean>>getField(line, "beans")) {
            points.add(bean.date + " " + bean.scores);
        }
        return points;
    }

    private static ScoreHistoryActivity open() throws Exception {
        ScoreHistoryActivity activity = Robolectric.buildActivity(ScoreHistoryActivity.class).setup().get();
        // totalScoreList being set shows the history request has returned, so callers can go on to
        // wait for rows.
        waitUntil(() -> ReflectionHelpers.getField(activity, "totalScoreList") != null);
        return activity;
    }

    /** Opens one exam of the history as a tap on its row does. */
    private static SubjectActivity openExam(String date) throws Exception {
        ScoreHistoryActivity history = open();
        View list = history.findViewById(R.id.rv_score_history);
        // The list fills after loading, so the search waits until a row with this date is laid
        // out.
        waitUntil(() -> rows(list, R.id.tv_exam_time).contains(date));
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView time = group.getChildAt(i).findViewById(R.id.tv_exam_time);
            // Every row whose date matches is tapped; the history used here has three distinct
            // dates, so one row matches.
            if (time != null && time.getText().toString().equals(date)) {
                group.getChildAt(i).performClick();
            }
        }
        return waitForNext(history, SubjectActivity.class);
    }

    @Test
    public void historyListsPastExamsWithRanksAndTheTotalsTrend() throws Exception {
        logInAndPickChild(0);
        ScoreHistoryActivity activity = open();
        assertEquals("张小明历次考试分析", ((TextView) activity.findViewById(R.id.tv_student_analysis)).getText().toString());
        View list = activity.findViewById(R.id.rv_score_history);
        waitUntil(() -> rows(list, R.id.tv_exam_time).size() == 3);
        // Rows run newest first with date, total, class rank, grade rank and movement; the oldest
        // exam shows +0.
        assertEquals(Arrays.asList("2024-12-10 373.0 1 2 +1", "2024-11-12 354.0 2 4 +1", "2024-10-15 313.0 3 5 +0"),
                rows(list, R.id.tv_exam_time, R.id.tv_exam_total_scores, R.id.tv_class_rank, R.id.tv_grade_rank, R.id.tv_up_down));
        // The trend line runs oldest first with month-day labels, the reverse of the list, so the
        // same three totals appear in the opposite order.
        assertEquals(Arrays.asList("10-15 313.0", "11-12 354.0", "12-10 373.0"),
                points((ExamLineView) activity.findViewById(R.id.elv_score_history)));
    }

    @Test
    public void anExamShowsEachSubjectsRanksMovementAndTrend() throws Exception {
        logInAndPickChild(0);
        SubjectActivity activity = openExam("2024-12-10");
        View ranks = activity.findViewById(R.id.rv_subject_1);
        waitUntil(() -> rows(ranks, R.id.tv_subject_name).size() == 4);
        assertEquals("2024年12月10日考试各科汇总分析",
                ((TextView) activity.findViewById(R.id.tv_student_exam_analysis)).getText().toString());
        // Each row gives the score, the class rank and its change, then the grade rank and its
        // change; 英语 lost three grade places, shown as -3.
        assertEquals(Arrays.asList("总分 373.0 1 +1 2 +2", "语文 125.0 1 +1 2 +1", "数学 132.0 1 +1 2 +2", "英语 116.0 2 -1 4 -3"),
                rows(ranks, R.id.tv_subject_name, R.id.tv_score, R.id.tv_class_rank, R.id.tv_up_down_class,
                        R.id.tv_grade_rank, R.id.tv_up_down_grade));
        View english = ((ViewGroup) ranks).getChildAt(3);
        // A drop (英语 -3) is drawn red and a rise (总分 +2) green.
        assertEquals(Color.RED, ((TextView) english.findViewById(R.id.tv_up_down_grade)).getCurrentTextColor());
        assertEquals(Color.GREEN, ((TextView) ((ViewGroup) ranks).getChildAt(0).findViewById(R.id.tv_up_down_grade)).getCurrentTextColor());

        ViewGroup trends = activity.findViewById(R.id.rv_subject_2);
        waitUntil(() -> rows(trends, R.id.tv_subject_analysis).size() == 4);
        assertEquals(Arrays.asList("总分", "语文", "数学", "英语"), rows(trends, R.id.tv_subject_analysis));
        // The first trend row is the total, matching the history screen's line; the fourth is 英语.
        assertEquals(Arrays.asList("10-15 313.0", "11-12 354.0", "12-10 373.0"),
                points((ExamLineView) trends.getChildAt(0).findViewById(R.id.elv_subject)));
        assertEquals(Arrays.asList("10-15 110.0", "11-12 122.0", "12-10 116.0"),
                points((ExamLineView) trends.getChildAt(3).findViewById(R.id.elv_subject)));
    }

    @Test
    public void anExamsWrongAnswersAreListedBySubjectWithTheRightLetters() throws Exception {
        logInAndPickChild(0);
        SubjectActivity activity = openExam("2024-12-10");
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The second pager page is the wrong-answer analysis; moving to it and idling the looper
        // lets the page lay out its list.
        assertEquals("错题分析", pager.getAdapter().getPageTitle(1).toString());
        pager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View list = activity.findViewById(R.id.xrv_subject_error);
        waitUntil(() -> rows(list, R.id.tv_title).size() == 3);
        // Each item joins title, subject, total score, score and right answer; the right answer
        // can hold several letters, as in BD.
        assertEquals(Arrays.asList("2 语文 3 0.0 正确答案：C", "3 语文 4 2.0 正确答案：BD", "2 英语 2 0.0 正确答案：A"),
                rows(list, R.id.tv_title, R.id.tv_subject, R.id.tv_total_score, R.id.tv_score, R.id.tv_right_answer));
        List<Integer> headers = new ArrayList<>();
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            View header = group.getChildAt(i).findViewById(R.id.ll_topMsg);
            if (header != null) {
                headers.add(header.getVisibility());
            }
        }
        // The top header shows only where the subject changes: the second 语文 item hides it, and 英语
        // shows it again.
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.VISIBLE), headers);
    }

    @Test
    public void anEmptyHistoryShowsTheEmptyRowWithoutAnError() throws Exception {
        // The second child has an empty history.
        logInAndPickChild(1);
        ScoreHistoryActivity activity = open();
        // Idling first runs any pending callbacks, so a missing toast means no error was reported
        // rather than one not yet posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        ViewGroup list = activity.findViewById(R.id.rv_score_history);
        // Expects exactly one visible empty row and no trend points.
        assertEquals(Arrays.asList("暂无数据"), emptyRows(list));
        assertEquals(0, points((ExamLineView) activity.findViewById(R.id.elv_score_history)).size());
    }

    /** The texts of the list's rows that are the empty view. */
    public static List<String> emptyRows(ViewGroup list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A child counts only if it is itself a visible TextView whose text is exactly the
            // empty-data text.
            if (row instanceof TextView && row.getVisibility() == View.VISIBLE && "暂无数据".equals(((TextView) row).getText().toString())) {
                texts.add(((TextView) row).getText().toString());
            }
        }
        assertNotNull(list);
        return texts;
    }
}
