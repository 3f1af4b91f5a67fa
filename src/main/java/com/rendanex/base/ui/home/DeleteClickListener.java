/*
 * Runs when the delete confirmation is accepted. It reads the style at the saved position from the
 * fragment's shared list and deletes it from storage only for video and image styles. After a
 * delete it reloads the list; other types are left as they are.
 */
package com.rendanex.base.ui.home;

import android.view.View;

import com.rendanex.base.core.dialog.AlertDialog;
import com.rendanex.base.model.CallStyle;

class DeleteClickListener implements AlertDialog.DialogClickListener {
    final BaseStyleFragment fragment;
    final int position;

    DeleteClickListener(BaseStyleFragment fragment, int pos) {
        this.fragment = fragment;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        // The list is read when the button is pressed, not when the dialog was built.
        CallStyle style = fragment.styles.get(position);
        if (style.getType() == CallStyle.TYPE_VIDEO || style.getType() == CallStyle.TYPE_IMAGE) {
            style.delete();
            fragment.refreshStyles();
        }
    }
}
