/*
 * Routes a tap on the clear button to CallAssistActivity.onClearClick. ButterKnife's debouncing
 * ignores extra taps until the current one has been handled.
 */
package com.rendanex.base.ui.assist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearClickListener extends DebouncingOnClickListener {
    final CallAssistActivity_ViewBinding binding;
    final CallAssistActivity activity;

    ClearClickListener(CallAssistActivity_ViewBinding binding, CallAssistActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p1) {
        this.activity.onClearClick();
    }
}
