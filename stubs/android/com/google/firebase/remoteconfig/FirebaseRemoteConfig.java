// Stand-in for Firebase Remote Config (Android): a fresh project with no remote values, so every
// string is "".
package com.google.firebase.remoteconfig;

import java.util.Collections;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> values = Collections.emptyMap();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        // The settings are kept but never read, whereas the library uses developer mode to relax
        // its fetch limits.
        this.settings = settings;
    }

    /** The value of key, or "" when there is none (there are no remote values). */
    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
