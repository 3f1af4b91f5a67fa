/*
 * Reacts to each change of the database "code" entry by treating its string value as a storage URL
 * and downloading that file into a fresh local file. The outcome goes to ShaderDownloadListener or
 * ToastErrorListener. It writes the activity's localFile field, which the download listener and
 * TextureNameListener read later. It also shows the progress bar, which stays visible until one of
 * those two listeners hides it.
 */
package com.rendanex.base.test;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.StorageReference;
import com.rendanex.base.utils.FileUtils;

/**
 * When the code entry arrives, downloads the named shader into a new test_shader file under the
 * files dir.
 */
class ShaderCodeListener implements ValueEventListener {
    final TestShaderActivity activity;

    ShaderCodeListener(TestShaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
        // A missing entry leaves the current shader, file and progress bar untouched.
        if (!dataSnapshot.exists()) {
            return;
        }
        StorageReference islandRef = activity.storage.getReferenceFromUrl(dataSnapshot.getValue(String.class));
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.localFile = FileUtils.createFile(activity.getFilesDir(), "test_shader", "glsl");
        Log.d(activity.tag, "local path : " + activity.localFile.getPath());
        FileDownloadTask downloadTask = islandRef.getFile(activity.localFile);
        downloadTask.addOnSuccessListener(new ShaderDownloadListener(this));
        downloadTask.addOnFailureListener(new ToastErrorListener(this));
    }

    @Override
    public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
        Toast.makeText(activity, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
