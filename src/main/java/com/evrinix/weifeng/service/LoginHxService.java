package com.evrinix.weifeng.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.db.DemoDBManager;
import com.evrinix.weifeng.application.DemoApplication;
import com.evrinix.weifeng.utils.SharePrefsUtil;

/**
 * Started service that logs out of the chat SDK and then logs back in with the account saved in
 * preferences. It cannot be bound: onBind returns null.
 */
public class LoginHxService extends Service {

    private String TAG = "LoginHxService";

    Handler handler = new Handler();

    /** Failed logins retried in a row; see onLoginResult. */
    private int loginRetries = 0;

    public LoginHxService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Each start forces a logout first. Re-login runs only after the logout succeeds and only when
     * hx_account is non-empty. If logout fails, no login is attempted.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //退出环信
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.d("App_loginOut", "ease_loginout_success");
                if(!TextUtils.isEmpty(SharePrefsUtil.getInstance().getString("hx_account"))){
                    startLoginHx();
                }
            }

            @Override
            public void onError(int code, String message) {
                Log.d("App_loginOut", "ease_loginout_onError");
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // Returns the default start mode. The real work happens later in the SDK callbacks.
        return super.onStartCommand(intent, flags, startId);
    }

    private void startLoginHx() {
        // close the DemoDB before login
        DemoDBManager.getInstance().closeDB();
        // reset current user name before login
        DemoHelper.getInstance().setCurrentUserName(SharePrefsUtil.getInstance().getString("hx_account"));

        Log.d(TAG, "EMClient.getInstance().login");

        final String userName = SharePrefsUtil.getInstance().getString("hx_account");
        final String pwd = SharePrefsUtil.getInstance().getString("hx_password");
        EMClient.getInstance().login(userName, pwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "login: onSuccess");
                // ** manually load all local groups and conversation
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // update current user's push nickname
                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                        SharePrefsUtil.getInstance().getString("nick_name"));
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
                // get user's info (nick, avatar)
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

                // Set only after groups and conversations have been loaded and the profile fetch
                // has been started.
                DemoApplication.hx_isAready = true;
                loginRetries = 0;
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d(TAG, "login: onProgress");
            }

            @Override
            public void onError(final int code, final String message) {
                Log.d(TAG, "login: onError: " + code);
                // Code 200 is handled like success: the flag is set and no retry is made. Any
                // other code clears the flag and retries through onLoginResult(false).
                if (code == 200) {
                    DemoApplication.hx_isAready = true;

                } else {
                    DemoApplication.hx_isAready = false;

                    onLoginResult(false);
                }
            }
        });
    }

    /**
     * The handler was created with the service on the main thread, so the toast and any retry run
     * there. A failed login is retried at once, three times at most in a row; after that the
     * count starts anew for the next login.
     */
    public void onLoginResult(final boolean success) {
        new Thread() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        if (success) {
                            Toast.makeText(getApplicationContext(),
                                    "环信登录成功", Toast.LENGTH_LONG).show();

                        } else if (loginRetries++ < 3) {
                            Toast.makeText(getApplicationContext(), "error >> " + "正在尝试重新登录", Toast.LENGTH_LONG).show();
                            // This retry calls login directly, without the logout that
                            // onStartCommand does first.
                            startLoginHx();
                        } else {
                            loginRetries = 0;
                        }
                    }
                });
            }
        }.start();
    }
}
