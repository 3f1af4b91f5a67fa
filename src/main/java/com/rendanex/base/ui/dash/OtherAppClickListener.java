/*
 * Forwards a debounced click on the other-app button to DashActivity.onOtherAppClick, which starts
 * PassSettingActivity.
 */
package com.rendanex.base.ui.dash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OtherAppClickListener extends DebouncingOnClickListener {
  final DashActivity_ViewBinding binding;

  final DashActivity activity;

  OtherAppClickListener(DashActivity_ViewBinding binding, DashActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onOtherAppClick();
  }
}
