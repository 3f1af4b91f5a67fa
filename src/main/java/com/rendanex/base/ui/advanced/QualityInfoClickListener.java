/*
 * Routes a tap on the quality-info view to AdvancedProtectionActivity.onQualityInfoClick.
 * ButterKnife's debouncing base class ignores repeated taps that arrive while an earlier one is
 * still being handled.
 */
package com.rendanex.base.ui.advanced;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QualityInfoClickListener extends DebouncingOnClickListener {
    final AdvancedProtectionActivity_ViewBinding binding;
    final AdvancedProtectionActivity activity;

    QualityInfoClickListener(AdvancedProtectionActivity_ViewBinding binding, AdvancedProtectionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p1) {
        this.activity.onQualityInfoClick();
    }
}
