/*
 * Forwards a debounced tap on the apply button, which StyleDetailActivity_ViewBinding wires up, to
 * the activity's onApplyClick so that rapid repeat taps do not run it twice.
 */
package com.rendanex.base.ui.detail;

import android.view.View;

class ApplyClickListener extends butterknife.internal.DebouncingOnClickListener {
    final StyleDetailActivity_ViewBinding binding;
    final StyleDetailActivity activity;

    ApplyClickListener(StyleDetailActivity_ViewBinding binding, StyleDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onApplyClick();
    }
}
