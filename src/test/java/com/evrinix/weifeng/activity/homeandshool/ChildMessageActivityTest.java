/*
 * Tests the parent-teacher message screen, which shows the ten newest messages with the oldest of
 * them at the top, loads older ones from a more control and sends typed text. message scrolls one
 * row into view and reports its view type as the side, its heading and its text; rows counts
 * adapter items less the refresh header. The tests check sides and order, that a sent message
 * appears once at the bottom and is still there after reopening, that a failed load of older
 * messages can be asked for again, and that a blank message is neither stored nor shown.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.JsonObject;

import campusserver.CampusServer;

import static com.evrinix.weifeng.activity.homeandshool.ApprovedListActivityTest.doAndWaitForReply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ChildMessageActivityTest extends CampusTestBase {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Message rows shown: all rows less the refresh header (loading more is off). */
    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount() - 1;
    }

    /** The message at the given row, scrolled into view: its side (0 left, 1 right), heading and text. */
    private static String message(RecyclerView list, int position) {
        // Adapter positions are one past message positions, because the refresh header takes
        // position 0.
        list.scrollToPosition(position + 1);
        // Idling lets the scroll lay the row out so that its view holder exists.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position + 1);
        return holder.getItemViewType() + " " + text(holder.itemView, R.id.tv_timename) + " " + text(holder.itemView, R.id.tv_content);
    }

    private ChildMessageActivity open() throws Exception {
        ChildMessageActivity messages = Robolectric.buildActivity(ChildMessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.xrcv_msg);
        // Every test starts from a full first page of ten rows.
        waitUntil(() -> rows(list) == 10);
        return messages;
    }

    @Test
    public void receivedAndSentMessagesSitOnTheirSidesAndASentOneShowsOnceAtTheBottom() throws Exception {
        logInAndPickChild(0);
        ChildMessageActivity messages = open();
        RecyclerView list = messages.findViewById(R.id.xrcv_msg);
        // Page 1 holds the ten newest, the oldest of them at the top.
        assertEquals("0 李老师  2024-10-03 18:00:00 老师留言3", message(list, 0));
        assertEquals("1 2024-10-04 18:00:00  张三 家长回复4", message(list, 1));
        assertEquals("1 2024-10-12 18:00:00  张三 家长回复12", message(list, 9));

        // Asking for older messages adds the two remaining ones above, making twelve rows with the
        // oldest at the top.
        click(messages, R.id.tv_more);
        waitUntil(() -> rows(list) == 12);
        assertEquals("0 李老师  2024-10-01 18:00:00 老师留言1", message(list, 0));

        // The spaces around the text are typed on purpose; the row checked below ends with the
        // trimmed text.
        type(messages, R.id.et_send, " 明天请假一天 ");
        click(messages, R.id.btn_send);
        // After sending, the list is back to ten rows: the new message is last, and the previous
        // newest has moved up to row 8.
        waitUntil(() -> rows(list) == 10 && message(list, 9).endsWith(" 张三 明天请假一天"));
        assertEquals("1 2024-10-12 18:00:00  张三 家长回复12", message(list, 8));
        // The input field is read through the window's decor view and must be empty after a send.
        assertEquals("", text(messages.getWindow().getDecorView(), R.id.et_send));

        // A second screen loads from the server, so matching last rows show the sent message was
        // stored, and the new row 0 shows the window moved on by one.
        ChildMessageActivity again = open();
        RecyclerView listAgain = again.findViewById(R.id.xrcv_msg);
        assertEquals(message(list, 9), message(listAgain, 9));
        assertEquals("1 2024-10-04 18:00:00  张三 家长回复4", message(listAgain, 0));
    }

    @Test
    public void anOlderPageThatFailedToLoadIsAskedForAgain() throws Exception {
        logInAndPickChild(0);
        ChildMessageActivity messages = open();
        RecyclerView list = messages.findViewById(R.id.xrcv_msg);
        CampusServer.Method method = breakMethod("loadStudentMessage");
        // The failing call must still close the loading dialog, or this wait would not end.
        doAndWaitForReply(() -> click(messages, R.id.tv_more));
        // The working handler is put back before the second click, which must then load the older
        // page despite the earlier failure.
        server.register("loadStudentMessage", method);
        click(messages, R.id.tv_more);
        waitUntil(() -> rows(list) == 12);
        assertEquals("0 李老师  2024-10-01 18:00:00 老师留言1", message(list, 0));
    }

    @Test
    public void aBlankMessageIsNotSent() throws Exception {
        logInAndPickChild(0);
        ChildMessageActivity messages = open();
        type(messages, R.id.et_send, "   ");
        click(messages, R.id.btn_send);
        // A second of main-looper time gives any send that was posted the chance to reach the
        // server.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        JsonObject state = ReflectionHelpers.getField(server, "state");
        // The server state is read by reflection, and twelve is the seeded message count, so
        // nothing was added.
        assertEquals(12, state.getAsJsonArray("messages").size());
        // No toast either, so the blank text is dropped without any message to the user.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(10, rows((RecyclerView) messages.findViewById(R.id.xrcv_msg)));
    }
}
