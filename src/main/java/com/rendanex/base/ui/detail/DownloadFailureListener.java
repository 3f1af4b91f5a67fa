/*
 * Runs when a style download fails, and also runs directly from startDownload when setting up the
 * download throws. It hides the spinner and shows the exception message in a snackbar.
 */
package com.rendanex.base.ui.detail;

import android.view.View;

class DownloadFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    final StyleDetailActivity activity;

    DownloadFailureListener(StyleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.mProgressBar.setVisibility(View.GONE);
        activity.showSnackbar(e.getMessage());
    }
}
