/*
 * Routes a tap on the screen's container to CallAssistActivity.onContainerClick. ButterKnife's
 * debouncing ignores extra taps until the current one has been handled.
 */
package com.rendanex.base.ui.assist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContainerClickListener extends DebouncingOnClickListener {
    final CallAssistActivity_ViewBinding binding;
    final CallAssistActivity activity;

    ContainerClickListener(CallAssistActivity_ViewBinding binding, CallAssistActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p1) {
        this.activity.onContainerClick();
    }
}
