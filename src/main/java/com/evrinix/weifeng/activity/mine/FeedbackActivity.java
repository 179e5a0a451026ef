/*
 * Lets the user type feedback, counts its characters as they type, and posts it to the server on
 * submit. initViews sets up the title bar, shows the submit control and attaches the counter.
 * viewClick either closes the screen or checks the text and calls feedBack. feedBack sends token,
 * unit id, content and app type as JSON to the addFeedback method and closes the screen only when
 * the reply code is 200.
 */
package com.evrinix.weifeng.activity.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.evrinix.weifeng.utils.SharePrefsUtil;

public class FeedbackActivity extends BaseAppCompatActivity {
    @BindView(R.id.et_feedback)
    EditText mEt_feedback;
    @BindView(R.id.tv_num)
    TextView mTv_num;
    @BindView(R.id.tv_top_title)
    TextView mTv_top_title;
    @BindView(R.id.tv_right)
    TextView mTv_right;

    @Override
    protected int contentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        mTv_top_title.setText(getString(R.string.feedback));
        // Both the frame and its text are made visible; the frame is the clickable target wired to
        // viewClick.
        findViewById(R.id.fl_right).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_right).setVisibility(View.VISIBLE);
        mTv_right.setText(getString(R.string.submit));
        mEt_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The count is the length of the whole text after each edit, e.g. typing "ok"
                // shows 2.
                mTv_num.setText(editable.length() + "");
                if (editable.length() > 10) {
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.fl_right})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back://返回
                finish();
                break;
            case R.id.fl_right://提交
                String feedback = mEt_feedback.getText().toString();
                // isEmpty rejects only a zero-length string, so feedback made only of spaces is
                // still sent.
                if (TextUtils.isEmpty(feedback)) {
                    showMsg("请输入反馈内容");
                } else
                    feedBack(feedback);
                break;
        }
    }

    private void feedBack(String feedback) {
        // The dialog opened here is dismissed on both the success and the failure path below.
        showProgressDialog();
        // token and child_unit_id are read from shared preferences at submit time; app_type is
        // sent as the number 1.
        String json = RequestParam.getInstance()
                .addParam("token", SharePrefsUtil.getInstance().getString("token"))
                .addParam("unit_id", SharePrefsUtil.getInstance().getString("child_unit_id"))
                .addParam("content", feedback)
                .addParam("app_type", 1)
                .json();
        ApiWebService.query(this, "addFeedback", json, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object data) {
                dismissProgressDialog();
                VerifyCodeEntity verifyCodeEntity = JsonUtil.getObjFromJson(data.toString(), VerifyCodeEntity.class);
                // Only code 200 counts as success; any other code shows the server's msg and
                // leaves the screen open with the text still entered.
                if (verifyCodeEntity.code == 200) {
                    Toast.makeText(FeedbackActivity.this, "反馈成功，感谢您的支持！！！", Toast.LENGTH_SHORT).show();
                    finish();
                } else showMsg(verifyCodeEntity.msg);
            }

            @Override
            public void onFail(ApiException exception) {
                // On a failed request only the dialog is closed; the screen stays open with the
                // entered text.
                dismissProgressDialog();
            }
        }));
    }
}
