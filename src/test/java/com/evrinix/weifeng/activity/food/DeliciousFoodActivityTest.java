/*
 * Checks that opening the food screen starts the camera SDK's live-view screen by itself, and that
 * the text the live view shows names its device and channel.
 */
package com.evrinix.weifeng.activity.food;

import com.evrinix.weifeng.CampusTestBase;
import com.videogo.ui.realplay.EZRealPlayNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class DeliciousFoodActivityTest extends CampusTestBase {

    @Test
    public void opensLiveViewOfItsCamera() throws Exception {
        DeliciousFoodActivity food = Robolectric.buildActivity(DeliciousFoodActivity.class).setup().get();
        EZRealPlayNewActivity live = waitForNext(food, EZRealPlayNewActivity.class);
        assertEquals("直播 测试 (133680437 通道1)", shownText(live));
    }
}
