/*
 * Binds the adsBanner view from source into ImageStyleEditorActivity as a Destroyable, and clears
 * that field on unbind.
 */
package com.rendanex.base.ui.editor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.colorlock.R;
import com.rendanex.quickads.banner.Destroyable;

public class ImageStyleEditorActivity_ViewBinding implements Unbinder {
    private ImageStyleEditorActivity target;

    public ImageStyleEditorActivity_ViewBinding(ImageStyleEditorActivity target, View source) {
        this.target = target;
        // Binding fails if the view is missing or cannot be cast to Destroyable.
        target.adsBanner = Utils.findRequiredViewAsType(source, R.id.adsBanner, "field 'adsBanner'", Destroyable.class);
    }

    @Override
    public void unbind() {
        ImageStyleEditorActivity target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adsBanner = null;
    }
}
