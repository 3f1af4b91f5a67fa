/*
 * Turns a click on the empty-state container into VideoListActivity.onCreateCropClick, with the
 * debouncing base class damping rapid repeat taps.
 */
package com.rendanex.base.ui.video;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateCropClickListener extends DebouncingOnClickListener {
  final  VideoListActivity_ViewBinding binding;

  final  VideoListActivity activity;

  CreateCropClickListener(VideoListActivity_ViewBinding binding, VideoListActivity activity2) {
    this.binding = binding;
    this.activity = activity2;
  }

  @Override public void doClick(View p0) {
    activity.onCreateCropClick();
  }
}
