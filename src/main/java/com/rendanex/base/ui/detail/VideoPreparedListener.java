/*
 * Starts the prepared video as soon as the media player reports it is ready, looping without end
 * and scaled to fill the view with cropping.
 */
package com.rendanex.base.ui.detail;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final StyleDetailActivity activity;

    VideoPreparedListener(StyleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        mp.start();
    }
}
