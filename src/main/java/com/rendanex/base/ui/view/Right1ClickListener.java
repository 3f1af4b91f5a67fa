package com.rendanex.base.ui.view;

import android.view.View;

import butterknife.a.b_2;

/**
 * Wired to the right1 button. It forwards the clicked view to HeaderBar.onLeft1Click.
 */
class Right1ClickListener extends b_2 {
    final HeaderBar bar;

    Right1ClickListener(HeaderBar_ViewBinding headerBar_ViewBinding, HeaderBar headerBar) {
        this.bar = headerBar;
    }

    @Override
    public void a(View view) {
        this.bar.onLeft1Click(view);
    }
}
