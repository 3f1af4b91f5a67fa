/*
 * Attaches debounced click handlers to OtherAppDialog's download and exit buttons and detaches
 * them on unbind. Both buttons must exist in the dialog's layout or binding fails. No dialog
 * fields are assigned; only the two button views are kept here for unbind.
 */
package com.rendanex.base.ui.dash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.colorlock.R;

public final class OtherAppDialog_ViewBinding implements Unbinder {
  private OtherAppDialog target;

  private View viewDownload;

  private View viewExist;

  public OtherAppDialog_ViewBinding(final OtherAppDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnDownload, "method 'onDownloadClick'");
    viewDownload = view;
    view.setOnClickListener(new DownloadClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnExist, "method 'onExistClick'");
    viewExist = view;
    view.setOnClickListener(new ExitClickListener(this, target));
  }

  @Override
  public void unbind() {
    OtherAppDialog target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewExist.setOnClickListener(null);
    viewExist = null;
  }
}
