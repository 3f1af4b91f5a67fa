/*
 * Forwards a debounced click on the add view to the container's onAdd, which pushes a new
 * TestFragment into the container.
 */
package com.rendanex.base.test;

import android.view.View;

class AddClickListener extends butterknife.internal.DebouncingOnClickListener {
  final TestContainer_ViewBinding binding;

  final TestContainer container;

  AddClickListener(TestContainer_ViewBinding binding, TestContainer container) {
    this.binding = binding;
    this.container = container;
  }

  @Override
  public void doClick(View p0) {
    container.onAdd();
  }
}
