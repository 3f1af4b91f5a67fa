/*
 * When the shader download fails, hides the progress bar that ShaderCodeListener showed and toasts
 * the exception message briefly.
 */
package com.rendanex.base.test;

import android.view.View;
import android.widget.Toast;

class ToastErrorListener implements com.google.android.gms.tasks.OnFailureListener {
    final ShaderCodeListener listener;

    ToastErrorListener(ShaderCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Exception e) {
        listener.activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(listener.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
