/*
 * Routes a tap on the send-message button to CallAssistActivity.onSendMessage. ButterKnife's
 * debouncing ignores extra taps until the current one has been handled.
 */
package com.rendanex.base.ui.assist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendMessageClickListener extends DebouncingOnClickListener {
    final CallAssistActivity_ViewBinding binding;
    final CallAssistActivity activity;

    SendMessageClickListener(CallAssistActivity_ViewBinding binding, CallAssistActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p1) {
        this.activity.onSendMessage();
    }
}
