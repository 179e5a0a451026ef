/*
 * Stand-in for the chat demo's helper (part of a sign-in and messaging service, not rebuilt here):
 * keeps the current chat user and signs out through EMClient.
 */
package com.hyphenate.chatuidemo;

import android.app.Activity;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

public class DemoHelper {

    private static final DemoHelper INSTANCE = new DemoHelper();

    private final UserProfileManager userProfileManager = new UserProfileManager();
    private final Notifier notifier = new Notifier();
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

    /** Plain stand-in: the demo keeps its screens for its notifications; none are raised here. */
    public void pushActivity(Activity activity) {
    }

    public Notifier getNotifier() {
        return notifier;
    }

    /** Plain stand-in: new messages raise no system notification here. */
    public static class Notifier {
        public void onNewMsg(EMMessage message) {
        }
    }

    /** Plain stand-in: the signed-in user's profile is not fetched from anywhere. */
    public static class UserProfileManager {
        public void asyncGetCurrentUserInfo() {
        }
    }
}
