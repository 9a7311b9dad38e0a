/*
 * Each call builds a new update manager, stores it in the static field and starts a check. The
 * activity field is shared between the constructor and the static method. The manager field is
 * shared between that method and the snackbar's click action, which reads it only when the user
 * taps RESTART.
 */
package com.utils;

import android.app.Activity;

import com.google.android.material.snackbar.Snackbar;

import eu.dkaratzas.android.inapp.update.Constants;
import eu.dkaratzas.android.inapp.update.InAppUpdateManager;
import eu.dkaratzas.android.inapp.update.InAppUpdateStatus;

/**
 * The dashboards' version check, run through the in-app update manager the same way as
 * ActUpdateApp: a flexible update, and once it has downloaded, a snackbar whose RESTART action
 * installs it.
 */
public class PlayStoreVersionUpdateUtils {

    /**
     * The same request code as ActUpdateApp and the dashboards' REQ_CODE_VERSION_UPDATE.
     */
    private static final int REQ_CODE_VERSION_UPDATE = 530;

    /**
     * The screen that shows the snackbar, set by the constructor; CheckVersion needs it, so the
     * constructor must run first.
     */
    static Activity mActivity;
    /**
     * Replaced on every CheckVersion call, so RESTART completes the update on whichever manager
     * was built last.
     */
    static InAppUpdateManager inAppUpdateManager;

    public PlayStoreVersionUpdateUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * Both callers pass false; no code says what true would select, so the flag changes nothing.
     */
    public static void CheckVersion(boolean flag) {
        try {
            // resumeUpdates(true) lets the manager pick up an update already under way.
            // useCustomNotification(true) leaves the downloaded notice to the handler below
            // instead of the library's own.
            inAppUpdateManager = InAppUpdateManager.Builder(mActivity, REQ_CODE_VERSION_UPDATE)
                    .resumeUpdates(true)
                    .mode(Constants.UpdateMode.FLEXIBLE)
                    .useCustomNotification(true)
                    .handler(new InAppUpdateManager.InAppUpdateHandler() {
                        @Override
                        public void onInAppUpdateError(int code, Throwable error) {
                            // Only the error code is logged and the Throwable is dropped, so the
                            // user sees nothing when the check fails.
                            LogUtils.showLog("==InAppUpdate==error==" + code);
                        }

                        @Override
                        public void onInAppUpdateStatus(InAppUpdateStatus status) {
                            // The handler receives a status for each stage. Only a downloaded
                            // status shows a snackbar, and each such status shows a new one.
                            if (status.isDownloaded()) {
                                // android.R.id.content is the activity's content root, so the
                                // snackbar sits over the whole screen of the stored activity.
                                Snackbar snack = Snackbar.make(mActivity.getWindow().getDecorView().findViewById(android.R.id.content),
                                        "An update has just been downloaded.",
                                        Snackbar.LENGTH_INDEFINITE);
                                snack.setAction("RESTART", v -> inAppUpdateManager.completeUpdate());
                                snack.show();
                            }
                        }
                    });
            inAppUpdateManager.checkForAppUpdate();
        } catch (Exception e) {
            // Any exception while building or starting the check is printed and goes no further,
            // so the caller never learns it failed.
            e.printStackTrace();
        }
    }
}
