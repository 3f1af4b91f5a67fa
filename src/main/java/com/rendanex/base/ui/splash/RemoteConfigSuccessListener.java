/*
 * Runs when a Firebase Remote Config fetch succeeds. It logs under the splash activity's tag and
 * activates the fetched values, so later reads return them.
 */
package com.rendanex.base.ui.splash;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class RemoteConfigSuccessListener implements OnSuccessListener<Void> {
  final SplashActivity activity;

  final FirebaseRemoteConfig remoteConfig;

  RemoteConfigSuccessListener(SplashActivity activity, FirebaseRemoteConfig remoteConfig) {
    this.activity = activity;
    this.remoteConfig = remoteConfig;
  }

  @Override public void onSuccess(Void aVoid) {
    Log.d(activity.tag, "fetchRemoteConfig onSuccess: ");
    // Without this call the fetched values stay pending, and reads keep returning the earlier
    // active or default values.
    remoteConfig.activateFetched();
  }
}
