/*
 * When a download finishes, hides the progress bar, reads the file that ShaderCodeListener stored
 * in the activity's localFile as text, and installs it on the shader view.
 */
package com.rendanex.base.test;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.rendanex.base.utils.FileUtils;

class ShaderDownloadListener implements OnSuccessListener<com.google.firebase.storage.FileDownloadTask.TaskSnapshot> {
    final ShaderCodeListener listener;

    ShaderDownloadListener(ShaderCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(com.google.firebase.storage.FileDownloadTask.TaskSnapshot taskSnapshot) {
        listener.activity.progressBar.setVisibility(View.GONE);
        String shader = FileUtils.readFile(listener.activity.localFile);
        Log.d(listener.activity.tag, "onSuccess: " + shader);
        // The 0.5f passed here differs from the 0.4f that TextureNameListener passes for the same
        // file.
        listener.activity.shaderView.setShader(shader, 0.5f);
    }
}
