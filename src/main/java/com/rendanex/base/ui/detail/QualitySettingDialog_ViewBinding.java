/*
 * Binds QualitySettingDialog to its inflated view. The constructor looks up the seek bar and both
 * buttons, stores the seek bar in the dialog and routes button taps through DefaultClickListener
 * and SaveClickListener. unbind undoes all of this and may run only once.
 */
package com.rendanex.base.ui.detail;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;

import com.rendanex.colorlock.R;

public class QualitySettingDialog_ViewBinding implements Unbinder {
  private QualitySettingDialog target;

  /**
   * Kept so that unbind can detach the click listener from the negative button.
   */
  private View negativeView;

  private View positiveView;

  public QualitySettingDialog_ViewBinding(QualitySettingDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is absent or has the wrong type,
    // so the layout must contain all three views.
    target.mSeek = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.seekQuality, "field 'mSeek'", SeekBar.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.mBtnNegative, "method 'onDefaultClick'");
    negativeView = view;
    view.setOnClickListener(new DefaultClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.mBtnPositive, "method 'onSaveClick'");
    positiveView = view;
    view.setOnClickListener(new SaveClickListener(this, target));
  }

  @Override
  public void unbind() {
    QualitySettingDialog target = this.target;
    // The first unbind clears target, so any second call fails here instead of touching views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeek = null;

    negativeView.setOnClickListener(null);
    negativeView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
