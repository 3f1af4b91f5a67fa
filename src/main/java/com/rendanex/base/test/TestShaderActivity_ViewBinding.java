/*
 * Fills the activity's progressBar and shaderView fields from the progress and shader_view ids,
 * failing if either is missing or of the wrong type, and nulls them on unbind.
 */
package com.rendanex.base.test;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.rendanex.base.render.ShaderView;
import com.rendanex.colorlock.R;

public class TestShaderActivity_ViewBinding implements Unbinder {
  private TestShaderActivity target;

  public TestShaderActivity_ViewBinding(TestShaderActivity target, View source) {
    this.target = target;

    target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.shaderView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.shader_view, "field 'shaderView'", ShaderView.class);
  }

  public void unbind() {
    TestShaderActivity target = this.target;
    // Throws on a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.shaderView = null;
  }
}
