/*
 * Writes the title, body and extra data of each incoming push to the log; it changes no state and
 * shows nothing to the user.
 */
package com.renladex.onesignal;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;
import com.utils.LogUtils;

import org.json.JSONObject;

/**
 * Logs a notification as it arrives. Opening it is handled by OneSignalNotificationOpenedHandler.
 */
public class OneSignalNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {

    String TAG = "==OneSignalNotificationReceivedHandler==";

    @Override
    public void notificationReceived(OSNotification notification) {

        // The extra data is concatenated into the log line, so when the push has none it is
        // written as "null".
        JSONObject data = notification.payload.additionalData;
        LogUtils.showLogTAG(TAG + "==title==" + notification.payload.title);
        LogUtils.showLogTAG(TAG + "==body==" + notification.payload.body);
        LogUtils.showLogTAG(TAG + "==additionalData==" + data);
    }
}
