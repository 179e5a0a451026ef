/*
 * Stand-in for the chat demo's conversation screen (a messaging service, not rebuilt here): it
 * shows whom the conversation is with.
 */
package com.hyphenate.chatuidemo.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId = getIntent().getStringExtra("userId");
        String name = getIntent().getStringExtra("chileName");
        int chatType = getIntent().getIntExtra("chatType", 1);
        TextView text = new TextView(this);
        text.setText((chatType == 2 ? "群聊 " : "聊天 ") + (name != null ? name + " " : "") + userId);
        setContentView(text);
    }
}
