/*
 * Stand-in for the chat service's chat manager (plain stand-in): keeps the message listeners and
 * hands them the messages the service delivers.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.List;

public class EMChatManager {

    private final List<EMMessageListener> listeners = new ArrayList<>();

    public void loadAllConversations() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** What the service does when messages arrive for the signed-in account. */
    public void deliver(List<EMMessage> messages) {
        for (EMMessageListener listener : new ArrayList<>(listeners)) {
            listener.onMessageReceived(messages);
        }
    }
}
