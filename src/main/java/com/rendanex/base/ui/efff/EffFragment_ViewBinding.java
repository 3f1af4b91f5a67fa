/*
 * Binds EffFragment's three preview views from its inflated layout and nulls them again on unbind.
 */
package com.rendanex.base.ui.efff;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.base.render.ShaderView;
import com.rendanex.colorlock.R;

public class EffFragment_ViewBinding implements Unbinder {
  private EffFragment target;

  /**
   * Each lookup is required, so binding throws if an id is missing from the layout or the view has
   * another type.
   */
  public EffFragment_ViewBinding(EffFragment target, View source) {
    this.target = target;

    target.shaderView = Utils.findRequiredViewAsType(source, R.id.shaderView, "field 'shaderView'", ShaderView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EffFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shaderView = null;
    target.videoView = null;
    target.imgView = null;
  }
}
