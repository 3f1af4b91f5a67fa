/*
 * Fills the guide's title, message and switch fields from the layout, and each lookup fails if its
 * id is missing or the view has another type. A debounced tap on the root container calls
 * onDismisGuide, which finishes the activity.
 */
package com.rendanex.base.ui.advanced;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.rendanex.colorlock.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View containerRootView;

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title_guide, "field 'mTvTitle'", AppCompatTextView.class);
    target.mTvMessage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_guide_message, "field 'mTvMessage'", TextView.class);
    target.mSwitchOn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.switchOn, "field 'mSwitchOn'", Switch.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.container_root, "method 'onDismisGuide'");
    containerRootView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismisGuide();
      }
    });
  }

  public void unbind() {
    GuideActivity target = this.target;
    // target is cleared first, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMessage = null;
    target.mSwitchOn = null;

    // The root's listener is removed because the anonymous class holds its own reference to the
    // activity, separate from the cleared field.
    containerRootView.setOnClickListener(null);
    containerRootView = null;
  }
}
