/*
 * Passes a debounced click on the header's left button to HeaderBar.onMenuClick. The binding
 * argument is not kept.
 */
package com.rendanex.base.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuClickListener extends DebouncingOnClickListener {
    final HeaderBar bar;

    MenuClickListener(HeaderBar_ViewBinding binding, HeaderBar headerBar) {
        this.bar = headerBar;
    }

    @Override
    public void doClick(View view) {
        this.bar.onMenuClick();
    }
}
