/*
 * View contract the style fragments use to ask the host about an ad before an action.
 */
package com.rendanex.base.ui.home;

import com.rendanex.base.core.MvpView;

public interface HomeView extends MvpView {
    boolean checkAdsTrigger(int adsStyleSelect, int pendingOpenStyle, boolean forceShow);
}
