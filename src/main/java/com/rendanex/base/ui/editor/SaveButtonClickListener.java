/*
 * Debounced click handler for ImageBackgroundFragment's save button. Each accepted click calls
 * onSaveStyle, which starts the async crop that leads to the image file being written and the
 * style saved.
 */
package com.rendanex.base.ui.editor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveButtonClickListener extends DebouncingOnClickListener {
    final ImageBackgroundFragment_ViewBinding binding;
    final ImageBackgroundFragment fragment;

    SaveButtonClickListener(ImageBackgroundFragment_ViewBinding binding, ImageBackgroundFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onSaveStyle();
    }
}
