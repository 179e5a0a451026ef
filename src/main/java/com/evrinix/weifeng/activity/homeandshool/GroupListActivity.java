/*
 * Lists the chat groups held by the EMClient group manager and opens a group chat when one is
 * tapped. initViews builds and attaches the adapter, initEvents registers this activity as the
 * item listener, and loadDatas fetches the groups and passes them to the adapter. onItemClick maps
 * the tapped position back into list_group to get the group id it passes to ChatActivity.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chatuidemo.ui.activity.ChatActivity;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.GroupListAdapter;
import com.evrinix.weifeng.base.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupListActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.tv_top_title)
    TextView mTv_top_title;
    @BindView(R.id.lv_group_list)
    ListView mLv_group;
    private GroupListAdapter mAdapter;
    private List<EMGroup> list_group;

    @Override
    protected int contentView() {
        return R.layout.em_activity_group_list;
    }

    @Override
    protected void initViews() {
        list_group = new ArrayList<>();
        mTv_top_title.setText(getString(R.string.has_title_item8));
        mAdapter = new GroupListAdapter(this, false, R.layout.em_item_groups);
        mLv_group.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        mLv_group.setOnItemClickListener(this);
    }

    @Override
    protected void loadDatas(Intent intent) {
        // The same list goes to the adapter and stays in list_group, so a row position in
        // onItemClick indexes the matching group.
        list_group = EMClient.getInstance().groupManager().getAllGroups();
        mAdapter.setDatas(list_group);
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String groupId = list_group.get(position).getGroupId();
        Intent intent = new Intent(this, ChatActivity.class);
        // group chat
        intent.putExtra("chatType", 2);
        // The group id is passed under the userId key.
        intent.putExtra("userId", groupId);
        // Starts the chat with request code 0.
        startActivityForResult(intent, 0);
    }
}
