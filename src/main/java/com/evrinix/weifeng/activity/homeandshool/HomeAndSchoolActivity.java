/*
 * Drives the parent-side home screen: it picks which linked child the user acts for, routes each
 * feature tile to its screen, keeps the chat client logged in and checks for app updates.
 * contentView and showExceptionDialogFromIntent inspect launch extras first and can send the user
 * to login. initViews then restores the last chosen child from SharePrefsUtil and either registers
 * the message listener or starts a chat login. loadDatas builds the child picker before
 * getChildList fills it; the chosen child's id, name, unit id and chat account are shared by the
 * click handler and persisted by updateSelectedChildInfo.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.db.DemoDBManager;
import com.hyphenate.chatuidemo.ui.activity.ChatActivity;
import com.hyphenate.util.EMLog;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.LoginActivity;
import com.evrinix.weifeng.activity.homeandshool.course.CourseActivity;
import com.evrinix.weifeng.activity.homeandshool.examination.ExaminationListActivity;
import com.evrinix.weifeng.activity.homeandshool.school.NoticeActivity;
import com.evrinix.weifeng.activity.mine.UserCenterActivity;
import com.evrinix.weifeng.adapter.SelectChildAdapter;
import com.evrinix.weifeng.application.DemoApplication;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.ChildListEntity;
import com.evrinix.weifeng.model.UpdateEntity;
import com.evrinix.weifeng.utils.ActivityManager;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;
import com.evrinix.weifeng.widget.SmartScrollView;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Listens for taps in the child picker list, and for the scroll view reaching either end, which
 * turns the tip arrow.
 */
public class HomeAndSchoolActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener, SmartScrollView.ISmartScrollChangedListener {

    protected static final String TAG = "HomeAndSchoolActivity";
    @BindView(R.id.tv_top_title)
    TextView mTv_top_title;
    @BindView(R.id.fl_right)
    RelativeLayout mFl_right;
    @BindView(R.id.tv_right)
    TextView mTv_right;
    @BindView(R.id.sv_content)
    SmartScrollView mSv_content;
    @BindView(R.id.iv_tip)
    ImageView mIv_tip;
    @BindView(R.id.iv_right)
    ImageView mIv_right;
    @BindView(R.id.fl_main_school)
    FrameLayout mFl_main;

    /**
     * Picker popup parts created in initPop; getChildList and the fl_right tap use them, so
     * initPop must run before either.
     */
    private ListView lv_department;
    private SelectChildAdapter adapter;
    private LinearLayout ll_popup;
    private PopupWindow pop;
    /**
     * Linked children from the last successful list request; empty until then, and passed whole to
     * the leave and homework screens.
     */
    private ArrayList<ChildListEntity.DataBean.ListBean> data;
    /**
     * Currently selected child, loaded from preferences in initViews, replaced on selection and
     * written back by updateSelectedChildInfo. An empty id means no child is chosen, and that
     * gates most tiles.
     */
    private String student_user_id;
    private String student_name;
    private String child_unit_id;
    private String child_hx_account;
    private View decorView;
    private String versionName;
    private String versionCode;

    /**
     * 根据启动参数判断是否需要跳转登录页
     */
    @Override
    protected int contentView() {
        // Runs before the layout is set, so the login redirect starts as soon as the activity is
        // created with one of these flags. The three removal flags also call DemoHelper's logout
        // first, while isConflict only redirects.
        if (getIntent() != null && (getIntent().getBooleanExtra("account_removed", false)
                || getIntent().getBooleanExtra("kicked_by_change_password", false)
                || getIntent().getBooleanExtra("kicked_by_another_device", false))) {
            DemoHelper.getInstance().logout(false, null);
            startActivity(LoginActivity.class, true);
        } else if (getIntent() != null && getIntent().getBooleanExtra("isConflict", false)) {
            startActivity(LoginActivity.class, true);
        }
        // The layout id is returned even when a redirect was started, so the activity still
        // inflates normally.
        return R.layout.activity_home_school;
    }

