/*
 * Click listener for the PIN image, which forwards each click to InitPassFragment.onPinLockClick.
 */
package com.rendanex.base.ui.pass;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PinLockButtonListener extends DebouncingOnClickListener {
    private final InitPassFragment_ViewBinding binding;
    private final InitPassFragment fragment;

    PinLockButtonListener(InitPassFragment_ViewBinding viewBinding, InitPassFragment initPassFragment) {
        binding = viewBinding;
        fragment = initPassFragment;
    }

    /**
     * Butterknife's DebouncingOnClickListener calls doClick and drops repeat clicks that come
     * before it re-enables, so a fast double tap switches the type only once.
     */
    @Override
    public void doClick(View p0) {
        fragment.onPinLockClick();
    }
}
