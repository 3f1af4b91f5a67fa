/*
 * Positive-button handler for the remove-password dialog that InitPassFragment shows.
 */
package com.rendanex.base.ui.pass;

import android.view.View;

import com.rendanex.base.core.dialog.AlertDialog;

class InitPassRemoveListener implements AlertDialog.DialogClickListener {
    private final InitPassFragment fragment;

    InitPassRemoveListener(InitPassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Does nothing when the fragment has no callback; otherwise it asks the activity to clear
        // the stored password.
        if (fragment.callback != null) {
            fragment.callback.onPasswordRemoved();
        }
    }
}
