/*
 * Shows three subject fragments as tabs for one exam. initViews creates the fragment instances,
 * and loadDatas then gives each of them the exam id and score text from the starting intent. After
 * that, loadDatas attaches them to the ViewPager through MyAdapter and links the TabLayout.
 * loadDatas needs initViews to have run first, because the fragments list and instances are
 * created there.
 */
package com.evrinix.weifeng.activity.homeandshool.examination;

import android.content.Intent;
import android.os.Bundle;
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
import com.evrinix.weifeng.fragment.SubjectErrorFragment;
import com.evrinix.weifeng.fragment.SubjectKnowledgeFragment;
import com.evrinix.weifeng.fragment.SubjectPositionFragment;

import java.util.ArrayList;
import java.util.List;

public class SubjectActivity extends BaseAppCompatActivity {

    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    private List<Fragment> fragments;
    private String[] titles;
    private int id;
    private SubjectPositionFragment positionFragment;
    private SubjectErrorFragment errorFragment;
    private SubjectKnowledgeFragment knowledgeFragment;
    private String totalScoreList;

    @Override
    protected int contentView() {
        return R.layout.activity_subject;
    }

    @Override
    protected void initViews() {
        tvTopTitle.setText(getString(R.string.has_title_item4));
        titles = getResources().getStringArray(R.array.subject);
        fragments = new ArrayList<>();
        positionFragment = new SubjectPositionFragment();
        errorFragment = new SubjectErrorFragment();
        knowledgeFragment = new SubjectKnowledgeFragment();
    }

    @Override
    protected void loadDatas(Intent intent) {
        // This reads getIntent() rather than the intent parameter. It assumes extras exist and
        // fails on a null Bundle.
        id = getIntent().getExtras().getInt("id");
        totalScoreList = getIntent().getExtras().getString("totalScoreList");
        // One Bundle object is given to all three fragments. They must set arguments before being
        // attached, so this runs before setAdapter.
        Bundle bundle = new Bundle();
        bundle.putInt("id",id);
        bundle.putString("totalScoreList",totalScoreList);
        positionFragment.setArguments(bundle);
        errorFragment.setArguments(bundle);
        knowledgeFragment.setArguments(bundle);
        fragments.add(positionFragment);
        fragments.add(errorFragment);
        fragments.add(knowledgeFragment);

        // setupWithViewPager takes its tab labels from MyAdapter.getPageTitle, so the adapter must
        // be set first.
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

    }

    @OnClick(R.id.rl_back)
    public void viewClick(View v){
        switch (v.getId()){
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * This pager adapter serves the prebuilt instances in list order: position 0 is the position
     * fragment, 1 the error fragment, and 2 the knowledge fragment.
     */
    private class MyAdapter extends FragmentPagerAdapter{

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from R.array.subject by index, so that array needs at least as many
            // entries as fragments holds, three here.
            return titles[position];
        }
    }
}
