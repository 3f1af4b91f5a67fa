package com.rendanex.base.core.ui;

import android.os.Bundle;
import android.view.View;

/**
 * A BaseFragment that needs no setup once its view is bound.
 */
public abstract class DefaultFragment extends BaseFragment {
    /**
     * Empty, so subclasses only supply getLayoutId.
     */
    @Override
    public void onViewReady(View view, Bundle arguments, Bundle savedInstanceState) {
    }
}
