/*
 * Opens the exam-detail screen for a named exam with a picked child. For the first child it checks
 * each subject with its score and the exam and child names shown; for the second child, who has no
 * result for that exam, it checks that the server's refusal appears as a toast.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.evrinix.weifeng.activity.homeandshool.examination.ScoreHistoryActivityTest.rows;
import static org.junit.Assert.assertEquals;

public class ChildScoreDesActivityTest extends CampusTestBase {

    private static ChildScoreDesActivity open(String examName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildScoreDesActivity.class)
                .putExtra("score_exam_name", examName);
        // The exam name is the only extra; the child comes from the logInAndPickChild call made
        // before opening.
        return Robolectric.buildActivity(ChildScoreDesActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheNamedExamsScoresOfThePickedChild() throws Exception {
        logInAndPickChild(0);
        ChildScoreDesActivity activity = open("高一期中考试");
        View list = activity.findViewById(R.id.xrcv_score_des);
        // Waiting for three subject rows means the list has loaded before the name-and-score pairs
        // are read.
        waitUntil(() -> rows(list, R.id.tv_item).size() == 3);
        assertEquals(Arrays.asList("语文 112.0分", "数学 120.0分", "英语 122.0分"), rows(list, R.id.tv_item, R.id.tv_score));
        assertEquals("高一期中考试", ((TextView) activity.findViewById(R.id.tv_exam_name)).getText().toString());
        assertEquals("张小明", ((TextView) activity.findViewById(R.id.tv_student_name)).getText().toString());
    }

    @Test
    public void anExamTheChildDidNotSitIsRefusedWithTheServersMessage() throws Exception {
        logInAndPickChild(1);
        open("高一期中考试");
        waitForToast("没有该考试的成绩");
    }
}
