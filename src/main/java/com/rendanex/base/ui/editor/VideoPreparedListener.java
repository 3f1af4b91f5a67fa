/*
 * Starts looped playback once the VideoView's media is prepared, scaling the video to fill the
 * view and cropping the overflow instead of letterboxing.
 */
package com.rendanex.base.ui.editor;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final StyleEditorActivity activity;

    VideoPreparedListener(StyleEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        activity.videoView.start();
    }
}
