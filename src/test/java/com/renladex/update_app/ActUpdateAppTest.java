/*
 * Robolectric tests for ActUpdateApp's update prompt, driven through the InAppUpdateManager stub's
 * static flags. setUp calls Harness.pointAppAtServer and clears those flags, and tearDown runs
 * Harness.idle before clearing them again, so a downloaded-update flag set in one test never
 * reaches the next. Each test sets or leaves the flag, builds the activity, and reads the snackbar
 * through Harness.snackbarText. Where the activity is built relative to setUpdateDownloaded
 * decides what the first check sees.
 */
package com.renladex.update_app;

import static com.renladex.Harness.snackbarText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.renladex.Harness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

@RunWith(RobolectricTestRunner.class)
public class ActUpdateAppTest {

    @Before
    public void setUp() {
        Harness.pointAppAtServer();
        InAppUpdateManager.reset();
    }

    @After
    public void tearDown() {
        Harness.idle();
        InAppUpdateManager.reset();
    }

    /**
     * Fails unless the snackbar's action button reads "RESTART". It then clicks the button and
     * runs Harness.idle, so callers can assert on isCompleteUpdateCalled straight afterwards.
     */
    static void restart(Activity screen) {
        TextView action = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("RESTART", action.getText().toString());
        action.performClick();
        Harness.idle();
    }

    @Test
    public void nothingShowsWithoutAnUpdateAndADownloadedOneIsCompletedByRestart() {
        // With no flag set, the check made during setup reports nothing downloaded, so no snackbar
        // appears.
        ActUpdateApp none = Robolectric.buildActivity(ActUpdateApp.class).setup().get();
        assertNull(snackbarText(none));

        // The flag is set before this second activity is built because the check already happens
        // during setup. Setting it afterwards would leave this activity showing nothing.
        InAppUpdateManager.setUpdateDownloaded(true);
        ActUpdateApp screen = Robolectric.buildActivity(ActUpdateApp.class).setup().get();
        assertEquals("An update has just been downloaded.", snackbarText(screen));
        // The click in restart is what must trigger completeUpdate; showing the snackbar alone
        // must not.
        assertFalse(InAppUpdateManager.isCompleteUpdateCalled());
        restart(screen);
        assertTrue(InAppUpdateManager.isCompleteUpdateCalled());
    }

    @Test
    public void aCancelledUpdateFlowChecksAgain() {
        ActUpdateApp screen = Robolectric.buildActivity(ActUpdateApp.class).setup().get();
        // The flag is set only after setup, so any snackbar seen below comes from a later check.
        InAppUpdateManager.setUpdateDownloaded(true);
        // With RESULT_OK under request code 530 no new check is made, so the flag set above still
        // shows nothing.
        screen.onActivityResult(530, Activity.RESULT_OK, null);
        assertNull(snackbarText(screen));
        // A cancelled result under the same code triggers a fresh check, which now finds the
        // download.
        screen.onActivityResult(530, Activity.RESULT_CANCELED, null);
        assertEquals("An update has just been downloaded.", snackbarText(screen));
    }
}
