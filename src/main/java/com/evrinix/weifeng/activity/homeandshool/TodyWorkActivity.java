/*
 * Shows a child's homework as seven day tabs centred on today. loadDatas reads the child's id,
 * name and unit id from the intent extras and builds the seven tab labels with getDateList. Half a
 * second later it calls getWorkList. That request's callback turns each of the first seven day
 * entries of the response into a JSON string and hands one string to each of seven
 * HomeworkFragments as arguments. Only then does it attach the pager adapter and tab strip and
 * select tab 3, which is today. dates and fragments are read at the same index, so tab i's label
 * and fragment come from position i of each.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.fragment.HomeworkFragment;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.TodyWorkEntity;
import com.evrinix.weifeng.utils.JsonUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TodyWorkActivity extends BaseAppCompatActivity {

    @BindView(R.id.tv_top_title)
    TextView mTv_top_title;
    @BindView(R.id.fl_right)
    FrameLayout mFl_right;
    @BindView(R.id.tv_right)
    TextView mTv_right;
    @BindView(R.id.vp_homework)
    ViewPager mVp_homework;
    @BindView(R.id.stl_homework)
    SlidingTabLayout stlHomework;

    // 分页加载
    private boolean isRefresh = true;
    private int pageSize = 10;
    private int currentPage = 1;
    private int totalPage = 0;

    private List<TodyWorkEntity.DataBean> mDatas;

    private String student_user_id;
    private String student_name;
    private String child_unit_id;

    /**
     * Filled by toSetFragments, and VPAdapter reads its size and items, so the pager adapter is
     * attached only after this list is filled.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Tab labels, one per pager page, filled by getDateList before the pager adapter exists.
     */
    private String[] dates;

    /**
     * The seven fragments get their arguments in toSetFragments before any of them is added to the
     * pager.
     */
    private HomeworkFragment homeworkFragment1 = new HomeworkFragment();
    private HomeworkFragment homeworkFragment2 = new HomeworkFragment();
    private HomeworkFragment homeworkFragment3 = new HomeworkFragment();
    private HomeworkFragment homeworkFragment4 = new HomeworkFragment();
    private HomeworkFragment homeworkFragment5 = new HomeworkFragment();
    private HomeworkFragment homeworkFragment6 = new HomeworkFragment();
    private HomeworkFragment homeworkFragment7 = new HomeworkFragment();

    @Override
    protected int contentView() {
        return R.layout.activity_tody_work;
    }

    @Override
    protected void initViews() {

        mTv_top_title.setText(getString(R.string.has_title_item9));
        // Shows the right-hand area, which loadDatas later fills with the child's name.
        mFl_right.setVisibility(View.VISIBLE);
        mTv_right.setVisibility(View.VISIBLE);

        mDatas = new ArrayList<>();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void loadDatas(Intent intent) {
        // Without extras nothing loads: the labels, the request and the fragments are all skipped,
        // and the pager stays without an adapter.
        if (intent != null && intent.getExtras() != null) {
            student_user_id = intent.getExtras().getString("kid_id");
            student_name = intent.getExtras().getString("kid_name");
            child_unit_id = intent.getExtras().getString("kid_unit_id");

            mTv_right.setText(student_name);

            initPop();
            getDateList();

            // Posted to the pager's message queue, so the request runs on the main thread about
            // 500 ms later.
            mVp_homework.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getWorkList();
                }
            }, 500);
        }
    }

    private void getDateList() {
        dates = new String[7];
        Calendar calendar = Calendar.getInstance();

        // Starting four days back and adding one day before each read gives today minus three
        // through today plus three. For example, on the 10th the labels cover days 7 to 13, with
        // today at index 3. Calendar rolls month ends, so the labels can jump from a high day
        // number back to 1.
        calendar.add(Calendar.DAY_OF_MONTH, -4);

        for (int i = 0; i < 7; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);

            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int week = calendar.get(Calendar.DAY_OF_WEEK);

            String weekString = getWeek(week);

            // Each label is the day of the month and the weekday name, separated by a CR LF line
            // break.
            dates[i] = day + "\r\n" + weekString;
        }
    }

    private String getWeek(int week) {
        String weekString = "";
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matching these cases, and
        // any other value returns the empty string.
        switch (week) {
            case 1:
                weekString = "星期日";
                break;
            case 2:
                weekString = "星期一";
                break;
            case 3:
                weekString = "星期二";
                break;
            case 4:
                weekString = "星期三";
                break;
            case 5:
                weekString = "星期四";
                break;
            case 6:
                weekString = "星期五";
                break;
            case 7:
                weekString = "星期六";
                break;
        }
        return weekString;
    }

    private void initPop() {

    }

    private void getWorkList() {
        showProgressDialog();
        String json = RequestParam.getInstance()
                .addParam("student_user_id", student_user_id)
                .json();

        ApiWebService.query(this, "getStudentHomework", json, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                dismissProgressDialog();
                TodyWorkEntity entity = JsonUtil.getObjFromJson(obj.toString(), TodyWorkEntity.class);

                // Fragments receive their arguments before the adapter is created, so each page
                // has data when the pager first creates it.
                toSetFragments(entity);

                VPAdapter adapter = new VPAdapter(getSupportFragmentManager());
                mVp_homework.setAdapter(adapter);
                // The tab strip reads the pager's adapter and its page titles, so setAdapter must
                // come first.
                stlHomework.setViewPager(mVp_homework);
                // Index 3 is today in the order built by getDateList.
                mVp_homework.setCurrentItem(3);
            }

            @Override
            public void onFail(ApiException e) {
                dismissProgressDialog();
            }
        }));
    }

    /**
     * Day entry i of the response goes to fragment i+1, and the fragments are appended in that
     * same order, so page i shows entry i. Each call appends seven more fragments to the list.
     */
    private void toSetFragments(TodyWorkEntity entity) {
        Bundle bundle1 = new Bundle();
        // The day's homework travels as a Serializable String under the key "homeworkFragment".
        bundle1.putSerializable("homeworkFragment", toGetWorkList(entity, 0));
        homeworkFragment1.setArguments(bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("homeworkFragment", toGetWorkList(entity, 1));
        homeworkFragment2.setArguments(bundle2);

        Bundle bundle3 = new Bundle();
        bundle3.putSerializable("homeworkFragment", toGetWorkList(entity, 2));
        homeworkFragment3.setArguments(bundle3);

        Bundle bundle4 = new Bundle();
        bundle4.putSerializable("homeworkFragment", toGetWorkList(entity, 3));
        homeworkFragment4.setArguments(bundle4);

        Bundle bundle5 = new Bundle();
        bundle5.putSerializable("homeworkFragment", toGetWorkList(entity, 4));
        homeworkFragment5.setArguments(bundle5);

        Bundle bundle6 = new Bundle();
        bundle6.putSerializable("homeworkFragment", toGetWorkList(entity, 5));
        homeworkFragment6.setArguments(bundle6);

        Bundle bundle7 = new Bundle();
        bundle7.putSerializable("homeworkFragment", toGetWorkList(entity, 6));
        homeworkFragment7.setArguments(bundle7);

        fragments.add(homeworkFragment1);
        fragments.add(homeworkFragment2);
        fragments.add(homeworkFragment3);
        fragments.add(homeworkFragment4);
        fragments.add(homeworkFragment5);
        fragments.add(homeworkFragment6);
        fragments.add(homeworkFragment7);
    }

    private String toGetWorkList(TodyWorkEntity entity, int position) {
        // The response must hold at least seven day entries, or get throws
        // IndexOutOfBoundsException inside the success callback.
        List<TodyWorkEntity.DataBean.ListDateWorkBean> list = entity.data.get(position).listDateWork;
        // The day's list is turned back into JSON so it can be carried in a Bundle as a String.
        return JsonUtil.getJsonFromObj(list);
    }

    @OnClick({R.id.rl_back, R.id.fl_right})
    public void onClick(View view) {
        // Both bound views share this handler, and fl_right has no action, so only rl_back closes
        // the screen.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.fl_right:
                break;
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only for a page not yet attached in the FragmentManager,
     * so each position's fragment is taken from fragments once.
     */
    private class VPAdapter extends FragmentPagerAdapter {
        public VPAdapter(FragmentManager fm) {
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
            // Supplies the tab label for each page, in the same index order as fragments.
            return dates[position];
        }
    }
}