    @Override
    protected void initViews() {
        // The update request goes out first and shows its own progress dialog; the rest of setup
        // continues without waiting for its reply.
        checkUpdate();
        fullScreen(this);
        setBackExit(true);
        mTv_top_title.setText(getString(R.string.has_title));
        mFl_right.setVisibility(View.VISIBLE);
        mTv_right.setVisibility(View.VISIBLE);
        // Placeholder label; getChildList or a picker selection replaces it with the child's name.
        mTv_right.setText("请登录");

        // Restores the last selected child so isAready can pass before the network list arrives.
        student_user_id = SharePrefsUtil.getInstance().getString("child_id");
        student_name = SharePrefsUtil.getInstance().getString("child_name");
        child_unit_id = SharePrefsUtil.getInstance().getString("child_unit_id");
        child_hx_account = SharePrefsUtil.getInstance().getString("child_hx_account");

        showExceptionDialogFromIntent(getIntent());
        // If the chat client is already connected, only the listener is registered; otherwise a
        // login is attempted, and only when a chat account has been saved.
        if (EMClient.getInstance().isConnected()) {
            register();
        } else {
            if (!TextUtils.isEmpty(SharePrefsUtil.getInstance().getString("hx_account"))) {
                startLoginHx();
            }
        }
    }

    /**
     * Returns the navigation bar height in pixels: the full display height from getRealMetrics
     * minus the height left for the app. For example, 1920 minus 1794 gives 126. Any reflection
     * failure is printed and 0 is returned.
     */
    public int getVirtualBarHeigh() {
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }

    /**
     * Applies immersive sticky full screen to decorView, but only on API 19 or later and only when
     * a navigation bar is detected; decorView must be assigned before this is called.
     */
    private void init() {
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                | View.SYSTEM_UI_FLAG_FULLSCREEN // 全屏
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY; // 黏性沉浸模式
        if (Build.VERSION.SDK_INT >= 19) {
            if (checkDeviceHasNavigationBar()) {
                decorView.setSystemUiVisibility(flag);
            }
        }
    }

