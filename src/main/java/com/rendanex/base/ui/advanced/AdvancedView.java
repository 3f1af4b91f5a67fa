/*
 * View side of the advanced screen, implemented by AdvancedProtectionActivity; the presenter calls
 * it to open settings screens, show the guide and supply a Context.
 */
package com.rendanex.base.ui.advanced;

import android.content.Context;

import com.rendanex.base.core.MvpView;
import com.rendanex.base.model.Advanced;

public interface AdvancedView extends MvpView {
    void showGuide(Advanced advanced);
    Context getContext();
    void requestOverlayPermission();
    void requestNotificationListenerPermission();
    void requestAccessibilityPermission();
}
