/*
 * Waits for the splash logo animation to end, then tries to show an ad and moves on to the
 * dashboard when none is shown.
 */
package com.rendanex.base.ui.splash;

import android.view.animation.Animation;

class LogoAnimationListener implements Animation.AnimationListener {
  final SplashActivity activity;

  LogoAnimationListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void onAnimationStart(Animation p0) {

  }

  @Override public void onAnimationEnd(Animation p0) {
    // When showAd returns true, navigation is left to SplashActivity.onAdClosed, which calls
    // goToDashboard once the ad closes.
    if (!this.activity.adManager.showAd(100, 1, true)) {
      activity.goToDashboard();
    }
  }

  @Override public void onAnimationRepeat(Animation p0) {
  }
}
