/*
 * Login screen. It restores the remembered account into the form, checks the input and the network
 * when the login button is tapped, then sends the credentials with device and app-version details
 * to the loginForGenearch call. A 200 reply saves the returned user info and the remember-me
 * choice, starts LoginHxService, and chains a loadChildList request with the stored token. Only
 * when that request also returns 200 does the screen move on to HomeActivity. The progress dialog
 * opened in login stays up across both requests and is dismissed on the failure paths or when the
 * child list answers.
 */
package com.evrinix.weifeng.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.application.DemoApplication;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.ChildListEntity;
import com.evrinix.weifeng.model.LoginUserInfoEntity;
import com.evrinix.weifeng.service.LoginHxService;
import com.evrinix.weifeng.utils.AppUtils;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;
import com.evrinix.weifeng.utils.VersionUtil;

/**
 * 登录
 */
public class LoginActivity extends BaseAppCompatActivity implements
    AdapterView.OnItemClickListener {

    private static final String TAG = LoginActivity.class.getSimpleName();

    @BindView(R.id.et_user)
    EditText mEt_user;
    @BindView(R.id.et_pwd)
    EditText mEt_pwd;
    @BindView(R.id.cb_remember)
    CheckBox mCb_remember;

    /**
     * Holds the saved is_remember flag; it is loaded and used only in initViews.
     */
    private boolean isRemember = false;

    @Override
    protected int contentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        isRemember = SharePrefsUtil.getInstance().getBoolean("is_remember", false);
        mCb_remember.setChecked(isRemember);
        if (isRemember) {
            // login_user_info holds the user name and password joined by ':', written after a
            // successful login. The limit of 2 keeps any ':' inside the password, so 'amy:a:b'
            // fills 'amy' and 'a:b'. split(":")[0] yields the same first piece.
            String loginUserInfo = SharePrefsUtil.getInstance().getString("login_user_info");
            if (!TextUtils.isEmpty(loginUserInfo)) {
                mEt_user.setText(loginUserInfo.split(":")[0]);
                mEt_pwd.setText(loginUserInfo.split(":", 2)[1]);
            }
        } else {
            // Without remember-me only the user name is restored. The unchecked branch in login
            // never clears login_user_info, so this shows the name from the last login that had
            // the box checked.
            String loginUserInfo = SharePrefsUtil.getInstance().getString("login_user_info");
            if (!TextUtils.isEmpty(loginUserInfo)) {
                mEt_user.setText(loginUserInfo.split(":")[0]);
            }
        }
    }

    private void login() {
        // The success path here does not dismiss the dialog; getChildList closes it when its own
        // request answers.
        showProgressDialog();
        String param = RequestParam.getInstance()
                .addParam("username", getEditTextStr(mEt_user))
                .addParam("password", getEditTextStr(mEt_pwd))
                .addParam("imei", AppUtils.getIMEI(LoginActivity.this))
                .addParam("model", AppUtils.getSystemModel())
                .addParam("systemVersion", AppUtils.getSystemVersion())
                .addParam("brand", AppUtils.getDeviceBrand())
                .addParam("versionCode", String.valueOf(VersionUtil.getVersionCode(LoginActivity.this)))
                .addParam("versionName", VersionUtil.getVersionName(LoginActivity.this))
                .addParam("appType", "weifeng")
                .json();
        ApiWebService.query(LoginActivity.this, "loginForGenearch", param, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object data) {
                LoginUserInfoEntity entity = JsonUtil.getObjFromJson(data.toString(), LoginUserInfoEntity.class);
                // Only code 200 counts as success. Any other code shows the server's msg and
                // closes the dialog.
                if (entity.code == 200) {
                    SharePrefsUtil.getInstance().savedUserInfo(entity.data);
                    // isLogin is read back from the is_login preference right after savedUserInfo
                    // rather than set directly.
                    DemoApplication.getInstance().isLogin = SharePrefsUtil.getInstance().getBoolean("is_login", false);
                    SharePrefsUtil.getInstance().putString("version_name", VersionUtil.getVersionName(LoginActivity.this));
                    // Both branches store is_remember, but only a checked box overwrites the saved
                    // credentials.
                    if (mCb_remember.isChecked()) {
                        SharePrefsUtil.getInstance().putBoolean("is_remember", mCb_remember.isChecked());
                        SharePrefsUtil.getInstance().putString("login_user_info", getEditTextStr(mEt_user) + ":" + getEditTextStr(mEt_pwd));
                    } else {
                        SharePrefsUtil.getInstance().putBoolean("is_remember", mCb_remember.isChecked());
                    }
                    startService(new Intent(context, LoginHxService.class));
                    // The screen advances only from getChildList. If that request fails, the user
                    // stays on this screen even though the login data was already saved.
                    getChildList();
                } else {
                    showMsg(entity.msg);
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFail(ApiException ex) {
                dismissProgressDialog();
            }
        }));
    }

    private void getChildList() {
        String param = RequestParam.getInstance()
                .addParam("token", SharePrefsUtil.getInstance().getString("token"))
                .json();
        ApiWebService.query(LoginActivity.this, "loadChildList", param, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object data) {
                dismissProgressDialog();
                ChildListEntity entity = JsonUtil.getObjFromJson(data.toString(), ChildListEntity.class);
                if (entity.code == 200) {
                    // Only the first child's name is kept. An empty or null list leaves child_name
                    // unchanged, and the flow still proceeds to HomeActivity.
                    if (entity.data.list != null && entity.data.list.size() > 0) {
                        SharePrefsUtil.getInstance().putString("child_name", entity.data.list.get(0).student_name);
                    }
                    startActivity(HomeActivity.class, true);
                } else {
                    showMsg(entity.msg);
                }
            }

            @Override
            public void onFail(ApiException ex) {
                dismissProgressDialog();
            }
        }));
    }

    /**
     * The user name is checked before the password, so each tap shows at most one prompt. Returns
     * true only when both fields are non-empty.
     */
    public boolean isAllRight() {
        if (TextUtils.isEmpty(getEditTextStr(mEt_user))) {
            showMsg("请输入用户名");
        } else if (TextUtils.isEmpty(getEditTextStr(mEt_pwd))) {
            showMsg("请输入密码");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @OnClick({R.id.btn_login, R.id.tv_find_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_find_pwd:
                startActivity(ForgetPwdActivity.class, false);
                break;
            case R.id.btn_login:
                // The network is checked only after the form passes, so an empty form gets the
                // field prompt rather than the network toast.
                if (isAllRight()) {
                    if (!EaseCommonUtils.isNetWorkConnected(this)) {
                        Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    login();
                }
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
        }
        return super.dispatchKeyEvent(event);
    }
}
