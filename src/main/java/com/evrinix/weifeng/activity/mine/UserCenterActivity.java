package com.evrinix.weifeng.activity.mine;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.fragment.UserCenterFragment;

/** The mine tab's page (profile and its entries) on a screen of its own. */
public class UserCenterActivity extends BaseAppCompatActivity {

    @Override
    protected int contentView() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void initViews() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_user_center, new UserCenterFragment())
                .commitAllowingStateLoss();
    }
}
