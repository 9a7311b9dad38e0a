// Stand-in for the OneSignal Android SDK 3.x push service: the device's player id and push token.
package com.onesignal;

public class OSSubscriptionState {
    private final String userId;
    private final String pushToken;

    OSSubscriptionState(String userId, String pushToken) {
        this.userId = userId;
        this.pushToken = pushToken;
    }

    /** The player id made at init, or null before init. */
    public String getUserId() {
        return userId;
    }

    /** Null: the stand-in registers with no push service. */
    public String getPushToken() {
        return pushToken;
    }
}
