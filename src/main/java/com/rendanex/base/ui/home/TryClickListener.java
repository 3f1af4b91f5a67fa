package com.rendanex.base.ui.home;

import android.view.View;

/**
 * Sends the try button click to the dialog.
 */
class TryClickListener extends butterknife.a.b_2 {
    final OtherAppDialog_ViewBinding binding;
    final OtherAppDialog dialog;

    TryClickListener(OtherAppDialog_ViewBinding binding, OtherAppDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void a(View v) {
        // onTryClick throws as shown, so this click always ends in an exception.
        dialog.onTryClick();
        throw null;
    }
}
