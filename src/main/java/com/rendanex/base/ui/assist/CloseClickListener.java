/*
 * Routes a tap on the close button to onContainerClick, the same handler as a tap on the
 * container, so both simply leave the screen.
 */
package com.rendanex.base.ui.assist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
    final CallAssistActivity_ViewBinding binding;
    final CallAssistActivity activity;

    CloseClickListener(CallAssistActivity_ViewBinding binding, CallAssistActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p1) {
        this.activity.onContainerClick();
    }
}
