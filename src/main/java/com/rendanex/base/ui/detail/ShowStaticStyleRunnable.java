/*
 * Reads the text of the file at the given path and hands it to the activity's ShaderView together
 * with the stored quality. showStyleFile posts it with a 200 ms delay for styles that are neither
 * video nor image.
 */
package com.rendanex.base.ui.detail;

import java.io.File;

import com.rendanex.base.AppPreferences;
import com.rendanex.base.utils.FileUtils;

class ShowStaticStyleRunnable implements Runnable {

    final StyleDetailActivity activity;
    final String path;

    ShowStaticStyleRunnable(StyleDetailActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        activity.mShaderView.setShader(FileUtils.readFile(new File(path)),
                AppPreferences.getInstance().getShaderQuality());
    }
}
