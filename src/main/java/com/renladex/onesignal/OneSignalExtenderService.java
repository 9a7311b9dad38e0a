package com.renladex.onesignal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.config.Config;
import com.sellebex.Constants;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;
import com.utils.NotNullUtils;
import com.renladex.App;
import com.renladex.R;

/**
 * Runs for each OneSignal push before it is shown. It restyles the notification and decides
 * whether it is shown at all.
 */
public class OneSignalExtenderService extends NotificationExtenderService {

    String TAG = "==OneSignalExtenderService==";

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {

        // The extender edits the builder that OneSignal posts when displayNotification is called
        // below.
        OverrideSettings overrideSettings = new OverrideSettings();
        overrideSettings.extender = new NotificationCompat.Extender() {
            @Override
            public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
                // Uses the default OneSignal status drawable as the large icon.
                Bitmap bm = BitmapFactory.decodeResource(App.getInstance().getResources(), R.drawable.ic_stat_onesignal_default);
                builder.setLargeIcon(bm);
                return builder.setColor(getResources().getColor(R.color.colorAccent));
            }
        };

        // Returning true suppresses the notification; it is shown only while the user is logged in,
        // through displayNotification with the settings above, in place of OneSignal's default one.
        boolean suppress = !(NotNullUtils.isValueNotNull(App.sharePrefrences.getStringPref(Constants.isLogin)) && App.sharePrefrences.getStringPref(Constants.isLogin).equalsIgnoreCase(Config.TRUE));
        if (!suppress) {
            displayNotification(overrideSettings);
        }
        return suppress;
    }
}
