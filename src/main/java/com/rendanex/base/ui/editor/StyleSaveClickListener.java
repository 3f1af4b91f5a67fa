/*
 * Debounced click handler for StyleEditorActivity's save button, attached by
 * StyleEditorActivity_ViewBinding. Each accepted click calls onSaveStyleClick, which validates the
 * video path and saves the style.
 */
package com.rendanex.base.ui.editor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StyleSaveClickListener extends DebouncingOnClickListener {
    final StyleEditorActivity_ViewBinding binding;
    final StyleEditorActivity activity;

    StyleSaveClickListener(StyleEditorActivity_ViewBinding binding, StyleEditorActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSaveStyleClick();
    }
}
