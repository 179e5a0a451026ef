/*
 * Covers the leave application form reached from the approvals list. One test files a leave for
 * the second child, then checks the stored application and the list that comes back. The other
 * test walks the form's three time checks, each of which blocks submission. openForm starts from
 * the list for a given child, and pick drives the date and time dialog that a form row opens.
 */
package com.evrinix.weifeng.activity.homeandshool.school;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.homeandshool.ApprovedListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static com.evrinix.weifeng.activity.homeandshool.ApprovedListActivityTest.openList;
import static com.evrinix.weifeng.activity.homeandshool.ApprovedListActivityTest.rows;
import static com.evrinix.weifeng.activity.homeandshool.ApprovedListActivityTest.waitForLoading;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LeaveApprovedActivityTest extends CampusTestBase {

    /**
     * Opens the approvals list for the child index, then the form through its top-right button.
     */
    private static LeaveApprovedActivity openForm(int child) throws Exception {
        ApprovedListActivity list = openList(child);
        click(list, R.id.fl_right);
        return waitForNext(list, LeaveApprovedActivity.class);
    }

    /** Picks a time in the picker that the given row opens: days from today, at hour:minute. */
    private static void pick(LeaveApprovedActivity form, int row, int days, int hour, int minute) {
        // Clicking the row shows the picker, and the latest dialog is taken as that picker, so no
        // other dialog may open in between.
        click(form, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Days are added to today so the offsets give the same relative times on any run; e.g. -1
        // at 8:00 is yesterday morning.
        day.add(Calendar.DAY_OF_MONTH, days);
        ((DatePicker) dialog.findViewById(R.id.new_act_date_picker))
                .updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        TimePicker time = (TimePicker) dialog.findViewById(R.id.new_act_time_picker);
        time.setHour(hour);
        time.setMinute(minute);
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    private static String text(LeaveApprovedActivity form, int id) {
        return ((android.widget.TextView) form.findViewById(id)).getText().toString();
    }

    @Test
    public void applyingForTheOtherChildStoresItAndListsThatChildsApplications() throws Exception {
        LeaveApprovedActivity form = openForm(0);
        RecyclerView tiles = (RecyclerView) form.findViewById(R.id.rv_approved);
        // The tile list is measured and laid out by hand at 480 by 400 so its children exist and
        // the second tile can be clicked.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 480, 400);
        // Choosing the second tile selects the child whose id 2002 is checked in the stored
        // application.
        tiles.getChildAt(1).findViewById(R.id.tv_name).performClick();
        pick(form, R.id.tv_apply_date_layout, 1, 8, 0);
        pick(form, R.id.tv_apply_date_layout_end, 1, 17, 0);
        // With the fetch way chosen, a leave time is also picked: 8:30, inside the 8:00 to 17:00
        // leave.
        click(form, R.id.rb_leave_fetch);
        pick(form, R.id.tv_leave_time_layout, 1, 8, 30);
        type(form, R.id.et_reason, "去医院复查");
        click(form, R.id.btn_submit);

        waitForToast("请假申请已提交");
        // The new application is looked up by id 15 in the server's applications table; the other
        // test asserts the same lookup is null.
        JsonObject stored = server.find("applications", "application_id", "15");
        assertEquals("2002", stored.get("student_user_id").getAsString());
        // Stored times carry seconds while the form shows minutes, so :00 is appended to the
        // displayed text.
        assertEquals(text(form, R.id.tv_start) + ":00", stored.get("time_start").getAsString());
        assertEquals(text(form, R.id.tv_leave_time) + ":00", stored.get("leave_school_time").getAsString());
        assertEquals("pending", stored.get("approve_status0").getAsString());

        ApprovedListActivity list = waitForNext(form, ApprovedListActivity.class);
        // After submitting, the form is finishing and a new list has been started, with the new
        // reason first.
        assertTrue(form.isFinishing());
        waitForLoading();
        // All three rows are 张小红's, so the list shows the child the application was made for.
        assertEquals("[去医院复查, 参加舞蹈比赛, 头痛在家休息]", rows(list, R.id.tv_reason).toString());
        assertEquals("[张小红, 张小红, 张小红]", rows(list, R.id.tv_child_name).toString());
        assertEquals("家长接送", rows(list, R.id.tv_leave_way).get(0));
        assertEquals("审批中", rows(list, R.id.tv_type).get(0));
    }

    @Test
    public void theFormRefusesAPastStartAnEarlyEndAndALeaveTimeOutsideTheLeave() throws Exception {
        LeaveApprovedActivity form = openForm(0);
        type(form, R.id.et_reason, "发烧");
        // A start yesterday fails the first check.
        pick(form, R.id.tv_apply_date_layout, -1, 8, 0);
        pick(form, R.id.tv_apply_date_layout_end, 1, 17, 0);
        click(form, R.id.btn_submit);
        waitForToast("开始时间必须在现在时间之后");

        // A start two days ahead against an end one day ahead fails the order check.
        pick(form, R.id.tv_apply_date_layout, 2, 8, 0);
        click(form, R.id.btn_submit);
        waitForToast("结束时间必需大于开始时间");

        // The start goes back to tomorrow 8:00; a self leave at 18:00 falls after the 17:00 end.
        pick(form, R.id.tv_apply_date_layout, 1, 8, 0);
        click(form, R.id.rb_leave_self);
        pick(form, R.id.tv_leave_time_layout, 1, 18, 0);
        click(form, R.id.btn_submit);
        waitForToast("离校时间必须在开始时间和结束时间之间");

        // None of the refused submissions stored an application.
        assertNull(server.find("applications", "application_id", "15"));
    }
}
