/*
 * Debounced click handler for the pick-video button, attached by StyleEditorActivity_ViewBinding.
 * Each accepted click calls onPickVideoClick, which switches the activity to list-picking mode and
 * requests storage permission.
 */
package com.rendanex.base.ui.editor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PickVideoClickListener extends DebouncingOnClickListener {
    final StyleEditorActivity_ViewBinding binding;
    final StyleEditorActivity activity;

    PickVideoClickListener(StyleEditorActivity_ViewBinding binding, StyleEditorActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onPickVideoClick();
    }
}
