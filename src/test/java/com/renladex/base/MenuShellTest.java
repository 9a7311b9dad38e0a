/*
 * Checks the navigation menu, the back control and the exit, logout and clear-database paths
 * shared by the app's screens. Each test runs on a fresh server with a newly registered, signed-in
 * user. The tests drive real activities through Harness clicks and read results from Robolectric's
 * record of started activities, the latest dialog and the stored preferences.
 */
package com.renladex.base;

import static com.renladex.Harness.click;
import static com.renladex.Harness.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renladex.App;
import com.renladex.Harness;
import com.renladex.R;
import com.renladex.dashboard.ActDashboard;
import com.renladex.dashboard.ActDashboard_2021;
import com.renladex.lead.ActLead;
import com.renladex.lead.ActTodaysFollowUp;
import com.renladex.login.ActLogin;
import com.renladex.notification.ActNotification;
import com.renladex.portfolio.ActPortfolio;
import com.renladex.profile.ActEditProfile;
import com.renladex.sponsor_card.ActSponsorCard;
import com.renladex.team.ActTeam;
import com.sellebex.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/**
 * The 1200 dp tall screen keeps every menu row laid out, because findViewHolderForAdapterPosition
 * returns null for rows that are not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class MenuShellTest {

    String mobile;

    @Before
    public void setUp() throws Exception {
        Harness.pointAppAtServer();
        mobile = Harness.register("Devi", "VBA");
        Harness.signIn(mobile);
    }

    @After
    public void tearDown() {
        // Runs pending main-thread work so it does not spill into the next test.
        Harness.idle();
    }

    @Test
    public void headerShowsTheSignedInUserAndEachEntryOpensItsScreen() {
        // A picture name is stored so the header has an image to load. The test checks only that
        // the image view got a controller, not that a picture arrived.
        App.sharePrefrences.setPref(Constants.strUserProfilePic, "none.jpeg");
        BaseActivity dashboard = Robolectric.buildActivity(ActDashboard_2021.class).setup().get();
        assertEquals("Devi Tester", dashboard.tvUserFullName.getText().toString());
        assertEquals(mobile, dashboard.tvUserMobile.getText().toString());
        assertTrue(((SimpleDraweeView) dashboard.ivUserImage).hasController());

        // The entry of the screen already shown starts nothing.
        Class<?>[] expected = {null, ActDashboard.class, ActLead.class, ActTodaysFollowUp.class,
                ActTeam.class, ActPortfolio.class, ActSponsorCard.class};
        for (int row = 0; row < expected.length; row++) {
            click(dashboard.baseRecyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.llMenuLayout));
            // 300 ms of looper time lets any delayed start posted by the click run before the
            // check.
            later(300);
            // Taking the intent also clears it, so each row is judged only by what its own click
            // started.
            Intent started = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(expected[row] == null ? null : expected[row].getName(),
                    started == null ? null : started.getComponent().getClassName());
        }
        click(dashboard.ivUserImage);
        assertEquals(ActEditProfile.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backButtonClosesASubScreenAndBackOnTheDashboardAsksBeforeExit() {
        ActNotification notification = Robolectric.buildActivity(ActNotification.class).setup().get();
        // ActNotification is opened directly, with no dashboard beneath it, and still shows the
        // back control.
        assertEquals(View.VISIBLE, notification.rlBack.getVisibility());
        click(notification.rlBack);
        assertTrue(notification.isFinishing());

        ActDashboard_2021 dashboard = Robolectric.buildActivity(ActDashboard_2021.class).setup().get();
        // On the dashboard, back opens a confirm dialog instead of finishing. Cancel must close
        // the dialog and leave the activity running.
        dashboard.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        click(exit.findViewById(R.id.tvCancel));
        later(300);
        assertFalse(exit.isShowing());
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk));
        later(300);
        // Confirming exit finishes the dashboard but keeps the session, so isLogin still reads
        // true.
        assertTrue(dashboard.isFinishing());
        assertEquals("true", App.sharePrefrences.getStringPref(Constants.isLogin));
    }

    @Test
    public void logoutAndClearDatabaseEndTheSessionAndReturnToLogin() {
        // Two rounds with one user: round 0 logs out from the menu's last row, round 1 goes
        // through the clear-database dialog. Both must end the same way.
        for (int way = 0; way < 2; way++) {
            Harness.idle();
            try {
                // Signs in again at the start of each round, because round 0's logout ended the
                // session.
                Harness.signIn(mobile);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            ActDashboard_2021 dashboard = Robolectric.buildActivity(ActDashboard_2021.class).setup().get();
            // The dashboard's own replies write the user's details; they come before the logout.
            Harness.settle();
            if (way == 0) {
                // The logout entry is the last menu row, found from the adapter's count instead of
                // a fixed index.
                int last = dashboard.baseRecyclerView.getAdapter().getItemCount() - 1;
                click(dashboard.baseRecyclerView.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.llMenuLayout));
                click(ShadowDialog.getLatestDialog().findViewById(R.id.llLogout));
            } else {
                dashboard.showClearDatabaseDialog();
                click(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk));
            }
            later(300);
            // The flag reads false, not empty, while the user id reads empty, so the preferences
            // were cleared before the flag was written.
            assertEquals("false", App.sharePrefrences.getStringPref(Constants.isLogin));
            assertEquals("", App.sharePrefrences.getStringPref(Constants.strUserId));
            assertEquals(ActLogin.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
            // Both ways also finish the dashboard after opening ActLogin, so back does not return
            // to it.
            assertTrue(dashboard.isFinishing());
        }
    }
}
