package com.rendanex.base.ui.home;

import android.view.View;

/**
 * Sends the cancel button click to the dialog.
 */
class CancelClickListener extends butterknife.a.b_2 {
    final OtherAppDialog_ViewBinding binding;
    final OtherAppDialog dialog;

    CancelClickListener(OtherAppDialog_ViewBinding binding, OtherAppDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void a(View v) {
        // onCancelClick throws as shown, so this click always ends in an exception.
        dialog.onCancelClick();
        throw null;
    }
}
