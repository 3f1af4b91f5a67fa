/*
 * Forwards a debounced tap on the quality button to StyleDetailActivity.onQualityClick, which
 * opens QualitySettingDialog on top of the preview.
 */
package com.rendanex.base.ui.detail;

import android.view.View;

class QualityClickListener extends butterknife.internal.DebouncingOnClickListener {
    final StyleDetailActivity_ViewBinding binding;
    final StyleDetailActivity activity;

    QualityClickListener(StyleDetailActivity_ViewBinding binding, StyleDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onQualityClick();
    }
}
