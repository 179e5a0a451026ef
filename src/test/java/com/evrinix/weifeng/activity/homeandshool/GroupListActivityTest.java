/*
 * Checks that the group list screen shows the chat account's groups and that tapping a group opens
 * its chat. The test logs in and picks the first child. It then runs the chat sign-in service,
 * because the list relies on a connected chat client. Finally it fills the list, checks both group
 * names in order and taps the second row.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evrinix.weifeng.CampusTestBase;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.service.LoginHxService;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.ui.activity.ChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GroupListActivityTest extends CampusTestBase {

    @Test
    public void listsTheChatAccountsGroupsAndATapOpensThatGroupsChat() throws Exception {
        logInAndPickChild(0);
        // the chat sign-in that the login screen starts
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(LoginHxService.class, service).create().startCommand(0, 1);
        assertTrue(EMClient.getInstance().isConnected());

        GroupListActivity groups = Robolectric.buildActivity(GroupListActivity.class).setup().get();
        ListView list = (ListView) groups.findViewById(R.id.lv_group_list);
        // populateItems lays out the adapter's rows as child views; until then getChildCount and
        // getChildAt cannot reach them.
        shadowOf(list).populateItems();
        assertEquals(2, list.getChildCount());
        assertEquals("三年级一班家长群", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("一年级二班家长群", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        shadowOf(list).performItemClick(1);
        ChatActivity chat = waitForNext(groups, ChatActivity.class);
        // The tap must pass a chatType extra of 2; the default of 0 makes a missing extra fail.
        assertEquals(2, chat.getIntent().getIntExtra("chatType", 0));
        // The chat screen's first content view is a TextView joining a fixed label, the group name
        // and the group id with spaces.
        TextView text = (TextView) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("群聊 一年级二班家长群 g34002", text.getText().toString());
    }
}
