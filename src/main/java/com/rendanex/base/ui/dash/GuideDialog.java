/*
 * A dialog that can't be cancelled, showing a guide image and an OK button, and recording that the
 * tutorial was seen once it is dismissed. Views are found through a per-fragment cache keyed by
 * view id. The cache fills on first lookup and is cleared when the view is destroyed, so views
 * from an old hierarchy are not reused.
 */
package com.rendanex.base.ui.dash;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.rendanex.base.AppPreferences;
import com.rendanex.base.core.dialog.BaseDialogFragment;
import com.rendanex.colorlock.R;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public final class GuideDialog extends BaseDialogFragment {
    private HashMap<Integer, View> viewCache;

    @Override
    public void dismiss() {
        super.dismiss();
        // The flag is written after the dialog closes, so DashActivity stops adding this dialog on
        // resume.
        AppPreferences.getInstance().setTutorialScreenOff(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_guide;
    }

    public void clearViewCache() {
        HashMap<Integer, View> cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onViewReady(@Nullable View view, @Nullable Bundle outState, @Nullable Bundle viewRemovedState) {
        Context context = this.getContext();
        // With no attached context the method throws instead of loading the image.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        } else {
            com.bumptech.glide.Glide.with(context).load(R.drawable.guide)
                    .into((ImageView) this.findViewCached(R.id.imgGuide));
            // Cancel is off, so back presses and outside taps can't close it; only the OK button's
            // dismiss does.
            this.setCancelable(false);
            this.findViewCached(R.id.btnOK)
                    .setOnClickListener(new GuideOkListener(this));
        }
    }

    /**
     * Returns null while the fragment has no view yet. An id missing from the layout stores null,
     * so the next call searches again.
     */
    public View findViewCached(int viewId) {
        if (this.viewCache == null)
            this.viewCache = new HashMap<>();
        View view = this.viewCache.get(viewId);
        if (view == null) {
            view = this.getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed view hierarchy, so they are dropped.
        this.clearViewCache();
    }
}
