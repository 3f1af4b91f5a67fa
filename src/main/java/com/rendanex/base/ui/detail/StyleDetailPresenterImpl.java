/*
 * Holds the attached view. When a result arrives with request code 1001 from the advanced
 * protection screen, it asks the view to show the save prompt, whatever the result code is.
 */
package com.rendanex.base.ui.detail;

import android.content.Intent;

public class StyleDetailPresenterImpl implements StyleDetailPresenter {

    private StyleDetailView view;

    @Override
    public void attachView(StyleDetailView view) {
        this.view = view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001) {
            view.showSavePrompt();
        }
    }
}
