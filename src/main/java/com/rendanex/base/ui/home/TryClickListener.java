/*
 * Debounced click handler for the dialog's try button; each click it passes on calls
 * OtherAppDialog.onTryClick, which opens the store page and dismisses the dialog.
 */
package com.rendanex.base.ui.home;

import android.view.View;

class TryClickListener extends butterknife.internal.DebouncingOnClickListener {
    final OtherAppDialog_ViewBinding binding;
    final OtherAppDialog dialog;

    TryClickListener(OtherAppDialog_ViewBinding binding, OtherAppDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.onTryClick();
    }
}
