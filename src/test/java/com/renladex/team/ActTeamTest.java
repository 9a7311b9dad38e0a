/*
 * Checks the team list and sub-team screens against a hierarchy built on the server. Lena leads;
 * Arun and Bala are registered under her scode, and Chitra under Arun's. Leads are added with
 * chosen statuses. user posts a login for its response, addLead adds one lead and sets its status,
 * row lets layout settle before reading a RecyclerView holder, and text reads one TextView from a
 * row. The second test covers a user with no members and a member listed with no number.
 */
package com.renladex.team;

import static com.renladex.Harness.click;
import static com.renladex.Harness.next;
import static com.renladex.Harness.post;
import static com.renladex.Harness.snackbarText;
import static com.renladex.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import com.utils.expandable_layout.ExpandableLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActTeamTest {

    @Before
    public void setUp() {
        Harness.pointAppAtServer();
    }

    @After
    public void tearDown() {
        Harness.idle();
    }

    static JsonObject user(String mobile) throws Exception {
        // The login is posted directly to get the user's id and scode; the app is not signed in as
        // this user.
        return post(WebConfig.OP_VP_LOGIN, "mobileno", mobile, "password", "secret").getAsJsonObject("data");
    }

    static void addLead(JsonObject by, String status) throws Exception {
        String id = by.get("user_id").getAsString();
        post(WebConfig.OP_VP_ADD_LEAD, "user_id", id, "cperson", "Client", "mobileno", "9000000001");
        // The first lead on page 1 is taken as the one just added, which relies on the list
        // putting the newest first. Arun's statuses 0 and 1 land on two different leads only in
        // that case, giving the 1 casual and 1 serious shown later.
        String lead = post(WebConfig.OP_VP_LEAD, "user_id", id, "page", "1").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("lead_id").getAsString();
        post(WebConfig.OP_VP_LEAD_STATUS_CHANGE, "user_id", id, "lead_id", lead, "status", status);
    }

    /** The row shown at a position of a list, after a layout pass. */
    static View row(RecyclerView list, int position) {
        // The short idle lets the list lay out and bind its rows; a row that is not laid out gives
        // a null holder, and reading itemView would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void teamShowsMembersTheirLeadsAndTheirOwnTeam() throws Exception {
        JsonObject leader = Harness.signIn(Harness.register("Lena", "VBA"));
        String arunMobile = Harness.register("Arun", leader.get("scode").getAsString());
        String balaMobile = Harness.register("Bala", leader.get("scode").getAsString());
        JsonObject arun = user(arunMobile);
        JsonObject chitra = user(Harness.register("Chitra", arun.get("scode").getAsString()));
        // Arun gets two leads, with statuses 0 and 1, and Chitra gets one with status 2; Bala gets
        // none. The breakdown below maps 0 to casual, 1 to serious and 2 to very serious.
        addLead(arun, "0");
        addLead(arun, "1");
        addLead(chitra, "2");

        ActDashboard_2021 dashboard = Robolectric.buildActivity(ActDashboard_2021.class).setup().get();
        click(dashboard.findViewById(R.id.cardViewAssociates));
        ActTeam team = next(dashboard, ActTeam.class);
        waitFor(() -> team.recyclerView.getAdapter() != null);
        // Only Lena's direct members, Arun and Bala, are listed; Chitra is counted under Arun.
        assertEquals(2, team.recyclerView.getAdapter().getItemCount());

        View first = row(team.recyclerView, 0);
        assertEquals("Arun Tester", text(first, R.id.tvContactPerson));
        assertEquals(arunMobile, text(first, R.id.tvMobile));
        assertEquals(arun.get("scode").getAsString(), text(first, R.id.tvSponsorCode));
        // Arun's one member is Chitra. His two leads are counted here, while Bala's row shows 0.
        assertEquals("1", text(first, R.id.tvTotalMembers));
        assertEquals("2", text(first, R.id.tvTotalLead));
        View second = row(team.recyclerView, 1);
        assertEquals("0", text(second, R.id.tvTotalLead));

        // The lead breakdown opens and closes under the row.
        ExpandableLayout breakdown = first.findViewById(R.id.expandableLayout);
        // The same tap toggles the breakdown, so the second tap below closes it.
        click(first.findViewById(R.id.llTotalLead));
        assertTrue(breakdown.isExpanded());
        assertEquals("1", text(first, R.id.tvCasualLead));
        assertEquals("1", text(first, R.id.tvSeriousLead));
        assertEquals("0", text(first, R.id.tvVerySeriousLead));
        click(first.findViewById(R.id.llTotalLead));
        assertFalse(breakdown.isExpanded());

        click(second.findViewById(R.id.rlCall));
        Intent dial = shadowOf(team).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries Bala's mobile number as a tel: Uri; the call is dialled, not
        // placed.
        assertEquals("tel:" + balaMobile, dial.getData().toString());

        // The member's own team comes with the row: no further request.
        click(first.findViewById(R.id.llTotalMembers));
        // The sub-team screen is titled with the member's name and lists that member's own team.
        ActSubTeam sub = next(team, ActSubTeam.class);
        assertEquals("Arun Tester", ((TextView) sub.findViewById(R.id.tvTitle)).getText().toString());
        View member = row(sub.recyclerView, 0);
        assertEquals("Chitra Tester", text(member, R.id.tvContactPerson));
        // Chitra's one lead, set to status 2, shows as very serious in her breakdown.
        assertEquals("1", text(member, R.id.tvTotalLead));
        click(member.findViewById(R.id.llTotalLead));
        assertTrue(((ExpandableLayout) member.findViewById(R.id.expandableLayout)).isExpanded());
        assertEquals("1", text(member, R.id.tvVerySeriousLead));
        click(member.findViewById(R.id.rlCall));
        assertEquals("tel:" + chitra.get("mobile").getAsString(), shadowOf(sub).getNextStartedActivity().getData().toString());
    }

    @Test
    public void noMembersAndNoNumberAreSaid() throws Exception {
        Harness.signIn(Harness.register("Mani", "VBA"));
        // Mani has no members, so the empty state and a snackbar are shown instead of a list.
        ActTeam team = Robolectric.buildActivity(ActTeam.class).setup().get();
        waitFor(() -> team.llNoData.getVisibility() == View.VISIBLE);
        assertEquals(team.getString(R.string.oops_we_did_not_find_any_team_members_for_you), team.tvNoData.getText().toString());
        assertEquals("No team members found.", snackbarText(team));

        // A member listed without a number: the call button says so instead of dialling.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActSubTeam.class)
                .putExtra(Constants.strMemberName, "Mani Tester").putExtra(Constants.strSubTeam, "[{\"name\":\"Nila\",\"lead_status\":{}}]");
        // The sub team is passed as a JSON string holding one member with a name, an empty
        // lead_status and no mobile.
        ActSubTeam sub = Robolectric.buildActivity(ActSubTeam.class, intent).setup().get();
        View member = row(sub.recyclerView, 0);
        // A missing mobile number is shown as a dash.
        assertEquals("-", text(member, R.id.tvMobile));
        click(member.findViewById(R.id.rlCall));
        assertEquals(sub.getString(R.string.oops_we_did_not_find_any_mobile_number_for_this_team_member), snackbarText(sub));
        // The call tap shows a message and starts nothing.
        assertEquals(null, shadowOf(sub).getNextStartedActivity());
    }
}
