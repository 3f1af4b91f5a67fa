/*
 * Turns a click on the rate button into RatingDialog.onRateClick, with the debouncing base class
 * damping rapid repeat taps.
 */
package com.rendanex.base.ui.rate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RateClickListener extends DebouncingOnClickListener {
  final RatingDialog_ViewBinding binding;

  final RatingDialog dialog;

  RateClickListener(RatingDialog_ViewBinding binding, RatingDialog dialog2) {
    this.binding = binding;
    this.dialog = dialog2;
  }

  @Override public void doClick(View p0) {
    dialog.onRateClick();
  }
}
