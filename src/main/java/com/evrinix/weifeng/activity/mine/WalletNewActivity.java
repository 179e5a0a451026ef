/*
 * Builds a two-page pager of wallet record lists, expenditure first and income second. The tab
 * titles are read from the wallet_record_tabs string array, and the TabLayout is bound to the
 * pager.
 */
package com.evrinix.weifeng.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.fragment.WalletPayFragment;
import com.evrinix.weifeng.fragment.WalletRechargeFragment;

/** The wallet's records: expenditure and income, one tab each. */
public class WalletNewActivity extends BaseAppCompatActivity {

    @Override
    protected int contentView() {
        return R.layout.activity_wallet_new;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.wallet_records);
        // Both pages are created up front, and the adapter hands back these same instances. Their
        // order must match the order of titles in wallet_record_tabs.
        final Fragment[] pages = {new WalletPayFragment(), new WalletRechargeFragment()};
        final String[] titles = getResources().getStringArray(R.array.wallet_record_tabs);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                // The page count comes from pages, so titles needs at least as many entries for
                // getPageTitle to find a title for each page.
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(viewPager);
        closeOnBack();
    }
}
