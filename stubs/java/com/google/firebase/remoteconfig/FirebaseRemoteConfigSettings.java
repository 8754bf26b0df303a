// Stand-in for FirebaseRemoteConfigSettings of Firebase Remote Config
// (com.google.firebase:firebase-config), which no registry here serves. The app sets no option,
// so the settings hold none.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
