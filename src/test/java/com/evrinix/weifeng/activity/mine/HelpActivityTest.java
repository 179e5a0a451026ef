/*
 * Checks the help screen's document list, its keyword search and the detail screen it opens.
 * `search` types into the search field and sends a full Enter press. The list test filters and
 * clears the filter, then clicks a row of a filtered list, so the detail must match the shown row
 * and not the row at that position in the full list. The second test moves every seeded document
 * to another app type, so the server refuses the list and its message is toasted.
 */
package com.evrinix.weifeng.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.HomeActivity;

import org.junit.Test;

import static com.evrinix.weifeng.fragment.MessagesFragmentTest.rows;
import static com.evrinix.weifeng.fragment.UserCenterFragmentTest.openMineTab;
import static org.junit.Assert.assertEquals;

public class HelpActivityTest extends CampusTestBase {

    private HelpActivity openHelp() throws Exception {
        HomeActivity home = openMineTab();
        click(home, R.id.ll_help);
        return waitForNext(home, HelpActivity.class);
    }

    private static void search(HelpActivity help, String text) {
        EditText field = (EditText) help.findViewById(R.id.et_search);
        field.setText(text);
        // Both the down and the up event are sent, so a listener that reacts to either key action
        // starts the search.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void listSearchAndDetail() throws Exception {
        HelpActivity help = openHelp();
        RecyclerView list = (RecyclerView) help.findViewById(R.id.xrm_help);
        waitUntil(() -> rows(list, R.id.tv_content).size() == 4);
        assertEquals("[如何绑定孩子, 如何给一卡通充值, 忘记密码怎么办, 如何请假]", rows(list, R.id.tv_content).toString());

        search(help, "密码");
        assertEquals("[忘记密码怎么办]", rows(list, R.id.tv_content).toString());
        // An empty search brings back all four documents rather than filtering everything out.
        search(help, "");
        assertEquals(4, rows(list, R.id.tv_content).size());

        search(help, "如何");
        assertEquals("[如何绑定孩子, 如何给一卡通充值, 如何请假]", rows(list, R.id.tv_content).toString());
        // the third row shown is the leave document, not the third of the whole list
        list.getChildAt(3).performClick();
        HelpMsgActivity detail = waitForNext(help, HelpMsgActivity.class);
        // The detail receives id 4, the leave document's id, as an intent extra, and it fetches
        // the content text asynchronously afterwards.
        assertEquals(4, detail.getIntent().getIntExtra("id", 0));
        assertEquals("如何请假", ((TextView) detail.findViewById(R.id.tv_help_msg)).getText().toString());
        TextView content = (TextView) detail.findViewById(R.id.tv_help_content);
        waitUntil(() -> "在首页打开电子请假，填写时间和事由后提交给班主任审批。".equals(content.getText().toString()));
    }

    @Test
    public void refusedListShowsTheServersMessage() throws Exception {
        // Ids 1 to 4 are all the documents the list test shows. Changing each one leaves none for
        // the screen to receive.
        for (int id = 1; id <= 4; id++) {
            server.find("mine_help_docs", "help_doc_id", String.valueOf(id)).addProperty("app_type", 2);
        }
        openHelp();
        waitForToast("暂无帮助文档");
    }
}
