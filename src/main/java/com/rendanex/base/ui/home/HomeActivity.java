/*
 * Home screen with three tabs of style lists in a ViewPager, plus ad handling that can hold back
 * navigation until an ad closes. A caller passes a pending action to checkAdsTrigger; the action
 * is saved and the ad manager decides whether to show an ad. When the ad closes, onAdClosed either
 * finishes the activity or replays the saved action. That action opens a tab's selected style or
 * starts the advanced-protection or other-app screen. The inner PagerAdapter keeps a map of the
 * tab fragments so this replay can reach them.
 */
package com.rendanex.base.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rendanex.base.core.Presenter;
import com.rendanex.base.core.ui.BaseActivity;
import com.rendanex.base.ui.advanced.AdvancedProtectionActivity;
import com.rendanex.base.ui.other.OtherAppActivity;
import com.rendanex.colorlock.R;
import com.rendanex.quickads.banner.Destroyable;

import java.util.WeakHashMap;

public class HomeActivity extends BaseActivity implements HomeView{
    /**
     * Pending-action codes given to checkAdsTrigger and replayed by navigateAfterAds; 0 means
     * nothing pending.
     */
    public static final int PENDING_OPEN_STYLE = 1;
    public static final int PENDING_GO_ADVANCED_ACTIVITY = 2;
    public static final int PENDING_GO_OTHER_ACTIVITY = 3;


    ViewPager mViewPager;
    TabLayout mTabLayout;
    Destroyable adsBanner;


    private HomePresenter presenter;
    /**
     * Last action passed to checkAdsTrigger; each call overwrites it, and navigateAfterAds resets
     * it to 0.
     */
    private int pendingAction;
    private PagerAdapter pagerAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Bundle persistentState) {
        presenter = new HomePresenterImpl();
        presenter.attachView(this);

        setupViewPager();
    }

    private void setupViewPager() {
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager takes the tab titles from the adapter's getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onAdClosed(boolean exit) {
        // When exit is true the activity finishes and the pending action is not replayed.
        if (exit) {
            finish();
        } else {
            Log.d(tag, "onAdsClose: " + pendingAction);
            navigateAfterAds(pendingAction);
        }
    }

    /**
     * For PENDING_OPEN_STYLE, each cached tab is asked to open its selected style; only a fragment
     * with a valid pending position starts the detail screen, because openSelectedStyle does
     * nothing at -1.
     */
    private void navigateAfterAds(int action) {
        switch (action){
            case PENDING_OPEN_STYLE:
                if (pagerAdapter != null) {
                    BaseStyleFragment frag = pagerAdapter.getFragmentAt(0);
                    if (frag != null) {
                        frag.openSelectedStyle();
                    }
                    frag = pagerAdapter.getFragmentAt(1);
                    if (frag != null) {
                        frag.openSelectedStyle();
                    }
                    frag = pagerAdapter.getFragmentAt(2);
                    if (frag != null) {
                        frag.openSelectedStyle();
                    }
                }
                break;
            case PENDING_GO_ADVANCED_ACTIVITY:
                Intent intent = new Intent(this, AdvancedProtectionActivity.class);
                startActivity(intent);
                break;
            case PENDING_GO_OTHER_ACTIVITY:
                Intent intentOther = new Intent(this, OtherAppActivity.class);
                startActivity(intentOther);
                break;
        }
        // Cleared after every dispatch, including unknown codes, so a later ad close does not
        // repeat the navigation.
        pendingAction = 0;
    }

    @Override
    public boolean checkAdsTrigger(int triggerType, int action, boolean forceShow) {
        this.pendingAction = action;
        return adManager.showAd(triggerType, forceShow);
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because HomeActivity_ViewBinding.unbind sets this field to null.
        if (adsBanner != null) {
            adsBanner.destroy();
        }
    }

    private class PagerAdapter extends FragmentPagerAdapter {
        /**
         * Map from tab index to fragment, filled by both getItem and instantiateItem so fragments
         * restored by the fragment manager are found too.
         */
        private WeakHashMap<Integer, BaseStyleFragment> fragmentCache = new WeakHashMap<>();

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Three tabs: colorful, custom and image lists, in the same order as getPageTitle and
            // getItem.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return getString(R.string.title_tab_colorful);
            } else if (position == 1) {
                return getString(R.string.title_tab_custom);
            } else {
                return getString(R.string.title_tab_image_aaaa);
            }
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            BaseStyleFragment fragment;
            // Index 0 gives the colorful list and 1 the custom list; any other index gives the
            // image list.
            if (position == 0) {
                fragment = new ColorfulStyleFragment();
            } else if (position == 1) {
                fragment = new CustomStyleFragment();
            } else {
                fragment = new ImageListFragment();
            }

            fragmentCache.put(position, fragment);

            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Fragments restored after a recreation come back here without getItem, so they are
            // cached here too.
            BaseStyleFragment fragment = (BaseStyleFragment) super.instantiateItem(container, position);
            fragmentCache.put(position, fragment);
            return fragment;
        }

        /**
         * Returns null for a tab the pager has not instantiated yet, which navigateAfterAds checks
         * before calling it.
         */
        public BaseStyleFragment getFragmentAt(int pos) {
            return fragmentCache.get(pos);
        }
    }
}
