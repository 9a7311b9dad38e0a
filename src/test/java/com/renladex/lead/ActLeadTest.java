/*
 * Drives the lead list screen against the server that Harness sets up. setUp registers a sponsor
 * and a user under it, gives that user twelve leads, marks one of them done and assigns the newest
 * one to the user. Each test then builds a screen with Robolectric and checks the rows, the page
 * chips, the intents it starts and the refresh path when there is no network. The row helpers
 * rows, row and text are static so that the other lead tests can import and share them.
 */
package com.renladex.lead;

import static com.renladex.Harness.click;
import static com.renladex.Harness.next;
import static com.renladex.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.config.WebConfig;
import com.google.gson.JsonObject;
import com.renladex.Harness;
import com.renladex.R;
import com.renladex.dashboard.ActDashboard_2021;
import com.sellebex.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class ActLeadTest {

    /**
     * Sign-in response of the account whose leads the screens list; its user_id feeds the server
     * calls and its mobile feeds the expected row and dial values.
     */
    JsonObject user;
    /**
     * Id of Lead 12 as returned by addLead; the first row's serial number is built from it.
     */
    String newest;

    @Before
    public void setUp() throws Exception {
        Harness.pointAppAtServer();
        // The sponsor's scode is needed so that the second account can be registered under it.
        String sponsor = Harness.signIn(Harness.register("Sona", "VBA")).get("scode").getAsString();
        user = Harness.signIn(Harness.register("Mani", sponsor));
        String userId = user.get("user_id").getAsString();
        // Ten plain leads plus Lead 11 and Lead 12 make twelve: page one shows 10 and page two the
        // remaining 2.
        for (int i = 1; i <= 10; i++) {
            Harness.addLead(userId, "company", "Lead " + i, "cperson", "Pooja " + i);
        }
        String done = Harness.addLead(userId, "company", "Lead 11", "cperson", "Anil Kumar", "mobileno", "9988776655");
        // Status "3" is what the list later shows as "Done" in green for Lead 11.
        Harness.post(WebConfig.OP_VP_LEAD_STATUS_CHANGE, "utype", "3", "user_id", userId, "lead_id", done,
                "status", "3", "camount", "12000");
        // Added last so it is the newest lead and shows as row 0; assigning it to the user fills
        // its assign-to column, while Lead 11 stays unassigned and expects "".
        newest = Harness.addLead(userId, "company", "Lead 12", "cperson", "Zoya");
        Harness.post(WebConfig.OP_VP_ASSIGN_LEAD, "assign_to", userId, "lead_id", newest);
    }

    @After
    public void tearDown() {
        Harness.idle();
    }

    /**
     * Returns 0 while no adapter is attached, so waitFor conditions can be polled before the first
     * response arrives without a NullPointerException.
     */
    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Scrolls first and advances the main looper 20 ms so the holder gets laid out and bound;
     * findViewHolderForAdapterPosition returns null for a position that is not on screen.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardCardOpensTheLeadsPageByPageWithTheirDetails() throws Exception {
        ActDashboard_2021 dashboard = Robolectric.buildActivity(ActDashboard_2021.class).setup().get();
        click(dashboard.findViewById(R.id.cardViewLeads));
        ActLead leads = next(dashboard, ActLead.class);
        waitFor(() -> rows(leads.recyclerView) == 10);

        // The contact date shows as day-month-year with two-digit day and month, dash-separated.
        String name = "Mani Tester", today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        // Column order matches ids below, and a null entry skips that column. The serial number is
        // "LD" plus the lead id padded to four digits, so id 42 gives "LD0042".
        String[][] expected = {
                {"Lead 12", "LD" + String.format("%04d", Integer.parseInt(newest)), "Z", "Zoya", "9123456780", name,
                        name, user.get("mobile").getAsString(), today, "Casual"},
                {"Lead 11", null, "A", "Anil Kumar", "9988776655", "", name, null, today, "Done"}};
        int[] ids = {R.id.tvCompany, R.id.tvSrNo, R.id.tvFirstLetter, R.id.tvContactPerson, R.id.tvMobile,
                R.id.tvAssignTo, R.id.tvGenBy, R.id.tvGenByMobile, R.id.tvTimeForContact, R.id.tvStatus};
        for (int r = 0; r < expected.length; r++) {
            View row = row(leads.recyclerView, r);
            for (int i = 0; i < ids.length; i++) {
                if (expected[r][i] != null) {
                    assertEquals(expected[r][i], text(row, ids[i]));
                }
            }
            // Row 0 is Casual and must be orange; row 1 is Done and must be green.
            int colour = leads.getResources().getColor(r == 0 ? R.color.clrOrange : R.color.clrGreen);
            assertEquals(colour, ((TextView) row.findViewById(R.id.tvStatus)).getCurrentTextColor());
        }
        // 12 leads at 10 per page give two chips, and the second is labelled "02".
        assertEquals(2, rows(leads.recyclerViewPagination));
        assertEquals("02", text(row(leads.recyclerViewPagination, 1), R.id.tvPageNo));

        // Page two holds the 2 oldest leads, and "Lead 1" comes last, which shows the list is
        // ordered newest first.
        click(row(leads.recyclerViewPagination, 1).findViewById(R.id.rlMain));
        waitFor(() -> rows(leads.recyclerView) == 2);
        assertEquals("Lead 1", text(row(leads.recyclerView, 1), R.id.tvCompany));

        // Ten more leads make 22, which needs three page chips.
        for (int i = 13; i <= 22; i++) {
            Harness.addLead(user.get("user_id").getAsString(), "company", "Lead " + i);
        }
        // Scrolls back to the top; SwipeRefreshLayout only starts a refresh when its child cannot
        // scroll further up.
        row(leads.recyclerView, 0);
        Harness.pull(leads.swipeRefreshLayout);
        // The refresh reloads page one, so the newest lead, Lead 22, is back at row 0.
        waitFor(() -> rows(leads.recyclerView) == 10 && rows(leads.recyclerViewPagination) == 3);
        assertEquals("Lead 22", text(row(leads.recyclerView, 0), R.id.tvCompany));
    }

    @Test
    public void filterAddOpenAndCallFromTheList() throws Exception {
        // The controller is kept so that the lifecycle can be driven again after the add screen is
        // opened.
        ActivityController<ActLead> controller = Robolectric.buildActivity(ActLead.class).setup();
        ActLead leads = controller.get();
        waitFor(() -> rows(leads.recyclerView) == 10);

        click(leads.findViewById(R.id.rlMenu4));
        Intent search = shadowOf(leads).getNextStartedActivity();
        assertEquals(ActLeadSearchFilter.class.getName(), search.getComponent().getClassName());
        assertEquals("ActLead", search.getStringExtra(Constants.ITAG_FROM));
        // Opened from the plain list, the search screen gets an empty status, so no status is
        // preset.
        assertEquals("", search.getStringExtra(Constants.lead_status));

        click(leads.fabAdd);
        ShadowActivity.IntentForResult add = shadowOf(leads).getNextStartedActivityForResult();
        assertEquals(ActAddLead.class.getName(), add.intent.getComponent().getClassName());
        // The new lead is created on the server instead of through the add screen; the restart
        // cycle must then make the list reload so that it appears at row 0.
        String added = Harness.addLead(user.get("user_id").getAsString(), "company", "Added Later");
        controller.pause().stop().restart().resume();
        waitFor(() -> "Added Later".equals(text(row(leads.recyclerView, 0), R.id.tvCompany)));

        // Tapping a row opens the lead detail with that lead's id and company name.
        click(row(leads.recyclerView, 0).findViewById(R.id.rlMain));
        Intent detail = shadowOf(leads).getNextStartedActivity();
        assertEquals(ActLeadDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("ActLead", detail.getStringExtra(Constants.ITAG_FROM));
        assertEquals(added, detail.getStringExtra(Constants.strLeadId));
        assertEquals("Added Later", detail.getStringExtra(Constants.strLeadCompanyName));

        // The added lead has no mobile of its own, yet the dial intent carries the account's
        // mobile.
        click(row(leads.recyclerView, 0).findViewById(R.id.ivCall));
        Intent dial = shadowOf(leads).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + user.get("mobile").getAsString(), dial.getDataString());
    }

    @Test
    public void aPullWithoutNetworkStopsTheSpinner() throws Exception {
        ActLead leads = Robolectric.buildActivity(ActLead.class).setup().get();
        waitFor(() -> rows(leads.recyclerView) == 10);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the screen's connectivity check sees the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Harness.pull(leads.swipeRefreshLayout);
        // The pull must report strNetError in a snackbar and must also switch the refresh
        // indicator off again.
        assertEquals(leads.getString(R.string.strNetError), Harness.snackbarText(leads));
        assertFalse(leads.swipeRefreshLayout.isRefreshing());
    }
}
