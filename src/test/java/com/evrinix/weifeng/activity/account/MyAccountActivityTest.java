/*
 * Opens the bills screen and checks its pull-to-refresh list. Repeated pulls must show the same
 * five bills each time rather than adding to them, and the first bill's nested month list opens a
 * detail screen listing that month's entries.
 */
package com.evrinix.weifeng.activity.account;

import android.view.View;
import android.widget.ListView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.mine.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class MyAccountActivityTest extends CampusTestBase {

    @Test
    public void eachPullShowsTheBillsOnceAndEnds() throws Exception {
        MyAccountActivity bills = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        XRecyclerView list = (XRecyclerView) bills.findViewById(R.id.xrcv_account);
        // Two rounds are run: if a pull appended instead of replacing, the second round would
        // count more than seven items.
        for (int i = 0; i < 2; i++) {
            // Position 1 is the first bill, so waiting for its holder means the earlier load has
            // finished before the pull.
            waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
            pull(list);
            // the refresh header hides again; refresh header, five bills, footer
            waitUntil(() -> list.getChildAt(0).getVisibility() == View.GONE && list.getChildCount() > 2);
            assertEquals(7, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void billsShowOnAPullAndAMonthOpensItsDetail() throws Exception {
        MyAccountActivity bills = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        XRecyclerView list = (XRecyclerView) bills.findViewById(R.id.xrcv_account);
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        pull(list);
        // Both the bill row and the month list inside it must exist before they are read.
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null
                && list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lv_des) != null);
        ListView months = (ListView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lv_des);
        assertEquals(3, months.getAdapter().getCount());
        // Clicking the first month passes position 0 and id 0; its detail screen then lists eight
        // entries.
        months.performItemClick(months.getChildAt(0), 0, 0);
        AccountDesActivity detail = waitForNext(bills, AccountDesActivity.class);
        assertEquals(8, ((ListView) detail.findViewById(R.id.lv_account_des)).getAdapter().getCount());
    }
}
