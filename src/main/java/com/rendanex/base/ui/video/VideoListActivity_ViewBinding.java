/*
 * Binds VideoListActivity's grid and empty-state views and wires three clickable views to
 * handlers. The empty container goes to onCreateCropClick, the crop button to onCropVideoClick and
 * the close button to onCloseClick. The clickable views are also kept here, so that unbind can
 * strip their listeners after clearing the injected fields.
 */
package com.rendanex.base.ui.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.colorlock.R;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  /**
   * Holds the empty container for unbind; the next two fields hold the crop and close buttons.
   */
  private View view2131230895;

  private View view2131230874;

  private View view2131230871;

  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The empty container is both injected as a field and given a click listener, so one view
    // serves as the empty-state display and as the create-crop action.
    view = Utils.findRequiredView(source, R.id.containerEmpty, "field 'containerEmpty' and method 'onCreateCropClick'");
    target.containerEmpty = view;
    view2131230895 = view;
    view.setOnClickListener(new CreateCropClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_crop, "method 'onCropVideoClick'");
    view2131230874 = view;
    view.setOnClickListener(new CropVideoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    view2131230871 = view;
    view.setOnClickListener(new CloseClickListener(this, target));
  }

  @Override
  public void unbind() {
    VideoListActivity target = this.target;
    // A repeated unbind throws, since the fields it would clear are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.containerEmpty = null;

    // Removing the listeners drops each one's reference to the activity, so the views no longer
    // keep it reachable.
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
  }
}
