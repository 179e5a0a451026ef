/* Stand-in for the chat service's chat manager (plain stand-in). */
package com.hyphenate.chat;

public class EMChatManager {

    public void loadAllConversations() {
    }
}
