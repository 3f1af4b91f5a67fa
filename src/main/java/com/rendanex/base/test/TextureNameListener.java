/*
 * On each change of the "texture" database entry, registers the launcher icon bitmap with the
 * app-wide shader renderer, using the entry's string as the texture name. If a shader file was
 * already downloaded to the activity's localFile, it re-reads that file and sets it on the shader
 * view again.
 */
package com.rendanex.base.test;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.firebase.database.ValueEventListener;
import com.rendanex.base.ShaderEditorApp;
import com.rendanex.base.utils.FileUtils;
import com.rendanex.colorlock.R;

class TextureNameListener implements ValueEventListener {
    final TestShaderActivity activity;

    TextureNameListener(TestShaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
        if (!dataSnapshot.exists()) {
            return;
        }
        String textureName = dataSnapshot.getValue(String.class);
        Log.d(activity.tag, "texture name: " + textureName);
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
        ShaderEditorApp.shaderRenderer.setTexture(textureName, bitmap);
        // localFile stays null until ShaderCodeListener has handled a code entry.
        if (activity.localFile != null && activity.localFile.exists()) {
            String shader = FileUtils.readFile(activity.localFile);
            activity.shaderView.setShader(shader, 0.4f);
        }
    }

    @Override
    public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {

    }
}
