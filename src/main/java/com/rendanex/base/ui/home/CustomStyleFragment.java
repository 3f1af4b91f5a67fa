/*
 * Second home tab. It lists styles from CallStyle.loadStyle(1) in its own layout with a create
 * button, opens StyleEditorActivity with request code 1003, and reloads the list when that returns
 * RESULT_OK.
 */
package com.rendanex.base.ui.home;

import android.app.Activity;
import android.content.Intent;

import com.rendanex.base.model.CallStyle;
import com.rendanex.base.ui.editor.StyleEditorActivity;
import com.rendanex.colorlock.R;

import java.util.List;

public class CustomStyleFragment extends BaseStyleFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_style_custome;
    }

    @Override
    public List<CallStyle> loadStyles() {
        return CallStyle.loadStyle(1);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base call still handles request code 1000 from the detail screen before the editor's
        // code is checked.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            refreshStyles();
        }
    }

    void onCreateStyleClick() {
        Intent intent = new Intent(getContext(), StyleEditorActivity.class);
        startActivityForResult(intent, 1003);
    }
}
