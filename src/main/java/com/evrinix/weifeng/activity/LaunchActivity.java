/*
 * Splash screen that decides where the app goes next. initViews reads a cached child list and the
 * launching intent. A notification launch schedules GO_CHAT after 3 seconds; otherwise it starts a
 * one-second Timer whose ticks post countdown and navigation messages. The Timer runs off the main
 * thread, so every UI change goes through mHandler, which dispatches by message code to goHome,
 * goGuide, goChat or the countdown text. The back key is swallowed, and the skip row cancels the
 * timer and navigates at once.
 */
package com.evrinix.weifeng.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chatuidemo.ui.activity.ChatActivity;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.application.DemoApplication;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.model.ChildListEntity;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import java.util.Timer;
import java.util.TimerTask;

public class LaunchActivity extends BaseAppCompatActivity {

    /**
     * Read from the "first_pref" preferences on a normal launch; true selects GO_GUIDE instead of
     * GO_HOME at the six-second tick and on skip.
     */
    boolean isFirstIn = false;
    private static final int GO_HOME = 1000;
    private static final int GO_GUIDE = 1001;
    private static final int GO_GUANGGAO = 1002;
    private static final int GO_SKIP = 1003;
    private static final int GO_CHAT = 1004;
    /**
     * Tick counter written by the Timer thread and read by the handler to compute the remaining
     * seconds.
     */
    private int currentMillis = 0;
    // 延迟6秒
    private static final long SPLASH_DELAY_MILLIS = 6000;
    /**
     * SharedPreferences名称
     */
    public static final String SHAREDPREFERENCES_NAME = "first_pref";
    @BindView(R.id.fl_guanggao)
    FrameLayout mFl_guanggao;
    @BindView(R.id.tv_millis)
    TextView mTv_millis;

    private Timer timer;
    private Intent intent;
    private String userId;
    private ChildListEntity entity;
    private String userName;

    @Override
    protected int contentView() {
        // Side effect: marks the application as started each time the layout id is requested.
        DemoApplication.getInstance().isStartApp = true;
        return R.layout.activity_launch;
    }

    @Override
    protected void initViews() {
        String childList = SharePrefsUtil.getInstance().getString("child_list");
        if (!TextUtils.isEmpty(childList)) {
            entity = JsonUtil.getObjFromJson(childList, ChildListEntity.class);
        }
        intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("userId");
            if (entity != null) {
                // Looks up the display name for the intent's userId among the cached children; if
                // several match, the last one wins, and without a match userName stays null.
                for (ChildListEntity.DataBean.ListBean bean : entity.data.list) {
                    if (bean.hx_account.equals(userId)) {
                        userName = bean.student_name;
                    }
                }
            }
            Boolean isNotify = intent.getBooleanExtra("isNotify", false);
            if (isNotify) {
                // Notification launches skip the countdown and the preferences read, and open the
                // chat after 3 seconds.
                mHandler.sendEmptyMessageDelayed(GO_CHAT, 3000);
            } else {
                // 判断用户是否是首次进入
                SharedPreferences preferences = getSharedPreferences(SHAREDPREFERENCES_NAME,
                        MODE_PRIVATE);
                isFirstIn = preferences.getBoolean("isFirstIn", true);

                mTv_millis.setText("3");
                timer = new Timer(true);
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        // schedule(task, 0, 1000) runs the first tick at once, so currentMillis is
                        // 1 at start, 3 about two seconds later and 6 about five seconds later.
                        currentMillis++;
                        if ((currentMillis * 1000) >= 3000) {
                            // At tick 3, GO_HOME is queued before GO_SKIP; goHome cancels the
                            // timer, so no further ticks are scheduled once it has run.
                            if (currentMillis * 1000 == 3000) {
                                mHandler.sendEmptyMessage(GO_HOME);
                            }
                            // Every tick from 3 on refreshes the label to 6 minus the counter, for
                            // example 3 at tick 3 and 0 at tick 6.
                            mHandler.sendEmptyMessage(GO_SKIP);
                        }
                        // 延时6秒后跳转
                        if ((currentMillis * 1000) == SPLASH_DELAY_MILLIS) {
                            if (!isFirstIn) {
                                mHandler.sendEmptyMessage(GO_HOME);
                            } else {
                                mHandler.sendEmptyMessage(GO_GUIDE);
                            }
                        }
                    }
                };
                timer.schedule(task, 0, 1000);
                // Copies the stored "is_login" flag, false when absent, into the application
                // object.
                DemoApplication.getInstance().isLogin = SharePrefsUtil.getInstance().getBoolean
                        ("is_login", false);

            }
        }

    }


    /**
     * Created while the activity is constructed, so it binds to the main thread's Looper and runs
     * handleMessage there, where views may be touched.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_HOME:
                    goHome();
                    break;
                case GO_GUIDE:
                    goGuide();
                    break;
                case GO_GUANGGAO:
                    mFl_guanggao.setVisibility(View.VISIBLE);
                    break;
                case GO_SKIP:
                    if (mTv_millis != null) {
                        mTv_millis.setText((6 - currentMillis) + "");
                    }
                    break;
                case GO_CHAT:
                    goChat();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 跳转到主界面
     */
    private void goHome() {
        // Cancelling stops further ticks, so the countdown posts no more messages after leaving.
        if (timer != null) {
            timer.cancel();
        }
        startActivity(HomeActivity.class, true);
    }

    /**
     * 首次进入时的跳转（目前同样进入主界面）
     */
    private void goGuide() {
        startActivity(HomeActivity.class, true);
    }

    /**
     * 跳转到聊天界面
     */
    private void goChat() {
        if (timer != null) {
            timer.cancel();
        }
        Intent intentMain = new Intent(this, HomeActivity.class);
        // The two intents launch as one stack: home replaces the existing task and chat sits on
        // top, so leaving the chat returns to home.
        intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intent intentChat = new Intent(this, ChatActivity.class);
        intentChat.putExtra("userId", userId);
        intentChat.putExtra("chileName", userName);
        // Falls back to 2 when the notification intent carries no chatType.
        intentChat.putExtra("chatType", intent.getIntExtra("chatType", 2));
        startActivities(new Intent[]{intentMain, intentChat});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consuming the back key keeps the user on the splash until a timer or skip navigation
        // fires.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.fl_guanggao, R.id.ll_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_guanggao:
                showMsg("暂无广告详情");
                break;
            case R.id.ll_skip:
                // Cancelling first keeps later ticks from queuing a second navigation after the
                // skip one.
                if (timer != null) {
                    timer.cancel();
                }
                if (!isFirstIn) {
                    mHandler.sendEmptyMessage(GO_HOME);
                } else {
                    mHandler.sendEmptyMessage(GO_GUIDE);
                }
                break;
        }
    }
}
