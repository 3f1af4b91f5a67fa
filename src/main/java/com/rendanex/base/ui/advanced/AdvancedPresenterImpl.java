/*
 * Holds the advanced items in a list that the activity fills and the adapter reads. It maps a
 * tapped row index to a permission request or guide on the attached view.
 */
package com.rendanex.base.ui.advanced;

import android.content.Intent;

import com.rendanex.base.model.Advanced;
import com.rendanex.base.utils.PermissionUtils;
import com.rendanex.colorlock.R;

import java.util.ArrayList;
import java.util.List;

public class AdvancedPresenterImpl implements AdvancedPresenter {
    private AdvancedView view;
    private List<Advanced> advancedList;

    public AdvancedPresenterImpl() {
        advancedList = new ArrayList<>();
    }


    /**
     * attachView must run before this method, because it dereferences view.
     */
    @Override
    public void performAction(int position) {
        Advanced advanced = advancedList.get(position);
        // Done rows are ignored except row 1: a done row 0 returns here, while a done row 1 still
        // goes through the overlay check and the guide.
        if (advanced.isDone() && position != 1) {
            return;
        }
        switch (position) {
            case 0:
                view.requestOverlayPermission();
                break;
            case 1:
                // Row 1 needs overlay permission first; without it a snackbar is shown and no
                // settings screen opens.
                if (!PermissionUtils.canDrawOverlays(view.getContext())) {
                    view.showSnackbar(view.getContext().getString(R.string.msg_draw_over_first));
                    return;
                }
                view.requestAccessibilityPermission();
                view.showGuide(advanced);
                break;
            case 2:
                view.requestNotificationListenerPermission();
                view.showGuide(advanced);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void attachView(AdvancedView view) {
        this.view = view;
    }

    @Override
    public List<Advanced> getAdvancedItems() {
        return advancedList;
    }
}
