package com.rendanex.base.test;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.database.r;
import com.google.firebase.storage.A;
import com.google.firebase.storage.i;
import com.rendanex.base.utils.FileUtils;

/**
 * When the code entry arrives, downloads the named shader into a new test_shader file under the
 * files dir.
 */
class ShaderCodeListener implements r {
    final TestShaderActivity activity;

    ShaderCodeListener(TestShaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.google.firebase.database.a_2 dataSnapshot) {
        // An empty snapshot leaves the screen unchanged.
        if (!dataSnapshot.a()) {
            return;
        }
        i islandRef = activity.storage.a(dataSnapshot.a(String.class));
        activity.progressBar.setVisibility(View.VISIBLE);
        // localFile is set before the download starts, so the success listener and
        // TextureNameListener can read it.
        activity.localFile = FileUtils.createFile(activity.getFilesDir(), "test_shader", "glsl");
        Log.d(activity.tag, "local path : " + activity.localFile.getPath());
        A downloadTask = islandRef.a(activity.localFile);
        downloadTask.a_8(new ShaderDownloadListener(this));
        downloadTask.a_7(new ToastErrorListener(this));
    }

    @Override
    public void a(com.google.firebase.database.b_2 databaseError) {
        Toast.makeText(activity, databaseError.a(), Toast.LENGTH_SHORT).show();
    }
}
