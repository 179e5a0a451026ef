package com.evrinix.weifeng.activity.homeandshool;

import android.view.View;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.evrinix.weifeng.activity.homeandshool.ApprovedListActivityTest.openList;
import static com.evrinix.weifeng.activity.homeandshool.ApprovedListActivityTest.tapRow;
import static com.evrinix.weifeng.activity.homeandshool.ApprovedListActivityTest.waitForLoading;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ApprovedDesActivityTest extends CampusTestBase {

    /**
     * Goes through the first child's list and taps the row by reason; waiting for the loading
     * dialog afterwards means the fields hold the server's data when they are read.
     */
    private static ApprovedDesActivity openDetail(String reason) throws Exception {
        ApprovedListActivity list = openList(0);
        tapRow(list, reason);
        ApprovedDesActivity detail = waitForNext(list, ApprovedDesActivity.class);
        waitForLoading();
        return detail;
    }

    private static String text(ApprovedDesActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static int visibility(ApprovedDesActivity detail, int id) {
        return detail.findViewById(id).getVisibility();
    }

    @Test
    public void detailShowsEachStepAndAgreeingThePendingOneStoresIt() throws Exception {
        // The pending application shows every approval level as not yet decided, with the approve
        // panel visible.
        ApprovedDesActivity detail = openDetail("咳嗽，在家休养");
        assertEquals("张小明", text(detail, R.id.tv_student));
        assertEquals("2024-11-26 17:00", text(detail, R.id.tv_end));
        assertEquals("审批中", text(detail, R.id.tv_statue));
        assertEquals("2024-11-23 20:00    发起请假", text(detail, R.id.tv_msg_1));
        assertEquals("家长暂未审批", text(detail, R.id.tv_msg_2));
        assertEquals("班主任暂未审批", text(detail, R.id.tv_msg_3));
        assertEquals("级长暂未审批", text(detail, R.id.tv_msg_4));
        assertEquals("校长暂未审批", text(detail, R.id.tv_msg_5));
        assertEquals(View.VISIBLE, visibility(detail, R.id.tv_msg_5));
        assertEquals(View.VISIBLE, visibility(detail, R.id.ll_need_commit));

        // The commit is made without changing the choice, and the stored status below is an
        // agreement, so agreeing is the choice the screen starts with.
        click(detail, R.id.btn_commit);
        waitForToast("审批成功");
        assertTrue(detail.isFinishing());
        // The stored approval time is read back from the server state so that the reopened screen
        // can be checked against it.
        String time = server.find("applications", "application_id", "12").get("approve_time0").getAsString();
        assertEquals("agree", server.find("applications", "application_id", "12").get("approve_status0").getAsString());

        // Rebuilding from the finished screen's own intent loads the same application from the
        // server again.
        ApprovedDesActivity again = Robolectric.buildActivity(ApprovedDesActivity.class, detail.getIntent()).setup().get();
        waitForLoading();
        // Only the first 16 characters of the stored time are kept, the date with hours and
        // minutes as in the texts above.
        assertEquals(time.substring(0, 16) + "    家长同意", text(again, R.id.tv_msg_2));
        assertEquals(View.GONE, visibility(again, R.id.ll_need_commit));
    }

    @Test
    public void handledStepsShowWhoDecidedAndOnlyTheLevelsThatAreNeeded() throws Exception {
        ApprovedDesActivity detail = openDetail("复查视力");
        assertEquals("不同意", text(detail, R.id.tv_statue));
        assertEquals("家长接送", text(detail, R.id.tv_way));
        assertEquals("2024-11-17 03:24    家长同意", text(detail, R.id.tv_msg_2));
        assertEquals("2024-11-17 13:00    班主任同意", text(detail, R.id.tv_msg_3));
        // The fourth level is hidden for this application, while the later refusal is still shown
        // and no approve panel appears.
        assertEquals(View.GONE, visibility(detail, R.id.tv_msg_4));
        assertEquals("2024-11-18 01:00    校长不同意", text(detail, R.id.tv_msg_5));
        assertEquals(View.GONE, visibility(detail, R.id.ll_need_commit));
    }
}
