/*
 * Third home tab. It lists styles from CallStyle.loadStyle with TYPE_IMAGE, shows the create
 * button and opens ImageStyleEditorActivity.
 */
package com.rendanex.base.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.rendanex.base.model.CallStyle;
import com.rendanex.base.ui.editor.ImageStyleEditorActivity;
import com.rendanex.colorlock.R;

import java.util.List;

public class ImageListFragment extends BaseStyleFragment {
    Button btnCreate;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_style_custome;
    }

    @Override
    public void onViewReady(View view, @Nullable Bundle savedInstanceState, @Nullable Bundle persistentState) {
        super.onViewReady(view, savedInstanceState, persistentState);
        // btnCreate is set by ImageListFragment_ViewBinding, so binding must happen before
        // onViewReady.
        btnCreate.setVisibility(View.VISIBLE);
    }

    @Override
    public List<CallStyle> loadStyles() {
        return CallStyle.loadStyle(CallStyle.TYPE_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after every result, whatever the request or result code, including a cancelled
        // editor.
        refreshStyles();
    }

    void onCreateStyleClick() {
        Intent intent = new Intent(getContext(), ImageStyleEditorActivity.class);
        startActivityForResult(intent, 1003);
    }
}
