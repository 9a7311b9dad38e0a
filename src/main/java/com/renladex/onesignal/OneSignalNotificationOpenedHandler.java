/*
 * Opens a screen when the user taps a OneSignal notification, choosing it from an optional link in
 * the payload's additional data. The link's pid query parameter selects the lead detail screen or
 * the dashboard, and its id parameter is passed on as the lead id. Without data or a link, the
 * dashboard opens with a null lead id.
 */
package com.renladex.onesignal;

import android.content.Intent;
import android.net.Uri;

import com.config.Config;
import com.sellebex.Constants;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.utils.LogUtils;
import com.utils.NotNullUtils;
import com.renladex.App;
import com.renladex.dashboard.ActDashboard;
import com.renladex.lead.ActLeadDetail;

import org.json.JSONObject;

public class OneSignalNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    String TAG = "==OneSignalNotificationOpenedHandler==";

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {

        OSNotificationAction.ActionType actionType = result.action.type;
        JSONObject data = result.notification.payload.additionalData;
        Class targetClass = ActDashboard.class;
        String id = null;
        if (data != null) {
            // optString with a null fallback gives null when there is no link key, so in that case
            // the dashboard default and the null id stay.
            if (NotNullUtils.isValueNotNull(data.optString("link", null))) {
                String link = data.optString("link", null);
                LogUtils.showLogTAG(TAG + "==link==" + link);
                Uri myUri = Uri.parse(link);
                String pid = myUri.getQueryParameter("pid");
                id = myUri.getQueryParameter("id");

                // Example: for a link ending in ?pid=P&id=7, where P equals
                // Config.VIEW_LEAD_DETAIL ignoring case, ActLeadDetail opens with lead id 7. Any
                // other or missing pid falls back to the dashboard but still passes the id.
                if (pid != null && pid.equalsIgnoreCase(Config.VIEW_LEAD_DETAIL)) {
                    targetClass = ActLeadDetail.class;
                } else {
                    targetClass = ActDashboard.class;
                }
            }
        } else {
            targetClass = ActDashboard.class;
        }
        // The activity is started from the application context, so FLAG_ACTIVITY_NEW_TASK is
        // required. REORDER_TO_FRONT brings an existing instance of the target forward.
        final Intent mainIntent = new Intent(App.getInstance(), targetClass);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mainIntent.putExtra(Constants.ITAG_FROM, "ActNotification");
        mainIntent.putExtra(Constants.strLeadId, id);
        mainIntent.putExtra(Constants.strLeadCompanyName, "");
        App.getInstance().startActivity(mainIntent);

    }
}
