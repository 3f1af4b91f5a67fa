/*
 * Hosts the image style editor layout and tears down the ad banner bound by
 * ImageStyleEditorActivity_ViewBinding. It has no presenter and does no setup of its own.
 */
package com.rendanex.base.ui.editor;

import android.os.Bundle;

import com.rendanex.base.core.Presenter;
import com.rendanex.base.core.ui.BaseActivity;
import com.rendanex.colorlock.R;
import com.rendanex.quickads.banner.Destroyable;

public class ImageStyleEditorActivity extends BaseActivity {
    Destroyable adsBanner;

    @Override
    protected void onDestroy() {
        // The banner is destroyed before the base class's onDestroy runs.
        adsBanner.destroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_style_editor_image;
    }

    @Override
    public Presenter getPresenter() {
        return null;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Bundle intentState) {

    }
}
