/*
 * Launch screen that starts a remote config fetch, shows a shader when a raw resource yields its
 * source, records the first install time, and then animates the logo for four seconds. When the
 * animation ends, LogoAnimationListener tries an ad. If no ad is shown it calls goToDashboard,
 * otherwise onAdClosed does so once the ad closes, so both paths leave for DashActivity.
 */
package com.rendanex.base.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.rendanex.base.AppPreferences;
import com.rendanex.base.utils.FileUtils;
import com.rendanex.base.core.Presenter;
import com.rendanex.base.core.ui.BaseActivity;
import com.rendanex.base.render.ShaderView;
import com.rendanex.base.ui.dash.DashActivity;
import com.rendanex.colorlock.R;

public class SplashActivity extends BaseActivity {

  AppCompatImageView mIcon;

  TextView mTvMsg;

  ShaderView shaderView;

  private void initRemoteConfig() {
    final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    new FirebaseRemoteConfigSettings.Builder().build();
    // Defaults are set before the fetch, so reads return the bundled values until a fetched set is
    // activated.
    remoteConfig.setDefaults(R.xml.remote_config_defaults);
    // Cached values are reused for one day
    remoteConfig.fetch(86400L).addOnSuccessListener(
        new RemoteConfigSuccessListener(this, remoteConfig));
  }

  /**
   * Package-visible so LogoAnimationListener can call it directly when no ad is shown.
   */
  final void goToDashboard() {
    Intent intent = new Intent(this, DashActivity.class);
    // NEW_TASK together with CLEAR_TASK opens the dashboard in a fresh task, so the old task's
    // activities, the splash included, are removed from the back stack.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finish();
  }

  /**
   * The duration argument, in milliseconds, overrides what the bounce animation resource declares.
   * The message text is removed from layout while the icon animates.
   */
  private void animateLogo(int duration) {
    mTvMsg.setVisibility(View.GONE);

    Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
    animation.setDuration(duration);

    mIcon.startAnimation(animation);
    animation.setAnimationListener(new LogoAnimationListener(this));
  }

  @Override public int getLayoutId() {
    return R.layout.activity_splash;
  }

  @Override public Presenter getPresenter() {
    return null;
  }

  @Override public void onViewReady(Bundle savedInstanceState, Bundle args) {
    initRemoteConfig();
    String lut = FileUtils.readRawResource(this, R.raw.test);
    // A null result hides the shader view; any other text is handed to the shader view as its
    // source.
    if (lut == null) {
      shaderView.setVisibility(View.GONE);
    } else {
      shaderView.setVisibility(View.VISIBLE);
      shaderView.setShader(lut, 0.15f);
    }

    // Only a missing or non-positive stored value is replaced, so the first launch time survives
    // later launches.
    if (AppPreferences.getInstance().getInstallAt() <= 0) {
      AppPreferences.getInstance().setInstallAt(System.currentTimeMillis());
    }

    // The logo bounces for 4000 ms before LogoAnimationListener chooses between an ad and the
    // dashboard.
    animateLogo(4000);
  }

  /**
   * Fires when an ad shown at the end of the animation closes; interstitial or not, the splash
   * moves on to the dashboard.
   */
  @Override public void onAdClosed(boolean isInterstitial) {
    goToDashboard();
  }
}
