/*
 * Connects RatingDialog's cancel, share and rate buttons to their handlers through one listener
 * class per button. It keeps each button so that unbind can detach the listeners. Construction
 * needs the dialog's inflated root, and unbind may run only once, after which every button
 * reference is null.
 */
package com.rendanex.base.ui.rate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.colorlock.R;

public class RatingDialog_ViewBinding implements Unbinder {
  private RatingDialog target;

  /**
   * Held only so unbind can remove the cancel button's listener; the next two view fields do the
   * same for the share and rate buttons.
   */
  private View view2131230762;

  private View view2131230766;

  private View view2131230768;

  public RatingDialog_ViewBinding(final RatingDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel_rate, "method 'onCancelRateClick'");
    view2131230762 = view;
    view.setOnClickListener(new CancelRateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onShareClick'");
    view2131230766 = view;
    view.setOnClickListener(new ShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_rate, "method 'onRateClick'");
    view2131230768 = view;
    view.setOnClickListener(new RateClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Throws on a second unbind, when the button fields are already null and the
    // setOnClickListener calls below could not run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Clearing each listener drops its reference to the dialog, so the buttons no longer keep the
    // dialog reachable.
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
  }
}
