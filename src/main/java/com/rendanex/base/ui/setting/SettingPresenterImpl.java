/*
 * Keeps the attached settings view; activity results pass through it with no effect.
 */
package com.rendanex.base.ui.setting;

import android.content.Intent;

public class SettingPresenterImpl implements SettingPresenter {
  private SettingView view;

  @Override public void attachView(SettingView view) {
    this.view = view;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {

  }
}
