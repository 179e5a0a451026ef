/*
 * Welcome pager screen. It builds a WelcomeViewPager in code, adds it to the bound container, and
 * registers itself as the pager's start listener. When the pager calls start, the user goes to
 * HomeAndSchoolActivity if already logged in, otherwise to LoginActivity.
 */
package com.evrinix.weifeng.activity;

import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.activity.homeandshool.HomeAndSchoolActivity;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.utils.SharePrefsUtil;
import com.evrinix.weifeng.widget.WelcomeViewPager;

/**
 * 引导页
 */
public class WelcomeActivity extends BaseAppCompatActivity implements
    WelcomeViewPager.StartListener {

  private FragmentManager fm;
  @BindView(R.id.ll_welcome)
  public LinearLayout mLl_welcome;
  /**
   * Read once when the activity object is created, so start() does not see a login-state change
   * made after that.
   */
  private boolean isLogin = SharePrefsUtil.getInstance().getBoolean(
      "is_login", false);

  @Override
  protected int contentView() {
    return R.layout.activity_welcome;
  }

  @Override
  protected void initViews() {
    fm = getSupportFragmentManager();
    WelcomeViewPager mVp_welcome = new WelcomeViewPager(this, fm);
    mLl_welcome.addView(mVp_welcome);
    mVp_welcome.setStartListener(this);
  }

  @Override
  public void start() {
    if (isLogin) {
      startActivity(HomeAndSchoolActivity.class, true);
    } else {
      startActivity(LoginActivity.class, true);
    }
  }
}
