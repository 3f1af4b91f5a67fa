/*
 * A dialog fragment for choosing the shader render quality that is stored in AppPreferences. On
 * open, the seek bar shows the stored value. Save writes the value read from the seek bar and
 * default writes 0.3; either button then notifies the listener and dismisses the dialog. The
 * listener is the host activity, taken in onAttach or onCreate, and it is set only when the host
 * implements OnQualitySettingListener.
 */
package com.rendanex.base.ui.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.rendanex.base.AppPreferences;
import com.rendanex.base.core.dialog.BaseDialogFragment;
import com.rendanex.colorlock.R;

public class QualitySettingDialog extends BaseDialogFragment {

    public static QualitySettingDialog newInstance() {
        return new QualitySettingDialog();
    }

    /**
     * Implemented by the host to react after the stored quality has been written, for example to
     * rebuild the shader with it.
     */
    public interface OnQualitySettingListener {
        void onQualitySettingChanged();
    }

    private OnQualitySettingListener listener;
    /**
     * Assigned by QualitySettingDialog_ViewBinding before onViewReady reads it, and set back to
     * null by unbind.
     */
    SeekBar mSeek;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_quality_setting;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The null check keeps a listener that was already found from being replaced.
        if (context instanceof OnQualitySettingListener && listener == null) {
            this.listener = (OnQualitySettingListener) context;
        }
    }

    @Override
    public void onViewReady(View view, Bundle savedInstanceState, Bundle outState) {
        // Seek position 0..n maps to quality 0.1..(n+1)/10
        mSeek.setProgress((int) (AppPreferences.getInstance().getShaderQuality() * 10f) - 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same lookup as onAttach, this time through getActivity, for the case where onAttach left
        // the listener unset.
        if (getActivity() instanceof OnQualitySettingListener && listener == null) {
            this.listener = (OnQualitySettingListener) getActivity();
        }
    }

    void onDefaultClick() {
        // Under the mapping in onViewReady, 0.3 reopens at seek progress 3 - 1 = 2.
        AppPreferences.getInstance().setShaderQuality(.3f);
        if (listener != null) {
            listener.onQualitySettingChanged();
        }
        // Dismisses only after the listener has been notified, so the host sees the new value
        // while the dialog is still attached.
        dismiss();
    }

    void onSaveClick() {
        // Inverse of the mapping in onViewReady: progress 2 gives (2 + 1) / 10 = 0.3, which is the
        // same value the default button stores.
        float q = (mSeek.getProgress() + 1) / 10f;
        AppPreferences.getInstance().setShaderQuality(q);
        if (listener != null) {
            listener.onQualitySettingChanged();
        }
        dismiss();
    }
}
