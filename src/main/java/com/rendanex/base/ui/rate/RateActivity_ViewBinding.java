/*
 * Injects RateActivity's ad view from the inflated layout and clears it again on unbind. The
 * constructor needs the layout that holds the ad banner, because findRequiredViewAsType throws
 * when the view is missing or has another type.
 */
package com.rendanex.base.ui.rate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.colorlock.R;
import com.rendanex.quickads.banner.Destroyable;

public class RateActivity_ViewBinding implements Unbinder {
  private RateActivity target;

  public RateActivity_ViewBinding(RateActivity target, View source) {
    this.target = target;

    target.nativeAds = Utils.findRequiredViewAsType(source, R.id.adsBanner, "field 'nativeAds'", Destroyable.class);
  }

  @Override
  public void unbind() {
    RateActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nativeAds = null;
  }
}
