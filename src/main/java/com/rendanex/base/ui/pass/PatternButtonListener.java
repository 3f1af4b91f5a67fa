/*
 * Click listener for the pattern image, which forwards each click to
 * InitPassFragment.onPatternClick.
 */
package com.rendanex.base.ui.pass;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PatternButtonListener extends DebouncingOnClickListener {
    private final InitPassFragment_ViewBinding binding;
    private final InitPassFragment fragment;

    PatternButtonListener(InitPassFragment_ViewBinding viewBinding, InitPassFragment initPassFragment) {
        binding = viewBinding;
        fragment = initPassFragment;
    }

    /**
     * Butterknife's DebouncingOnClickListener calls doClick and drops repeat clicks that come
     * before it re-enables, so a fast double tap switches the type only once.
     */
    @Override
    public void doClick(View p0) {
        fragment.onPatternClick();
    }
}
