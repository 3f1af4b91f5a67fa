/*
 * Presenter contract for the home screen, tied to HomeView, with no methods of its own.
 */
package com.rendanex.base.ui.home;

import com.rendanex.base.core.Presenter;

public interface HomePresenter extends Presenter<HomeView> {
}
