/*
 * Handles two header bar callbacks for the dashboard: one adds a rating dialog to the activity,
 * the other opens the privacy policy page in a browser.
 */
package com.rendanex.base.ui.dash;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rendanex.base.ui.rate.RatingDialog;
import com.rendanex.base.ui.view.HeaderBar;

class DashHeaderListener extends HeaderBar.HeaderBarListenerAdapter {
    final DashActivity activity;

    DashHeaderListener(DashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeft2Click2() {
        super.onLeft2Click2();
        activity.addFragment(new RatingDialog(), RatingDialog.class.getSimpleName());
    }

    @Override
    public void onLeft1Click2(View v) {
        super.onLeft1Click2(v);
        // If no app can handle the view intent, the exception is caught and a short alert is shown
        // instead of a crash.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://policy.example/privacy")));
        } catch (Exception e) {
            activity.showAlertDialog("Ops!");
        }
    }
}
