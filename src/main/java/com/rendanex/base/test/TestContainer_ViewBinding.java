/*
 * Looks up the add and pop views in the container's layout and attaches debounced listeners that
 * call onAdd and onPop. It keeps both views so unbind can detach those listeners.
 */
package com.rendanex.base.test;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.colorlock.R;

public class TestContainer_ViewBinding implements Unbinder {
  private TestContainer target;

  private View addView;

  private View popView;

  public TestContainer_ViewBinding(final TestContainer target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the string names the bound method in that
    // error.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.add, "method 'onAdd'");
    addView = view;
    view.setOnClickListener(new AddClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.pop, "method 'onPop'");
    popView = view;
    view.setOnClickListener(new PopClickListener(this, target));
  }

  public void unbind() {
    TestContainer target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    addView.setOnClickListener(null);
    addView = null;
    popView.setOnClickListener(null);
    popView = null;
  }
}
