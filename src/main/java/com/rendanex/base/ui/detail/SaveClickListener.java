/*
 * Forwards a debounced tap on the quality dialog's positive button to onSaveClick, which stores
 * the seek bar's quality and dismisses the dialog.
 */
package com.rendanex.base.ui.detail;

import android.view.View;

class SaveClickListener extends butterknife.internal.DebouncingOnClickListener {
    final QualitySettingDialog_ViewBinding binding;
    final QualitySettingDialog dialog;

    SaveClickListener(QualitySettingDialog_ViewBinding binding, QualitySettingDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View p0) {
        dialog.onSaveClick();
    }
}
