/*
 * Builds its ViewPager in code with one page more than there are images. Positions 0–2 show images
 * and position 3 is an empty Fragment. Selecting that last position calls start. The listener must
 * be set before the user reaches that page, because a later setStartListener does not fire start
 * again.
 */
package com.evrinix.weifeng.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.fragment.WelcomeVPFragment;

/**
 * The guide pages, one WelcomeVPFragment an image. Paging on from the last one, onto a blank page
 * after it, tells the StartListener to start the app.
 */
public class WelcomeViewPager extends FrameLayout {

    public interface StartListener {
        void start();
    }

    private static final int[] PAGES = {R.drawable.welcome_1, R.drawable.welcome_2, R.drawable.welcome_3};

    private StartListener startListener;

    public WelcomeViewPager(Context context, FragmentManager fm) {
        super(context);
        ViewPager pager = new ViewPager(context);
        // FragmentPagerAdapter adds its fragments to the container with this id and uses the id in
        // their tags, so the pager needs one even though it is created in code.
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return position < PAGES.length ? WelcomeVPFragment.getInstance(PAGES[position]) : new Fragment();
            }

            @Override
            public int getCount() {
                // With three images the count is 4, and the extra page is the blank one.
                return PAGES.length + 1;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This fires on each selection of the last page, so paging back and then forward
                // again calls start again.
                if (position == PAGES.length && startListener != null) {
                    startListener.start();
                }
            }
        });
    }

    public void setStartListener(StartListener startListener) {
        this.startListener = startListener;
    }
}
