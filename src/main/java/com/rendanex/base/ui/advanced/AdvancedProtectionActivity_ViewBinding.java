/*
 * Fills the activity's recycler view, quality seek bar, status switch, status text and ads banner
 * fields from the layout, and each lookup fails on a missing id or wrong type. It also wires the
 * quality info view to a debounced call to onQualityInfoClick. unbind clears those fields and the
 * click listener, and may run only once, because a second call finds target null and throws.
 */
package com.rendanex.base.ui.advanced;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.rendanex.colorlock.R;
import com.rendanex.quickads.banner.Destroyable;

public class AdvancedProtectionActivity_ViewBinding implements Unbinder {
  private AdvancedProtectionActivity target;

  private View qualityInfoView;

  public AdvancedProtectionActivity_ViewBinding(final AdvancedProtectionActivity target,
                                                View source) {
    this.target = target;

    View view;
    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSeekQuality = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.seekQuality, "field 'mSeekQuality'", SeekBar.class);
    target.mSwitch = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.switchStatus, "field 'mSwitch'", Switch.class);
    target.mTvStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
    // The banner view must implement Destroyable, which onDestroy later uses to release it.
    target.adsBanner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.adsBanner, "field 'adsBanner'", Destroyable.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tvQualityInfo, "method 'onQualityInfoClick'");
    qualityInfoView = view;
    // The listener is anonymous, so qualityInfoView is kept only so that unbind can remove it.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQualityInfoClick();
      }
    });
  }

  public void unbind() {
    AdvancedProtectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSeekQuality = null;
    target.mSwitch = null;
    target.mTvStatus = null;
    target.adsBanner = null;

    qualityInfoView.setOnClickListener(null);
    qualityInfoView = null;
  }
}
