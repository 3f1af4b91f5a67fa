/*
 * Routes a tap on the call button to CallAssistActivity.onCallClick. ButterKnife's debouncing
 * ignores extra taps until the current one has been handled.
 */
package com.rendanex.base.ui.assist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallClickListener extends DebouncingOnClickListener {
    final CallAssistActivity_ViewBinding binding;
    final CallAssistActivity activity;

    CallClickListener(CallAssistActivity_ViewBinding binding, CallAssistActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p1) {
        this.activity.onCallClick();
    }
}
