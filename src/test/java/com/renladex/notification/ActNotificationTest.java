/*
 * Tests the notification list opened from the dashboard bell. It builds two assigned leads on the
 * server, so the member has two notifications, then marks the older one read through the API
 * before signing in. The test expects bold (medium) text for unread rows and regular text for read
 * ones. Tapping a row is expected to mark it read both on screen and on the server, and to open
 * its lead. A user with no notifications should see the empty view and the server's message.
 */
package com.renladex.notification;

import static com.renladex.Harness.click;
import static com.renladex.Harness.snackbarText;
import static com.renladex.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.config.WebConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renladex.Harness;
import com.renladex.R;
import com.renladex.dashboard.ActDashboard_2021;
import com.renladex.dashboard.Leads;
import com.renladex.lead.ActLeadDetail;
import com.sellebex.Constants;
import com.utils.FontUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

/**
 * The screen size given here matches the measure specs in row(), so rows lay out the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class ActNotificationTest {

    @Before
    public void setUp() {
        Harness.pointAppAtServer();
    }

    @After
    public void tearDown() {
        Harness.idle();
    }

    /**
     * The recycler is measured and laid out by hand at 400 by 1200, so that view holders exist for
     * the positions being read. Otherwise findViewHolderForAdapterPosition could return null.
     */
    static TextView row(ActNotification screen, int position) {
        screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        screen.recyclerView.layout(0, 0, 400, 1200);
        return screen.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvMsg);
    }

    @Test
    public void theBellListsMyNotificationsAndOpeningOneMarksItReadAndOpensItsLead() throws Exception {
        JsonObject leader = Leads.user(Harness.register("Usha", "VBA"));
        // Registering with the leader's scode puts the member under that leader, which lets the
        // leader assign leads to the member.
        JsonObject member = Leads.user(Harness.register("Vijay", leader.get("scode").getAsString()));
        String today = LocalDate.now().toString();
        Leads.assign(Leads.add(leader, "First " + Harness.newMobile(), today), member);
        String second = Leads.add(leader, "Second " + Harness.newMobile(), today);
        Leads.assign(second, member);
        String user = member.get("user_id").getAsString();
        // The server lists the newest notification first, so index 1 is the first lead's
        // notification. Only that one is marked read.
        String older = Harness.post(WebConfig.OP_VP_NOTIFICATION, "user_id", user).getAsJsonArray("data")
                .get(1).getAsJsonObject().get("id").getAsString();
        Harness.post(WebConfig.OP_VP_NOTIFICATION_UPDATE, "user_id", user, "notification_id", older);
        Harness.signIn(member.get("mobile").getAsString());

        ActDashboard_2021 dashboard = Robolectric.buildActivity(ActDashboard_2021.class).setup().get();
        click(dashboard.findViewById(R.id.rlMenuNotification));
        ActNotification screen = Harness.next(dashboard, ActNotification.class);
        waitFor(() -> screen.recyclerView.getAdapter() != null);
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        TextView newest = row(screen, 0);
        assertEquals(Harness.post(WebConfig.OP_VP_NOTIFICATION, "user_id", user).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("msg").getAsString(), newest.getText().toString());
        // The unread newest row is shown in medium type and the row already read in regular type.
        assertEquals(FontUtils.getMED(), newest.getTypeface());
        assertEquals(FontUtils.getREG(), row(screen, 1).getTypeface());

        click(screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlMain));
        assertEquals(FontUtils.getREG(), newest.getTypeface());
        Intent lead = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActLeadDetail.class.getName(), lead.getComponent().getClassName());
        // The newest notification belongs to the second lead, so that is the lead that opens.
        assertEquals(second, lead.getStringExtra(Constants.strLeadId));
        assertEquals("ActNotification", lead.getStringExtra(Constants.ITAG_FROM));
        // The read status reaches the server asynchronously, so the test polls until the newest
        // entry's status is "1".
        waitFor(() -> {
            JsonArray list = Harness.post(WebConfig.OP_VP_NOTIFICATION, "user_id", user).getAsJsonArray("data");
            return "1".equals(list.get(0).getAsJsonObject().get("status").getAsString());
        });
    }

    @Test
    public void aUserWithoutNotificationsSeesTheEmptyViewAndTheServersMessage() throws Exception {
        String user = Harness.signIn(Harness.register("Wasim", "VBA")).get("user_id").getAsString();
        ActNotification screen = Robolectric.buildActivity(ActNotification.class).setup().get();
        // With nothing to list, the empty view is shown, the list is hidden and the server's
        // message appears in a snackbar.
        waitFor(() -> screen.llNoData.isShown());
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
        assertEquals(Harness.post(WebConfig.OP_VP_NOTIFICATION, "user_id", user).get("message").getAsString(),
                snackbarText(screen));
    }
}
