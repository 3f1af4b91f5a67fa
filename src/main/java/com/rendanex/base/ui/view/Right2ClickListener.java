/*
 * Passes a debounced click on the header's second right button to HeaderBar.onLeft2Click, without
 * the view. The binding argument is not kept.
 */
package com.rendanex.base.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Right2ClickListener extends DebouncingOnClickListener {
    final HeaderBar bar;

    Right2ClickListener(HeaderBar_ViewBinding headerBar_ViewBinding, HeaderBar headerBar) {
        this.bar = headerBar;
    }

    @Override
    public void doClick(View view) {
        this.bar.onLeft2Click();
    }
}
