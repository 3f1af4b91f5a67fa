/*
 * Lets the user choose a video, either from a "path" query parameter in the launching intent's
 * data Uri or from VideoListActivity. The video plays looped in a VideoView and can be saved as a
 * video CallStyle. Both sources go through StyleEditorPermissions, which calls onStorageReady once
 * storage permission is held; sourceMode then decides whether to load the intent path or open the
 * list. Saving shows a dialog whose SaveConfirmListener sets the result and finishes the activity,
 * possibly after an ad through onAdClosed.
 */
package com.rendanex.base.ui.editor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.VideoView;

import com.rendanex.base.core.Presenter;
import com.rendanex.base.core.dialog.AlertDialog;
import com.rendanex.base.core.ui.BaseActivity;
import com.rendanex.base.model.CallStyle;
import com.rendanex.base.ui.video.VideoListActivity;
import com.rendanex.colorlock.R;

import java.io.File;

import permissions.dispatcher.PermissionRequest;

public class StyleEditorActivity extends BaseActivity {
    /**
     * Result to report after an ad closes. SaveConfirmListener sets it to RESULT_OK, and
     * onAdClosed applies it unless it is still 0 (RESULT_CANCELED).
     */
    int resultCode = 0;

    VideoView videoView;

    private int sourceMode = 0; // 1 = path from intent, 2 = pick from video list
    /**
     * Path of the video to play and save. It comes from the intent's "path" query parameter or
     * from the list's "output_path" extra.
     */
    private String videoPath;

    private void loadVideo(String videoPath) {
        Log.d(tag, "loadVideo: " + videoPath);
        // Null or empty paths are ignored, so a missing query parameter leaves the view empty.
        if (TextUtils.isEmpty(videoPath))
            return;
        videoView.setVideoPath(videoPath);
        // Playback starts in VideoPreparedListener once the player has prepared the file.
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
    }

    public void onStorageReady() {
        // Any other mode does nothing, including the initial 0 when the intent has no data.
        switch (sourceMode) {
            case 1:
                loadVideo(videoPath);
                break;
            case 2:
                Intent intent = new Intent(this, VideoListActivity.class);
                // onActivityResult matches request code 1002.
                startActivityForResult(intent, 1002);
                break;
        }
    }

    public void onStoragePermissionDenied() {
        onPermissionDenied();
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Bundle intentState) {
        // For a data Uri with ?path=/sdcard/a.mp4, videoPath becomes "/sdcard/a.mp4" and loads
        // once permission is granted. Without a data Uri, permission is still requested but
        // nothing loads.
        if (getIntent() != null && getIntent().getData() != null) {
            videoPath = getIntent().getData().getQueryParameter("path");
            sourceMode = 1;
        }
        StyleEditorPermissions.requestStoragePermission(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_style_editor;
    }

    @Override
    public Presenter getPresenter() {
        return null;
    }

    public void showRationale(PermissionRequest request) {
        request.proceed();
    }

    @Override
    public void onAdClosed(boolean agreeTerms) {
        // The activity finishes only when agreeTerms is true. A stored RESULT_OK is set first,
        // while the default 0 leaves the result untouched.
        if (agreeTerms) {
            if (resultCode != RESULT_CANCELED)
                setResult(resultCode);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list's chosen path arrives in the "output_path" extra and replaces videoPath.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            videoPath = data.getStringExtra("output_path");
            Log.d(tag, "onActivityResult: " + videoPath);
            loadVideo(videoPath);
        }
    }

    void onPickVideoClick() {
        // Mode 2 makes onStorageReady open the video list, whether permission is already held or
        // is granted later.
        sourceMode = 2;
        StyleEditorPermissions.requestStoragePermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // StyleEditorPermissions ignores every request code other than 6.
        StyleEditorPermissions.handleStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    void onSaveStyleClick() {
        // The checks run in order: a path must be set, the file must still exist, and no matching
        // video style may already exist. Each failed check shows a message and saves nothing.
        if (TextUtils.isEmpty(videoPath)) {
            showSnackbar(getString(R.string.msg_video_path_empty));
            return;
        }
        if (!new File(videoPath).exists()) {
            showSnackbar(getString(R.string.msg_video_deleted_pick_other));
            return;
        }

        CallStyle style = CallStyle.builder().type(CallStyle.TYPE_VIDEO).status(CallStyle.STATUS_OWNER).path(videoPath).isOwner(1).build();
        if (style.isExistVideoStyle()) {
            showAlertDialog(getString(R.string.msg_style_exist));
            return;
        }

        // The style is saved before the dialog appears, so it is kept whatever happens after OK.
        style.save();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed by touching outside it or by pressing back, so the user
        // must press OK, which runs SaveConfirmListener.
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(false);
        builder.setMessage(R.string.msg_style_save);
        builder.setPositiveButton(android.R.string.ok, new SaveConfirmListener(this));
        builder.create().show();
    }
}
