/*
 * Home presenter that only keeps a reference to the attached view; it receives activity results
 * and does nothing with them.
 */
package com.rendanex.base.ui.home;

import android.content.Intent;

public class HomePresenterImpl implements HomePresenter {
    private HomeView view;

    @Override
    public void attachView(HomeView view) {
        this.view = view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
