package com.evrinix.weifeng.activity.homeandshool.examination;

import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static com.evrinix.weifeng.activity.homeandshool.examination.ScoreHistoryActivityTest.rows;
import static org.junit.Assert.assertEquals;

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
        String title = rows(list, R.id.tv_content).get(0);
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
}
