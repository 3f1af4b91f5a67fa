/*
 * Debounced click handler for the dialog's cancel button; each click it passes on calls
 * OtherAppDialog.onCancelClick, which dismisses the dialog.
 */
package com.rendanex.base.ui.home;

import android.view.View;

class CancelClickListener extends butterknife.internal.DebouncingOnClickListener {
    final OtherAppDialog_ViewBinding binding;
    final OtherAppDialog dialog;

    CancelClickListener(OtherAppDialog_ViewBinding binding, OtherAppDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.onCancelClick();
    }
}
