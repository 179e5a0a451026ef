package com.evrinix.weifeng.activity.wallet;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.fragment.WalletFragment;

/** The wallet as a screen of its own: the wallet tab's page. */
public class WalletActivity extends BaseAppCompatActivity {

    @Override
    protected int contentView() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initViews() {
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new WalletFragment()).commit();
    }
}
