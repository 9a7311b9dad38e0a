// Stand-in for the OneSignal Android SDK 3.x push service: how the user acted on a notification.
package com.onesignal;

public class OSNotificationAction {
    public enum ActionType { Opened, ActionTaken }

    public ActionType type;
}
