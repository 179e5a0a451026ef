/*
 * Runs the first step of password recovery: the user enters a phone number, requests an SMS code,
 * then types the code to move on to ResetPwdActivity. viewClick dispatches the three buttons by
 * id. Send-code validates the phone and calls getVerifyCode, which posts a "sendVerifyCode" query
 * and keeps the parsed reply in verifyCode. The next-step branch depends on that shared state: it
 * proceeds only after a reply with data has been stored, and forwards the phone captured at the
 * last send-code click together with the typed code.
 */
package com.evrinix.weifeng.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.VerifyCodeEntity;
import com.evrinix.weifeng.utils.JsonUtil;

public class ForgetPwdActivity extends BaseAppCompatActivity {

    @BindView(R.id.et_phone)
    EditText mEt_phone;
    @BindView(R.id.et_code)
    EditText mEt_code;
    @BindView(R.id.tv_top_title)
    TextView mTv_title;
    /**
     * Set only when send-code is pressed, so it may differ from the field's current text if the
     * user edits the number afterwards.
     */
    private String phone;
    private VerifyCodeEntity verifyCode;

    @Override
    protected int contentView() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTv_title.setText("找回密码");
    }

    @OnClick({R.id.rl_back, R.id.btn_next_step, R.id.btn_send_code})
    public void viewClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_send_code:
                phone = mEt_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showMsg("请输入手机号");
                } else if (phone.length() != 11) {
                    showMsg("手机号格式不正确，请输入11位手机号");
                } else {
                    getVerifyCode(phone);
                }
                break;
            case R.id.btn_next_step:
                String code = mEt_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showMsg("请输入验证码");
                } else {
                    // 尚未获取验证码时按错误处理；验证码由服务器在重置密码时校验
                    if (verifyCode != null && verifyCode.data != null) {
                        bundle = new Bundle();
                        bundle.putString("verify_code", code);
                        bundle.putString("phone", phone);
                        startActivity(ResetPwdActivity.class, true, bundle);
                    } else {
                        showMsg("手机验证码错误，请重新输入");
                    }
                }
                break;

        }
    }

    // 请求验证码
    private void getVerifyCode(String phone) {
        showProgressDialog();
        String params = RequestParam.getInstance().addParam("phone", phone).json();
        // The progress dialog shown before the request is dismissed in both onSuccess and onFail.
        ApiWebService.query(this, "sendVerifyCode", params, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                dismissProgressDialog();
                // The parsed reply replaces verifyCode even when code is not 200; a 200 shows the
                // sent notice, and any other code shows the server's msg.
                verifyCode = JsonUtil.getObjFromJson(obj.toString(), VerifyCodeEntity.class);
                if (verifyCode.code == 200) {
                    showMsg("短信发送成功，请注意查看短信");
                } else {
                    showMsg(verifyCode.msg);
                }
            }

            @Override
            public void onFail(ApiException error) {
                // Failure leaves verifyCode as it was, so a reply from an earlier successful
                // request still lets next-step proceed.
                dismissProgressDialog();
            }
        }));
    }
}
