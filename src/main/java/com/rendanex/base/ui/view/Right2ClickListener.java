package com.rendanex.base.ui.view;

import android.view.View;

import butterknife.a.b_2;

/**
 * Wired to the right2 button. It forwards to HeaderBar.onLeft2Click without the view.
 */
class Right2ClickListener extends b_2 {
    final HeaderBar bar;

    Right2ClickListener(HeaderBar_ViewBinding headerBar_ViewBinding, HeaderBar headerBar) {
        this.bar = headerBar;
    }

    @Override
    public void a(View view) {
        this.bar.onLeft2Click();
    }
}
