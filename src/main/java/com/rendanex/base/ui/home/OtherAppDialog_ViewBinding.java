/*
 * Binds OtherAppDialog's image view and wires its try and cancel buttons to debounced listeners
 * that call onTryClick and onCancelClick; unbind removes both listeners and nulls every reference.
 */
package com.rendanex.base.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.rendanex.colorlock.R;

public class OtherAppDialog_ViewBinding implements Unbinder {
  private OtherAppDialog target;

  private View viewTry;

  private View viewCancel;

  public OtherAppDialog_ViewBinding(final OtherAppDialog target, View source) {
    this.target = target;

    View view;
    target.imageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgDialer, "field 'imageView'", ImageView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnTryDialer, "method 'onTryClick'");
    viewTry = view;
    view.setOnClickListener(new TryClickListener(this, target));
    // The local view is reused for the second button; viewTry already holds the first, so unbind
    // can still detach it.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnCancel, "method 'onCancelClick'");
    viewCancel = view;
    view.setOnClickListener(new CancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherAppDialog target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    viewTry.setOnClickListener(null);
    viewTry = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
