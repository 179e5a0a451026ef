/*
 * Tests the call-record screen for the picked child. It covers the first page of records newest
 * first, with start, end, length, student and a voice or video label. It also covers loading the
 * next page when the footer scrolls into view, the placeholder row for an empty history, and a
 * repeat request for the same page after a failed load-more. A header at position 0 and a footer
 * at the end mean a 10-row page gives 12 adapter items, and two pages give 14.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;

import campusserver.CampusServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class VideoRecordActivityTest extends CampusTestBase {

    /** The text of a view of the row at a data index (the refresh header is row 0), or null. */
    private static String text(RecyclerView list, int index, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index + 1);
        View view = holder == null ? null : holder.itemView.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    @Test
    public void listsAndPagesTheChildsCallsNewestFirstWithVoiceAndVideoLabels() throws Exception {
        logInAndPickChild(0);
        VideoRecordActivity records = Robolectric.buildActivity(VideoRecordActivity.class).setup().get();
        RecyclerView list = (RecyclerView) records.findViewById(R.id.xrcv_video_record);
        // The first row being bound marks the first page as loaded.
        waitUntil(() -> text(list, 0, R.id.tv_start) != null);
        assertEquals("2026-03-12 18:21:00", text(list, 0, R.id.tv_start));
        assertEquals("2026-03-12 18:23:17", text(list, 0, R.id.tv_end));
        // The length is the gap between the start and end times above, shown in minutes and
        // seconds: 2 and 17 here.
        assertEquals("2分17秒", text(list, 0, R.id.tv_all));
        assertEquals("张小明", text(list, 0, R.id.tv_student));
        assertEquals("视频", text(list, 0, R.id.tv_type));
        assertEquals("语音", text(list, 1, R.id.tv_type));
        // header, 10 rows of the first page, footer
        assertEquals(12, list.getAdapter().getItemCount());

        // Scrolling to the footer requests page two, whose two rows take the count from 12 to 14.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        // Position 12 is data index 11, the last record of page two. It must scroll into view
        // before its holder is bound and readable.
        list.scrollToPosition(12);
        waitUntil(() -> text(list, 11, R.id.tv_start) != null);
        assertEquals("2026-03-01 18:10:00", text(list, 11, R.id.tv_start));
    }

    @Test
    public void anEmptyHistoryShowsTheEmptyRow() throws Exception {
        // The second child has no call records, so position 1 holds the placeholder and no row has
        // a start time.
        logInAndPickChild(1);
        VideoRecordActivity records = Robolectric.buildActivity(VideoRecordActivity.class).setup().get();
        RecyclerView list = (RecyclerView) records.findViewById(R.id.xrcv_video_record);
        // The wait also requires the screen to still be open while the placeholder shows.
        waitUntil(() -> !records.isFinishing() && "暂无数据".equals(rowText(list)));
        assertNull(text(list, 0, R.id.tv_start));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        logInAndPickChild(0);
        VideoRecordActivity records = Robolectric.buildActivity(VideoRecordActivity.class).setup().get();
        RecyclerView list = (RecyclerView) records.findViewById(R.id.xrcv_video_record);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // The loadVideoRecord handler is made to fail, and its previous handler is kept so
        // register can put it back below.
        CampusServer.Method calls = breakMethod("loadVideoRecord");
        // The current dialog count lets the wait spot the loading dialog that page two opens.
        int dialogs = ShadowDialog.getShownDialogs().size();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // the second page fails and its loading dialog closes
        waitUntil(() -> ShadowDialog.getShownDialogs().size() > dialogs && !ShadowDialog.getLatestDialog().isShowing());
        // The working handler is restored before the retry, so the repeated request can succeed.
        server.register("loadVideoRecord", calls);
        // scrolled up and down again, the footer asks for the second page once more
        list.scrollToPosition(0);
        waitUntil(() -> text(list, 0, R.id.tv_start) != null);
        list.scrollBy(0, 10000);
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
    }

    private static String rowText(RecyclerView list) {
        // Position 1 is the first row after the header; this returns null unless that row is a
        // bare TextView.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(1);
        return holder != null && holder.itemView instanceof TextView ? ((TextView) holder.itemView).getText().toString() : null;
    }
}
