/*
 * Lets a user change their login password by entering the old password, the new password twice and
 * an SMS code. Tapping send-code checks the inputs, starts a 60-second countdown that locks the
 * button, and requests a code for the phone number saved in shared preferences. The parsed reply
 * is kept in verifyCode. Confirm checks the new password again and submits the old password, the
 * new password and the code, but only once a send-code reply with a data part has been stored. A
 * 200 reply closes the screen. onCreate binds the views with ButterKnife, and onDestroy cancels
 * the timer.
 */
package com.evrinix.weifeng.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.evrinix.weifeng.utils.SharePrefsUtil;

public class ModifyPwdActivity extends BaseAppCompatActivity {
    @BindView(R.id.et_old_pwd)
    EditText mEt_old_pwd; //老密码
    @BindView(R.id.et_new_pwd1)
    EditText mEt_new_pwd1; //新密码
    @BindView(R.id.et_new_pwd2)
    EditText mEt_new_pwd2;
    @BindView(R.id.et_code)
    EditText mEt_code; //验证码
    @BindView(R.id.tv_top_title)
    TextView mTv_title; //标题
    @BindView(R.id.btn_send_code)
    Button btn_send_code;

    /**
     * Stays null until the first send-code request succeeds at the network level, and each later
     * send overwrites it. The confirm path checks its data part, not its status code.
     */
    private VerifyCodeEntity verifyCode;
    @Override
    protected int contentView() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTv_title.setText("修改登录密码");
    }

    @OnClick({R.id.rl_back, R.id.btn_send_code, R.id.btn_confirm})
    public void viewClick(View view) {
        // All three ids bound by the @OnClick annotation arrive here, and other ids do nothing.
        switch (view.getId()) {
            case R.id.btn_send_code: { //发送手机验证码
                // The values are trimmed, so input made only of spaces counts as empty, and spaces
                // around a password are never sent.
                final String old_pwd = mEt_old_pwd.getText().toString().trim();
                final String new_pwd1 = mEt_new_pwd1.getText().toString().trim();
                final String new_pwd2 = mEt_new_pwd2.getText().toString().trim();
                if (TextUtils.isEmpty(old_pwd)) {
                    showMsg("请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(new_pwd1)) {
                    showMsg("新密码不能为空");
                    return;
                }
                // A mismatch such as "abc" against "abd" empties both new-password fields and puts
                // the cursor back in the first one.
                if (!new_pwd1.equals(new_pwd2)) {
                    showMsg("两次密码输入不一致，请重新输入");
                    mEt_new_pwd1.setText("");
                    mEt_new_pwd2.setText("");
                    mEt_new_pwd1.requestFocus();
                    return;
                }
                // The countdown starts before the request is sent, so the button stays locked for
                // 60 seconds whether or not the SMS request succeeds.
                countDownTimer.start();
                getVerifyCode();
                break;
            }
            case R.id.btn_confirm: { //确定修改
               // The fields are read again here because the user may have edited them after the
               // code was sent.
               final String old_pwd = mEt_old_pwd.getText().toString().trim();
               final String new_pwd1 = mEt_new_pwd1.getText().toString().trim();
               final String new_pwd2 = mEt_new_pwd2.getText().toString().trim();
                if (TextUtils.isEmpty(new_pwd1)) {
                    showMsg("新密码不能为空");
                    return;
                }
                if (!new_pwd1.equals(new_pwd2)) {
                    showMsg("两次密码输入不一致，请重新输入");
                    mEt_new_pwd1.setText("");
                    mEt_new_pwd2.setText("");
                    mEt_new_pwd1.requestFocus();
                    return;
                }
                final String code = mEt_code.getText().toString().trim();
                // An empty code only shows a message, then falls through to the break without
                // submitting.
                if (TextUtils.isEmpty(code)) {
                    showMsg("请输入手机验证码");

                }else {
                    // 尚未获取验证码时按错误处理；验证码由服务器在修改密码时校验
                    if (verifyCode != null && verifyCode.data != null) {
                        resetPwd(old_pwd, new_pwd1, code);

                    }else {
                        showMsg("手机验证码错误，请重新输入");
                    }
                }

                break;
            }
            case R.id.rl_back: { //返回
                finish();
                break;
            }
        }
    }

    /**
     * The countdown runs 60000 ms in total and ticks every 1000 ms. onTick shows whole seconds
     * left, so 59400 ms becomes "59秒", and it greys out and disables the button on every tick.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String time = String.valueOf((int) (millisUntilFinished/1000));
            btn_send_code.setEnabled(false);
            btn_send_code.setBackgroundColor(Color.GRAY);
            btn_send_code.setText(time + "秒");
        }

        @Override
        public void onFinish() {
            // Restores the label, re-enables the button and replaces the grey colour with the
            // bg_unread drawable.
            btn_send_code.setText("发送手机验证码");
            btn_send_code.setEnabled(true);
            btn_send_code.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_unread));
        }
    };


    /**获取验证码*/
    private void getVerifyCode(){
        showProgressDialog();
        String params = RequestParam.getInstance()
                .addParam("token", SharePrefsUtil.getInstance().getString("token"))
                .addParam("phone", SharePrefsUtil.getInstance().getString("user_phone"))
                .json();
        ApiWebService.query(this, "sendVerifyCode", params, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object object) {
                dismissProgressDialog();
                // The reply is stored even when its code is not 200. A failed send can still pass
                // the confirm check if the reply carries a data part.
                verifyCode = JsonUtil.getObjFromJson(object.toString(), VerifyCodeEntity.class);
                if (verifyCode.code == 200) {
                    showMsg("短信发送成功，请注意查看短信");
                } else {
                    showMsg(verifyCode.msg);
                }
            }

            @Override
            public void onFail(ApiException exception) {
                // A transport failure leaves verifyCode unchanged, prints the error to standard
                // output and shows a generic retry message.
                System.out.println(exception.getErrorMessage());
                showMsg("获取数据出错，请重试");
                dismissProgressDialog();
            }
        }));
    }

    /**修改密码*/
    private void resetPwd(String oldPassword, String newPassword,
                          String code){
        showProgressDialog();
        String params = RequestParam.getInstance()
                .addParam("token", SharePrefsUtil.getInstance().getString("token"))
                .addParam("oldPassword", oldPassword)
                .addParam("newPassword", newPassword)
                .addParam("code", code)
                .json();
        ApiWebService.query(this, "updateOldPassword", params, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object object) {
                dismissProgressDialog();
                // The password-update reply is parsed with the same VerifyCodeEntity type, and
                // only its code and msg are read.
                VerifyCodeEntity verifyCodeEntity = JsonUtil.getObjFromJson(object.toString(), VerifyCodeEntity.class);
                if (verifyCodeEntity.code == 200) {
                    // A Toast stays visible after finish() closes the screen, so the server's
                    // success message is still seen.
                    Toast.makeText(ModifyPwdActivity.this, verifyCodeEntity.msg, Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    showMsg(verifyCodeEntity.msg);
                }
            }

            @Override
            public void onFail(ApiException exception) {
                dismissProgressDialog();
                showMsg("提交失败，请重试！！！");
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the click handlers through
        // ModifyPwdActivity$$ViewBinder. These fields are null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching btn_send_code after the screen is
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
