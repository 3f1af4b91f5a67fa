/*
 * Binds StyleEditorActivity's VideoView field and attaches debounced listeners to the save and
 * pick-video buttons, which call onSaveStyleClick and onPickVideoClick. unbind clears the field
 * and both listeners, and throws if called a second time.
 */
package com.rendanex.base.ui.editor;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.colorlock.R;

public class StyleEditorActivity_ViewBinding implements Unbinder {
    private StyleEditorActivity target;
    private View view;
    private View view2;

    public StyleEditorActivity_ViewBinding(final StyleEditorActivity target, View source) {
        this.target = target;
        // The view must exist and be a VideoView; otherwise binding fails before any listener is
        // attached.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
        View clickable = Utils.findRequiredView(source, R.id.btn_save, "method 'onSaveStyleClick'");
        this.view2 = clickable;
        clickable.setOnClickListener(new StyleSaveClickListener(this, target));
        clickable = Utils.findRequiredView(source, R.id.btn_pick_video, "method 'onPickVideoClick'");
        this.view = clickable;
        clickable.setOnClickListener(new PickVideoClickListener(this, target));
    }

    @Override
    public void unbind() {
        StyleEditorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;

        // Removing the listeners releases the references to the activity that the views held
        // through them.
        view2.setOnClickListener(null);
        view2 = null;
        view.setOnClickListener(null);
        view = null;
    }
}
