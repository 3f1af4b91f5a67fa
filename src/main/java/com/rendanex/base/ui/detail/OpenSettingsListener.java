/*
 * Positive-button handler of the missing-permission dialog; it opens AdvancedProtectionActivity
 * through the activity with request code 1001.
 */
package com.rendanex.base.ui.detail;

import android.view.View;

import com.rendanex.base.core.dialog.AlertDialog;

class OpenSettingsListener implements AlertDialog.DialogClickListener {
    final StyleDetailActivity activity;

    OpenSettingsListener(StyleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAdvancedProtection();
    }
}
