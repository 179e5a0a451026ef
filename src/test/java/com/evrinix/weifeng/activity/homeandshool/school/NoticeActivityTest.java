package com.evrinix.weifeng.activity.homeandshool.school;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.http.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoticeActivityTest extends CampusTestBase {

    /** The data row at the given list position (after the refresh header), scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position + 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position + 1).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Data rows shown: all rows less the refresh header and the load-more footer. */
    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount() - 2;
    }

    /** Scrolls a notice list to its end, where the footer tells that no more notices follow. */
    static void scrollToTheEnd(RecyclerView list) throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> rows(list) == 12);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> "没有更多数据了".equals(((TextView) list.getLayoutManager()
                .findViewByPosition(list.getAdapter().getItemCount() - 1)).getText().toString()));
    }

    /**
     * Opens the last notice of a list of 12 scrolled to its end and comes back: the reloaded list
     * scrolls through every notice once, then the footer tells its end.
     */
    static void openTheLastNoticeAndComeBack(ActivityController<? extends Activity> controller, RecyclerView list) throws Exception {
        scrollToTheEnd(list);
        row(list, 11).performClick();
        controller.pause().stop();
        SchoolNoticeDetailsActivity detail = waitForNext(controller.get(), SchoolNoticeDetailsActivity.class);
        click(detail, R.id.rl_back);
        controller.restart().start().resume();
        // the loading dialog of the reload from page 1 closes
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        scrollToTheEnd(list);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < rows(list); i++) {
            shown.add(text(row(list, i), R.id.tv_content));
        }
        assertEquals(12, shown.size());
        assertEquals(12, rows(list));
    }

    @Test
    public void listPagesAndAnOpenedNoticeIsReadOnReturn() throws Exception {
        logInAndPickChild(0);
        ActivityController<NoticeActivity> controller = Robolectric.buildActivity(NoticeActivity.class).setup();
        NoticeActivity notices = controller.get();
        RecyclerView list = notices.findViewById(R.id.xrv_exam);
        waitUntil(() -> rows(list) == 10);
        // the hidden refresh header takes no room
        assertEquals(0, list.getLayoutManager().findViewByPosition(0).getHeight());
        View newest = row(list, 0);
        assertEquals("寒假安全告知书", text(newest, R.id.tv_content));
        assertEquals("2024-11-22 09:00", text(newest, R.id.tv_time));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.tv_isread).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.tv_isread).getVisibility());

        // Scrolling to the end loads the second and last page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> rows(list) == 12);
        assertEquals("开学典礼通知", text(row(list, 11), R.id.tv_content));

        row(list, 0).performClick();
        controller.pause();
        SchoolNoticeDetailsActivity detail = waitForNext(notices, SchoolNoticeDetailsActivity.class);
        TextView author = detail.findViewById(R.id.tv_create_name);
        waitUntil(() -> "李老师".equals(author.getText().toString()));
        assertEquals("寒假安全告知书", text(detail.getWindow().getDecorView(), R.id.tv_notice_title));
        assertEquals("2024-11-22 09:00", text(detail.getWindow().getDecorView(), R.id.tv_create_time));
        String page = shadowOf((WebView) detail.findViewById(R.id.schoolWebView)).getLastLoadedUrl();
        assertEquals(AppConfig.webServiceUrl + "/noticeView.jsp?id=12", page);
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next()
                    .contains("寒假安全告知书，详情请留意学校安排。"));
        }

        click(detail, R.id.rl_back);
        assertTrue(detail.isFinishing());
        controller.resume();
        // Back on the list: page 1 again, once, with the opened notice now read.
        waitUntil(() -> rows(list) == 10 && row(list, 0).findViewById(R.id.tv_isread).getVisibility() == View.GONE);
        assertEquals("寒假安全告知书", text(row(list, 0), R.id.tv_content));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_isread).getVisibility());

        openTheLastNoticeAndComeBack(controller, list);
    }
}
