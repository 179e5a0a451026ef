/*
 * Checks which child a card top-up order is made for. `pay` waits for the two child tiles, presses
 * next and returns the order the server then holds for user 1001. Opened from the wallet tab, the
 * screen orders for the child picked at login. When the intent names a child id matching no tile,
 * it orders for the first child shown.
 */
package com.evrinix.weifeng.activity.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.evrinix.weifeng.fragment.WalletFragmentTest.openWalletTab;
import static org.junit.Assert.assertEquals;

public class RechargeToChildAccountActivityTest extends CampusTestBase {

    /** Waits for the child tiles, pays, and returns the order the server made. */
    private JsonObject pay(RechargeToChildAccountActivity screen) throws Exception {
        RecyclerView tiles = (RecyclerView) screen.findViewById(R.id.rv_transport);
        // Pressing next before the tiles load would leave no child to order for.
        waitUntil(() -> tiles.getAdapter().getItemCount() == 2);
        click(screen, R.id.btn_next_step);
        // The order is created asynchronously, so the table is polled until the row exists and
        // then read again to return it.
        waitUntil(() -> server.find("pay_orders", "user_id", "1001") != null);
        return server.find("pay_orders", "user_id", "1001");
    }

    @Test
    public void topUpOrdersForTheChildPickedOnTheHomeTab() throws Exception {
        logInAndPickChild(1);
        HomeActivity home = openWalletTab();
        click(home, R.id.rl_0);
        JsonObject order = pay(waitForNext(home, RechargeToChildAccountActivity.class));
        assertEquals("2002", order.get("for_user_id").getAsString());
        assertEquals(100, order.get("order_amount").getAsDouble(), 0);
        assertEquals("unpaid", order.get("order_status").getAsString());
    }

    @Test
    public void withoutAMatchingChildItOrdersForTheFirstChildShown() throws Exception {
        logInAndPickChild(1);
        // Child 1 is picked at login, but 2001 is expected below, so the picked child is not used
        // as a fallback when the extra matches no tile.
        Intent intent = new Intent().putExtra("child_id", "9999");
        RechargeToChildAccountActivity screen = Robolectric.buildActivity(RechargeToChildAccountActivity.class, intent).setup().get();
        assertEquals("2001", pay(screen).get("for_user_id").getAsString());
    }
}
