/*
 * Connects the four view fields of LoginFragment to the views with matching ids in the inflated
 * layout, and clears them again on unbind.
 */
package com.rendanex.base.ui.pass;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.rendanex.colorlock.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Each lookup throws if the id is missing or the view has another type; the quoted text names
   * the field in that error.
   */
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.patternView = Utils.findRequiredViewAsType(source, R.id.patternView, "field 'patternView'", PatternLockView.class);
    target.pinView = Utils.findRequiredViewAsType(source, R.id.pinView, "field 'pinView'", PinLockView.class);
    target.indicatorDots = Utils.findRequiredViewAsType(source, R.id.pinIndicator, "field 'indicatorDots'", IndicatorDots.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind fails here; target is cleared first so the binding no longer points at the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patternView = null;
    target.pinView = null;
    target.indicatorDots = null;
    target.tvTitle = null;
  }
}
