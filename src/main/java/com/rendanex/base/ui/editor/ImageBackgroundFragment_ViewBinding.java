/*
 * Wires ImageBackgroundFragment's three clickable views to debounced listeners: save calls
 * onSaveStyle, reset calls onResetClick and the empty-state container calls onDataEmptyClick. The
 * constructor requires each view to exist in source, and unbind detaches all three listeners.
 */
package com.rendanex.base.ui.editor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.colorlock.R;

public final class ImageBackgroundFragment_ViewBinding implements Unbinder {
    private ImageBackgroundFragment target;
    private View view;
    private View view2;
    private View view3;

    public ImageBackgroundFragment_ViewBinding(final ImageBackgroundFragment target, View source) {
        this.target = target;
        // findRequiredView fails if the ID is absent from source; the string describes this
        // binding in that failure message.
        View view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSaveStyle'");
        this.view3 = view;
        view.setOnClickListener(new SaveButtonClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btnReset, "method 'onResetClick'");
        this.view2 = view;
        view.setOnClickListener(new ResetClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.containerNoData, "method 'onDataEmptyClick'");
        this.view = view;
        view.setOnClickListener(new EmptyDataClickListener(this, target));
    }

    @Override
    public void unbind() {
        ImageBackgroundFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners stops the views from holding references back to the fragment.
        view3.setOnClickListener(null);
        view3 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view.setOnClickListener(null);
        view = null;
    }
}
