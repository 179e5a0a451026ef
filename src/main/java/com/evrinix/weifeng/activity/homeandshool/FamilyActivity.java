/*
 * Presents FamilyClassFragment and FamilyHuodongFragment as swipeable pages under a tab strip with
 * a fixed title. initViews loads the tab titles from a string array, fills the fragment list, and
 * gives both to the inner adapter before linking the TabLayout to the ViewPager. The back view
 * closes the screen.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.fragment.FamilyClassFragment;
import com.evrinix.weifeng.fragment.FamilyHuodongFragment;

import java.util.ArrayList;
import java.util.List;

public class FamilyActivity extends BaseAppCompatActivity {
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_top_title)
    TextView textView;
    private List<Fragment> lists;
    private String[] titles;

    @Override
    protected int contentView() {
        return R.layout.activity_family;
    }

    @Override
    protected void initViews() {
        textView.setText("亲子教育");
        // getPageTitle indexes titles by page position, so the array needs at least as many
        // entries as lists has fragments, which is two here.
        titles = getResources().getStringArray(R.array.family);
        lists = new ArrayList<>();
        lists.add(new FamilyClassFragment());
        lists.add(new FamilyHuodongFragment());
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // setupWithViewPager builds the tabs from the adapter's count and page titles, so the
        // adapter has to be set before this call.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.rl_back})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Serves pages from the prebuilt lists rather than creating fragments on demand; count and
     * titles both follow page position.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return lists.get(position);
        }

        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
