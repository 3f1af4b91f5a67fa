/*
 * Keeps the note's clear button in step with the note text. On each change it shows the button
 * when the note has non-blank content. It hides the button when the text is empty or only
 * whitespace.
 */
package com.rendanex.base.ui.assist;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class CallNoteWatcher implements TextWatcher {
    final CallAssistActivity activity;

    CallNoteWatcher(CallAssistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check reads the activity's edtNote field rather than the passed sequence s.
        if (TextUtils.isEmpty(this.activity.edtNote.getText().toString().trim())) {
            this.activity.imgClear.setVisibility(View.INVISIBLE);
        } else {
            this.activity.imgClear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
