/*
 * Lets the user activate an account by entering an account name and password. These are sent with
 * the stored token and child id to the server's activeXszyAccount query. viewClick checks the
 * trimmed inputs and only calls toActivateXszy when both are present. On code 200 the activity
 * sets RESULT_OK and finishes so the caller can react. Otherwise the server message or a failure
 * toast is shown, and the screen stays open for another try.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.XszyActivateBean;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

public class XszyActivateActivity extends BaseAppCompatActivity {
    @BindView(R.id.tv_top_title)
    TextView mTv_top_title;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    @Override
    protected int contentView() {
        return R.layout.activity_xszy_activate;
    }

    @Override
    protected void initViews() {
        // Keeps the base class's view setup before setting the title string.
        super.initViews();
        mTv_top_title.setText(R.string.has_title_item12);
    }

    @OnClick({R.id.rl_back, R.id.btn_activate})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_activate:
                // Input is trimmed, so an entry of only spaces counts as empty.
                String account = etAccount.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                // The account is checked first; when both fields are empty only the account prompt
                // appears.
                if (TextUtils.isEmpty(account)) {
                    showMsg("请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showMsg("请输入密码");
                    return;
                }
                toActivateXszy(account, pwd);
                break;
            default:
                break;
        }
    }

    private void toActivateXszy(String account, String pwd) {
        // Body combines the stored token and child id with the typed account and password.
        String json = RequestParam.getInstance()
                .addParam("token", SharePrefsUtil.getInstance().getString("token"))
                .addParam("account", account)
                .addParam("password", pwd)
                .addParam("studentUserId", SharePrefsUtil.getInstance().getString("child_id"))
                .json();
        ApiWebService.query(this, "activeXszyAccount", json,
                new ResponseStringCallBack(new ResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // A code of 200 means activated; any other code shows the server's msg and
                        // leaves the inputs in place.
                        XszyActivateBean bean = JsonUtil.getObjFromJson(result.toString(), XszyActivateBean.class);
                        if (bean.code == 200) {
                            Toast.makeText(XszyActivateActivity.this, "激活成功", Toast.LENGTH_SHORT).show();
                            // The result is set before finish so the calling screen receives
                            // RESULT_OK.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showMsg(bean.msg);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // On a request failure the screen stays open with the typed values, so the
                        // user can tap activate again.
                        Toast.makeText(XszyActivateActivity.this, "激活失败，请重试！！！", Toast.LENGTH_SHORT).show();
                    }
                }));

    }
}
