/*
 * Robolectric tests of the wallet tab, with helpers that other tests use to open it and wait for a
 * balance. Logged in, the tab shows and stores the server's balance, and a wallet screen opened
 * after the server's balance changes shows the new value. Logged out, a wallet action opens login
 * and finishes the home screen.
 */
package com.evrinix.weifeng.fragment;

import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.HomeActivity;
import com.evrinix.weifeng.activity.LoginActivity;
import com.evrinix.weifeng.activity.wallet.WalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WalletFragmentTest extends CampusTestBase {

    /** Opens the home screen on its wallet tab. */
    public static HomeActivity openWalletTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.rb_wallet);
        return home;
    }

    /**
     * Polls until the balance text equals the given text exactly, currency sign included.
     */
    public static void waitForBalance(HomeActivity home, String text) throws Exception {
        waitUntil(() -> text.equals(((TextView) home.findViewById(R.id.tv_balance)).getText().toString()));
    }

    @Test
    public void walletTabShowsTheServersBalance() throws Exception {
        logInAndPickChild(0);
        HomeActivity home = openWalletTab();
        waitForBalance(home, "￥500.00");
        assertEquals("500.00", pref("user_balance"));

        // A new balance stored after the tab loaded must show in the separately opened wallet
        // screen.
        server.find("parents", "user_id", "1001").addProperty("balance", "321.50");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        waitUntil(() -> "￥321.50".equals(((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString()));
    }

    @Test
    public void loggedOutWalletActionOpensLogin() throws Exception {
        HomeActivity home = openWalletTab();
        click(home, R.id.rl_1);
        waitForNext(home, LoginActivity.class);
        assertTrue(home.isFinishing());
    }
}
