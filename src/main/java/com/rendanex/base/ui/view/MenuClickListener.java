package com.rendanex.base.ui.view;

import android.view.View;

import butterknife.a.b_2;

/**
 * Wired to the left header button. It forwards to HeaderBar.onMenuClick.
 */
class MenuClickListener extends b_2 {
    final HeaderBar bar;

    MenuClickListener(HeaderBar_ViewBinding binding, HeaderBar headerBar) {
        this.bar = headerBar;
    }

    @Override
    public void a(View view) {
        this.bar.onMenuClick();
    }
}
