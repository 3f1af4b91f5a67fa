/*
 * Connects DashActivity's layout to its fields and click handlers, and undoes this on unbind. The
 * header, warning image and ad banner are assigned into the activity's fields. Four buttons get
 * debouncing listeners that call the activity's setting, rate-us, policy and other-app methods.
 * The button views are kept here so unbind can detach their listeners.
 */
package com.rendanex.base.ui.dash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.base.ui.view.HeaderBar;
import com.rendanex.colorlock.R;
import com.rendanex.quickads.banner.Destroyable;

public class DashActivity_ViewBinding implements Unbinder {
  private DashActivity target;

  private View viewSetting;

  private View viewRateUs;

  private View viewPolicy;

  private View viewOtherApp;

  public DashActivity_ViewBinding(DashActivity target, View source) {
    this.target = target;

    // One local is reused for each button lookup before it is kept in its own field.
    View view;
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", HeaderBar.class);
    target.imgWarning = Utils.findRequiredView(source, R.id.imgWarning, "field 'imgWarning'");
    // The banner view must implement Destroyable, or the typed lookup fails at bind time.
    target.adsBanner = Utils.findRequiredViewAsType(source, R.id.adsBanner, "field 'adsBanner'", Destroyable.class);
    view = Utils.findRequiredView(source, R.id.btnSetting, "method 'onSettingClick'");
    viewSetting = view;
    view.setOnClickListener(new SettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnRateUs, "method 'onRateUsClick'");
    viewRateUs = view;
    view.setOnClickListener(new RateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnPolicy, "method 'onPolicyClick'");
    viewPolicy = view;
    view.setOnClickListener(new PolicyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnOtherApp, "method 'onOtherAppClick'");
    viewOtherApp = view;
    view.setOnClickListener(new OtherAppClickListener(this, target));
  }

  @Override
  public void unbind() {
    DashActivity target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.imgWarning = null;
    target.adsBanner = null;

    // Detaching the listeners drops their references to the activity along with the stored views.
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewRateUs.setOnClickListener(null);
    viewRateUs = null;
    viewPolicy.setOnClickListener(null);
    viewPolicy = null;
    viewOtherApp.setOnClickListener(null);
    viewOtherApp = null;
  }
}
