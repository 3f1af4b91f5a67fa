/*
 * Debounced click handler for the create button in ImageListFragment; each click it passes on
 * calls onCreateStyleClick, which opens the image style editor.
 */
package com.rendanex.base.ui.home;

import android.view.View;

class ImageListClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ImageListFragment_ViewBinding binding;
    final ImageListFragment fragment;

    ImageListClickListener(ImageListFragment_ViewBinding binding, ImageListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onCreateStyleClick();
    }
}
