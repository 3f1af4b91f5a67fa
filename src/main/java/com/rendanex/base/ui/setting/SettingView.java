/*
 * View contract for the settings screen, adding nothing to MvpView.
 */
package com.rendanex.base.ui.setting;

import com.rendanex.base.core.MvpView;

interface SettingView extends MvpView {
}
