/*
 * Debounced click handler for the empty-state container. ImageBackgroundFragment_ViewBinding
 * attaches it, and each accepted click calls onDataEmptyClick, which starts the storage permission
 * check that comes before image picking.
 */
package com.rendanex.base.ui.editor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmptyDataClickListener extends DebouncingOnClickListener {
    final ImageBackgroundFragment_ViewBinding binding;
    final ImageBackgroundFragment fragment;

    EmptyDataClickListener(ImageBackgroundFragment_ViewBinding binding, ImageBackgroundFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onDataEmptyClick();
    }
}
