/*
 * Checks wallet top-up through WeChat Pay. The recharge screen asks the server for an order, and
 * the wallet balance only changes once a payment response arrives. `answerFromWeChat` builds the
 * WeChat callback activity and hands it a `PayResp` with the given error code, just as the SDK
 * would. The test runs the flow without WeChat installed, then plays a cancelling answer and a
 * successful one. Only the successful answer opens the success screen.
 */
package com.evrinix.weifeng.activity.mine;

import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.HomeActivity;
import com.evrinix.weifeng.application.DemoApplication;
import com.evrinix.weifeng.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.evrinix.weifeng.fragment.WalletFragmentTest.openWalletTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RechargeActivityTest extends CampusTestBase {

    /** Plays WeChat's answer to the payment, as WeChat hands it to the app. */
    static void answerFromWeChat(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // `setup` runs the callback activity's full creation before `onResp`, so any state it
        // prepares at creation is in place when the response arrives.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void topUpOrdersFromServerStaysUnpaidUntilWeChatSaysPaid() throws Exception {
        logInAndPickChild(0);
        HomeActivity home = openWalletTab();
        click(home, R.id.iv_recharge);
        RechargeActivity recharge = waitForNext(home, RechargeActivity.class);
        // Resetting the shared static amount first lets the wait below tell that this order has
        // been placed, rather than seeing a value left from an earlier run.
        DemoApplication.cur_money = 0;
        click(recharge, R.id.rb_150);
        click(recharge, R.id.btn_next_step);
        waitUntil(() -> DemoApplication.cur_money == 150);

        JsonObject order = server.find("pay_orders", "user_id", "1001");
        assertEquals(150, order.get("order_amount").getAsDouble(), 0);
        // An empty `for_user_id` marks an order for the parent's own wallet, unlike the child
        // top-up orders, which carry the child's id.
        assertEquals("", order.get("for_user_id").getAsString());
        assertEquals("unpaid", order.get("order_status").getAsString());
        // WeChat is not installed: nothing answers, the screen stays and the wallet is unchanged.
        assertNull(shadowOf(recharge).getNextStartedActivity());
        assertEquals("500.00", server.find("parents", "user_id", "1001").get("balance").getAsString());

        // An error code of -2 opens nothing, so only code 0 leads to the success screen.
        answerFromWeChat(-2);
        assertNull(shadowOf(recharge).getNextStartedActivity());

        answerFromWeChat(0);
        RechargeSuccessActivity success = waitForNext(recharge, RechargeSuccessActivity.class);
        assertEquals("钱包充值", ((TextView) success.findViewById(R.id.tv_top_title)).getText().toString());
        // The amount shows as a double with one decimal place: 150 becomes ￥150.0元.
        assertEquals("￥150.0元", ((TextView) success.findViewById(R.id.tv_money)).getText().toString());
    }
}
