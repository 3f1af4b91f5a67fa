/*
 * Turns the guide's mSwitchOn on when run, but does nothing once the activity is finishing.
 */
package com.rendanex.base.ui.advanced;

class SwitchOnRunnable implements Runnable {
    final GuideActivity activity;

    SwitchOnRunnable(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!this.activity.isFinishing()) {
            this.activity.mSwitchOn.setChecked(true);
        }
    }
}
