/*
 * Stand-in for the chat demo's conversation screen (a messaging service, not rebuilt here): it
 * shows whom the conversation is with: the person, or the group opened by its id.
 */
package com.hyphenate.chatuidemo.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;

public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId = getIntent().getStringExtra("userId");
        String name = getIntent().getStringExtra("chileName");
        int chatType = getIntent().getIntExtra("chatType", 1);
        if (chatType == 2) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(userId);
            name = group != null ? group.getGroupName() : null;
        }
        TextView text = new TextView(this);
        text.setText((chatType == 2 ? "群聊 " : "聊天 ") + (name != null ? name + " " : "") + userId);
        setContentView(text);
    }
}
