/*
 * Extends the base grid binding with the create-style button click for CustomStyleFragment.
 */
package com.rendanex.base.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;

import com.rendanex.colorlock.R;

public class CustomStyleFragment_ViewBinding extends BaseStyleFragment_ViewBinding {
  private CustomStyleFragment target;

  private View viewCreateStyle;

  public CustomStyleFragment_ViewBinding(final CustomStyleFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnCreateStyle, "method 'onCreateStyleClick'");
    // Kept so unbind can detach the listener from this button.
    viewCreateStyle = view;
    view.setOnClickListener(new CustomStyleClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomStyleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener is removed before super.unbind clears the grid field; this class keeps its own
    // target copy, so its own null check stops a second unbind.
    viewCreateStyle.setOnClickListener(null);
    viewCreateStyle = null;

    super.unbind();
  }
}
