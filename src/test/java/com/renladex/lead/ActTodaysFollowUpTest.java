/*
 * Checks the screen that lists follow-ups due today. Each test creates its own accounts, leads and
 * follow-ups on the server, opens the screen, and compares its rows with what was posted. It
 * reuses the row helpers of ActLeadTest. The first test registers straight under "VBA" and gives
 * its companies names that contain the account's mobile, so find can pick this test's rows out of
 * whatever else the list holds.
 */
package com.renladex.lead;

import static com.renladex.Harness.click;
import static com.renladex.Harness.next;
import static com.renladex.Harness.waitFor;
import static com.renladex.lead.ActLeadTest.row;
import static com.renladex.lead.ActLeadTest.rows;
import static com.renladex.lead.ActLeadTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.config.WebConfig;
import com.renladex.Harness;
import com.renladex.R;
import com.sellebex.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class ActTodaysFollowUpTest {

    @Before
    public void setUp() {
        Harness.pointAppAtServer();
    }

    @After
    public void tearDown() {
        Harness.idle();
    }

    /** Adds a follow-up as the lead's follow-up form sends it, due on the given day. */
    static void followUp(String userId, String leadId, LocalDate next, String remarks) throws Exception {
        // The same user id goes in as register_id, exname and nfollowup_by, so the follow-up is
        // the user's own. Both dates are sent in ISO form from LocalDate.toString, and only nfdate
        // is set to the given day.
        Harness.post(WebConfig.OP_VP_ADD_LEAD_FOLLOWUP, "utype", "2", "register_id", userId, "user_id", userId,
                "lead_id", leadId, "exname", userId, "fdate", LocalDate.now().toString(), "ftime", "10:00 AM",
                "remarks", remarks, "nfdate", next.toString(), "nftime", "4:00 PM", "nfollowup_by", userId);
    }

    /** The position of the row showing this company, or -1. */
    static int find(ActTodaysFollowUp screen, String company) {
        // Goes through row for each position, so every row is scrolled into view before it is
        // read. The result is -1 for an empty list or a list with no adapter.
        for (int i = 0; i < rows(screen.recyclerView); i++) {
            if (company.equals(text(row(screen.recyclerView, i), R.id.tvCompany))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void menuEntryListsTheFollowUpsDueTodayAndARowOpensItsLead() throws Exception {
        String mobile = Harness.register("Devi", "VBA");
        String userId = Harness.signIn(mobile).get("user_id").getAsString();
        // Appending the registered mobile makes both company names unique to this run.
        String company = "Kite Co " + mobile, later = "Later Co " + mobile;
        String due = Harness.addLead(userId, "utype", "2", "company", company, "cperson", "Lata", "mobileno", "9876501234");
        followUp(userId, due, LocalDate.now(), "Call about the quote");
        // This follow-up is due tomorrow, so its lead must not be listed.
        followUp(userId, Harness.addLead(userId, "utype", "2", "company", later), LocalDate.now().plusDays(1), "Visit");

        ActLead leads = Robolectric.buildActivity(ActLead.class).setup().get();
        RecyclerView menu = leads.findViewById(R.id.baseRecyclerView);
        // The fourth entry of the base menu opens today's follow-ups; the looper is advanced 300
        // ms before the started activity is read.
        click(menu.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.llMenuLayout));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ActTodaysFollowUp today = next(leads, ActTodaysFollowUp.class);
        // Asks only for some rows, since the lookup below goes by company name and not by
        // position.
        waitFor(() -> rows(today.recyclerView) > 0);
        int position = find(today, company);
        assertTrue(position >= 0);
        assertEquals(-1, find(today, later));
        View row = row(today.recyclerView, position);
        // Remarks come from the follow-up, the assign-to column shows the user's own name, and the
        // contact date is today in day-month-year form.
        String[] expected = {"LD" + String.format("%04d", Integer.parseInt(due)), "L", "Lata", "9876501234",
                "Call about the quote", "Devi Tester", LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))};
        int[] ids = {R.id.tvSrNo, R.id.tvFirstLetter, R.id.tvContactPerson, R.id.tvMobile, R.id.tvRemarks,
                R.id.tvAssignTo, R.id.tvTimeForContact};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], text(row, ids[i]));
        }

        click(row.findViewById(R.id.rlMain));
        Intent detail = shadowOf(today).getNextStartedActivity();
        assertEquals(ActLeadDetail.class.getName(), detail.getComponent().getClassName());
        // The detail screen is told it came from "ActLead" even when it is opened from this
        // screen.
        assertEquals("ActLead", detail.getStringExtra(Constants.ITAG_FROM));
        assertEquals(due, detail.getStringExtra(Constants.strLeadId));
        assertEquals(company, detail.getStringExtra(Constants.strLeadCompanyName));
    }

    @Test
    public void withNothingDueTodayTheNoDataViewShowsUntilARefreshFindsOne() throws Exception {
        // A new sponsor and member with no leads at all, so nothing is due today.
        String sponsor = Harness.signIn(Harness.register("Sona", "VBA")).get("scode").getAsString();
        String userId = Harness.signIn(Harness.register("Mani", sponsor)).get("user_id").getAsString();
        ActTodaysFollowUp today = Robolectric.buildActivity(ActTodaysFollowUp.class).setup().get();
        waitFor(() -> today.llNoData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, today.recyclerView.getVisibility());
        // An empty result hides the list, shows llNoData and raises this toast.
        assertEquals("No follow-ups for today.", ShadowToast.getTextOfLatestToast());

        // A follow-up due today, followed by a pull, must swap the visibility back and list just
        // that one lead.
        followUp(userId, Harness.addLead(userId, "company", "Fresh Co"), LocalDate.now(), "Send the brochure");
        Harness.pull(today.swipeRefreshLayout);
        waitFor(() -> rows(today.recyclerView) == 1);
        assertEquals(View.VISIBLE, today.recyclerView.getVisibility());
        assertEquals(View.GONE, today.llNoData.getVisibility());
        assertEquals("Fresh Co", text(row(today.recyclerView, 0), R.id.tvCompany));
    }
}
