/*
 * Activity that checks for an app update when it is created and runs a flexible in-app update
 * through InAppUpdateManager. It registers itself as the handler, so status changes reach
 * onInAppUpdateStatus, which offers a restart once the update is downloaded. If the user cancels
 * the update prompt, onActivityResult starts another check.
 */
package com.renladex.update_app;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.renladex.R;

import eu.dkaratzas.android.inapp.update.Constants;
import eu.dkaratzas.android.inapp.update.InAppUpdateManager;
import eu.dkaratzas.android.inapp.update.InAppUpdateStatus;

public class ActUpdateApp extends AppCompatActivity implements InAppUpdateManager.InAppUpdateHandler {

    String TAG = "==ActUpdateApp==";

    /**
     * Request code given to the manager; onActivityResult matches returning results against it.
     */
    private static final int REQ_CODE_VERSION_UPDATE = 530;
    private InAppUpdateManager inAppUpdateManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_update_app);

        // Init in-app update manager
        inAppUpdateManager = InAppUpdateManager.Builder(this, REQ_CODE_VERSION_UPDATE)
                .resumeUpdates(true) // Resume the update, if the update was stalled
                .mode(Constants.UpdateMode.FLEXIBLE)
                .useCustomNotification(true)
                .handler(this);
        // The handler is set on the builder before the check runs, so every status callback
        // reaches this activity.
        inAppUpdateManager.checkForAppUpdate();
    }


    /**
     * Update errors are ignored here: nothing is logged or shown to the user.
     */
    @Override
    public void onInAppUpdateError(int code, Throwable error) {

    }

    @Override
    public void onInAppUpdateStatus(InAppUpdateStatus status) {
        if (status.isDownloaded()) {

            // Let the user restart the app to install the downloaded update
            Snackbar snack = Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content),
                    "An update has just been downloaded.",
                    Snackbar.LENGTH_INDEFINITE);
            // LENGTH_INDEFINITE keeps the bar up until it is acted on. RESTART calls
            // completeUpdate to install the downloaded update.
            snack.setAction("RESTART", v ->  inAppUpdateManager.completeUpdate());
            snack.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode)
        {
            case REQ_CODE_VERSION_UPDATE:
                if(resultCode == RESULT_CANCELED)
                {
                    // A cancelled update prompt triggers a fresh check, so the user is asked
                    // again.
                    inAppUpdateManager.checkForAppUpdate();
                    Log.d(TAG, "Update flow failed! Result code: " + resultCode);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
