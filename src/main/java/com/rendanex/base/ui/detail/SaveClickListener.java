package com.rendanex.base.ui.detail;

import android.view.View;

/**
 * Forwards clicks on the positive button to the dialog's save handler.
 */
class SaveClickListener extends butterknife.a.b_2 {
    final QualitySettingDialog_ViewBinding binding;
    final QualitySettingDialog dialog;

    SaveClickListener(QualitySettingDialog_ViewBinding binding, QualitySettingDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void a(View p0) {
        dialog.onSaveClick();
    }
}
