/*
 * Binds CallActivity's shader view from its layout and clears it on unbind. The layout must hold a
 * ShaderView under shader_view or the lookup fails.
 */
package com.rendanex.base.ui.color;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.base.render.ShaderView;
import com.rendanex.colorlock.R;

public class CallActivity_ViewBinding implements Unbinder {
  private CallActivity target;

  public CallActivity_ViewBinding(CallActivity target, View source) {
    this.target = target;

    target.mShaderView = Utils.findRequiredViewAsType(source, R.id.shader_view, "field 'mShaderView'", ShaderView.class);
  }

  @Override
  public void unbind() {
    CallActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShaderView = null;
  }
}
