/*
 * Binds BaseStyleFragment's grid RecyclerView and nulls it on unbind; the subclass bindings call
 * this constructor and this unbind.
 */
package com.rendanex.base.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.rendanex.colorlock.R;

public class BaseStyleFragment_ViewBinding implements Unbinder {
  private BaseStyleFragment target;

  public BaseStyleFragment_ViewBinding(BaseStyleFragment target, View source) {
    this.target = target;

    // A required lookup, so every layout a subclass returns from getLayoutId must contain
    // R.id.recycler_view or binding throws.
    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseStyleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
