/*
 * Click listener for the remove button, which forwards each click to
 * InitPassFragment.onRemovePassClick.
 */
package com.rendanex.base.ui.pass;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RemovePassButtonListener extends DebouncingOnClickListener {
    private final InitPassFragment_ViewBinding binding;
    private final InitPassFragment fragment;

    RemovePassButtonListener(InitPassFragment_ViewBinding viewBinding, InitPassFragment initPassFragment) {
        binding = viewBinding;
        fragment = initPassFragment;
    }

    /**
     * Butterknife's DebouncingOnClickListener calls doClick and drops quick repeat clicks, so a
     * double tap opens only one confirmation dialog.
     */
    @Override
    public void doClick(View p0) {
        fragment.onRemovePassClick();
    }
}
