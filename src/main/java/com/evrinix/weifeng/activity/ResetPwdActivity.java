/*
 * Lets the user set a new password once a verify code has been obtained. initViews takes the code
 * and phone from the starting intent's extras. The confirm button checks the two entries, then
 * resetPwd sends phone, code and the new password to the resetPassword call. The screen closes on
 * a 200 reply or when the back area is tapped.
 */
package com.evrinix.weifeng.activity;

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
import com.evrinix.weifeng.model.VerifyCodeEntity;
import com.evrinix.weifeng.utils.JsonUtil;

/**
 * 重置密码
 */
public class ResetPwdActivity extends BaseAppCompatActivity {

	@BindView(R.id.et_pwd1) EditText mEt_pwd1;
	@BindView(R.id.et_pwd2) EditText mEt_pwd2;
	@BindView(R.id.tv_top_title) TextView mTv_title;
	private String code;
	private String phone;

	@Override
	protected int contentView() {
		return R.layout.activity_reset_pwd;
	}

	@Override
	protected void initViews() {
		super.initViews();
		mTv_title.setText("重置登录密码");
		// getExtras() must return non-null, so whoever starts this screen has to put verify_code
		// and phone in the intent.
		code = getIntent().getExtras().getString("verify_code");
		phone = getIntent().getExtras().getString("phone");
	}

	@OnClick({R.id.btn_confirm, R.id.rl_back})
	public void viewClick(View v) {
		switch (v.getId()) {
			case R.id.btn_confirm:
				// Both entries are trimmed, so ' abc ' and 'abc' match. A filled first field with
				// an empty second one falls into the mismatch branch.
				String pwd1 = mEt_pwd1.getText().toString().trim();
				String pwd2 = mEt_pwd2.getText().toString().trim();
				if (TextUtils.isEmpty(pwd1)) {
					showMsg("新密码不能为空");
				}else if (!pwd1.equals(pwd2)){
					showMsg("两次密码输入不一致，请重新输入");
					// On a mismatch both fields are cleared and focus returns to the first, so the
					// pair has to be typed again.
					mEt_pwd1.setText("");
					mEt_pwd2.setText("");
					mEt_pwd1.requestFocus();
				}else {
					resetPwd(pwd1);
				}
				break;
			case R.id.rl_back :
				finish();
				break;
		}
	}

	private void resetPwd(String pwd){
		showProgressDialog();
		String param = RequestParam.getInstance()
				.addParam("phone", phone)
				.addParam("code", code)
				.addParam("newPassword", pwd)
				.json();
		ApiWebService.query(ResetPwdActivity.this, "resetPassword", param, new ResponseStringCallBack(new ResponseListener() {
			@Override
			public void onSuccess(Object data) {
				dismissProgressDialog();
				final VerifyCodeEntity verifyCode = JsonUtil.getObjFromJson(data.toString(), VerifyCodeEntity.class);
				showMsg("");
				// The server's msg is shown for every parsed reply. Only code 200 closes the
				// screen; any other code leaves the form open for another try.
				Toast.makeText(ResetPwdActivity.this, verifyCode.msg, Toast.LENGTH_SHORT).show();
				if(verifyCode.code == 200){
					finish();
				}
			}

			@Override
			public void onFail(ApiException ex) {
				dismissProgressDialog();
			}
		}));
	}
}
