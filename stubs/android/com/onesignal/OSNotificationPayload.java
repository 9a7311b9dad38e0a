// Stand-in for the OneSignal Android SDK 3.x push service: the content of one push.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;
    public String title;
    public String body;
}
