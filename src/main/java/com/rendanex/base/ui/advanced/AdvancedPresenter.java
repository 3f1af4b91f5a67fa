/*
 * Presenter contract for the advanced screen: it runs the action for a tapped row and exposes the
 * mutable item list.
 */
package com.rendanex.base.ui.advanced;

import com.rendanex.base.core.Presenter;
import com.rendanex.base.model.Advanced;

import java.util.List;

public interface AdvancedPresenter extends Presenter<AdvancedView> {
    void performAction(int position);

    List<Advanced> getAdvancedItems();
}
