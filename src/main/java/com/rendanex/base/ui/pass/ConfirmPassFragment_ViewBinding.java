package com.rendanex.base.ui.pass;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.rendanex.colorlock.R;

/**
 * Binds the confirm layout's views into the fragment by id; each lookup is required, so a missing
 * id fails here rather than later.
 */
public class ConfirmPassFragment_ViewBinding implements Unbinder {
  private ConfirmPassFragment target;

  public ConfirmPassFragment_ViewBinding(ConfirmPassFragment target, View source) {
    this.target = target;

    // The id and field name differ for the dots: pinIndicator fills indicatorDots.
    target.patternView = Utils.b(source, R.id.patternView, "field 'patternView'", PatternLockView.class);
    target.pinView = Utils.b(source, R.id.pinView, "field 'pinView'", PinLockView.class);
    target.indicatorDots = Utils.b(source, R.id.pinIndicator, "field 'indicatorDots'", IndicatorDots.class);
    target.tvTitle = Utils.b(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }
}
