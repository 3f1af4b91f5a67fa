/*
 * Assigns the fragment's tv_number and mRecyclerView fields from the inflated view, checking each
 * view's id and type, and clears them on unbind.
 */
package com.rendanex.base.test;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.rendanex.colorlock.R;

public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  public TestFragment_ViewBinding(TestFragment target, View source) {
    this.target = target;

    target.tv_number = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  public void unbind() {
    TestFragment target = this.target;
    // Unbinding twice throws IllegalStateException, since the first call nulls target; the fields
    // are cleared through the saved local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.mRecyclerView = null;
  }
}
