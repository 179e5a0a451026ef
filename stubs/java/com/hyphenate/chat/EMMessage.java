/* Stand-in for a chat message (plain stand-in; see EMClient): it only holds its body. */
package com.hyphenate.chat;

public class EMMessage {

    private final EMMessageBody body;

    public EMMessage(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }
}
