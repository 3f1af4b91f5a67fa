package com.rendanex.base.ui.view;

// Updates the clock and reschedules itself every second while attached.
final class ClockTicker implements Runnable {
    /**
     * The ticker runs one update and then reposts itself 1000 ms later on the view's handler.
     */
    final ClockView clockView;

    ClockTicker(ClockView clockView) {
        this.clockView = clockView;
    }

    @Override
    public final void run() {
        ClockView.refreshTime(this.clockView);
        // A detached view has no handler. Skipping the repost then ends the loop instead of
        // throwing.
        if (this.clockView.getHandler() != null) {
            this.clockView.getHandler().postDelayed(ClockView.getTickRunnable(this.clockView), 1000);
        }
    }
}
