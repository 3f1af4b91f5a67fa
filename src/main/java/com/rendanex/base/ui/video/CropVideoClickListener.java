/*
 * Turns a click on the crop button into VideoListActivity.onCropVideoClick, with the debouncing
 * base class damping rapid repeat taps.
 */
package com.rendanex.base.ui.video;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CropVideoClickListener extends DebouncingOnClickListener {
  final  VideoListActivity_ViewBinding binding;

  final  VideoListActivity activity;

  CropVideoClickListener(VideoListActivity_ViewBinding binding, VideoListActivity activity2) {
    this.binding = binding;
    this.activity = activity2;
  }

  @Override public void doClick(View p0) {
    activity.onCropVideoClick();
  }
}
