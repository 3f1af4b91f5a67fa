/*
 * Shows a shader for the chosen call style and closes itself when there is nothing to show or when
 * told to. On view ready it reads the stored style id, loads that CallStyle record, reads its
 * shader source from disk and hands it to the bound ShaderView.
 */
package com.rendanex.base.ui.color;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.orm.SugarRecord;

import com.rendanex.base.core.Presenter;
import com.rendanex.base.core.ui.BaseActivity;
import com.rendanex.base.model.CallStyle;
import com.rendanex.base.model.StyleSetting;
import com.rendanex.base.render.ShaderView;
import com.rendanex.base.utils.FileUtils;
import com.rendanex.colorlock.R;

import java.io.File;

public class CallActivity extends BaseActivity {
    ShaderView mShaderView;
    
    private void loadStyle() {
        long id = StyleSetting.findStyleId(null);
        // A style id of zero or below means no style is chosen, so the activity closes instead of
        // loading a record.
        if (id <= 0) finish();
        else {
            CallStyle style = SugarRecord.findById(CallStyle.class, id);
            File shaderFile = new File(style.getPath());
            String content = FileUtils.readFile(shaderFile);
            mShaderView.setShader(content, .2f);
        }
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Bundle removedState) {
        loadStyle();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(tag, "onNewIntent: ");
        if (intent == null) return;
        int mode = intent.getIntExtra("arg_type", 3);
        // The extra defaults to 3, so an intent with no arg_type also closes the screen.
        if (mode == 3) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_call;
    }

    @Override
    public Presenter getPresenter() {
        return null;
    }
}
