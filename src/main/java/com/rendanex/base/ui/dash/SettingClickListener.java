/*
 * Forwards a debounced click on the setting button to DashActivity.onSettingClick, which starts
 * AdvancedProtectionActivity.
 */
package com.rendanex.base.ui.dash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener extends DebouncingOnClickListener {
  final DashActivity_ViewBinding binding;

  final DashActivity activity;

  SettingClickListener(DashActivity_ViewBinding binding, DashActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onSettingClick();
  }
}
