/*
 * Dialog offering another app. The try button opens that app's store page through
 * OtherAppActivity.openStore and then dismisses; the cancel button only dismisses.
 */
package com.rendanex.base.ui.home;

import android.widget.ImageView;

import com.rendanex.base.core.dialog.BaseDialogFragment;
import com.rendanex.base.ui.other.OtherAppActivity;
import com.rendanex.colorlock.R;

public class OtherAppDialog extends BaseDialogFragment{


    ImageView imageView;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_try_dialer;
    }

    void onTryClick() {
        OtherAppActivity.openStore(getContext(), "com.rendanex.dialer");
        dismiss();
    }

    void onCancelClick() {
        dismiss();
    }
}
