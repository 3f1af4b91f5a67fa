/*
 * Dialog with three choices about rating the app, each wired up by its view binding. Cancel stops
 * future prompts and closes the host activity, share postpones the prompt through the install
 * time, and rate opens RateActivity.
 */
package com.rendanex.base.ui.rate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rendanex.base.AppPreferences;
import com.rendanex.base.core.dialog.BaseDialogFragment;
import com.rendanex.colorlock.R;

public class RatingDialog extends BaseDialogFragment {
  @Override public int getLayoutId() {
    return R.layout.dialog_rate;
  }

  @Override public void onViewReady(View rootView, Bundle savedInstanceState, Bundle args) {

  }

  void onCancelRateClick() {
    AppPreferences.getInstance().setNeverShowRate(true);
    dismiss();
    // getActivity returns null once the fragment is detached, so finish is guarded.
    if (getActivity() != null) {
      getActivity().finish();
    }
  }

  void onShareClick() {
    AppPreferences.getInstance().postponeInstallTime();
    dismiss();
  }

  void onRateClick() {
    startActivity(new Intent(getContext(), RateActivity.class));
    dismiss();
  }
}
