/*
 * Robolectric test of the more-services screen: it clicks three tiles in turn and checks that the
 * first two start the wallet and home screens and the third starts nothing.
 */
package com.evrinix.weifeng.activity.more;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.HomeActivity;
import com.evrinix.weifeng.activity.wallet.WalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MoreServiceActivityTest extends CampusTestBase {

    @Test
    public void walletAndHomeTilesOpenTheirScreens() throws Exception {
        MoreServiceActivity more = Robolectric.buildActivity(MoreServiceActivity.class).setup().get();
        click(more, R.id.ll_more_cy_item1);
        waitForNext(more, WalletActivity.class);
        click(more, R.id.ll_more_zqfw_item1);
        waitForNext(more, HomeActivity.class);
        click(more, R.id.ll_more_tsfw_item1);
        // No screen is started by the third tile, so Robolectric reports no next started activity.
        assertNull(shadowOf(more).getNextStartedActivity());
    }
}
