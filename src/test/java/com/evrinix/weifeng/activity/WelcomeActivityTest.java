/*
 * Pages the welcome guide to its last page and checks which screen leaving it opens: the login
 * screen with no saved login, then the home-and-school screen once the is_login flag is set. Each
 * middle page must start nothing.
 */
package com.evrinix.weifeng.activity;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.homeandshool.HomeAndSchoolActivity;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeActivityTest extends CampusTestBase {

    /** Pages through the guide to its end and returns the screen it opens. */
    private static String pageToTheEnd() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The pager is reached by position, as the first child of the first child of the welcome
        // layout, not by an id.
        ViewGroup guide = (ViewGroup) ((ViewGroup) welcome.findViewById(R.id.ll_welcome)).getChildAt(0);
        ViewPager pager = (ViewPager) guide.getChildAt(0);
        // Pages from the second up to the one before the last must start nothing; only reaching
        // the last page may open a screen.
        for (int page = 1; page < pager.getAdapter().getCount() - 1; page++) {
            pager.setCurrentItem(page);
            assertNull(shadowOf(welcome).getNextStartedActivity());
        }
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        return shadowOf(welcome).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void leavingTheLastPageOpensLoginOrTheHomeScreen() {
        assertEquals(LoginActivity.class.getName(), pageToTheEnd());
        // The flag is the only thing that changes between the two runs, so the different target
        // comes from it.
        SharePrefsUtil.getInstance().putBoolean("is_login", true);
        assertEquals(HomeAndSchoolActivity.class.getName(), pageToTheEnd());
    }
}
