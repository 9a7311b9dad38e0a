// Stand-in for the OneSignal Android SDK 3.x push service: keeps the handlers the app registers
// through startInit(..)...init() and a player id made once at init; a test plays the push service.
package com.onesignal;

import android.content.Context;

import java.util.UUID;

public final class OneSignal {

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public static final class Builder {
        private final Context context;
        private NotificationReceivedHandler receivedHandler;
        private NotificationOpenedHandler openedHandler;
        private OSInFocusDisplayOption inFocusDisplayOption = OSInFocusDisplayOption.InAppAlert;
        private boolean unsubscribeWhenNotificationsAreDisabled;
        private boolean filterOtherGCMReceivers;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            this.receivedHandler = handler;
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.openedHandler = handler;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            this.inFocusDisplayOption = option;
            return this;
        }

        /**
         * This flag and filterOtherGCMReceivers are only stored here. The SDK acts on both.
         */
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            this.unsubscribeWhenNotificationsAreDisabled = set;
            return this;
        }

        public Builder filterOtherGCMReceivers(boolean set) {
            this.filterOtherGCMReceivers = set;
            return this;
        }

        public void init() {
            if (playerId == null) {
                // Here the id is a random UUID made at once. The SDK gets its player id from the
                // OneSignal server after registering, so it can be null for a while after init.
                playerId = UUID.randomUUID().toString();
            }
            initialized = this;
        }
    }

    private static Builder initialized;
    private static String playerId;

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static OSPermissionSubscriptionState getPermissionSubscriptionState() {
        // No push registration exists, so there is no push token.
        return new OSPermissionSubscriptionState(new OSSubscriptionState(playerId, null));
    }

    // ---- Test hooks: a test plays the push service with these. ----

    /** Hands a received notification to the handler registered at init; false if none is registered. */
    public static boolean handleNotificationReceived(OSNotification notification) {
        NotificationReceivedHandler handler = initialized == null ? null : initialized.receivedHandler;
        if (handler == null) return false;
        handler.notificationReceived(notification);
        return true;
    }

    /** Hands a tapped notification to the handler registered at init; false if none is registered. */
    public static boolean handleNotificationOpened(OSNotificationOpenResult result) {
        NotificationOpenedHandler handler = initialized == null ? null : initialized.openedHandler;
        if (handler == null) return false;
        handler.notificationOpened(result);
        return true;
    }

    /**
     * This getter and the two below are not part of the SDK; they let a test read back what init
     * registered.
     */
    public static NotificationReceivedHandler getNotificationReceivedHandler() {
        return initialized == null ? null : initialized.receivedHandler;
    }

    public static NotificationOpenedHandler getNotificationOpenedHandler() {
        return initialized == null ? null : initialized.openedHandler;
    }

    public static OSInFocusDisplayOption getInFocusDisplayOption() {
        return initialized == null ? null : initialized.inFocusDisplayOption;
    }
}
