/*
 * Runs when the storage download finishes. It hides the spinner and records the local file path on
 * the style, then saves the style so that a later onViewReady finds the file and skips the
 * download. Finally it hands the file to the activity for display and reveals the buttons.
 */
package com.rendanex.base.ui.detail;

import android.view.View;

import java.io.File;

class DownloadSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<com.google.firebase.storage.FileDownloadTask.TaskSnapshot> {

    final StyleDetailActivity activity;
    final File file;

    DownloadSuccessListener(StyleDetailActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onSuccess(com.google.firebase.storage.FileDownloadTask.TaskSnapshot snapshot) {
        activity.mProgressBar.setVisibility(View.GONE);
        activity.style.setPath(file.getPath());
        activity.style.save();
        activity.handleDownloadedFile(file);
        activity.showButtons();
    }
}
