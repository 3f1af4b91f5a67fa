/*
 * Binds the five view fields of InitPassFragment and puts click listeners on the pattern image,
 * the PIN image and the remove button, each forwarding to the matching fragment method. The
 * clickable views are also kept in this binding's own fields so unbind can detach their listeners.
 * The remove button has no fragment field and is reachable only through viewRemovePass.
 */
package com.rendanex.base.ui.pass;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.rendanex.colorlock.R;

public class InitPassFragment_ViewBinding implements Unbinder {
  private InitPassFragment target;

  /**
   * Kept only so unbind can take back the listener put on each view.
   */
  private View viewPinLock;

  private View viewPattern;

  private View viewRemovePass;

  public InitPassFragment_ViewBinding(final InitPassFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used for views that need both a field and a click
    // listener; either call throws if the id is missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.imgPattern, "field 'imgPattern' and method 'onPatternClick'");
    target.imgPattern = Utils.castView(view, R.id.imgPattern, "field 'imgPattern'", ImageView.class);
    viewPattern = view;
    view.setOnClickListener(new PatternButtonListener(this, target));
    view = Utils.findRequiredView(source, R.id.imgPinLock, "field 'imgPinLock' and method 'onPinLockClick'");
    target.imgPinLock = Utils.castView(view, R.id.imgPinLock, "field 'imgPinLock'", ImageView.class);
    viewPinLock = view;
    view.setOnClickListener(new PinLockButtonListener(this, target));
    target.patternView = Utils.findRequiredViewAsType(source, R.id.patternView, "field 'patternView'", PatternLockView.class);
    target.pinView = Utils.findRequiredViewAsType(source, R.id.pinView, "field 'pinView'", PinLockView.class);
    target.indicatorDots = Utils.findRequiredViewAsType(source, R.id.pinIndicator, "field 'indicatorDots'", IndicatorDots.class);
    // Only a listener is attached here; the fragment holds no reference to this view.
    view = Utils.findRequiredView(source, R.id.imgRemovePass, "method 'onRemovePassClick'");
    viewRemovePass = view;
    view.setOnClickListener(new RemovePassButtonListener(this, target));
  }

  @Override
  public void unbind() {
    InitPassFragment target = this.target;
    // A second unbind fails here; target is cleared first so the binding no longer points at the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPattern = null;
    target.imgPinLock = null;
    target.patternView = null;
    target.pinView = null;
    target.indicatorDots = null;

    // Listeners are removed so the views can no longer call into the fragment after unbind.
    viewPattern.setOnClickListener(null);
    viewPattern = null;
    viewPinLock.setOnClickListener(null);
    viewPinLock = null;
    viewRemovePass.setOnClickListener(null);
    viewRemovePass = null;
  }
}
