/*
 * Binds HomeActivity's pager, tab layout and ad banner from its layout, and nulls all three on
 * unbind.
 */
package com.rendanex.base.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.rendanex.colorlock.R;
import com.rendanex.quickads.banner.Destroyable;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.mViewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    // The view at R.id.adsBanner is cast to Destroyable, so it must implement that type or binding
    // throws.
    target.adsBanner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.adsBanner, "field 'adsBanner'", Destroyable.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.adsBanner = null;
  }
}
