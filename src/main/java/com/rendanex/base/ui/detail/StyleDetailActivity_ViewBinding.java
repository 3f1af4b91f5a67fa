/*
 * Binds StyleDetailActivity's views from the inflated layout. Each required id is looked up and
 * cast into the matching activity field. The apply and quality buttons get debounced listeners
 * that call onApplyClick and onQualityClick. unbind sets every field assigned here back to null,
 * detaches both listeners, and throws if it is called a second time.
 */
package com.rendanex.base.ui.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.PinLockView;
import com.rendanex.base.render.ShaderView;
import com.rendanex.colorlock.R;

public class StyleDetailActivity_ViewBinding implements Unbinder {
  private StyleDetailActivity target;

  /**
   * Held only so that unbind can remove the click listeners after the activity's own fields have
   * been cleared.
   */
  private View applyView;

  private View qualityView;

  public StyleDetailActivity_ViewBinding(StyleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or has the wrong type, so the layout must contain all
    // nine bound views.
    target.imgView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
    target.videoView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.mShaderView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.shader_view, "field 'mShaderView'", ShaderView.class);
    // The apply button is looked up once as a plain View, so the same instance serves both the
    // typed field and the click listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_apply, "field 'mBtnApply' and method 'onApplyClick'");
    target.mBtnApply = butterknife.internal.Utils.castView(view, R.id.btn_apply, "field 'mBtnApply'", Button.class);
    applyView = view;
    view.setOnClickListener(new ApplyClickListener(this, target));
    target.mProgressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    // mContainerBtn is stored as a plain View, so no type check is made for it.
    target.mContainerBtn = butterknife.internal.Utils.findRequiredView(source, R.id.container_btn, "field 'mContainerBtn'");
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_quality, "field 'imgBtnQuality' and method 'onQualityClick'");
    target.imgBtnQuality = butterknife.internal.Utils.castView(view, R.id.btn_quality, "field 'imgBtnQuality'", ImageButton.class);
    qualityView = view;
    view.setOnClickListener(new QualityClickListener(this, target));
    target.patternView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.patternView, "field 'patternView'", PatternLockView.class);
    target.pinView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pinView, "field 'pinView'", PinLockView.class);
  }

  @Override
  public void unbind() {
    StyleDetailActivity target = this.target;
    // target is cleared right after this check, so a second unbind always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.videoView = null;
    target.mShaderView = null;
    target.mBtnApply = null;
    target.mProgressBar = null;
    target.mContainerBtn = null;
    target.imgBtnQuality = null;
    target.patternView = null;
    target.pinView = null;

    applyView.setOnClickListener(null);
    applyView = null;
    qualityView.setOnClickListener(null);
    qualityView = null;
  }
}
