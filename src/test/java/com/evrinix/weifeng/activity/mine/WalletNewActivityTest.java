/*
 * Checks the wallet records screen, with its expenditure page and its income page each backed by
 * its own paged list. `list` finds a page's list through the fragment manager. `rows` counts data
 * rows by leaving out the header and the footer. `loadMoreAfterARefusal` swaps the server's record
 * method for one that fails, scrolls to the footer, then restores the method and scrolls again.
 * Pages hold ten records, and the seed has eleven expenditures and two incomes, so the expenditure
 * page needs a second load that returns one record. The tests cover paging, opening a record, a
 * refused load-more on either page, and a failed pull-to-refresh.
 */
package com.evrinix.weifeng.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.HomeActivity;
import com.evrinix.weifeng.fragment.WalletPayFragment;
import com.evrinix.weifeng.fragment.WalletRechargeFragment;
import com.mine.xrecyclerview.XRecyclerView;

import campusserver.CampusServer;

import org.junit.Test;

import static com.evrinix.weifeng.fragment.MessagesFragmentTest.scrollToTheFooterAgain;
import static com.evrinix.weifeng.fragment.WalletFragmentTest.openWalletTab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WalletNewActivityTest extends CampusTestBase {

    private static XRecyclerView list(WalletNewActivity records, Class<? extends Fragment> page) {
        for (Fragment fragment : records.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                // The list is looked up inside the fragment's own view, since both pages use the
                // same id `rv_fragment`.
                return (XRecyclerView) fragment.getView().findViewById(R.id.rv_fragment);
            }
        }
        // Only fragments the manager already holds are searched, so a page not yet created counts
        // as not shown.
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    /** Data rows: the list's rows less the refresh header and the load-more footer. */
    private static int rows(XRecyclerView list) {
        // For example, ten records give an adapter count of 12, and this returns 10.
        return list.getAdapter().getItemCount() - 2;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static WalletNewActivity openRecords() throws Exception {
        HomeActivity home = openWalletTab();
        click(home, R.id.tv_wallet_detail);
        return waitForNext(home, WalletNewActivity.class);
    }

    /** Scrolls to the footer while the server refuses the records, then again once it answers. */
    private void loadMoreAfterARefusal(XRecyclerView list) throws Exception {
        // The current handler is kept so it can be registered again after the failure.
        CampusServer.Method records = server.method("loadPackageRecordDetail");
        server.register("loadPackageRecordDetail", r -> CampusServer.fail(201, "系统繁忙"));
        // The last adapter position is the load-more footer, and scrolling it into view is what
        // asks for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitForToast("系统繁忙");
        server.register("loadPackageRecordDetail", records);
        scrollToTheFooterAgain(list);
    }

    @Test
    public void recordsPageAndOpenOne() throws Exception {
        logInAndPickChild(0);
        HomeActivity home = openWalletTab();
        click(home, R.id.tv_wallet_detail);
        WalletNewActivity records = waitForNext(home, WalletNewActivity.class);

        XRecyclerView pay = list(records, WalletPayFragment.class);
        waitUntil(() -> rows(pay) == 10);
        XRecyclerView income = list(records, WalletRechargeFragment.class);
        waitUntil(() -> rows(income) == 2);

        // Scrolling to the footer loads page 2 (the last of the 11 expenditure records), then no more.
        pay.scrollToPosition(pay.getAdapter().getItemCount() - 1);
        waitUntil(() -> rows(pay) == 11);
        pay.scrollToPosition(pay.getAdapter().getItemCount() - 1);
        waitUntil(() -> {
            // Position 12 is the footer once eleven records are shown: the header is at 0, the
            // rows at 1 to 11, and the footer at 12.
            TextView footer = (TextView) pay.getLayoutManager().findViewByPosition(12);
            return footer != null && "没有更多数据了".equals(footer.getText().toString());
        });
        assertEquals(11, rows(pay));

        // Adapter position 11 holds the eleventh record, the one on page 2.
        RecyclerView.ViewHolder oldest = pay.findViewHolderForAdapterPosition(11);
        oldest.itemView.performClick();
        WalletMsgActivity record = waitForNext(records, WalletMsgActivity.class);
        assertEquals("202403020800001001", text(record, R.id.tv_order_no));
        assertEquals("￥20.00", text(record, R.id.tv_money));
        assertEquals("支出", text(record, R.id.tv_type));
        assertEquals("转账一卡通 张小明", text(record, R.id.tv_purpose));
        // The record screen shows that record's own fields, including the balance left after it.
        assertEquals("￥380.00", text(record, R.id.tv_balance));
    }

    @Test
    public void aRefusedPageOfExpenditureIsAskedForAgain() throws Exception {
        logInAndPickChild(0);
        XRecyclerView pay = list(openRecords(), WalletPayFragment.class);
        waitUntil(() -> rows(pay) == 10);
        loadMoreAfterARefusal(pay);
        assertEquals(11, rows(pay));
    }

    @Test
    public void aRefusedPageOfIncomeIsAskedForAgain() throws Exception {
        logInAndPickChild(0);
        // eleven income records: the seed's two and nine of its expenditures
        for (int i = 0; i < 9; i++) {
            server.find("wallet_records", "order_type_code", "expenditure").addProperty("order_type_code", "income");
        }
        WalletNewActivity records = openRecords();
        ((TabLayout) records.findViewById(R.id.tablayout)).getTabAt(1).select();
        XRecyclerView income = list(records, WalletRechargeFragment.class);
        waitUntil(() -> rows(income) == 10);
        loadMoreAfterARefusal(income);
        assertEquals(11, rows(income));
    }

    @Test
    public void aFailedPullKeepsThePagesItShows() throws Exception {
        logInAndPickChild(0);
        XRecyclerView pay = list(openRecords(), WalletPayFragment.class);
        waitUntil(() -> rows(pay) == 10);
        pay.scrollToPosition(pay.getAdapter().getItemCount() - 1);
        waitUntil(() -> rows(pay) == 11);

        CampusServer.Method records = breakMethod("loadPackageRecordDetail");
        pay.scrollToPosition(0);
        // The scroll back to the top is settled before the pull, so the pull starts from the
        // header.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pull(pay);
        View header = pay.getLayoutManager().findViewByPosition(0);
        // The header stays visible while the refused refresh is pending and hides once it fails,
        // and the two pages already shown are kept.
        assertEquals(View.VISIBLE, header.getVisibility());
        waitUntil(() -> header.getVisibility() == View.GONE);
        server.register("loadPackageRecordDetail", records);
        // both pages are still shown, so there is no more to load
        scrollToTheFooterAgain(pay);
        assertEquals(11, rows(pay));
    }
}
