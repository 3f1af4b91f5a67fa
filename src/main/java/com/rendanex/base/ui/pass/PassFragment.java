/*
 * Base for the pass screens that gives each one a callback into its host activity.
 */
package com.rendanex.base.ui.pass;

import android.content.Context;
import android.os.Bundle;

import com.rendanex.base.core.ui.BaseFragment;

public abstract class PassFragment extends BaseFragment {
    /**
     * Set from getActivity in onAttach or onCreate, whichever first finds it unset; the cast
     * throws ClassCastException if the activity does not implement PassSettingCallback.
     */
    PassSettingCallback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (callback == null)
            callback = (PassSettingCallback) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null)
            callback = (PassSettingCallback) getActivity();
    }
}
