/*
 * Forwards a debounced click on the policy button to DashActivity.onPolicyClick, which starts
 * HomeActivity.
 */
package com.rendanex.base.ui.dash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PolicyClickListener extends DebouncingOnClickListener {
  final DashActivity_ViewBinding binding;

  final DashActivity activity;

  PolicyClickListener(DashActivity_ViewBinding binding, DashActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onPolicyClick();
  }
}
