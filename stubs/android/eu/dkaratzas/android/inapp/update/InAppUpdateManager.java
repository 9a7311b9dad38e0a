// Stand-in for the in-app update helper library (Play Store in-app updates): there is no Play Store,
// so a check reports no update unless a test said one was downloaded (setUpdateDownloaded).
package eu.dkaratzas.android.inapp.update;

import android.app.Activity;

public class InAppUpdateManager {

    public interface InAppUpdateHandler {
        void onInAppUpdateError(int code, Throwable error);

        void onInAppUpdateStatus(InAppUpdateStatus status);
    }

    private static boolean updateDownloaded;
    private static boolean completeUpdateCalled;

    private final Activity activity;
    private final int requestCode;
    private boolean resumeUpdates;
    private Constants.UpdateMode mode = Constants.UpdateMode.FLEXIBLE;
    private boolean useCustomNotification;
    private InAppUpdateHandler handler;

    private InAppUpdateManager(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static InAppUpdateManager Builder(Activity activity, int requestCode) {
        return new InAppUpdateManager(activity, requestCode);
    }

    public InAppUpdateManager resumeUpdates(boolean resumeUpdates) {
        this.resumeUpdates = resumeUpdates;
        return this;
    }

    public InAppUpdateManager mode(Constants.UpdateMode mode) {
        this.mode = mode;
        return this;
    }

    public InAppUpdateManager useCustomNotification(boolean useCustomNotification) {
        this.useCustomNotification = useCustomNotification;
        return this;
    }

    public InAppUpdateManager handler(InAppUpdateHandler handler) {
        this.handler = handler;
        return this;
    }

    /** Reports the current status to the handler. */
    public void checkForAppUpdate() {
        if (handler != null) {
            // The status comes back at once and carries only the downloaded flag. The library asks
            // Play Core asynchronously and may itself start the update flow for the set mode.
            handler.onInAppUpdateStatus(new InAppUpdateStatus(updateDownloaded));
        }
    }

    /** Installs a downloaded update; the stand-in records the call and the download is used up. */
    public void completeUpdate() {
        // Nothing is installed or restarted here, unlike the library, whose call completes the
        // update and restarts the app.
        completeUpdateCalled = true;
        updateDownloaded = false;
    }

    // ---- Test hooks ----

    /** Says whether an update has been downloaded, for the next checkForAppUpdate. */
    public static void setUpdateDownloaded(boolean downloaded) {
        updateDownloaded = downloaded;
    }

    /** True once completeUpdate has been called since the last reset. */
    public static boolean isCompleteUpdateCalled() {
        return completeUpdateCalled;
    }

    /** Clears both test flags. */
    public static void reset() {
        updateDownloaded = false;
        completeUpdateCalled = false;
    }
}