    /**
     * 判断设备是否有虚拟导航栏
     */
    public boolean checkDeviceHasNavigationBar() {
        // Starts from the system resource flag config_showNavigationBar, then lets the
        // qemu.hw.mainkeys system property override it: "1" means hardware keys and so no bar, and
        // "0" forces a bar. Any reflection error is swallowed and the resource value stands.
        boolean hasNavigationBar = false;
        Resources rs = getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    @Override
    protected void initEvents() {
        // SmartScrollView reports reaching its top or bottom to the two scroll callbacks at the
        // end of this class.
        mSv_content.setScanScrollChangedListener(this);
    }

    /**
     * Stops a second logout dialog from stacking while one is open; cleared when its OK button is
     * pressed.
     */
    private boolean isExceptionDialogShow = false;
    /**
     * Set once a logout dialog has actually been shown.
     */
    public boolean isConflict = false;

    private void showExceptionDialogFromIntent(Intent intent) {
        EMLog.e(TAG, "showExceptionDialogFromIntent");
        // The three dialog cases are checked in the order conflict, account_removed,
        // user_forbidden, and each is skipped while a dialog is already showing. The two kick
        // cases ignore that flag and close this screen straight away instead of asking.
        if (!isExceptionDialogShow && intent.getBooleanExtra("conflict", false)) {
            showExceptionDialog("conflict");
        } else if (!isExceptionDialogShow && intent.getBooleanExtra("account_removed", false)) {
            showExceptionDialog("account_removed");
        } else if (!isExceptionDialogShow && intent.getBooleanExtra("user_forbidden", false)) {
            showExceptionDialog("user_forbidden");
        } else if (intent.getBooleanExtra("kicked_by_change_password", false) || intent.getBooleanExtra("kicked_by_another_device", false)) {
            finish();
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * 根据异常类型获取提示文字的资源ID
     */
    private int getExceptionMessageId(String exceptionType) {
        // Any type other than the three known ones falls back to the network error text.
        return exceptionType.equals("conflict") ? R.string.connect_conflict
                : exceptionType.equals("account_removed") ? R.string.em_user_remove
                : exceptionType.equals("user_forbidden") ? R.string.user_forbidden
                : R.string.Network_error;
    }

    /**
     * Reused while a dialog is pending and reset to null on OK, so the next logout builds a fresh
     * one.
     */
    private AlertDialog.Builder exceptionBuilder;

    private void showExceptionDialog(String exceptionType) {
        isExceptionDialogShow = true;
        // Stored user info is removed before the dialog appears, so the logout takes effect even
        // when no dialog is shown because the activity is finishing.
        SharePrefsUtil.getInstance().delectedUserInfo();
        String st = getResources().getString(R.string.Logoff_notification);
        if (!isFinishing()) {
            try {
                if (exceptionBuilder == null)
                    exceptionBuilder = new AlertDialog.Builder(this);
                exceptionBuilder.setTitle(st);
                exceptionBuilder.setMessage(getExceptionMessageId(exceptionType));
                exceptionBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        exceptionBuilder = null;
                        isExceptionDialogShow = false;
                        finish();
                        Intent intent = new Intent(HomeAndSchoolActivity.this, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK removes every activity in the task, so back
                        // cannot return to this logged-out screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                    }
                });
                // Not cancelable, so OK is the only way out, and OK always leads to login.
                exceptionBuilder.setCancelable(false);
                exceptionBuilder.create().show();
                isConflict = true;
            } catch (Exception e) {
                EMLog.e(TAG, "---------color conflictBuilder error" + e.getMessage());
            }
        }
    }

    /** 透传消息的监听，页面销毁时移除 */
    private EMMessageListener msgListener;

    /**
     * 注册消息监听，从透传消息中取出头像和昵称
     */
    protected void register() {
        // Command messages carry the peer's avatar URL and nickname joined by the #zxkj#
        // separator. Only the first message in the batch is read, and its two parts are copied
        // into DemoApplication. For example, "a.png#zxkj#Tom" sets avatar to "a.png" and nick to
        // "Tom". Non-command bodies and actions without the separator are ignored.
        msgListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                if (!(messages.get(0).getBody() instanceof EMCmdMessageBody)) {
                    return;
                }
                String msg = ((EMCmdMessageBody) messages.get(0).getBody()).action();
                if (msg.split("#zxkj#").length < 2) {
                    return;
                }
                String comeUrl = msg.split("#zxkj#")[0];
                String comeNick = msg.split("#zxkj#")[1];
                DemoApplication.nick = comeNick;
                DemoApplication.avatar = comeUrl;
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                // Command messages go through the same parsing as ordinary ones.
                onMessageReceived(messages);
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {

            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {

            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {

            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {

            }
        };
        // This listener stays registered until onDestroy, unlike messageListener, which is only
        // active in the foreground.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new launch intent can carry logout flags too. The child list is reloaded each time,
        // and unlike loadDatas this does not check the is_login flag.
        showExceptionDialogFromIntent(intent);
        getChildList();
    }

    @Override
    protected void loadDatas(Intent intent) {
        // initPop has to come first because getChildList fills the popup it creates and may show
        // it.
        initPop();
        if (SharePrefsUtil.getInstance().getBoolean("is_login", false)) {
            Log.d("loadChildList", "已登录，获取孩子信息");
            getChildList();
        } else {
            Log.d("loadChildList", "未登录");
        }
    }

    /**
     * 初始化Popwindow
     */
    private void initPop() {
        data = new ArrayList<>();
        // Full screen and focusable, so it takes key input, including back, while open; outside
        // touches are set not to close it.
        pop = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.pop_selected_child, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        lv_department = (ListView) view.findViewById(R.id.lv_department);

        adapter = new SelectChildAdapter(this, true, R.layout.item_select_child);
        lv_department.setAdapter(adapter);

        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        //点击弹窗外不关闭
        pop.setOutsideTouchable(false);
        //设置view
        pop.setContentView(view);

        // Item taps come back to onItemClick on this activity.
        lv_department.setOnItemClickListener(this);
    }

    /**
     * 获取关联孩子列表
     */
    private void getChildList() {
        // The progress dialog is dismissed on both success and failure. Exactly one child is
        // selected silently, and the name label becomes non-clickable; zero or several children go
        // to the picker. With a saved child id the matching row is pre-selected and no popup
        // appears; without one the popup opens at once so the user must choose.
        showProgressDialog();
        String params = RequestParam.getInstance().json();
        ApiWebService.query(this, "loadChildList", params, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object result) {
                dismissProgressDialog();
                Log.d("loadChildList", result.toString());
                ChildListEntity entity = JsonUtil.getObjFromJson(result.toString(), ChildListEntity.class);
                // Any code other than 200 shows the server message and leaves the current data
                // untouched.
                if (entity.code == 200) {
                    data = entity.data.list;
                    // The size > 0 test is implied by size == 1, so this branch is taken for
                    // exactly one child.
                    if (data.size() > 0 && data.size() == 1) { // 直接显示名字
                        mFl_right.setClickable(false);
                        student_name = data.get(0).student_name;
                        student_user_id = data.get(0).student_user_id;
                        child_unit_id = data.get(0).unit_id;
                        child_hx_account = data.get(0).hx_account;
                        updateSelectedChildInfo();
                        mTv_right.setText(student_name);
                    } else { // 显示选择框
                        mIv_right.setVisibility(View.VISIBLE);
                        mFl_right.setClickable(true);
                        adapter.setDatas(data);
                        // The saved name is shown even if the saved id is not in the new list, in
                        // which case no row gets selected.
                        if (!TextUtils.isEmpty(student_user_id)) {
                            for (int i = 0; i < data.size(); i++) {
                                if (student_user_id.equals(data.get(i).student_user_id)) {
                                    adapter.setClickPosition(i);
                                    adapter.changeSel(i);
                                    break;
                                }
                            }
                            mTv_right.setText(student_name);
                        } else {
                            // parentView and activity come from the base activity; the slide-in
                            // animation runs on the popup content as it appears.
                            ll_popup.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.activity_translate_in));
                            pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                        }
                    }
                } else {
                    showMsg(entity.msg);
                }
            }

            @Override
            public void onFail(ApiException exception) {
                dismissProgressDialog();
            }
        }));
    }

    /**
     * A row without a student id is refused with a message and the popup stays open. Otherwise the
     * row's child becomes current, the popup closes and the choice is persisted. The adapter then
     * moves its highlight by clearing the last selected position before marking the new one.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // 所选孩子没有ID
        if (TextUtils.isEmpty(data.get(position).student_user_id)) {
            showMsg("没有查到该孩子的信息,请重新选择孩子");
        } else {
            student_user_id = data.get(position).student_user_id;
            student_name = data.get(position).student_name;
            child_unit_id = data.get(position).unit_id;
            child_hx_account = data.get(position).hx_account;
            mTv_right.setText(data.get(position).student_name);

            pop.dismiss();
            ll_popup.clearAnimation();
            // 更新选中人的信息
            updateSelectedChildInfo();
            // Clearing must come before changeSel so that re-selecting the same row still ends up
            // highlighted.
            adapter.cleanSel(adapter.getLastSeletPosition());
            adapter.changeSel(position);
        }
    }

    /**
     * 跟新所选人的信息
     */
    private void updateSelectedChildInfo() {
        // Persisting these four values lets initViews restore the choice on the next launch.
        SharePrefsUtil.getInstance().putString("child_name", student_name); // 选取孩子的名称
        SharePrefsUtil.getInstance().putString("child_id", student_user_id); // 选取孩子的ID
        SharePrefsUtil.getInstance().putString("child_unit_id", child_unit_id); // 选取孩子的单位ID
        SharePrefsUtil.getInstance().putString("child_hx_account", child_hx_account); // 选取孩子的环信账号
    }

    /**
     * 是否已经选中某个孩子
     */
    public boolean isAready() {
        // True once any child id is known, from preferences or from the server list; this is the
        // gate used by most tiles.
        return !TextUtils.isEmpty(student_user_id);
    }

    /**
     * All sixteen ids are dispatched here by the binder.
     */
    @OnClick({R.id.ll_xntz, R.id.ll_kcb, R.id.ll_hzzy, R.id.ll_has_item6, R.id.ll_jxlx,
            R.id.ll_has_item10, R.id.ll_dzqj, R.id.ll_has_item7, R.id.ll_has_item8, R.id.ll_has_item12,
            R.id.ll_dzdc, R.id.ll_advertisement, R.id.fl_center, R.id.fl_right, R.id.ll_ksap, R.id.ll_hzcj})
    public void onClcik(View view) {
        // Most tiles require a selected child and send the user to login when there is none;
        // ll_kcb also shows a hint first. ll_advertisement and fl_center open without any check.
        // When the chat client is offline, the chat-based tiles ll_jxlx and ll_has_item8 start a
        // chat login instead of opening their screen, so the user has to tap again after it
        // connects.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //学校通知
            case R.id.ll_xntz:
                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                    return;
                }
                startActivity(NoticeActivity.class, false);
                break;
            //课程表
            case R.id.ll_kcb:
                if (!isAready()) {
                    showMsg("请先登录");
                    startActivity(LoginActivity.class, false);
                    return;
                }
                startActivity(CourseActivity.class, false);
                break;
            //自助服务
            case R.id.ll_has_item6:
                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                    return;
                }
                startActivity(ChildMessageActivity.class, false);
                break;
            //教学联系
            case R.id.ll_jxlx:
                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                    return;
                }

                //跳转到老师聊天页
                if (EMClient.getInstance().isConnected()) {
                    Intent intent1 = new Intent(this, ChatActivity.class);
                    intent1.putExtra("chatType", 1);
                    intent1.putExtra("userId", child_hx_account);
                    intent1.putExtra("chileName", student_name);
                    startActivity(intent1);
                } else {
                    if (!TextUtils.isEmpty(SharePrefsUtil.getInstance().getString("hx_account"))) {
                        startLoginHx();
                    }
                }
                break;

            //课堂在线
            case R.id.ll_has_item10:
                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                    return;
                }
                // Fixed camera parameters are sent, and the screen is started for a result under
                // request code 1.
                Intent intent = new Intent(this, ClassroomOnlineActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("cameraNo", 1);
                intent.putExtra("cameraName", "课堂直播");
                intent.putExtra("deviceSerial", "133680282");
                startActivityForResult(intent, 1);
                break;
            //电子请假
            case R.id.ll_dzqj:
                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                    return;
                }
                // The whole child list is passed as a serializable ArrayList alongside the current
                // child's name, id and unit id.
                bundle.putSerializable("kid_data", data);
                bundle.putString("kid_name", student_name);
                bundle.putString("kid_id", student_user_id);
                bundle.putString("kid_unit_id", child_unit_id);
                startActivity(ApprovedListActivity.class, false, bundle);
                break;
            //回家作业
            case R.id.ll_hzzy:
                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                    return;
                }
                bundle.putSerializable("kid_data", data);
                bundle.putString("kid_name", student_name);
                bundle.putString("kid_id", student_user_id);
                bundle.putString("kid_unit_id", child_unit_id);
                startActivity(TodyWorkActivity.class, false, bundle);
                break;
            //考试安排
            case R.id.ll_ksap:
                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                    return;
                }
                startActivity(ExaminationListActivity.class, false);
                break;
            //孩子成绩
            case R.id.ll_hzcj:
                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                    return;
                }
                startActivity(ChildScoreListActivity.class, false);
                break;
            //视频浏览
            case R.id.ll_has_item7:
                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                    return;
                }
                startActivity(VideoRecordActivity.class, false);
                break;
            //圈子交流
            case R.id.ll_has_item8:
                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                    return;
                }
                if (EMClient.getInstance().isConnected()) {
                    startActivity(GroupListActivity.class, false);
                } else {
                    if (!TextUtils.isEmpty(SharePrefsUtil.getInstance().getString("hx_account"))) {
                        startLoginHx();
                    }
                }
                break;
            //跳转第三方页面
            case R.id.ll_has_item12:
                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                    return;
                }
                // The stored phone number becomes the user name and nickname in the signed sign-in
                // URL built by toGetUrl.
                String user = SharePrefsUtil.getInstance().getString("user_phone");
                String url = toGetUrl(user);
                bundle.putString("url", url);
                startActivity(XszyLoginActivity.class, false, bundle);
                break;
            //电子调查
            case R.id.ll_dzdc:
                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                    return;
                }
                showMsg("敬请期待");
                break;
            //广告视频
            case R.id.ll_advertisement:
                startActivity(FamilyActivity.class, false);
                break;
            //个人中心
            case R.id.fl_center:
                startActivity(UserCenterActivity.class, false);
                break;
            // When logged in with no children loaded, this retries the list request, which may
            // itself show the picker; with children loaded the picker opens directly. When not
            // logged in, it goes to login.
            case R.id.fl_right:
                if (SharePrefsUtil.getInstance().getBoolean("is_login", false)) {
                    if (data.size() == 0) {
                        getChildList();
                    } else {
                        ll_popup.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.activity_translate_in));
                        pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                    }
                } else {
                    startActivity(LoginActivity.class, false);
                }
                break;
        }
    }

    /**
     * 跳转第三方
     */
    private String toGetUrl(String user) {
        // Builds a sign-in URL whose single %s receives a sign derived from the current time; the
        // user value is inserted as-is into two query parameters.
        String urlFormat = "https://www.openauth.example/OpenAuth/LoginV2.aspx?SecretKey=YOUR_SECRET_KEY&Sign=%s&OpenUserId=demo_open_user&OpenUsername=" + user + "&OpenUserProvince=广东&OpenNickName=" + user +
                "&OperType=2&OperValue=0&Remark=&IsH5=1";
        // The sign is made by substitution: each character of the timestamp is looked up in
        // timeChars and replaced by the character at the same index in signChars, and anything not
        // found is written as A.
        String timeChars = "0123456789-: ";
        String signChars = "Z0TtFfSsENLDaA";
        StringBuilder sb = new StringBuilder();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        String time = sdf.format(new Date(System.currentTimeMillis()));
        // The pattern yields 19 characters, so with the one extra A added below, the sign is 20
        // characters long.
        int length = time.length();
        boolean flag = true;
        for (int i = 0; i < length; i++) {
            int index = timeChars.indexOf(String.valueOf(time.charAt(i)));
            if (index == -1)
                sb.append("A");
            else
                sb.append(signChars.charAt(index));

            // Exactly one filler A is inserted. After each character there is a 20 percent chance
            // of inserting it, and flag stops a second insertion. If none happened, the A is
            // appended at the end, so its position varies between requests.
            if (flag && Math.random() < 0.2) {
                sb.append("A");
                flag = false;
            }
        }
        if (flag) {
            sb.append("A");
        }
        return String.format(urlFormat, sb.toString());
    }

    /**
     * 登录环信
     */
    private void startLoginHx() {
        // The chat database is closed and the current user name is set to the saved account before
        // the login call.
        DemoDBManager.getInstance().closeDB();// 关闭聊天数据库

        // reset current user name before login
        DemoHelper.getInstance().setCurrentUserName(SharePrefsUtil.getInstance().getString("hx_account"));

        String userName = SharePrefsUtil.getInstance().getString("hx_account");
        String pwd = SharePrefsUtil.getInstance().getString("hx_password");
        // onError hops to the UI thread with runOnUiThread before calling onLoginResult, which
        // shows messages.
        EMClient.getInstance().login(userName, pwd, new EMCallBack() {

                    @Override
                    public void onSuccess() {

                        // 加载所有的对话和组
                        EMClient.getInstance().groupManager().loadAllGroups();
                        // After a successful login, groups and conversations are loaded locally
                        // and the push nickname is updated. The retry counter is then reset so
                        // later failures get a full three retries.
                        EMClient.getInstance().chatManager().loadAllConversations();

                        // 更新推送显示的用户昵称
                        boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                                SharePrefsUtil.getInstance().getString("nick_name"));
                        if (!updatenick) {
                            Log.e("LoginActivity", "update current user nick fail");
                        }
                        DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

                        DemoApplication.hx_isAready = true;
                        loginRetries = 0;
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, String message) {

                        // Error code 200 is handled like success: the ready flag is set and no
                        // retry happens.
                        if (code == 200) {
                            DemoApplication.hx_isAready = true;
                            return;
                        }
                        DemoApplication.hx_isAready = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onLoginResult(false);
                            }
                        });
                    }
                }

        );
    }

    /** 连续失败后已重试的次数 */
    private int loginRetries = 0;

    /**
     * 根据登录结果提示，失败时立即重新登录，连续最多重试三次，之后计数重新开始
     *
     * @param isConn 连接成功
     */
    public void onLoginResult(boolean isConn) {
        // loginRetries is compared before it is incremented, so failures with the counter at 0, 1
        // and 2 each retry. The fourth consecutive failure resets it to 0 without retrying, and
        // the next failure after that starts a new series of three.
        if (isConn) {
            showMsg("登录成功");
            register();
        } else if (loginRetries++ < 3) {
            showMsg("error >> 正在尝试重新进入");
            startLoginHx();
        } else {
            loginRetries = 0;
        }
    }

    /**
     * 判断版本时候是需要更新
     */
    private void checkUpdate() {
        try {
            // If the package lookup fails, both version fields stay null and the request is still
            // sent.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionCode = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        showProgressDialog();
        String params = RequestParam.getInstance()
                .addParam("versionCode", versionCode)
                .addParam("type", "com.evrinix.weifeng")
                .json();
        ApiWebService.query(this, "checkAppUpdateByCode", params, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object result) {
                dismissProgressDialog();
                final UpdateEntity updateMsg = JsonUtil.getObjFromJson(result.toString(), UpdateEntity.class);
                // Only a 200 response shows a dialog, and then one is always shown. The major
                // version is the text before the first dot, so "2.4.1" gives "2". The same major
                // gives a dialog that can be cancelled. A different major gives one whose other
                // button closes all activities and exits the process, so the user must update or
                // leave.
                if (updateMsg.code == 200) {
                    String installedMajor = versionName.substring(0, versionName.indexOf("."));
                    String latestMajor = updateMsg.data.versionName.substring(0, updateMsg.data.versionName.indexOf("."));
                    if (installedMajor.equals(latestMajor)) {
                        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(HomeAndSchoolActivity.this)
                                .setTitle("检测更新")
                                .setMessage("检测到教现家长有新版本\n\r" + updateMsg.data.changeLog)
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                        // The download link opens in whichever app handles a
                                        // browsable VIEW intent.
                                        intent.setData(Uri.parse(updateMsg.data.apkUrl));
                                        startActivity(intent);
                                    }
                                }).create();
                        dialog.show();
                    } else {
                        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(HomeAndSchoolActivity.this)
                                .setTitle("检测更新")
                                .setMessage("检测到教现家长有最新版本\n\r" + updateMsg.data.changeLog)
                                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        // All tracked activities are finished before System.exit
                                        // ends the process.
                                        ActivityManager.removeAllActivity();
                                        System.exit(0);
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                        intent.setData(Uri.parse(updateMsg.data.apkUrl));
                                        startActivity(intent);
                                    }
                                }).create();
                        dialog.show();
                    }
                }
            }

            @Override
            public void onFail(ApiException exception) {
                dismissProgressDialog();
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();

        DemoHelper sdkHelper = DemoHelper.getInstance();
        // Registers this activity with DemoHelper each time it comes to the foreground.
        sdkHelper.pushActivity(this);
        // register the event listener when enter the foreground
        EMClient.getInstance().chatManager().addMessageListener(messageListener); //消息等监听
    }

    @Override
    protected void onStop() {
        super.onStop();
        // unregister the event listener when leaving the foreground
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    @Override
    protected void onDestroy() {
        // Removes the command listener added in register; messageListener was already removed in
        // onStop.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        super.onDestroy();
    }

    /**
     * Foreground-only listener, added in onResume and removed in onStop, that hands every received
     * message in the batch to the notifier.
     */
    EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // 通知栏提示新消息
            for (EMMessage message : messages) {
                DemoHelper.getInstance().getNotifier().onNewMsg(message);
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };


    //滑到底部时箭头翻转180度，滑到顶部时恢复
    private int type = 0;

    /**
     * type records the arrow state, 0 unrotated and 1 turned 180 degrees. Each rotation runs only
     * on a change of state, so repeated scroll events at the same end do not restart it.
     */
    @Override
    public void onScrolledToBottom() {
        if (type != 1) {
            type = 1;
            Animation roate = new RotateAnimation(0f,
                    180f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            roate.setDuration(300);
            roate.setRepeatCount(0);
            // fillAfter keeps the arrow at 180 degrees after the 300 ms animation ends; without it
            // the view would snap back.
            roate.setFillAfter(true);
            mIv_tip.startAnimation(roate);
        }
    }

    @Override
    public void onScrolledToTop() {
        if (type != 0) {
            type = 0;
            // Starts from 180 degrees to match the end state kept by onScrolledToBottom.
            Animation roate = new RotateAnimation(180f,
                    0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            roate.setDuration(300);
            roate.setRepeatCount(0);
            roate.setFillAfter(true);
            mIv_tip.startAnimation(roate);
        }
    }

}
