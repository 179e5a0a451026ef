/*
 * Reads the document id and title from the launching intent's extras and shows the title at once.
 * It then asks getHelpDocDetail for the document and fills the content view when the reply code is
 * 200. The id field carries the extra from initViews to the request built in getHelpList, so it
 * must be read before that call.
 */
package com.evrinix.weifeng.activity.mine;

import android.view.View;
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
import com.evrinix.weifeng.model.HelpDocEntity;
import com.evrinix.weifeng.utils.JsonUtil;

/**
 * Shows one help document's title and, once the server answers its detail by id, its text.
 */
public class HelpMsgActivity extends BaseAppCompatActivity {
    @BindView(R.id.tv_top_title)
    TextView mTv_top_title;
    @BindView(R.id.tv_help_msg)
    TextView mTv_help_msg;
    private int id;

    @Override
    protected int contentView() {
        return R.layout.activity_help_msg;
    }

    @Override
    protected void initViews() {
        mTv_top_title.setText(getString(R.string.help_msg));
        // id and msg are the extras HelpActivity puts in its bundle; msg is the document title,
        // not its body.
        id = getIntent().getExtras().getInt("id");
        mTv_help_msg.setText(getIntent().getExtras().getString("msg"));
        getHelpList();
    }

    @OnClick({R.id.rl_back})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back://返回
                finish();
                break;
        }
    }

    /**
     * 拉取数据
     */
    private void getHelpList() {
        showProgressDialog();
        String json = RequestParam.getInstance()
                .addParam("doc_id", id)
                .json();
        // Only the detail's doc_content is shown; tv_help_content is looked up here because it has
        // no bound field.
        ApiWebService.query(this, "getHelpDocDetail", json, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object data) {
                dismissProgressDialog();
                HelpDocEntity entity = JsonUtil.getObjFromJson(data.toString(), HelpDocEntity.class);
                if (entity.code == 200) {
                    ((TextView) findViewById(R.id.tv_help_content)).setText(entity.data.doc_content);
                } else {
                    showMsg(entity.msg);
                }
            }

            @Override
            public void onFail(ApiException exception) {
                // On failure the dialog closes and the content view keeps whatever it held.
                dismissProgressDialog();
            }
        }));
    }
}
