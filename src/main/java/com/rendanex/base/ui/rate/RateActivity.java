/*
 * Screen opened by the rating dialog's rate button. Showing it marks the rate prompt as never to
 * be shown again, and on teardown it releases the ad view that its view binding injects.
 */
package com.rendanex.base.ui.rate;

import android.os.Bundle;

import com.rendanex.base.AppPreferences;
import com.rendanex.base.core.Presenter;
import com.rendanex.base.core.ui.BaseActivity;
import com.rendanex.colorlock.R;
import com.rendanex.quickads.banner.Destroyable;

public class RateActivity extends BaseActivity {

  Destroyable nativeAds;

  @Override public void onViewReady(Bundle savedInstanceState, Bundle args) {
    // Set each time the view is ready, so even a visit that ends without rating stops later
    // prompts.
    AppPreferences.getInstance().setNeverShowRate(true);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_rate_us;
  }

  @Override public Presenter getPresenter() {
    return null;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The field is null if the binding never ran or was already unbound, so destroy is guarded.
    if (nativeAds != null) {
      nativeAds.destroy();
    }
  }
}
