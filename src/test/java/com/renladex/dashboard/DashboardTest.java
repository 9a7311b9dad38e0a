/*
 * Tests the two yearly dashboards against a team built on the server. Each test calls team()
 * before building a screen: it registers a leader, a member and a sub-member, adds and updates
 * leads through Leads, then signs in as the member. Screens are read through text and figures,
 * dates are set through pick, and opens checks the intent each tile starts. The tests cover the
 * figures of each period, refused and single-day ranges, the unread badge after each resume, and
 * the profile notice and corporate card by user type. setUp and tearDown both reset
 * InAppUpdateManager, so one test's downloaded-update flag never reaches another.
 */
package com.renladex.dashboard;

import static com.renladex.Harness.click;
import static com.renladex.Harness.later;
import static com.renladex.Harness.snackbarText;
import static com.renladex.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.config.WebConfig;
import com.google.gson.JsonObject;
import com.renladex.Harness;
import com.renladex.R;
import com.renladex.base.ActBase;
import com.renladex.lead.ActLead;
import com.renladex.lead.ActLeadSearchFilter;
import com.renladex.notification.ActNotification;
import com.renladex.team.ActTeam;
import com.sellebex.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class DashboardTest {

    /**
     * Filled by team(). Tests read their user_id, mobile and scode to sign in, to post as that
     * user or to register a user under them.
     */
    JsonObject leader, member, sub;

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
     * The leader (type 2) sponsors the member (type 3), who sponsors sub. The member's leads: casual
     * on 10-06-2021, Done for 1500 on 01-07-2021, serious on 05-05-2020; sub's lead is Done for 10000;
     * the leader assigns the member a lead of today and the member's first lead (two notifications).
     */
    void team() throws Exception {
        leader = Leads.user(Harness.register("Lata", "VBA"));
        // Each later user is registered with the scode of the user before, and the associate
        // counts asserted below depend on this chain.
        member = Leads.user(Harness.register("Mohan", leader.get("scode").getAsString()));
        sub = Leads.user(Harness.register("Sunil", member.get("scode").getAsString()));
        String casual = Leads.add(member, "Casual " + Harness.newMobile(), "2021-06-10");
        Leads.status(member, Leads.add(member, "Done " + Harness.newMobile(), "2021-07-01"), "3", "1500");
        Leads.status(member, Leads.add(member, "Serious " + Harness.newMobile(), "2020-05-05"), "1", "");
        Leads.status(sub, Leads.add(sub, "Sub " + Harness.newMobile(), "2021-08-01"), "3", "10000");
        // The leader adds the lead of today and then assigns it, so it counts only once the to
        // date reaches today. Assigning the member's casual lead as well makes the second
        // notification.
        Leads.assign(Leads.add(leader, "Today " + Harness.newMobile(), LocalDate.now().toString()), member);
        Leads.assign(casual, member);
        Harness.signIn(member.get("mobile").getAsString());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Total, casual, serious, very serious, done, close, the five sales, associates (3), commissions (3). */
    static String figures(Activity a, int count) {
        // Keeps only the first count figures. Each figure is a single token because the amounts
        // hold no spaces, so with count 6, "3 2 0 0 1 0 ₹1,500 …" gives "3 2 0 0 1 0".
        return String.join(" ", java.util.Arrays.copyOf(figures(a).split(" "), count));
    }

    static String figures(Activity a) {
        // The ids are read in this fixed order and joined with single spaces, so every expected
        // string in the tests must follow the same order: six lead counts, five sales, three
        // associate counts, three commissions.
        int[] ids = {R.id.tvTotalLead, R.id.tvCasualLead, R.id.tvSeriousLead, R.id.tvVerySeriousLead, R.id.tvDoneLead,
                R.id.tvCloseLead, R.id.tvTodaysSales, R.id.tvWeeklySales, R.id.tvMonthlySales, R.id.tvYearlySales,
                R.id.tvTotalSales, R.id.tvTotalAssociates, R.id.tvTotalAssociatesTL, R.id.tvTotalAssociatesTM,
                R.id.tvTotalCommission, R.id.tvYearTotalCommission, R.id.tvTotalAllCommision};
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(out.length() == 0 ? "" : " ").append(text(a, id));
        }
        return out.toString();
    }

    static void pick(Activity a, int field, LocalDate date) {
        click(a.findViewById(field));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so July, with month value 7, is passed as 6.
        // The positive button then hands the date to the dialog's listener.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.idle();
    }

    static void opens(Activity a, int view, Class<?> screen, String status) {
        click(a.findViewById(view));
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // ITAG_FROM must hold the dashboard's simple class name when the target is the lead list
        // or a status is sent, and must be absent otherwise. For example, the associates tile
        // opens ActTeam with neither extra.
        assertEquals(screen == ActLead.class || status != null ? a.getClass().getSimpleName() : null,
                started.getStringExtra(Constants.ITAG_FROM));
        assertEquals(status, started.getStringExtra(Constants.lead_status));
    }

    @Test
    public void bothDashboardsShowTheFiguresOfTheirPeriodAndOpenTheirScreens() throws Exception {
        team();
        // After sign-in the 2020 dashboard opens; no update exists, so the version check shows nothing.
        ActDashboard d2020 = Robolectric.buildActivity(ActDashboard.class).setup().get();
        // The wait needs the sales figure, the badge and the profile notice together, so the exact
        // asserts below run only once all three are on screen.
        waitFor(() -> "₹1,500".equals(text(d2020, R.id.tvTodaysSales)) && d2020.rlSubCounter.isShown()
                && d2020.tvProfileCompleteMsg.isShown());
        assertEquals("01 Apr 2020 - 31 Mar 2021", text(d2020, R.id.tvFromDate) + " - " + text(d2020, R.id.tvToDate));
        // The period 01 Apr 2020 to 31 Mar 2021 holds only the serious lead of 05-05-2020, giving
        // total 1 and serious 1. The associate counts "1 0 1" reflect the member's one sub-member.
        assertEquals("1 0 1 0 0 0 ₹1,500 ₹1,500 ₹1,500 ₹1,500 ₹0 1 0 1 ₹530 ₹530 ₹530", figures(d2020));
        // The badge reads 2 for the two assignments made in team().
        assertEquals("2", text(d2020, R.id.tvSubReqCounterSub));
        assertEquals(View.GONE, d2020.cardViewCorporateAssociates.getVisibility());
        assertNull(snackbarText(d2020));

        // The menu opens the 2021 dashboard; this time an update was downloaded, so the check offers it.
        InAppUpdateManager.setUpdateDownloaded(true);
        // Tapping the llMenuLayout of the list's first item starts the 2021 dashboard. After
        // later(300), Harness.next is expected to give that started screen as ActDashboard_2021.
        click(((androidx.recyclerview.widget.RecyclerView) d2020.findViewById(R.id.baseRecyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llMenuLayout));
        later(300);
        ActDashboard_2021 d2021 = Harness.next(d2020, ActDashboard_2021.class);
        waitFor(() -> "2".equals(text(d2021, R.id.tvTotalLead)) && d2021.rlSubCounter.isShown());
        assertEquals("01 Apr 2021 - 31 Mar 2022", text(d2021, R.id.tvFromDate) + " - " + text(d2021, R.id.tvToDate));
        // The period 01 Apr 2021 to 31 Mar 2022 holds the casual lead of 10-06-2021 and the Done
        // lead of 01-07-2021, giving total 2, casual 1 and done 1. The sub-member's Done lead is
        // not in the member's counts.
        assertEquals("2 1 0 0 1 0 ₹1,500 ₹1,500 ₹1,500 ₹1,500 ₹1,500 1 0 1 ₹530 ₹530 ₹530", figures(d2021));
        assertEquals("An update has just been downloaded.", snackbarText(d2021));

        // A to date of today takes in the lead assigned today.
        LocalDate today = LocalDate.now();
        // Moving the to date to today brings in the lead assigned today, which never had a status
        // change and so counts as casual: total becomes 3 and casual 2. strToDate keeps the picked
        // date in dd-MM-yyyy form.
        pick(d2021, R.id.llToDate, today);
        waitFor(() -> "3".equals(text(d2021, R.id.tvTotalLead)));
        assertEquals("3 2 0 0 1 0", figures(d2021, 6));
        assertEquals(today.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), d2021.strToDate);

        // Both dashboards must wire the same tiles. The four status tiles pass statuses 0 to 3 to
        // the search filter, while the leads, associates and notification tiles start their
        // screens with no status.
        for (ActBase d : new ActBase[]{d2020, d2021}) {
            opens(d, R.id.llcasual, ActLeadSearchFilter.class, "0");
            opens(d, R.id.llserious, ActLeadSearchFilter.class, "1");
            opens(d, R.id.llvserious, ActLeadSearchFilter.class, "2");
            opens(d, R.id.llDoneLead, ActLeadSearchFilter.class, "3");
            opens(d, R.id.cardViewLeads, ActLead.class, null);
            opens(d, R.id.cardViewAssociates, ActTeam.class, null);
            opens(d, R.id.rlMenuNotification, ActNotification.class, null);
        }
    }

    @Test
    public void aReversedPeriodIsRefusedAndASingleDayIsAccepted() throws Exception {
        team();
        ActBase d = null;
        for (Class<? extends ActBase> type : new Class[]{ActDashboard.class, ActDashboard_2021.class}) {
            // shown is a new variable on each pass, so the lambda captures a value that does not
            // change. d is reassigned, so it cannot be captured.
            ActBase shown = d = Robolectric.buildActivity(type).setup().get();
            waitFor(() -> "₹1,500".equals(text(shown, R.id.tvTodaysSales)));
            String from = text(d, R.id.tvFromDate), to = text(d, R.id.tvToDate);
            // The from date on screen is parsed back with the screen's dd MMM yyyy format, and
            // both out-of-range picks are derived from it.
            LocalDate start = LocalDate.parse(from, DateTimeFormatter.ofPattern("dd MMM yyyy"));
            // A from date after the to date, then a to date before the from date.
            pick(d, R.id.llFromDate, start.plusYears(1).plusDays(1));
            assertEquals(d.getString(R.string.please_select_valid_date), snackbarText(d));
            pick(d, R.id.llToDate, start.minusDays(1));
            assertEquals(d.getString(R.string.please_select_valid_date), snackbarText(d));
            // Both refusals must leave the shown period unchanged.
            assertEquals(from + " - " + to, text(d, R.id.tvFromDate) + " - " + text(d, R.id.tvToDate));
        }
        // On the 2021 dashboard the single day 01-07-2021 holds the Done lead alone.
        ActBase last = d;
        pick(d, R.id.llFromDate, LocalDate.of(2021, 7, 1));
        // With the from date at 01-07-2021 and the to date still 31 Mar 2022, only the Done lead
        // is in range: the casual lead falls before it and the lead of today after it.
        waitFor(() -> "1".equals(text(last, R.id.tvTotalLead)));
        pick(d, R.id.llToDate, LocalDate.of(2021, 7, 1));
        assertEquals("01 Jul 2021 - 01 Jul 2021", text(d, R.id.tvFromDate) + " - " + text(d, R.id.tvToDate));
        // A from date equal to the to date is accepted, and the first eleven figures count the
        // Done lead alone.
        assertEquals("1 0 0 0 1 0 ₹1,500 ₹1,500 ₹1,500 ₹1,500 ₹1,500", figures(d, 11));
    }

    @Test
    public void theBadgeCountsUnreadNotificationsOnEachResume() throws Exception {
        team();
        ActivityController<ActDashboard_2021> controller = Robolectric.buildActivity(ActDashboard_2021.class).setup();
        ActDashboard_2021 d = controller.get();
        waitFor(() -> "2".equals(d.tvSubReqCounterSub.getText().toString()) && d.rlSubCounter.isShown());
        String user = member.get("user_id").getAsString();
        // Each pass marks one notification read through the update endpoint, then pauses and
        // resumes the screen so the count is taken again. After the first pass the badge shows 1.
        // After the second the counter is hidden instead of showing 0. The first pass reads
        // element 1 of the list and the second reads element 0.
        for (String expected : new String[]{"1", "0"}) {
            JsonObject unread = Harness.post(WebConfig.OP_VP_NOTIFICATION, "user_id", user).getAsJsonArray("data")
                    .get(expected.equals("1") ? 1 : 0).getAsJsonObject();
            Harness.post(WebConfig.OP_VP_NOTIFICATION_UPDATE, "user_id", user, "notification_id", unread.get("id").getAsString());
            controller.pause().resume();
            waitFor(() -> expected.equals("0") ? !d.rlSubCounter.isShown() : expected.equals(d.tvSubReqCounterSub.getText().toString()));
        }
        // A user who never had a notification has no badge.
        Harness.signIn(Harness.register("Nina", "VBA"));
        ActDashboard other = Robolectric.buildActivity(ActDashboard.class).setup().get();
        waitFor(() -> other.tvProfileCompleteMsg.isShown());
        assertEquals(View.GONE, other.rlSubCounter.getVisibility());
    }

    @Test
    public void theProfileNoticeShowsUntilVerifiedAndTheCorporateCardOnlyForTypes1And2() throws Exception {
        team();
        // The member, of type 3, sees the profile notice but not the corporate card.
        ActDashboard_2021 asMember = Robolectric.buildActivity(ActDashboard_2021.class).setup().get();
        waitFor(() -> asMember.tvProfileCompleteMsg.isShown());
        assertEquals(View.GONE, asMember.cardViewCorporateAssociates.getVisibility());

        Harness.signIn(leader.get("mobile").getAsString());
        ActivityController<ActDashboard> controller = Robolectric.buildActivity(ActDashboard.class).setup();
        ActDashboard d = controller.get();
        // For the leader, of type 2, the wait also needs the associate count, so the six counts
        // below are already loaded when checked.
        waitFor(() -> d.tvProfileCompleteMsg.isShown() && "1".equals(text(d, R.id.tvTotalAssociates)));
        assertEquals(View.VISIBLE, d.cardViewCorporateAssociates.getVisibility());
        // The leader's team is the member, who leads a team of his own (TL); none is corporate.
        assertEquals("1 1 0 0 0 0", text(d, R.id.tvTotalAssociates) + " " + text(d, R.id.tvTotalAssociatesTL) + " "
                + text(d, R.id.tvTotalAssociatesTM) + " " + text(d, R.id.tvTotalCorAssociates) + " "
                + text(d, R.id.tvTotalCorAssociatesTL) + " " + text(d, R.id.tvTotalCorAssociatesTM));
        // The photo and both KYC images are stored as the profile screens send them: pverify becomes "1".
        RequestBody image = RequestBody.create(MediaType.parse("image/jpg"), new byte[]{1, 2, 3});
        // The three image parts share one small request body. The reply is only closed, since the
        // check is that the notice is gone after the next resume.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", leader.get("user_id").getAsString())
                .addFormDataPart("photo", "ProfilePic.jpeg", image).addFormDataPart("kyc_f", "KYC_F.jpeg", image)
                .addFormDataPart("kyc_b", "KYC_B.jpeg", image).build();
        new OkHttpClient().newCall(new Request.Builder().url(WebConfig.WEB_URL + WebConfig.OP_VP_PROFILE).post(body).build())
                .execute().close();
        controller.pause().resume();
        waitFor(() -> !d.tvProfileCompleteMsg.isShown());
    }
}
