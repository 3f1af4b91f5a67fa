/*
 * Presenter contract for the settings screen, bound to SettingView with no extra methods.
 */
package com.rendanex.base.ui.setting;

import com.rendanex.base.core.Presenter;

interface SettingPresenter extends Presenter<SettingView> {
}
