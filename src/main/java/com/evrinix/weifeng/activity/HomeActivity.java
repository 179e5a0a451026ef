/*
 * Hosts the app's four bottom tabs in one container. Each tab's fragment is created the first time
 * its tab is chosen, and after that it is only hidden and shown. A tap on a radio button reaches
 * onCheckedChanged, which turns the button id into an index into TAB_IDS and hands it to showTab.
 * showTab caches the fragment in tabs and keeps the visible one in current. The screen registers
 * on the default EventBus in initViews and unregisters in onDestroy.
 */
package com.evrinix.weifeng.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.fragment.HomeFragment;
import com.evrinix.weifeng.fragment.MessagesFragment;
import com.evrinix.weifeng.fragment.UserCenterFragment;
import com.evrinix.weifeng.fragment.WalletFragment;
import com.evrinix.weifeng.model.EventBusBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen after the splash and the login: a bottom bar of four tabs (home, messages,
 * wallet, mine), each showing its fragment.
 */
public class HomeActivity extends BaseAppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Order matters: the index of an id here is also its slot in tabs and the case chosen in
     * createTab, so rb_messages at index 1 gets a MessagesFragment.
     */
    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_messages, R.id.rb_wallet, R.id.rb_mine};

    /**
     * Filled lazily with one slot per tab; a null slot means that tab has not been shown yet.
     */
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];
    private Fragment current;

    @Override
    protected int contentView() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViews() {
        fullScreen(this);
        setBackExit(true);
        RadioGroup group = (RadioGroup) findViewById(R.id.rg_tabs);
        group.setOnCheckedChangeListener(this);
        // Checking the home button here goes through the listener set just above, so the home
        // fragment is added while initViews runs.
        group.check(R.id.rb_home);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        // RadioGroup.check() reports the same tab more than once.
        if (current != null && current == tabs[index]) {
            return;
        }
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
        }
        // The previous tab is hidden rather than replaced, so each tab's fragment keeps its views
        // and state between switches.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        current = tabs[index];
        // Only the first visit adds the fragment to fl_content; later visits just show it again.
        if (current.isAdded()) {
            transaction.show(current);
        } else {
            transaction.add(R.id.fl_content, current);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Index 3, and any index outside 0 to 2, gives the user center fragment.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new MessagesFragment();
            case 2:
                return new WalletFragment();
            default:
                return new UserCenterFragment();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBusBean event) {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
