/*
 * Forwards a debounced tap on the quality dialog's negative button to onDefaultClick, which resets
 * the stored shader quality and then dismisses the dialog.
 */
package com.rendanex.base.ui.detail;

import android.view.View;

class DefaultClickListener extends butterknife.internal.DebouncingOnClickListener {
    final QualitySettingDialog_ViewBinding binding;
    final QualitySettingDialog dialog;

    DefaultClickListener(QualitySettingDialog_ViewBinding binding, QualitySettingDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View p0) {
        dialog.onDefaultClick();
    }
}
