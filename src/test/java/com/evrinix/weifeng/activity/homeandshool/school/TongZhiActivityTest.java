/*
 * Checks the notice-record screen reached from the notice list's right-hand header button. The
 * first test follows a record row through to its detail screen and checks the title. The second
 * starts the record screen directly and runs the notice list test's shared return-from-last-notice
 * helper against it. Both tests wait for the ten seeded rows before acting, because the rows
 * arrive asynchronously.
 */
package com.evrinix.weifeng.activity.homeandshool.school;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.evrinix.weifeng.activity.homeandshool.school.NoticeActivityTest.openTheLastNoticeAndComeBack;
import static com.evrinix.weifeng.activity.homeandshool.school.NoticeActivityTest.row;
import static com.evrinix.weifeng.activity.homeandshool.school.NoticeActivityTest.rows;
import static org.junit.Assert.assertEquals;

public class TongZhiActivityTest extends CampusTestBase {

    @Test
    public void recordOpensTheNoticeWithItsTitle() throws Exception {
        logInAndPickChild(0);
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        click(notices, R.id.fl_right);
        TongZhiActivity record = waitForNext(notices, TongZhiActivity.class);
        RecyclerView list = record.findViewById(R.id.xrcv_listen);
        // Acting before the list holds all ten rows would make `row(list, 1)` point at a row that
        // is not there yet.
        waitUntil(() -> rows(list) == 10);

        row(list, 1).performClick();
        SchoolNoticeDetailsActivity detail = waitForNext(record, SchoolNoticeDetailsActivity.class);
        assertEquals("期末考试安排", ((TextView) detail.findViewById(R.id.tv_notice_title)).getText().toString());
    }

    @Test
    public void aReturnFromTheLastNoticeShowsEachNoticeOnce() throws Exception {
        logInAndPickChild(0);
        // The controller is kept, not only the activity, because the shared helper needs it to
        // drive the screen's lifecycle when coming back from the detail.
        ActivityController<TongZhiActivity> controller = Robolectric.buildActivity(TongZhiActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.xrcv_listen);
        waitUntil(() -> rows(list) == 10);
        openTheLastNoticeAndComeBack(controller, list);
    }
}
