/*
 * Handles the OK button of the dialog that StyleEditorActivity shows after saving a video style.
 */
package com.rendanex.base.ui.editor;

import android.app.Activity;
import android.view.View;

import com.rendanex.base.core.dialog.AlertDialog;

class SaveConfirmListener implements AlertDialog.DialogClickListener {
    final StyleEditorActivity activity;

    SaveConfirmListener(StyleEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If showAd returns true, RESULT_OK is stored for onAdClosed to apply later; otherwise the
        // result is set and the activity closes at once.
        if (activity.adManager.showAd(100, true)) {
            activity.resultCode = Activity.RESULT_OK;
        } else {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
