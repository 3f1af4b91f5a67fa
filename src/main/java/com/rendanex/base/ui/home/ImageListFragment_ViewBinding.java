/*
 * Extends the base grid binding with the create button for ImageListFragment, binding it both as
 * the btnCreate field and as a click target.
 */
package com.rendanex.base.ui.home;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;

import com.rendanex.colorlock.R;

public class ImageListFragment_ViewBinding extends BaseStyleFragment_ViewBinding {
  private ImageListFragment target;

  private View viewCreateStyle;

  public ImageListFragment_ViewBinding(final ImageListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, and castView throws if the view at
    // R.id.btnCreateStyle is not a Button.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnCreateStyle, "field 'btnCreate' and method 'onCreateStyleClick'");
    target.btnCreate = butterknife.internal.Utils.castView(view, R.id.btnCreateStyle, "field 'btnCreate'", Button.class);
    viewCreateStyle = view;
    view.setOnClickListener(new ImageListClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is nulled and the listener detached before super.unbind clears the grid field.
    target.btnCreate = null;

    viewCreateStyle.setOnClickListener(null);
    viewCreateStyle = null;

    super.unbind();
  }
}
