/*
 * Runs the home screen, which sets the active child for a logged-in account and opens the feature
 * screens for that child. getChildList fetches the account's children. A single child is selected
 * automatically; with several, a previously stored choice is restored or the popup list built by
 * initPop is shown, and onItemClick handles the pick. The selected child's fields are mirrored
 * into SharePrefsUtil by updateSelectedChildInfo, which then loads the course-selection window
 * into courseDateBean for jumpCourseOrChoose. onClcik routes tile taps, and most tiles require
 * isAready, which depends on a selected child id, otherwise they open LoginActivity. Chat tiles
 * also depend on an EMClient connection, which startLoginHx re-establishes.
 */
package com.evrinix.weifeng.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.JsonSyntaxException;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.db.DemoDBManager;
import com.hyphenate.chatuidemo.ui.activity.ChatActivity;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.LoginActivity;
import com.evrinix.weifeng.activity.homeandshool.ApprovedListActivity;
import com.evrinix.weifeng.activity.homeandshool.ChildMessageActivity;
import com.evrinix.weifeng.activity.homeandshool.GroupListActivity;
import com.evrinix.weifeng.activity.homeandshool.PublicCourseOnlineActivity;
import com.evrinix.weifeng.activity.homeandshool.TodyWorkActivity;
import com.evrinix.weifeng.activity.homeandshool.VideoRecordActivity;
import com.evrinix.weifeng.activity.homeandshool.XszyLoginActivity;
import com.evrinix.weifeng.activity.homeandshool.course.CourseActivity;
import com.evrinix.weifeng.activity.homeandshool.course.SelectSingleCourseActivity;
import com.evrinix.weifeng.activity.homeandshool.examination.ExamAnalysisActivity;
import com.evrinix.weifeng.activity.homeandshool.examination.ExaminationListActivity;
import com.evrinix.weifeng.activity.homeandshool.school.NoticeActivity;
import com.evrinix.weifeng.adapter.SelectChildAdapter;
import com.evrinix.weifeng.application.DemoApplication;
import com.evrinix.weifeng.base.BaseFragment;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.AppConfig;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.ChildListEntity;
import com.evrinix.weifeng.model.CourseDateBean;
import com.evrinix.weifeng.model.ShareBean;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;
import com.evrinix.weifeng.widget.SmartScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements the item-click callback for the child list in the popup and the edge callbacks of
 * SmartScrollView.
 */
public class HomeFragment extends BaseFragment implements AdapterView.OnItemClickListener, SmartScrollView.ISmartScrollChangedListener {

    /**
     * Keys for the Bundle that jumpCourseOrChoose passes to SelectSingleCourseActivity.
     */
    public static final String SELECT_COURSE_TYPE = "select_course_type";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    protected static final String TAG = "HomeAndSchoolActivity";
    @BindView(R.id.tv_top_title)
    TextView mTv_top_title;
    @BindView(R.id.fl_right)
    RelativeLayout mFl_right;
    @BindView(R.id.tv_right)
    TextView mTv_right;
    @BindView(R.id.iv_right)
    ImageView mIv_right;
    @BindView(R.id.fl_main_school)
    RelativeLayout mFl_main;
    @BindView(R.id.view_top_bar_height)
    View viewTopBarHeight;
    /**
     * The active child's name, id, chat account and unit, set by getChildList or onItemClick. A
     * non-empty student_user_id is what isAready checks.
     */
    private String student_name;
    private String student_user_id;
    private String child_hx_account;
    private String child_unit_id;
    /**
     * The children list; getChildList replaces it with the server's list, and onItemClick indexes
     * it by the popup row position.
     */
    private ArrayList<ChildListEntity.DataBean.ListBean> data;
    /**
     * The popup, its animated container and its list, all built by initPop. getChildList and
     * fl_right use them to show the child selector.
     */
    private PopupWindow pop;
    private LinearLayout ll_popup;
    private ListView lv_department;
    private SelectChildAdapter adapter;
    /**
     * The course-selection window for the active child. It stays null until the first successful
     * load, and jumpCourseOrChoose treats null as still loading.
     */
    private CourseDateBean courseDateBean;
    private int type = 0;// 0滚动到顶部，1滚动到底部


