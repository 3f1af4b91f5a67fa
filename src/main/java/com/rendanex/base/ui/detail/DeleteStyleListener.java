/*
 * Confirms removal of a style whose video file is missing. It deletes the style, returns RESULT_OK
 * with the action "delete_style" to the caller, and then closes the activity.
 */
package com.rendanex.base.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rendanex.base.core.dialog.AlertDialog;
import com.rendanex.base.model.CallStyle;

class DeleteStyleListener implements AlertDialog.DialogClickListener {

    final StyleDetailActivity activity;

    DeleteStyleListener(StyleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only video styles act on the tap; for any other type the dialog button does nothing.
        if (activity.style.getType() == CallStyle.TYPE_VIDEO) {
            activity.style.delete();
            Intent intent = new Intent();
            intent.setAction("delete_style");
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
