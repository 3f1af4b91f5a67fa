package com.rendanex.base.ui.video;

import android.view.View;

import com.rendanex.base.core.dialog.AlertDialog;
import com.rendanex.base.ui.other.OtherAppActivity;

/**
 * Opens the store page of the video crop app, whose provider VideoListActivity reads.
 */
class InstallClickListener implements AlertDialog.DialogClickListener {
    final VideoListActivity activity;

    InstallClickListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the store app, or the web page when no store app is installed.
        OtherAppActivity.openStore(activity, "com.rendanex.videocrop");
    }
}
