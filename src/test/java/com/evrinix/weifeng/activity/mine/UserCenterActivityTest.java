/*
 * Checks the mine page opened as its own activity with no intent extras. It shows the logged-in
 * user's nickname, and its child card entry opens the child card screen as it does from the home
 * tab.
 */
package com.evrinix.weifeng.activity.mine;

import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class UserCenterActivityTest extends CampusTestBase {

    /** Opened as the home-and-school screen opens it (its centre button, no extras). */
    @Test
    public void showsTheMinePageOnItsOwnScreen() throws Exception {
        logInAndPickChild(0);
        UserCenterActivity mine = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        assertEquals("张三", ((TextView) mine.findViewById(R.id.tv_nick)).getText().toString());
        click(mine, R.id.ll_child_card);
        waitForNext(mine, ChildCardActivity.class);
    }
}
