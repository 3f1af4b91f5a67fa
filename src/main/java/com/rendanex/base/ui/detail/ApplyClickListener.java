package com.rendanex.base.ui.detail;

import android.view.View;

/**
 * Forwards apply-button clicks to the activity.
 */
class ApplyClickListener extends butterknife.a.b_2 {
    final StyleDetailActivity_ViewBinding binding;
    final StyleDetailActivity activity;

    ApplyClickListener(StyleDetailActivity_ViewBinding binding, StyleDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View p0) {
        activity.onApplyClick();
    }
}
