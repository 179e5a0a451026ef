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

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * What the service does when messages arrive for the signed-in account: command messages go to
     * onCmdMessageReceived, the others to onMessageReceived.
     */
    public void deliver(List<EMMessage> messages) {
        List<EMMessage> commands = new ArrayList<>();
        List<EMMessage> others = new ArrayList<>();
        for (EMMessage message : messages) {
            (message.getBody() instanceof EMCmdMessageBody ? commands : others).add(message);
        }
        for (EMMessageListener listener : new ArrayList<>(listeners)) {
            if (!others.isEmpty()) {
                listener.onMessageReceived(others);
            }
            if (!commands.isEmpty()) {
                listener.onCmdMessageReceived(commands);
            }
        }
    }
}
