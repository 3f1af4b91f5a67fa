/*
 * Posted by onViewReady with a one-second delay when the style file already exists locally. It
 * hides the spinner, reveals the buttons and then displays the file according to the style type.
 */
package com.rendanex.base.ui.detail;

import android.view.View;

import java.io.File;

class ShowDownloadedStyleRunnable implements Runnable {

    final StyleDetailActivity activity;
    final File file;

    ShowDownloadedStyleRunnable(StyleDetailActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void run() {
        activity.mProgressBar.setVisibility(View.GONE);
        activity.showButtons();
        activity.showStyleFile(file.getPath());
    }
}
