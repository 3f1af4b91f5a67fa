/*
 * Marker view type for the dashboard that adds nothing to MvpView.
 */
package com.rendanex.base.ui.dash;

import com.rendanex.base.core.MvpView;

public interface DashView extends MvpView {
}
