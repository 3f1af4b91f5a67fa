/*
 * View contract through which the presenter asks the screen to show the save prompt.
 */
package com.rendanex.base.ui.detail;

import com.rendanex.base.core.MvpView;

interface StyleDetailView extends MvpView {

    void showSavePrompt();
}
