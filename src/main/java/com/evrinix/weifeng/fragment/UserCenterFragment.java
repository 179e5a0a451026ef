/*
 * Shows the user-centre screen. Its header reflects the app-wide login flag, and its rows open
 * account screens, start sharing or log out. onStart refreshes the header from shared preferences
 * each time the fragment starts. onClick routes every bound view by its id and sends signed-out
 * users to LoginActivity for rows that need an account. Sharing first fetches share content from
 * the service, then passes that same reply JSON to shareTxt.
 */
package com.evrinix.weifeng.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.widget.EaseImageView;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.LoginActivity;
import com.evrinix.weifeng.activity.mine.AboutUsActivity;
import com.evrinix.weifeng.activity.mine.ChildCardActivity;
import com.evrinix.weifeng.activity.mine.FeedbackActivity;
import com.evrinix.weifeng.activity.mine.HelpActivity;
import com.evrinix.weifeng.activity.mine.ModifyPwdActivity;
import com.evrinix.weifeng.activity.mine.WalletNewActivity;
import com.evrinix.weifeng.application.DemoApplication;
import com.evrinix.weifeng.base.BaseFragment;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.AppConfig;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.ShareBean;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

public class UserCenterFragment extends BaseFragment {

    @BindView(R.id.tv_nick)
    TextView mTv_nick;
    @BindView(R.id.tv_right)
    TextView mTv_right;
    @BindView(R.id.fl_right)
    FrameLayout mFl_right;
    @BindView(R.id.iv_icon)
    EaseImageView ivIcon;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected int contentView() {
        return R.layout.fragment_user_center;
    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i("FFFFFFFF","isLogin="+DemoApplication.getInstance().isLogin);
        // The header is rebuilt on every start rather than once in initViews, which is empty, so
        // the phone, name, avatar and logout control follow login changes made on other screens.
        if (DemoApplication.getInstance().isLogin) {
            tvPhone.setText(SharePrefsUtil.getInstance().getString("user_phone", ""));
            mTv_nick.setText(SharePrefsUtil.getInstance().getString("real_name"));
            mFl_right.setVisibility(View.VISIBLE);

            // An empty or null head_image falls back to the signed-in default icon. Otherwise the
            // avatar is set to shape type 1 before Glide loads the stored URL into it.
            if (TextUtils.isEmpty(SharePrefsUtil.getInstance().getString("head_image"))){
                ivIcon.setImageResource(R.drawable.icon_header_default_login);

            }else {
                ivIcon.setShapeType(1);
                Glide.with(this).load(SharePrefsUtil.getInstance().getString("head_image")).into(ivIcon);
            }
        } else {

            tvPhone.setText("");
            mTv_nick.setText("请登录");
            // The logout control is hidden while signed out, so its click, and with it loginOut,
            // is only reachable while the flag is set.
            mFl_right.setVisibility(View.GONE);

            ivIcon.setImageResource(R.drawable.icon_header_default_not_login);

        }
    }

    @OnClick({R.id.iv_icon, R.id.tv_nick, R.id.ll_money, R.id.ll_help, R.id.ll_feedback, R.id.ll_aboutus,R.id.ll_share,R.id.ll_reset_pwd, R.id.fl_right, R.id.ll_child_card})
    public void onClick(View view) {
        // Help and about-us open for everyone. Wallet, password, feedback, child card and share
        // need the login flag. tv_nick and iv_icon lead to LoginActivity only when signed out and
        // do nothing otherwise.
        switch (view.getId()) {
            case R.id.fl_right:
                loginOut();
                break;

            case R.id.tv_nick:
                if (!DemoApplication.getInstance().isLogin) {
                    startActivity(LoginActivity.class, false);
                }
                break;
            case R.id.ll_money:
                if (DemoApplication.getInstance().isLogin){
                    startActivity(WalletNewActivity.class, false);
                }else {
                    startActivity(LoginActivity.class, false);
                }
                break;
            case R.id.ll_reset_pwd:
                if (DemoApplication.getInstance().isLogin){
                    startActivity(ModifyPwdActivity.class, false);
                }else {
                    startActivity(LoginActivity.class, false);
                }
                break;
            case R.id.ll_help:
                startActivity(HelpActivity.class, false);
                break;
            case R.id.ll_feedback:
                if (DemoApplication.getInstance().isLogin){
                    startActivity(FeedbackActivity.class, false);
                }else{
                    startActivity(LoginActivity.class, false);
                }
                break;
            case R.id.ll_aboutus:
                startActivity(AboutUsActivity.class, false);
                break;
            case R.id.ll_share:
                if (!DemoApplication.getInstance().isLogin){
                    startActivity(LoginActivity.class, false);
                }else {
                    toGetShareMsg();
                }
                break;
            case R.id.iv_icon:
                if (!DemoApplication.getInstance().isLogin){
                    startActivity(LoginActivity.class, false);
                }
                break;

            case R.id.ll_child_card:
                if (DemoApplication.getInstance().isLogin){
                    startActivity(ChildCardActivity.class, false);
                }else{
                    startActivity(LoginActivity.class, false);
                }
                break;
        }
    }

    private void shareTxt(String shareMsg){

        // shareMsg is the full reply JSON that toGetShareMsg has already checked for code 200; it
        // is parsed again here to read the share fields.
        final ShareBean bean= JsonUtil.getObjFromJson(shareMsg,ShareBean.class);

        // The image URL is the service base URL with share_image appended directly, with no
        // separator added; the title URL and url both use share_link.
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(bean.data.share_title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(bean.data.share_link);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(bean.data.share_content);
        // imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-In支持此字段
        oks.setImageUrl(AppConfig.webServiceUrl+bean.data.share_image);
        // url在微信、微博，Facebook等平台中使用，如果是使用微信、微博、Facebook和Twitter，那么url为必填的
        oks.setUrl(bean.data.share_link);


        // 启动分享GUI
        oks.show(mContext);
    }

    /**
     * 获取分享数据
     */

    private void toGetShareMsg () {
        // The dialog is dismissed on both paths. A non-200 reply closes it with no message and no
        // share sheet, while a failed request shows a retry message.
        showProgressDialog("加载数据中。。。");

        String params = RequestParam.getInstance().addParam("token", SharePrefsUtil.getInstance().getString("token"))
                .addParam("appType", "1")
                .addParam("shareType", "1")
                .json();

        ApiWebService.query(mContext, "loadShareContent", params, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                dismissProgressDialog();
                ShareBean bean = JsonUtil.getObjFromJson(response.toString(), ShareBean.class);
                if (bean.code==200){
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

    /**
     * 用户退出登录
     */
    private void loginOut() {
        //清除缓存的数据
        SharePrefsUtil.getInstance().delectedUserInfo();

        // NEW_TASK together with CLEAR_TASK removes the current task's activities before
        // LoginActivity starts, so Back cannot return to signed-in screens.
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
