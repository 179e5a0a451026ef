/*
 * Checks that starting the launch screen, built and set up through Robolectric, hands over to the
 * home screen and that the launch screen is finishing once that hand-over has happened.
 */
package com.evrinix.weifeng.activity;

import com.evrinix.weifeng.CampusTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class LaunchActivityTest extends CampusTestBase {

    @Test
    public void launchReachesHome() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        HomeActivity home = waitForNext(launch, HomeActivity.class);
        assertTrue(launch.isFinishing());
        System.out.println("The app landed on " + home.getClass().getSimpleName());
    }
}
