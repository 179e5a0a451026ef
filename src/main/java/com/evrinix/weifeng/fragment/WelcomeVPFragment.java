/*
 * Shows one full-page welcome image; getInstance stores the drawable id in the fragment's
 * arguments under "welcome_fragment". getDatas reads it back and sets it on the bound image view.
 */
package com.evrinix.weifeng.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.BaseFragment;

public class WelcomeVPFragment extends BaseFragment {

    @BindView(R.id.iv_wel)
    public ImageView mIV_wel;

    @Override
    protected int contentView() {
        return R.layout.vp_wel_fragment;
    }

    /**
     * imageRes is a drawable resource id. It is kept in the arguments so a recreated fragment gets it
     * back.
     */
    public static WelcomeVPFragment getInstance(int imageRes) {
        WelcomeVPFragment welcomeVPFragment = new WelcomeVPFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("welcome_fragment", imageRes);
        welcomeVPFragment.setArguments(bundle);
        return welcomeVPFragment;
    }

    @Override
    protected void initEvents() {
        super.initEvents();
    }

    /**
     * Takes the id from the given bundle under the same key getInstance writes, which yields 0
     * when the key is absent.
     */
    @Override
    protected void getDatas(Bundle bundle) {
        mIV_wel.setImageResource(bundle.getInt("welcome_fragment"));
    }
}
