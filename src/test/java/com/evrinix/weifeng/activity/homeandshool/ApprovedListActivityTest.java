/*
 * Tests the leave-application list and provides helpers the detail tests reuse. openList logs in,
 * builds the same extras the home screen passes and waits out the loading dialog; rows lays the
 * list out very tall so every row is bound, then reads one view from each row; tapRow clicks a row
 * found by its reason. The tests cover loading a second page by scrolling the footer into view,
 * asking again for a page whose load failed, and a pull that reloads only when the list is at its
 * top. A test can break a method on the shared test server and register the original back.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.ChildListEntity;
import com.mine.xrecyclerview.XRecyclerView;

import campusserver.CampusServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class ApprovedListActivityTest extends CampusTestBase {

    /** Opens the leave list for one of the seed's children with the extras the home screen passes. */
    public static ApprovedListActivity openList(int index) throws Exception {
        // The login and child pick come before the screen is built, because building and setting
        // it up starts the first load.
        logInAndPickChild(index);
        // Each seed row is name, student user id and unit id, in the order the beans and extras
        // below use them; index picks one row, so only 0 and 1 are valid.
        String[][] seed = {{"张小明", "2001", "33"}, {"张小红", "2002", "34"}};
        ArrayList<ChildListEntity.DataBean.ListBean> kids = new ArrayList<>();
        for (String[] child : seed) {
            ChildListEntity.DataBean.ListBean kid = new ChildListEntity.DataBean.ListBean();
            kid.student_name = child[0];
            kid.student_user_id = child[1];
            kid.unit_id = child[2];
            kids.add(kid);
        }
        Bundle bundle = new Bundle();
        // The whole child list travels as one serializable extra beside the chosen child's three
        // fields.
        bundle.putSerializable("kid_data", kids);
        bundle.putString("kid_name", seed[index][0]);
        bundle.putString("kid_id", seed[index][1]);
        bundle.putString("kid_unit_id", seed[index][2]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApprovedListActivity.class).putExtras(bundle);
        ApprovedListActivity list = Robolectric.buildActivity(ApprovedListActivity.class, intent).setup().get();
        waitForLoading();
        return list;
    }

    /** Waits, without letting the clock run, until the screen's loading dialog closes. */
    public static void waitForLoading() throws Exception {
        // A ten-second wall-clock limit makes the test fail instead of hanging if the dialog never
        // closes.
        long end = System.currentTimeMillis() + 10000;
        // A dialog must already have been shown, since the latest one is used without a null
        // check.
        while (ShadowDialog.getLatestDialog().isShowing()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            // Idling runs only what is already due on the main looper, so the scheduler clock does
            // not move and delayed tasks do not fire early.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the leave row with the given reason. */
    public static void tapRow(ApprovedListActivity list, String reason) {
        // Called only for its side effect of measuring and laying out the list, so that every row
        // exists as a child before the search.
        rows(list, R.id.tv_reason);
        XRecyclerView recycler = (XRecyclerView) list.findViewById(R.id.xrcv_des);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView text = (TextView) recycler.getChildAt(i).findViewById(R.id.tv_reason);
            if (text != null && text.getText().toString().equals(reason)) {
                // The click goes to the row view itself, not to its reason text.
                recycler.getChildAt(i).performClick();
                return;
            }
        }
        fail("no row " + reason);
    }

    /** The text of one view in each leave row (0: the rows that are text views), top to bottom, with every row laid out. */
    public static List<String> rows(ApprovedListActivity list, int id) {
        XRecyclerView recycler = (XRecyclerView) list.findViewById(R.id.xrcv_des);
        // A 480 by 100000 exact size is far taller than the content, so the recycler binds every
        // item at once rather than only those on a phone-sized screen.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 100000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            // With id 0 the row itself is read, which picks up a footer that is a text view;
            // otherwise each row's view with that id.
            View view = id == 0 ? row : row.findViewById(id);
            // Rows lacking the view and hidden views are skipped, so the result can be shorter
            // than the child count; for example the header and footer drop out of a reason list.
            if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void listShowsTheChildsApplicationsNewestFirstAndPages() throws Exception {
        ApprovedListActivity list = openList(0);
        // scrolling the footer into view loads the second page (header, 12 rows, footer)
        XRecyclerView recycler = (XRecyclerView) list.findViewById(R.id.xrcv_des);
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        waitUntil(() -> recycler.getAdapter().getItemCount() == 14);
        List<String> reasons = rows(list, R.id.tv_reason);
        assertEquals("咳嗽，在家休养", reasons.get(0));
        // Index 11, the twelfth and last row, holds the oldest application, so newest-first order
        // holds across both pages.
        assertEquals("发烧，去医院看病", reasons.get(11));
        assertEquals("张小明", rows(list, R.id.tv_child_name).get(0));
        assertEquals("2024-11-25 08:00", rows(list, R.id.tv_start_time).get(0));
        // the seed's statuses: pending, the principal refused, all required steps agreed
        assertEquals("[审批中, 不同意, 通过]", rows(list, R.id.tv_type).subList(0, 3).toString());
        // the footer again: there is no third page
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        // The footer's text is waited for rather than a count, because with no third page the item
        // count does not change.
        waitUntil(() -> rows(list, 0).contains("没有更多数据了"));
        // Still twelve reasons after the second footer scroll shows that it appended nothing.
        assertEquals(12, rows(list, R.id.tv_reason).size());
    }

    /** Does what the user does and waits until the screen's loading dialog closes after it. */
    public static void doAndWaitForReply(Runnable action) throws Exception {
        // A one-element array lets the lambda set a flag, which it could not do with a plain
        // local.
        final boolean[] closed = new boolean[1];
        // The listener is put on the dialog shown before the action, so the action must reuse that
        // same dialog; a new dialog would never set the flag.
        ShadowDialog.getLatestDialog().setOnDismissListener(dialog -> closed[0] = true);
        action.run();
        waitUntil(() -> closed[0]);
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        ApprovedListActivity list = openList(0);
        XRecyclerView recycler = (XRecyclerView) list.findViewById(R.id.xrcv_des);
        // breakMethod hands back the server's working handler, which is registered again once the
        // failing call has been made.
        CampusServer.Method method = breakMethod("loadStudentApplyList");
        // The failed load must still close the loading dialog, or this wait would not end.
        doAndWaitForReply(() -> recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1));
        server.register("loadStudentApplyList", method);
        // up to the top and down again, so that the footer comes into view anew
        for (int position : new int[]{0, 5}) {
            recycler.scrollToPosition(position);
            waitUntil(() -> recycler.getLayoutManager().findViewByPosition(position) != null);
        }
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        waitUntil(() -> recycler.getAdapter().getItemCount() == 14);
        assertEquals("发烧，去医院看病", rows(list, R.id.tv_reason).get(11));
    }

    @Test
    public void pullingTheListFromItsTopReloadsPageOneWithTheParentsRefusal() throws Exception {
        ApprovedListActivity list = openList(0);
        XRecyclerView recycler = (XRecyclerView) list.findViewById(R.id.xrcv_des);
        // Both pages are loaded first, so the reload later can be seen to bring the list back to
        // one page.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        waitUntil(() -> recycler.getAdapter().getItemCount() == 14);
        tapRow(list, "咳嗽，在家休养");
        ApprovedDesActivity detail = waitForNext(list, ApprovedDesActivity.class);
        waitForLoading();
        ((RadioButton) detail.findViewById(R.id.rb_disagree)).setChecked(true);
        click(detail, R.id.btn_commit);
        waitForToast("审批成功");
        // scrolled down, the same drag only scrolls
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // A pull while scrolled away from the top must not show the loading dialog, and the first
        // row keeps its old status.
        pull(recycler);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("审批中", rows(list, R.id.tv_type).get(0));
        recycler.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        pull(recycler);
        // The refresh header at position 0 is visible while the reload runs, before the dialog
        // closes.
        assertEquals(View.VISIBLE, recycler.getLayoutManager().findViewByPosition(0).getVisibility());
        waitForLoading();
        // page 1 again: header, 10 rows, footer
        assertEquals(12, recycler.getAdapter().getItemCount());
        // The first application's status has changed from pending to refused after the parent's
        // refusal; the other two are unchanged.
        assertEquals("[不同意, 不同意, 通过]", rows(list, R.id.tv_type).subList(0, 3).toString());
    }
}
