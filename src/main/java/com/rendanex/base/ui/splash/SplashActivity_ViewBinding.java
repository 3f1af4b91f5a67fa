/*
 * Fills SplashActivity's icon, message and shader views from the inflated layout and nulls them
 * again on unbind. Each lookup is required, so a layout that lacks one of the three views, or
 * holds one of another type, fails at construction instead of leaving a null field.
 */
package com.rendanex.base.ui.splash;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.base.render.ShaderView;
import com.rendanex.colorlock.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.mIcon, "field 'mIcon'", AppCompatImageView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'mTvMsg'", TextView.class);
    target.shaderView = Utils.findRequiredViewAsType(source, R.id.shader_view, "field 'shaderView'", ShaderView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTvMsg = null;
    target.shaderView = null;
  }
}
