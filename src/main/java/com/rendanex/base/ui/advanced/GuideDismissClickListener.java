/*
 * Routes a tap on the guide's dismiss view to GuideActivity.onDismisGuide. ButterKnife's
 * debouncing base class ignores further taps until the current one has been handled.
 */
package com.rendanex.base.ui.advanced;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideDismissClickListener extends DebouncingOnClickListener {
    final GuideActivity_ViewBinding binding;
    final GuideActivity activity;

    GuideDismissClickListener(GuideActivity_ViewBinding binding, GuideActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p1) {
        this.activity.onDismisGuide();
    }
}
