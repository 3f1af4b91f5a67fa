/*
 * Saves the shader quality only when the user releases the seek bar, not while dragging.
 */
package com.rendanex.base.ui.advanced;

import android.util.Log;
import android.widget.SeekBar;

import com.rendanex.base.AppPreferences;

class QualitySeekListener implements SeekBar.OnSeekBarChangeListener {
    final AdvancedProtectionActivity activity;

    QualitySeekListener(AdvancedProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is zero-based and maps to tenths starting at 0.1: progress 0 gives 0.1 and
        // progress 4 gives 0.5, the reverse of setupQualitySeekBar.
        float qValue = (seekBar.getProgress() + 1) / (float) 10;
        Log.d(activity.tag, "onStopTrackingTouch: " + qValue + "/" + seekBar.getProgress());
        AppPreferences.getInstance().setShaderQuality(qValue);
    }
}
