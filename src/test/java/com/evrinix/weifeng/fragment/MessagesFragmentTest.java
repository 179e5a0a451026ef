/*
 * Robolectric tests of the messages tab on the home screen, with helpers that other tests share.
 * rows lays a list out in a tall frame so every row exists as a child and collects one text per
 * row. scrollToTheFooterAgain scrolls up and down until the adapter count changes or the footer
 * reports the end. The tests check message order and paging, that a row's button opens top-up for
 * the message's child and records an order for that child, and that a page the server refuses is
 * asked for again.
 */
package com.evrinix.weifeng.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.HomeActivity;
import com.evrinix.weifeng.activity.mine.RechargeToChildAccountActivity;

import campusserver.CampusServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

public class MessagesFragmentTest extends CampusTestBase {

    /** The text of one view in each row of a list, top to bottom, with every row laid out. */
    public static List<String> rows(RecyclerView list, int id) {
        // An exact frame 100000 pixels tall lets the RecyclerView lay out every row of these short
        // lists at once, so getChildCount covers the whole list rather than one screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            // Rows with no TextView of that id, such as the refresh header and the footer, are
            // skipped, so index 0 is the first message.
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Scrolls the list to its top and back down to its load-more footer, as a user does to ask for
     * more again, until the list changes or its footer says there is no more.
     */
    public static void scrollToTheFooterAgain(RecyclerView list) throws Exception {
        // The count at the start is the baseline; any change from it ends the wait.
        int items = list.getAdapter().getItemCount();
        waitUntil(() -> {
            int last = list.getAdapter().getItemCount() - 1;
            // findViewByPosition returns null while the footer is not laid out.
            View footer = list.getLayoutManager().findViewByPosition(last);
            if (last + 1 != items || footer != null && "没有更多数据了".equals(((TextView) footer).getText().toString())) {
                return true;
            }
            // With the footer off screen this scrolls far down to bring it in; with it on screen
            // it scrolls far up, so the next pass scrolls down again and the footer triggers a new
            // load-more.
            list.scrollBy(0, footer == null ? 100000 : -100000);
            return false;
        });
    }

    private static RecyclerView openMessagesTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.rb_messages);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.xrv_message);
        // refresh header, the first page of ten, load-more footer
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        return list;
    }

    @Test
    public void messagesTabListsTheParentsMessagesNewestFirstAndPages() throws Exception {
        logInAndPickChild(0);
        RecyclerView list = openMessagesTab();
        // The first row is the newest message.
        assertEquals("2024-04-12 18:00", rows(list, R.id.tv_time).get(0));
        assertEquals("张小红申请从钱包转账到一卡通", rows(list, R.id.tv_message).get(0));
        assertEquals("[立即为他转账, 立即为他充值]", rows(list, R.id.btn_transport).subList(0, 2).toString());

        // Scrolling to the footer asks for page 2; 14 items are the header, twelve messages and
        // the footer.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        List<String> times = rows(list, R.id.tv_time);
        // Twelve rows with a time, because the header and footer have none.
        assertEquals(12, times.size());
        assertEquals("2024-04-01 18:00", times.get(11));
    }

    @Test
    public void rowButtonOpensTopUpForTheMessagesChild() throws Exception {
        logInAndPickChild(0);
        RecyclerView list = openMessagesTab();
        // Called only for its layout, so that the row's button exists as a child.
        rows(list, R.id.btn_transport);
        // the newest message is about 张小红 (2002), not the child picked on the home tab
        list.getChildAt(1).findViewById(R.id.btn_transport).performClick();
        // The list's context is the home activity, which is the one that starts the top-up screen.
        RechargeToChildAccountActivity topUp = waitForNext((HomeActivity) list.getContext(), RechargeToChildAccountActivity.class);
        RecyclerView tiles = (RecyclerView) topUp.findViewById(R.id.rv_transport);
        waitUntil(() -> tiles.getAdapter().getItemCount() == 2);
        click(topUp, R.id.btn_next_step);
        // The order is looked up by the paying parent 1001 and must name the message's child 2002
        // as the one paid for.
        waitUntil(() -> server.find("pay_orders", "user_id", "1001") != null);
        assertEquals("2002", server.find("pay_orders", "user_id", "1001").get("for_user_id").getAsString());
    }

    @Test
    public void aRefusedPageIsAskedForAgain() throws Exception {
        logInAndPickChild(0);
        RecyclerView list = openMessagesTab();
        // The handler in place is kept so it can be put back after the refusal.
        CampusServer.Method messages = server.method("loadPersonMessage");
        AtomicInteger refused = new AtomicInteger();
        // Every call now fails with status 500 and is counted.
        server.register("loadPersonMessage", r -> {
            refused.incrementAndGet();
            return CampusServer.fail(500, "服务器繁忙");
        });
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Exactly one refused request is awaited before the handler is restored.
        waitUntil(() -> refused.get() == 1);
        server.register("loadPersonMessage", messages);
        // After the refusal the list still has twelve items, so scrolling back to the footer has
        // to fetch page 2 again.
        scrollToTheFooterAgain(list);
        // page 2 after all: header, twelve messages, footer
        assertEquals(14, list.getAdapter().getItemCount());
    }
}
