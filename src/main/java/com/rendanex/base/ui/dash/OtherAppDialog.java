package com.rendanex.base.ui.dash;

import android.content.Intent;

import com.rendanex.base.core.dialog.BaseDialogFragment;
import com.rendanex.base.core.ui.BaseActivity;
import com.rendanex.base.ui.other.OtherAppActivity;
import com.rendanex.colorlock.R;

/**
 * Shown on the dashboard's back press: download opens the other apps, exit asks to confirm.
 */
public class OtherAppDialog extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_other_app;
    }

    void onDownloadClick() {
        // Opens the list of other apps, then closes this dialog.
        startActivity(new Intent(getContext(), OtherAppActivity.class));
        dismiss();
    }

    void onExistClick() {
        ((BaseActivity) getActivity()).confirmExit(true);
        dismiss();
    }
}
