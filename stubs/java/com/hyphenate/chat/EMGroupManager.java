/* Stand-in for the chat service's group manager (plain stand-in). */
package com.hyphenate.chat;

public class EMGroupManager {

    public void loadAllGroups() {
    }
}
