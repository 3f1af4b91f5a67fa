/*
 * Builds a titleless dialog from the dialog_alert layout, with a title, a message and two buttons
 * filled from a Builder. The Builder collects texts, listeners and cancel flags. create makes a
 * new dialog and hands each text to setText or setButton, which hide any view whose text is empty.
 * A click on either button first dismisses the dialog and then runs that button's listener, if it
 * has one.
 */
package com.rendanex.base.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.rendanex.colorlock.R;

/**
 * The app's own alert: an optional title, a message and up to two buttons. A button click closes
 * the dialog, then calls its listener if one was given.
 */
public class AlertDialog extends Dialog {

    /**
     * Called with the clicked button view, after the dialog has been dismissed.
     */
    public interface DialogClickListener {
        void onClick(View v);
    }

    private AlertDialog(Context context) {
        super(context);
        // Must come before setContentView, since the platform rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert);
    }

    private void setText(int viewId, CharSequence text) {
        TextView view = findViewById(viewId);
        view.setText(text);
        // Null or empty text hides the view, so a title or button that was never set takes no
        // space.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void setButton(int viewId, CharSequence text, DialogClickListener listener) {
        setText(viewId, text);
        // Every button closes the dialog, so a null listener gives a plain close button, like the
        // OK button that showAlertDialog adds.
        findViewById(viewId).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogClickListener positiveListener;
        private DialogClickListener negativeListener;
        /**
         * Both flags default to true, so a built dialog closes on back and on an outside touch
         * unless told otherwise.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            return setTitle(context.getString(titleId));
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(context.getString(messageId));
        }

        public Builder setPositiveButton(int textId, DialogClickListener listener) {
            // The text is resolved at once with the builder's context.
            this.positiveText = context.getString(textId);
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogClickListener listener) {
            this.negativeText = context.getString(textId);
            this.negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            dialog.setText(R.id.alert_title, title);
            dialog.setText(R.id.alert_message, message);
            dialog.setButton(R.id.alert_positive, positiveText, positiveListener);
            dialog.setButton(R.id.alert_negative, negativeText, negativeListener);
            // Touch-outside first: turning it on also makes a dialog cancelable.
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // Applied last, so it has the final say: cancelable false together with touch-outside
            // true gives a dialog that neither back nor an outside touch closes.
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
