// Stand-in for the OneSignal Android SDK 3.x push service: a notification handed to the app's handlers.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}
