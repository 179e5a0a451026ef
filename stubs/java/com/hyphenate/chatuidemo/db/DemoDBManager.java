/* Stand-in for the chat demo's local database (plain stand-in): there is nothing to close. */
package com.hyphenate.chatuidemo.db;

public class DemoDBManager {

    private static final DemoDBManager INSTANCE = new DemoDBManager();

    public static DemoDBManager getInstance() {
        return INSTANCE;
    }

    public void closeDB() {
    }
}
