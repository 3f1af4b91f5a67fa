package com.rendanex.base.ui.home;

import android.widget.ImageView;

import com.rendanex.base.core.dialog.BaseDialogFragment;

/**
 * Dialog with an image and two buttons bound by its view binding.
 */
public class OtherAppDialog extends BaseDialogFragment{


    ImageView imageView;

    void onTryClick() {
        throw null;
    }

    void onCancelClick() {
        throw null;
    }
}
