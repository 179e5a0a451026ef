/* Stand-in for the chat service's push settings (plain stand-in): keeps the push nick name. */
package com.hyphenate.chat;

public class EMPushManager {

    private String pushNickname;

    public boolean updatePushNickname(String nickname) {
        pushNickname = nickname;
        return nickname != null && !nickname.isEmpty();
    }
}
