/*
 * Handles the OK button of the save prompt. It asks the activity's ad manager to show an ad, and
 * it performs a normal back press only when that call returns false.
 */
package com.rendanex.base.ui.detail;

import android.view.View;

import com.rendanex.base.core.dialog.AlertDialog;

class BackPressListener implements AlertDialog.DialogClickListener {

    final StyleDetailActivity activity;

    BackPressListener(StyleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.adManager.showAd(100, true)) {
            activity.onBackPressed();
        }
    }
}
