/*
 * Debounced click handler for the create-style button in CustomStyleFragment; each click it passes
 * on calls onCreateStyleClick, which opens the style editor.
 */
package com.rendanex.base.ui.home;

import android.view.View;

class CustomStyleClickListener extends butterknife.internal.DebouncingOnClickListener {
    final CustomStyleFragment_ViewBinding binding;
    final CustomStyleFragment fragment;

    CustomStyleClickListener(CustomStyleFragment_ViewBinding binding, CustomStyleFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onCreateStyleClick();
    }
}
