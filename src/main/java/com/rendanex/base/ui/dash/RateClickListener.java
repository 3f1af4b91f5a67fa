/*
 * Forwards a debounced click on the rate-us button to DashActivity.onRateUsClick, which starts
 * OtherAppActivity.
 */
package com.rendanex.base.ui.dash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RateClickListener extends DebouncingOnClickListener {
  final DashActivity_ViewBinding binding;

  final DashActivity activity;

  RateClickListener(DashActivity_ViewBinding binding, DashActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onRateUsClick();
  }
}
