/*
 * Test screen that registers TextureNameListener on the "texture" database entry and
 * ShaderCodeListener on the "code" entry. Both listeners work through this activity's storage,
 * progressBar, shaderView and localFile fields rather than holding their own state. storage is
 * assigned before the code listener is registered, because that listener uses it to resolve the
 * download URL.
 */
package com.rendanex.base.test;

import android.os.Bundle;
import android.widget.ProgressBar;

import com.google.firebase.database.FirebaseDatabase;
import com.rendanex.base.core.Presenter;
import com.rendanex.base.core.ui.BaseActivity;
import com.rendanex.base.render.ShaderView;
import com.rendanex.colorlock.R;

import java.io.File;

public class TestShaderActivity extends BaseActivity {
    final FirebaseDatabase database = FirebaseDatabase.getInstance();
    com.google.firebase.storage.FirebaseStorage storage;
    ProgressBar progressBar;
    ShaderView shaderView;

    File localFile;

    private void loadTexture() {
        database.getReference("texture").addValueEventListener(new TextureNameListener(this));
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Bundle intentExtras) {
        storage = com.google.firebase.storage.FirebaseStorage.getInstance();
        loadTexture();
        database.getReference("code").addValueEventListener(new ShaderCodeListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.test_activity;
    }

    @Override
    public Presenter getPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
