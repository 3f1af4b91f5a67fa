/*
 * Connects CallAssistActivity's layout to its fields and click handlers. The constructor finds
 * each required view by id, stores it on the activity, and attaches one debounced listener per
 * clickable view that calls back into the activity. The clickable views are kept here so that
 * unbind can detach their listeners. unbind may run only once; it clears the activity's view
 * fields and drops every reference this binding holds.
 */
package com.rendanex.base.ui.assist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.colorlock.R;
import com.rendanex.quickads.banner.Destroyable;
import com.wang.avi.AVLoadingIndicatorView;

public class CallAssistActivity_ViewBinding implements Unbinder {
  private CallAssistActivity target;
  private View clearButton;
  private View containerView;
  private View closeButton;
  private View callButton;
  private View sendMessageButton;

  public CallAssistActivity_ViewBinding(CallAssistActivity target, View source) {
    this.target = target;
    // Each required lookup throws an exception naming the field when the layout lacks the id or
    // the view has a different type.
    target.tvCallTye = Utils.findRequiredViewAsType(source, R.id.tvCallType, "field 'tvCallTye'", TextView.class);
    target.tvCallNumber = Utils.findRequiredViewAsType(source, R.id.tvCallNumber, "field 'tvCallNumber'", TextView.class);
    target.tvCallTime = Utils.findRequiredViewAsType(source, R.id.tvCallTime, "field 'tvCallTime'", TextView.class);
    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edtNote, "field 'edtNote'", EditText.class);
    // btnClear is both the imgClear field and the clear click target, so it is found once and then
    // cast separately.
    View view = Utils.findRequiredView(source, R.id.btnClear, "field 'imgClear' and method 'onClearClick'");
    target.imgClear = Utils.castView(view, R.id.btnClear, "field 'imgClear'", ImageView.class);
    clearButton = view;
    view.setOnClickListener(new ClearClickListener(this, target));
    // The banner is fetched as the Destroyable interface, which is what the activity's onDestroy
    // calls.
    target.adsBanner = Utils.findRequiredViewAsType(source, R.id.adsBanner, "field 'adsBanner'", Destroyable.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loadingIndicator, "field 'loadingIndicator'", AVLoadingIndicatorView.class);
    // The container and the close button both lead to onContainerClick, each through its own
    // listener class.
    View view2 = Utils.findRequiredView(source, R.id.container, "method 'onContainerClick'");
    containerView = view2;
    view2.setOnClickListener(new ContainerClickListener(this, target));
    View view3 = Utils.findRequiredView(source, R.id.btnClose, "method 'onContainerClick'");
    this.closeButton = view3;
    view3.setOnClickListener(new CloseClickListener(this, target));
    View view4 = Utils.findRequiredView(source, R.id.btnCall, "method 'onCallClick'");
    callButton = view4;
    view4.setOnClickListener(new CallClickListener(this, target));
    View view5 = Utils.findRequiredView(source, R.id.btnSendMessage, "method 'onSendMessage'");
    sendMessageButton = view5;
    view5.setOnClickListener(new SendMessageClickListener(this, target));
  }

  @Override
  public void unbind() {
    CallAssistActivity target = this.target;
    // A second unbind counts as a usage error and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target is what marks this binding as cleared for the check above.
    this.target = null;

    target.tvCallTye = null;
    target.tvCallNumber = null;
    target.tvCallTime = null;
    target.edtNote = null;
    target.imgClear = null;
    target.adsBanner = null;
    target.loadingIndicator = null;

    // Each listener is detached before its view is dropped, so the view no longer reaches the
    // activity through it.
    clearButton.setOnClickListener(null);
    clearButton = null;
    containerView.setOnClickListener(null);
    containerView = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
    callButton.setOnClickListener(null);
    callButton = null;
    sendMessageButton.setOnClickListener(null);
    sendMessageButton = null;
  }
}