    @Override
    protected int contentView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        setFullScreenTopViewHeight(viewTopBarHeight);
        mTv_top_title.setText(getString(R.string.has_title));
        mFl_right.setVisibility(View.VISIBLE);
        mTv_right.setVisibility(View.VISIBLE);
        // Starting with an empty list rather than null lets onStart and the fl_right branch check
        // data.size() before any server reply has arrived.
        data = new ArrayList<ChildListEntity.DataBean.ListBean>();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The children are fetched only while logged in and while the list is empty, so returning
        // to this screen after a successful load does not fetch them again. An empty server list
        // leaves data empty, and the next onStart fetches again.
        if (DemoApplication.getInstance().isLogin && (data == null || data.size() == 0)) {
            getChildList();
        }
    }

    /**
     * 分享文本
     *
     * @param shareMsg
     */
    private void shareTxt(String shareMsg) {
        // Takes the raw response text and parses it a second time. The title, text and link all
        // come from bean.data.
        ShareBean bean = JsonUtil.getObjFromJson(shareMsg, ShareBean.class);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(bean.data.share_title);
        oks.setTitleUrl(bean.data.share_link);
        oks.setText(bean.data.share_content);
        // share_image is appended to the web service base URL, so the server supplies a path
        // relative to that base rather than a full URL.
        oks.setImageUrl(AppConfig.webServiceUrl + bean.data.share_image);//图片

        oks.setUrl(bean.data.share_link);
        oks.show(mContext);

    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void loadDatas() {
        super.loadDatas();
        initPop();

    }

    /**
     * 加载选课的日期
     */
    private void toLoadChooseCourseDate() {
        // The child id is read from preferences instead of student_user_id. Callers must therefore
        // store the selection first, as updateSelectedChildInfo does before calling this method.
        String json = RequestParam.getInstance()
                .addParam("studentUserId", SharePrefsUtil.getInstance().getString("child_id"))
                .json();
        ApiWebService.query(mContext, "loadChooseCourseTime", json,
                new ResponseStringCallBack(new ResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            // If parsing throws, the assignment is skipped and courseDateBean
                            // keeps whatever value it held before, possibly one loaded for a
                            // previously selected child.
                            courseDateBean = JsonUtil.getObjFromJson(response.toString(), CourseDateBean.class);
                        } catch (JsonSyntaxException e) {
                            showMsg("获取数据出错，请重试");
                        }
                    }

                    @Override
                    public void onFail(ApiException exception) {
                        showMsg("获取数据出错，请重试");
                    }
                }));
    }

    private void initPop() {
        // Built once when data loads. getChildList and the fl_right tap only show and dismiss this
        // instance later.
        pop = new PopupWindow(mContext);
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_selected_child, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        lv_department = (ListView) view.findViewById(R.id.lv_department);
        adapter = new SelectChildAdapter(mContext, true, R.layout.item_select_child);
        lv_department.setAdapter(adapter);
        pop.setWidth(LayoutParams.MATCH_PARENT);
        pop.setHeight(LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Focusable, full-screen and not dismissed by outside touches, so the list stays open
        // until a valid child is picked in onItemClick.
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);
        pop.setContentView(view);
        //点击事件监听
        lv_department.setOnItemClickListener(this);
    }

    private void getChildList() {
        // Requests the account's children with the stored token. The success path needs pop,
        // adapter and ll_popup from initPop.
        String params = RequestParam.getInstance()
                .addParam("token", SharePrefsUtil.getInstance().getString("token"))
                .json();
        ApiWebService.query(mContext, "loadChildList", params, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                dismissProgressDialog();
                ChildListEntity entity = JsonUtil.getObjFromJson(response.toString(), ChildListEntity.class);
                if (entity.code == 200) {
                    // The raw response is also cached under child_list for other screens to read.
                    data = entity.data.list;
                    SharePrefsUtil.getInstance().putString("child_list", response.toString());
                    // With exactly one child there is nothing to choose: the right-hand tap is
                    // disabled, and the child is stored and its course dates are loaded
                    // immediately.
                    if (data.size() > 0 && data.size() == 1) {
                        mFl_right.setClickable(false);
                        student_name = data.get(0).student_name;
                        student_user_id = data.get(0).student_user_id;
                        child_unit_id = data.get(0).unit_id;
                        child_hx_account = data.get(0).hx_account;
                        updateSelectedChildInfo();
                        mTv_right.setText(student_name);
                    } else {
                        mIv_right.setVisibility(View.VISIBLE);
                        mFl_right.setClickable(true);

                        adapter.setDatas(data);
                        // The default is the current field, so a child id stored in preferences
                        // earlier wins. For example, child_id "1002" restores that child and skips
                        // the popup.
                        if (!TextUtils.isEmpty(SharePrefsUtil.getInstance().getString("child_id", student_user_id))) {
                            student_user_id = SharePrefsUtil.getInstance().getString("child_id", student_user_id);
                            student_name = SharePrefsUtil.getInstance().getString("child_name", student_name);
                            child_unit_id = SharePrefsUtil.getInstance().getString("child_unit_id", child_unit_id);
                            child_hx_account = SharePrefsUtil.getInstance().getString("child_hx_account", child_hx_account);
                            mTv_right.setText(student_name);
                            for (int i = 0; i < data.size(); i++) {
                                // Highlights the adapter row whose id matches the restored one. If
                                // no row matches, nothing is highlighted, but the label still
                                // shows the restored name.
                                if (student_user_id.equals(data.get(i).student_user_id)) {
                                    adapter.setClickPosition(i);
                                    adapter.changeSel(i);
                                    break;
                                }
                            }
                            // The preferences already hold this child, so course dates are loaded
                            // directly without rewriting them through updateSelectedChildInfo. The
                            // return keeps the popup from opening.
                            toLoadChooseCourseDate();
                            return;
                        }
                        // Without a stored choice, the selector opens so the user must pick a
                        // child.
                        ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in));
                        pop.showAtLocation(mTv_right, Gravity.CENTER, 0, 0);
                    }
                } else showMsg(entity.msg);
            }

            @Override
            public void onFail(ApiException exception) {
                dismissProgressDialog();
            }
        }));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes data, which is the same list given to adapter.setDatas. A row without
        // an id keeps the popup open with a message.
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
            updateSelectedChildInfo();

            // The highlight moves from the adapter's last selected row to the tapped row.
            adapter.cleanSel(adapter.getLastSeletPosition());
            adapter.changeSel(position);
        }

    }

    private void updateSelectedChildInfo() {
        // Writes the selection under the same keys that getChildList reads back. The course dates
        // load after the write because toLoadChooseCourseDate reads child_id from preferences.
        SharePrefsUtil.getInstance().putString("child_name", student_name);
        SharePrefsUtil.getInstance().putString("child_id", student_user_id);
        SharePrefsUtil.getInstance().putString("child_unit_id", child_unit_id);
        SharePrefsUtil.getInstance().putString("child_hx_account", child_hx_account);
        toLoadChooseCourseDate();
    }

    public boolean isAready() {
        // Readiness means a child has been selected, not only that the user is logged in. Until
        // getChildList or onItemClick sets an id, the tiles send the user to LoginActivity.
        return !TextUtils.isEmpty(student_user_id);
    }

    @OnClick({R.id.ll_xntz, R.id.ll_kcb, R.id.ll_ksap, R.id.ll_hzcj, R.id.ll_dzqj,
            R.id.ll_has_item6, R.id.ll_has_item7, R.id.ll_has_item8, R.id.ll_hzzy, R.id.ll_has_item11,
            R.id.ll_has_item10, R.id.ll_has_item12, R.id.ll_dzdc, R.id.ll_jxlx, R.id.ll_advertisement,
            R.id.fl_right, R.id.ll_has_item15, R.id.tv_share, R.id.ll_zbxk})
    public void onClcik(View view) {
        // A single Bundle serves the whole switch, and only the branches that pass extras fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_xntz:
                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                } else startActivity(NoticeActivity.class, false);
                break;
            case R.id.ll_kcb:
                if (!isAready()) {
                    showMsg("请先登录");
                    startActivity(LoginActivity.class, false);
                } else {
                    startActivity(CourseActivity.class, false);

                }
                break;
            case R.id.ll_has_item6:

                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                } else startActivity(ChildMessageActivity.class, false);
                break;
            case R.id.ll_jxlx://教学联系

                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                } else {
                    // Chat opens only on a live EMClient connection. The child's chat account is
                    // the peer, and chatType 1 is passed as given.
                    if (EMClient.getInstance().isConnected()) {
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        intent.putExtra("chatType", 1);
                        intent.putExtra("userId", child_hx_account);
                        intent.putExtra("chileName", student_name);
                        startActivity(intent);
                    } else {
                        showMsg("聊天数据加载中，请稍后！！！");
                        // A reconnect is attempted only when a chat account is stored. Otherwise
                        // only the message is shown.
                        if (!TextUtils.isEmpty(SharePrefsUtil.getInstance().getString("hx_account")))
                            startLoginHx();
                    }

                }
                break;
            case R.id.ll_has_item10:
                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                } else
                    startActivity(PublicCourseOnlineActivity.class, false);
                break;
            case R.id.ll_dzqj:
                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                } else {
                    // These screens receive the whole child list along with the current child, so
                    // they can offer their own child switch.
                    bundle.putSerializable("kid_data", data);
                    bundle.putString("kid_name", student_name);
                    bundle.putString("kid_id", student_user_id);
                    bundle.putString("kid_unit_id", child_unit_id);
                    startActivity(ApprovedListActivity.class, false, bundle);
                }
                break;
            case R.id.ll_hzzy:
                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                } else {
                    bundle.putSerializable("kid_data", data);
                    bundle.putString("kid_name", student_name);
                    bundle.putString("kid_id", student_user_id);
                    bundle.putString("kid_unit_id", child_unit_id);
                    startActivity(TodyWorkActivity.class, false, bundle);
                }
                break;
            case R.id.ll_ksap:
                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                } else
                    startActivity(ExaminationListActivity.class, false);
                break;
            case R.id.ll_hzcj:
                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                } else
                    startActivity(ExamAnalysisActivity.class, false);
                break;
            case R.id.ll_has_item7:
                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                } else startActivity(VideoRecordActivity.class, false);
                break;
            case R.id.ll_has_item8://群组
                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                } else {
                    if (EMClient.getInstance().isConnected())
                        startActivity(GroupListActivity.class, false);
                    else {
                        showMsg("聊天数据加载中，请稍后！！！");
                        if (!TextUtils.isEmpty(SharePrefsUtil.getInstance().getString("hx_account")))
                            startLoginHx();
                    }
                }
                break;
            case R.id.ll_has_item11:
                showMsg("敬请期待！！！");
                break;
            case R.id.ll_has_item12://在线作业
                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                } else {
                    // The homework login URL is built from the stored phone number on every tap,
                    // which gives it a fresh time-based Sign.
                    String user = SharePrefsUtil.getInstance().getString("user_phone");
                    String url = toGetUrl(user);
                    bundle.putString("url", url);
                    startActivity(XszyLoginActivity.class, false, bundle);
                }
                break;
            case R.id.ll_dzdc:
                if (!isAready()) {
                    startActivity(LoginActivity.class, false);
                }else
                showMsg("敬请期待");
                break;
            case R.id.ll_advertisement:
                showMsg("敬请期待！！！");
                break;
            case R.id.fl_right:
                // This check uses the is_login preference instead of isAready, so a logged-in user
                // with no child yet can reach the selector. An empty list triggers a refetch
                // instead of showing an empty popup.
                if (SharePrefsUtil.getInstance().getBoolean("is_login", false)) {
                    if (data.size() == 0) getChildList();
                    else {
                        ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in));
                        // With Gravity.CENTER the anchor view only supplies the window token, and
                        // the popup fills the screen.
                        pop.showAtLocation(mTv_top_title, Gravity.CENTER, 0, 0);
                    }
                } else
                    startActivity(LoginActivity.class, false);
                break;
            case R.id.ll_has_item15:
                showMsg("敬请期待！！！");
                break;
            case R.id.ll_zbxk:
                if (!isAready())
                    startActivity(LoginActivity.class, false);
                else jumpCourseOrChoose();
                break;
            case R.id.tv_share:
                if (!isAready())
                    startActivity(LoginActivity.class, false);
                else toGetShareMsg();
                break;
        }
    }

    private void jumpCourseOrChoose() {
        // Parsing with "MM-dd" drops the year, so now, start and end are compared by month and day
        // only. For example, with ga_start "03-01", ga_end "03-15" and today 03-10, start is less
        // than or equal to end and 03-10 falls inside the window. On 03-20 the user is told the
        // selection period has ended.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        String dateNow = sdf.format(new Date(System.currentTimeMillis()));
        if (courseDateBean == null) {
            showMsg("加载数据中，请稍后！！！");
        } else
            try {
                long start = sdf.parse(courseDateBean.data.ga_start).getTime();
                long end = sdf.parse(courseDateBean.data.ga_end).getTime();
                long now = sdf.parse(dateNow).getTime();
                // a window from December into January ends before it starts within the year
                if (start <= end ? (now >= start && now <= end) : (now >= start || now <= end)) {
                    String unitId = SharePrefsUtil.getInstance().getString("child_unit_id");
                    Log.i("ApiSer", "当前学校id：" + unitId);
                    // The unit id stored for the active child must equal the string "33" to open
                    // single-course selection. Any other unit gets the no-selection message.
                    if (unitId.equals("33")) {
                        Bundle bundle = new Bundle();
                        bundle.putString(SELECT_COURSE_TYPE, courseDateBean.data.ga_select_model);
                        bundle.putString(START_TIME, courseDateBean.data.ga_start);
                        bundle.putString(END_TIME, courseDateBean.data.ga_end);
                        startActivity(SelectSingleCourseActivity.class, false, bundle);
                    } else
                        showMsg("暂无选课！！！");
                } else
                    showMsg("选课时间已过，请您下次再来选课");
            } catch (Exception e) {
                // A missing or unparseable date, or a missing data object, lands here. A non-200
                // code shows the server's message, and otherwise a generic retry message is shown.
                showMsg(courseDateBean.code != 200 ? courseDateBean.msg : "获取数据出错，请重试");
            }
    }

    private void toGetShareMsg() {
        // The progress dialog is dismissed in both callbacks. The request asks for the share
        // content with appType 1 and shareType 0.
        showProgressDialog("加载数据中。。。");
        String params = RequestParam.getInstance()
                .addParam("token", SharePrefsUtil.getInstance().getString("token"))
                .addParam("appType", "1")
                .addParam("shareType", "0")
                .json();
        ApiWebService.query(mContext, "loadShareContent", params, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                dismissProgressDialog();
                ShareBean bean = JsonUtil.getObjFromJson(response.toString(), ShareBean.class);
                // Only code 200 opens the share sheet. Other codes close the dialog without any
                // message.
                if (bean.code == 200) {
                    shareTxt(response.toString());
                }
            }

            @Override
            public void onFail(ApiException exception) {
                dismissProgressDialog();
                showMsg("获取分享数据出错，请重试！！");
            }
        }));
    }

    private void startLoginHx() {
        // The local chat database is closed and the current user name is set before logging in
        // again with the stored chat account and password.
        DemoDBManager.getInstance().closeDB();
        DemoHelper.getInstance().setCurrentUserName(SharePrefsUtil.getInstance().getString("hx_account"));
        String userName = SharePrefsUtil.getInstance().getString("hx_account");
        String pwd = SharePrefsUtil.getInstance().getString("hx_password");
        EMClient.getInstance().login(userName, pwd, new EMCallBack() {

            @Override
            public void onSuccess() {
                // After a successful login, groups and conversations are loaded into memory before
                // the flag that other code checks is set.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                // 更新当前用户的推送昵称
                boolean updatenick = EMClient.getInstance().pushManager()
                        .updatePushNickname(SharePrefsUtil.getInstance().getString("nick_name"));
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                // Marks the chat login as complete in a process-wide flag.
                DemoApplication.hx_isAready = true;

            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // Only error code 200 counts as logged in. Any other code clears the flag.
                if (code == 200)
                    DemoApplication.hx_isAready = true;
                else DemoApplication.hx_isAready = false;

            }
        });
    }


    //生成在线作业的登录地址，Sign 由当前时间按字符表逐个替换得到，并随机插入一个 A
    private String toGetUrl(String user) {
        String urlFormat = "https://www.xinshengzy.com/OpenAuth/LoginV2.aspx?" +
                "SecretKey=YOUR_SECRET_KEY&Sign=%s" +
                "&OpenUserId=YOUR_OPEN_USER_ID" +
                "&OpenUsername=" + user +
                "&OpenUserProvince=广东" +
                "&OpenNickName=" + user +
                "&OperType=2&OperValue=0&Remark=&IsH5=1";
        // The two tables are used by position: a time character found at index k of timeChars
        // becomes the character at index k of signChars.
        String timeChars = "0123456789-: ";
        String signChars = "Z0TtFfSsENLDaA";
        StringBuilder sb = new StringBuilder();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(new Date(System.currentTimeMillis()));
        int length = time.length();
        boolean flag = true;
        // The formatted time is 19 characters long. Each character is mapped, and a character
        // missing from timeChars becomes "A". After each character, with probability 0.2 and at
        // most once, an extra "A" is inserted.
        for (int i = 0; i < length; i++) {
            int index = timeChars.indexOf(String.valueOf(time.charAt(i)));
            if (index == -1) sb.append("A");
            else sb.append(signChars.charAt(index));
            if (flag) {
                if (Math.random() < 0.2) {
                    sb.append("A");
                    flag = false;
                }
            }
        }
        // If no "A" was inserted in the loop, one is appended here. The Sign is therefore always
        // 19 + 1 = 20 characters.
        if (flag) sb.append("A");
        return String.format(urlFormat, sb.toString());


    }

    @Override
    public void onScrolledToBottom() {
        // The guard runs the branch once per edge. Repeated bottom callbacks do nothing until
        // onScrolledToTop sets type back to 0.
        if (type != 1) {
            type = 1;
            Animation roate = new RotateAnimation(0f, 180f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            roate.setDuration(300);
            roate.setRepeatCount(0);
            roate.setFillAfter(true);
        }
    }

    @Override
    public void onScrolledToTop() {
        if (type != 0) {
            type = 0;
            Animation roate = new RotateAnimation(180f, 0f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            roate.setDuration(300);
            roate.setRepeatCount(0);
            roate.setFillAfter(true);
        }
    }

}
