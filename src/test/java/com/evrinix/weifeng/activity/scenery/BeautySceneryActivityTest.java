/*
 * Robolectric tests of the scenery grid and the detail screen it opens. The first test pulls the
 * grid to refresh twice and checks that each refresh ends with the refresh header hidden and the
 * adapter still at ten rows. The second waits for the first place row, clicks it and then follows
 * the detail screen's title, venue list and comment list as each loads.
 */
package com.evrinix.weifeng.activity.scenery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class BeautySceneryActivityTest extends CampusTestBase {

    @Test
    public void eachPullShowsTheEightPlacesOnceAndEnds() throws Exception {
        BeautySceneryActivity scenery = Robolectric.buildActivity(BeautySceneryActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) scenery.findViewById(R.id.xrcv_scenery);
        // Two pulls in a row: if a refresh added places instead of replacing them, the count would
        // grow past ten on the second pass.
        for (int i = 0; i < 2; i++) {
            // Adapter position 2 is the first place row, so a holder there means the first page
            // has been laid out.
            waitUntil(() -> grid.findViewHolderForAdapterPosition(2) != null);
            pull(grid);
            // the refresh header hides again
            waitUntil(() -> grid.getChildAt(0).getVisibility() == View.GONE && grid.getChildCount() > 2);
            // Ten rows are the refresh header, the header view and eight places, the same count
            // before and after the refresh.
            assertEquals(10, grid.getAdapter().getItemCount());
        }
    }

    @Test
    public void gridRowOpensItsDetailWithVenuesAndRatings() throws Exception {
        BeautySceneryActivity scenery = Robolectric.buildActivity(BeautySceneryActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) scenery.findViewById(R.id.xrcv_scenery);
        // refresh header, the header view, eight places
        waitUntil(() -> grid.findViewHolderForAdapterPosition(2) != null);
        assertEquals(10, grid.getAdapter().getItemCount());
        // The same position 2 as waited for above, now read for its name.
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(2);
        assertEquals("茂名国际太酒店", ((TextView) first.itemView.findViewById(R.id.tv_name)).getText().toString());

        first.itemView.performClick();
        SceneryDesActivity detail = waitForNext(scenery, SceneryDesActivity.class);
        assertEquals("茂名国际太酒店", ((TextView) detail.findViewById(R.id.tv_top_title)).getText().toString());
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.xrcv_comment);
        // The venue list is looked up afresh on each poll and checked for null before its first
        // row is awaited.
        waitUntil(() -> detail.findViewById(R.id.xrcv_des) != null
                && ((RecyclerView) detail.findViewById(R.id.xrcv_des)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView venues = (RecyclerView) detail.findViewById(R.id.xrcv_des);
        // Three venue rows, the first of which is a plain TextView.
        assertEquals(3, venues.getAdapter().getItemCount());
        assertEquals("中餐厅", ((TextView) venues.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        // The comment list fills on its own schedule, so its row at position 2 is awaited before
        // its rating view is checked.
        waitUntil(() -> comments.findViewHolderForAdapterPosition(2) != null);
        assertNotNull(comments.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.srv_ratable));
    }
}
