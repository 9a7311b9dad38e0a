// Stand-in for the OneSignal Android SDK 3.x push service: a push handed to NotificationExtenderService before it is shown.
package com.onesignal;

public class OSNotificationReceivedResult {
    public OSNotificationPayload payload;
}
