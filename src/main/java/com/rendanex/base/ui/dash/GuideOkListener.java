/*
 * Closes the guide dialog on click through its dismiss, which also stores the tutorial flag.
 */
package com.rendanex.base.ui.dash;

import android.view.View;

final class GuideOkListener implements View.OnClickListener {
  final GuideDialog dialog;

  GuideOkListener(GuideDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View it) {
    dialog.dismiss();
  }
}
