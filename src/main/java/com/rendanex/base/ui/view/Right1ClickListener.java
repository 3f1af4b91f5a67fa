/*
 * Passes a debounced click on the header's first right button to HeaderBar.onLeft1Click, together
 * with the clicked view. The binding argument is not kept.
 */
package com.rendanex.base.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Right1ClickListener extends DebouncingOnClickListener {
    final HeaderBar bar;

    Right1ClickListener(HeaderBar_ViewBinding headerBar_ViewBinding, HeaderBar headerBar) {
        this.bar = headerBar;
    }

    @Override
    public void doClick(View view) {
        this.bar.onLeft1Click(view);
    }
}
