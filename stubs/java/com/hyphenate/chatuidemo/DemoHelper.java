/*
 * Stand-in for the chat demo's helper (part of a sign-in and messaging service, not rebuilt here):
 * keeps the current chat user and signs out through EMClient.
 */
package com.hyphenate.chatuidemo;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

public class DemoHelper {

    private static final DemoHelper INSTANCE = new DemoHelper();

    private final UserProfileManager userProfileManager = new UserProfileManager();
    private String currentUserName;

    public static DemoHelper getInstance() {
        return INSTANCE;
    }

    public void setCurrentUserName(String userName) {
        currentUserName = userName;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callBack) {
        currentUserName = null;
        EMClient.getInstance().logout(unbindDeviceToken, callBack);
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    /** Plain stand-in: the signed-in user's profile is not fetched from anywhere. */
    public static class UserProfileManager {
        public void asyncGetCurrentUserInfo() {
        }
    }
}
