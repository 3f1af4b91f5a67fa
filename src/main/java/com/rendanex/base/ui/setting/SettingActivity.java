/*
 * Settings screen that creates its presenter and attaches itself once the view is ready.
 * getPresenter returns null if it is called before onViewReady has run.
 */
package com.rendanex.base.ui.setting;

import android.os.Bundle;

import com.rendanex.base.core.ui.BaseActivity;
import com.rendanex.colorlock.R;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView{
  private SettingPresenter presenter;

  @Override public void onViewReady(Bundle savedInstanceState, Bundle args) {
    presenter = new SettingPresenterImpl();
    presenter.attachView(this);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_setting;
  }

  @Override public SettingPresenter getPresenter() {
    return presenter;
  }
}
