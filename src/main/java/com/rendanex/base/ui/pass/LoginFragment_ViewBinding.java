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
 * Binds the login layout; identical ids to the confirm screen, so both layouts must define them.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.patternView = Utils.b(source, R.id.patternView, "field 'patternView'", PatternLockView.class);
    target.pinView = Utils.b(source, R.id.pinView, "field 'pinView'", PinLockView.class);
    target.indicatorDots = Utils.b(source, R.id.pinIndicator, "field 'indicatorDots'", IndicatorDots.class);
    target.tvTitle = Utils.b(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }
}
