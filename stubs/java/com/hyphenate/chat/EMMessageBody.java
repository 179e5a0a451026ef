/* Stand-in for the body of a chat message (plain stand-in; see EMClient). */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
