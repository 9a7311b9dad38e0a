// Stand-in for the OneSignal Android SDK 3.x push service: a tapped notification and the action taken.
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
    public OSNotificationAction action;
}
