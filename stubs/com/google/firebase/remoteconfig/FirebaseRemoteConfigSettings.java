// Stand-in for Firebase Remote Config settings; the app only builds the default settings.
// See FirebaseRemoteConfig for where the "server" values come from.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
