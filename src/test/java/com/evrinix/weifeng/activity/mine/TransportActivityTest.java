/*
 * Checks money transfers from the parent's wallet to a child's card. `openTransfer` goes through
 * the wallet tab, waits until the tab shows a given balance text, and opens the transfer screen
 * with both child tiles loaded. `balance` and `card` read the server's stored figures afterwards.
 * The screen checks the balance the wallet tab showed before it asks the server, and the server
 * also refuses when its own balance is too low. The tests break the child list, break the user
 * info, and lower the server balance after the tab has shown it. In each of these the stored
 * wallet balance is unchanged.
 */
package com.evrinix.weifeng.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.evrinix.weifeng.fragment.WalletFragmentTest.openWalletTab;
import static com.evrinix.weifeng.fragment.WalletFragmentTest.waitForBalance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class TransportActivityTest extends CampusTestBase {

    /** From the wallet tab (once it shows the balance) to the transfer screen with its children loaded. */
    private TransportActivity openTransfer(String balance) throws Exception {
        HomeActivity home = openWalletTab();
        // The balance text is awaited first because the transfer screen's own check uses what the
        // wallet tab last showed, as the last test makes clear.
        waitForBalance(home, balance);
        click(home, R.id.rl_1);
        TransportActivity transport = waitForNext(home, TransportActivity.class);
        RecyclerView tiles = (RecyclerView) transport.findViewById(R.id.rv_transport);
        waitUntil(() -> tiles.getAdapter().getItemCount() == 2);
        return transport;
    }

    private String balance() {
        return server.find("parents", "user_id", "1001").get("balance").getAsString();
    }

    private double card(String childId) {
        return server.find("students", "student_user_id", childId).get("account_money").getAsDouble();
    }

    @Test
    public void transferMovesMoneyFromWalletToChildsCard() throws Exception {
        logInAndPickChild(0);
        TransportActivity transport = openTransfer("￥500.00");
        click(transport, R.id.btn_next_step);
        RechargeSuccessActivity success = waitForNext(transport, RechargeSuccessActivity.class);
        assertEquals("转账结果", ((TextView) success.findViewById(R.id.tv_top_title)).getText().toString());
        assertEquals("￥100.0元", ((TextView) success.findViewById(R.id.tv_money)).getText().toString());
        // The default transfer of 100 moves money from the wallet to the picked child: 500.00
        // becomes 400.00 and child 2001's card goes from 20.5 to 120.5. Child 2002 keeps 8.0.
        assertEquals("400.00", balance());
        assertEquals(120.5, card("2001"), 1e-9);
        assertEquals(8.0, card("2002"), 1e-9);
    }

    @Test
    public void withoutAChildListNothingIsTransferred() throws Exception {
        logInAndPickChild(0);
        // With the child list call broken, no tiles arrive, so `openTransfer` cannot be used here,
        // since it waits for two of them.
        breakMethod("loadChildList");
        HomeActivity home = openWalletTab();
        waitForBalance(home, "￥500.00");
        click(home, R.id.rl_1);
        TransportActivity transport = waitForNext(home, TransportActivity.class);
        // Waiting until the loading dialog is closed makes sure the failed list request has
        // finished before the click.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(transport, R.id.btn_next_step);
        waitForToast("请选择孩子");
        assertNull(shadowOf(transport).getNextStartedActivity());
        assertEquals("500.00", balance());
    }

    @Test
    public void beforeTheWalletTabHasTheBalanceNothingIsTransferred() throws Exception {
        logInAndPickChild(0);
        breakMethod("loadUserInfo");
        // With user info broken, the tab shows only the currency sign, and the screen refuses
        // locally with the same message as when the known balance is too low.
        TransportActivity transport = openTransfer("￥");
        click(transport, R.id.btn_next_step);
        waitForToast("钱包余额不足支付上次转账操作");
        assertNull(shadowOf(transport).getNextStartedActivity());
        assertEquals("500.00", balance());
    }

    @Test
    public void transferAboveTheBalanceIsRefused() throws Exception {
        logInAndPickChild(1);
        // The wallet tab showed 500.00, then the wallet was spent elsewhere: the server refuses.
        TransportActivity transport = openTransfer("￥500.00");
        // Lowering the server balance after the tab showed 500.00 makes the screen's local check
        // pass, so the refusal below comes from the server.
        server.find("parents", "user_id", "1001").addProperty("balance", "50.00");
        click(transport, R.id.btn_next_step);
        waitForToast("钱包余额不足，请先充值");
        assertNull(shadowOf(transport).getNextStartedActivity());
        assertEquals("50.00", balance());
        assertEquals(8.0, card("2002"), 1e-9);

        // Once the wallet tab shows 50.00, the screen refuses by itself and asks nothing.
        transport = openTransfer("￥50.00");
        // Raising the server balance back to 500.00 does not help: the screen still refuses,
        // because its check uses the 50.00 the tab showed.
        server.find("parents", "user_id", "1001").addProperty("balance", "500.00");
        click(transport, R.id.btn_next_step);
        waitForToast("钱包余额不足支付上次转账操作");
        assertNull(shadowOf(transport).getNextStartedActivity());
        assertEquals("500.00", balance());
    }
}
