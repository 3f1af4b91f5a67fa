/*
 * Forwards a debounced click on the dialog's download button to onDownloadClick, so quick repeat
 * taps are ignored.
 */
package com.rendanex.base.ui.dash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadClickListener extends DebouncingOnClickListener {
  final OtherAppDialog_ViewBinding binding;

  final OtherAppDialog dialog;

  DownloadClickListener(OtherAppDialog_ViewBinding binding, OtherAppDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View p0) {
    dialog.onDownloadClick();
  }
}
