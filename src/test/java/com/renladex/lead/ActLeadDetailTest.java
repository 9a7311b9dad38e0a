/*
 * Robolectric tests of the lead detail screen and its tabs, run against a live server. setUp
 * registers and signs in a user, then stores one lead for them through the add-lead endpoint. The
 * lead's id and serial number are read from the first row of the lead list. open() starts
 * ActLeadDetail for that lead and waits until the details tab shows the serial number. Tabs are
 * then reached with tab(), and list rows with row(). Dialogs and bottom sheets are reached through
 * Robolectric's latest-dialog shadow, so each action reads the dialog it just opened. The static
 * Config.isLeadEdit flag is reset both before and after each test.
 */
package com.renladex.lead;

import static com.renladex.Harness.click;
import static com.renladex.Harness.later;
import static com.renladex.Harness.next;
import static com.renladex.Harness.snackbarText;
import static com.renladex.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.config.Config;
import com.config.WebConfig;
import com.google.gson.JsonObject;
import com.renladex.App;
import com.renladex.Harness;
import com.renladex.R;
import com.renladex.lead.fragment.FragmentFollowUp;
import com.renladex.lead.fragment.FragmentInstallment;
import com.renladex.lead.fragment.FragmentLeadInfo;
import com.renladex.notification.ActNotification;
import com.sellebex.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** Lead detail (jobs.md K-N): the shell, the details, follow-up and installments tabs. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h1200dp")
public class ActLeadDetailTest {

    /**
     * This is the day-month-year form in which the server returns dates and the lists display
     * them.
     */
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    JsonObject me;
    /**
     * Set by addLead. srno is what open() waits for, to know the details have loaded.
     */
    String leadId, srno, company, person, mobile;

    @Before
    public void setUp() throws Exception {
        Harness.pointAppAtServer();
        Config.isLeadEdit = "0";
        me = Harness.signIn(Harness.register("Asha", "VBA"));
        addLead();
    }

    @After
    public void tearDown() {
        // An edit sets the shared flag, so it is cleared here for whichever test runs next.
        Config.isLeadEdit = "0";
        Harness.idle();
    }

    /** Adds a lead for the signed-in user through the add-lead endpoint, as ActAddLead sends it. */
    void addLead() throws Exception {
        // A fresh number makes the company name unique. The first row of the lead list can then be
        // confirmed as this lead.
        company = "Acme " + Harness.newMobile();
        person = "Ravi Kumar";
        mobile = Harness.newMobile();
        // The utype and user_id come from the sign-in reply, so the lead belongs to the signed-in
        // user.
        JsonObject reply = Harness.post(WebConfig.OP_VP_ADD_LEAD, "utype", me.get("utype").getAsString(),
                "user_id", me.get("user_id").getAsString(), "ldate", LocalDate.now().toString(), "company", company,
                "cperson", person, "mobileno", mobile, "emailid", "ravi@acme.example", "city", "Pune",
                "address", "12 Hill Road", "remarks", "Wants a quote", "approx_amount", "50000",
                "cdate", "2026-1-9", "ctime", "10:30 AM", "int_for", "1,3", "lead_source", "3");
        assertTrue(reply.toString(), reply.get("status").getAsBoolean());
        // The lead list's first page is expected to start with the lead just added, as the company
        // assert checks.
        JsonObject row = Harness.post(WebConfig.OP_VP_LEAD, "user_id", me.get("user_id").getAsString(), "page", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(company, row.get("company").getAsString());
        leadId = row.get("lead_id").getAsString();
        srno = row.get("srno").getAsString();
    }

    /**
     * Kept so that tests can pause, resume or recreate the screen that open() started.
     */
    ActivityController<ActLeadDetail> controller;

    ActLeadDetail open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActLeadDetail.class)
                .putExtra(Constants.ITAG_FROM, "ActLead").putExtra(Constants.strLeadId, leadId)
                .putExtra(Constants.strLeadCompanyName, company);
        controller = Robolectric.buildActivity(ActLeadDetail.class, intent).setup();
        ActLeadDetail detail = controller.get();
        // The lead code on the details tab equals srno only after the lead has been fetched, so
        // this wait covers the load.
        waitFor(() -> text(tab(detail, FragmentLeadInfo.class), R.id.tvLeadCode).equals(srno));
        return detail;
    }

    /**
     * The first fragment of the class that has a view is returned, so fragments the pager holds
     * without a created view are skipped. If there is none, an AssertionError is thrown.
     */
    static <T extends Fragment> T tab(ActLeadDetail detail, Class<T> type) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static View view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    static String text(Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    /** The view of a row of a list, laid out when it has not been yet. */
    static View row(RecyclerView list, int position) {
        // Pending work runs first so that adapter changes reach the list. If the row is still
        // unbound, the list is measured at 1000 pixels wide with unbounded height and laid out, so
        // every row gets a view holder.
        Harness.idle();
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(0, 0, 1000, list.getMeasuredHeight());
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * This is the list inside the most recently shown dialog, so it is valid only right after the
     * sheet opens.
     */
    static RecyclerView sheetList() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewBottomsheet);
    }

    /** Taps the row of a bottom-sheet list showing the name. */
    static void pickName(String name, int clickId) {
        RecyclerView list = sheetList();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (rowText(list, i, R.id.tvName).equals(name)) {
                click(row(list, i).findViewById(clickId));
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    static void pickDate(LocalDate date) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero while LocalDate months count from one, hence the
        // minus one. The positive button fires the screen's date listener.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void openingShowsTheCompanyAndFourTabsAndAnEditReloadsThem() throws Exception {
        ActLeadDetail detail = open();
        assertEquals(company, ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(4, detail.tabLayout.getTabCount());
        String[] titles = {"Details", "Follow-ups", "Installments", "Packages"};
        for (int i = 0; i < 4; i++) assertEquals(titles[i], detail.tabLayout.getTabAt(i).getText().toString());
        // Tapping a tab moves the pager. Setting the pager below moves the selected tab, once
        // pending work has run.
        click(detail.tabLayout.getTabAt(2).view);
        assertEquals(2, detail.viewPager.getCurrentItem());
        detail.viewPager.setCurrentItem(1, false); // a swipe
        Harness.idle();
        assertEquals(1, detail.tabLayout.getSelectedTabPosition());

        click(detail.findViewById(R.id.rlMenu4));
        ActEditLead edit = next(detail, ActEditLead.class);
        waitFor(() -> edit.edtContactPerson.getText().toString().equals(person));
        edit.edtContactPerson.setText("Meera Nair");
        click(edit.findViewById(R.id.rlSubmit));
        waitFor(edit::isFinishing);

        // Pause and resume make the screen reload after the edit has set the flag. The wait then
        // confirms that the new contact person is shown.
        controller.pause().resume();
        waitFor(() -> text(tab(detail, FragmentLeadInfo.class), R.id.tvContactPerson).equals("Meera Nair"));
        // Going back must clear the shared flag and finish the screen.
        detail.onBackPressed();
        assertEquals("0", Config.isLeadEdit);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void detailsTabShowsEveryStoredField() {
        FragmentLeadInfo info = tab(open(), FragmentLeadInfo.class);
        // A new lead shows "Casual". The address tab shows the address and city joined by a space,
        // and amounts not yet set show "-".
        assertEquals("Casual", text(info, R.id.tvStatus));
        assertEquals(company, text(info, R.id.tvCompanyName));
        assertEquals(person, text(info, R.id.tvContactPerson));
        assertEquals(mobile, text(info, R.id.tvMobileNumber));
        assertEquals("ravi@acme.example", text(info, R.id.tvEmail));
        assertEquals("12 Hill Road Pune", text(info, R.id.tvAddress));
        assertEquals("Asha Tester", text(info, R.id.tvGenBy));
        assertEquals("-", text(info, R.id.tvAmount));
        assertEquals(Config._RS + " 50000", text(info, R.id.tvApproxAmount));
        // The tab shows the contact date and time sent with the lead, with the date padded to
        // day-month-year.
        assertEquals("09-01-2026 10:30 AM", text(info, R.id.tvCreatedOn));
        assertEquals("Wants a quote", text(info, R.id.tvRemarks));
        assertEquals("-", text(info, R.id.tvExpCloseDate));
        assertEquals("Google", text(info, R.id.tvSource));
        RecyclerView services = (RecyclerView) view(info, R.id.recyclerView);
        assertEquals(2, services.getAdapter().getItemCount());
        // Services are listed in the order their ids were sent.
        assertEquals("Website Development", rowText(services, 0, R.id.tvName));
        assertEquals("CRM Development", rowText(services, 1, R.id.tvName));
        // The lead is not yet assigned, so the assign button shows and the change link is hidden.
        assertEquals(View.VISIBLE, view(info, R.id.rlAssignedToButton).getVisibility());
        assertEquals(View.GONE, view(info, R.id.tvChangeAssignTo).getVisibility());
    }

    @Test
    public void callAndEachBrochureCardOpenTheDialerAndWhatsApp() throws Exception {
        ActLeadDetail detail = open();
        FragmentLeadInfo info = tab(detail, FragmentLeadInfo.class);
        click(view(info, R.id.ivCall));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + mobile, dial.getDataString());

        // Each card at index i must open WhatsApp with the text that ends in the portfolio
        // constant at the same index.
        int[] cards = {R.id.cardViewPrimeBrochure, R.id.cardViewSolutionsBrochure, R.id.cardViewWebBrochure,
                R.id.cardViewCRMBrochure, R.id.cardViewMobileBrochure};
        String[] links = {Constants.VBIZ_PRIME_PORTFOLIO, Constants.VBIZ_SOLUTIONS_PORTFOLIO,
                Constants.WEBSITE_PORTFOLIO, Constants.CRM_PORTFOLIO, Constants.MOBILE_PORTFOLIO};
        for (int i = 0; i < cards.length; i++) {
            click(view(info, cards[i]));
            Intent wa = shadowOf(detail).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, wa.getAction());
            // The number carries the 91 prefix. Everything before the query is compared.
            assertEquals("https://wa.me/91" + mobile, wa.getDataString().substring(0, wa.getDataString().indexOf('?')));
            // The query is "text=" followed by the URL-encoded message, which is decoded before it
            // is checked.
            String text = URLDecoder.decode(wa.getData().getEncodedQuery().substring("text=".length()), "UTF-8");
            assertTrue(text, text.startsWith("Greeting, Here is our ") && text.endsWith("Link :" + links[i]));
        }
    }

    @Test
    public void statusChangesWithAndWithoutAmountAndOnlyForActiveEmployees() {
        ActLeadDetail detail = open();
        FragmentLeadInfo info = tab(detail, FragmentLeadInfo.class);
        click(view(info, R.id.tvStatus));
        // Choosing Serious changes the status at once, with no further input.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSerious));
        waitFor(() -> "Lead status changed to Serious.".equals(snackbarText(detail)));
        // later() lets the screen's delayed refresh run before the status text is awaited.
        later(600);
        waitFor(() -> text(info, R.id.tvStatus).equals("Serious"));

        click(view(info, R.id.tvStatus));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.tvDone));
        // Choosing Done does not submit. It reveals an amount field in the same sheet.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.rlAmount).getVisibility());
        click(sheet.findViewById(R.id.tvSubmit));
        assertEquals("Please enter amount.", ShadowToast.getTextOfLatestToast());
        // With an empty amount, a toast is shown and the sheet stays open.
        assertTrue(sheet.isShowing());
        ((TextView) sheet.findViewById(R.id.edtAmount)).setText("25000");
        click(sheet.findViewById(R.id.tvSubmit));
        assertFalse(sheet.isShowing());
        waitFor(() -> "Lead status changed to Done.".equals(snackbarText(detail)));
        later(600);
        waitFor(() -> text(info, R.id.tvStatus).equals("Done"));
        // The amount entered for Done is shown with the rupee sign.
        assertEquals(Config._RS + " 25000", text(info, R.id.tvAmount));

        // An employee whose employee_status is not "1" gets the message and no sheet (the server has
        // no inactive users, so the signed-in session is given that status).
        App.sharePrefrences.setPref(Constants.strUserEmployeeStatus, "0");
        Dialog before = ShadowDialog.getLatestDialog();
        click(view(info, R.id.tvStatus));
        assertEquals("You cannot change the Lead Status.", snackbarText(detail));
        // No new dialog appeared, since the latest one is still the earlier sheet.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void assigningNotifiesTheAssigneeWhoseNotificationOpensTheLead() throws Exception {
        // The last digits of a fresh number make both names unique on the shared server.
        String b = "Bela" + Harness.newMobile().substring(6), c = "Chitra" + Harness.newMobile().substring(6);
        // register returns the mobile, which is used later to sign in as the first assignee.
        String bMobile = Harness.register(b, "VBA");
        Harness.register(c, "VBA");
        ActLeadDetail detail = open();
        FragmentLeadInfo info = tab(detail, FragmentLeadInfo.class);
        click(view(info, R.id.rlAssignedToButton));
        pickName(b + " Tester", R.id.rlMain);
        waitFor(() -> ("Lead assigned to " + b + " Tester.").equals(snackbarText(detail)));
        // Once the lead is assigned, the change link shows and the assign button is hidden.
        waitFor(() -> view(info, R.id.tvChangeAssignTo).getVisibility() == View.VISIBLE);
        assertEquals(b + " Tester", text(info, R.id.tvAssignTo));
        assertEquals(View.GONE, view(info, R.id.rlAssignedToButton).getVisibility());

        click(view(info, R.id.tvChangeAssignTo));
        pickName(c + " Tester", R.id.rlMain);
        waitFor(() -> ("Lead assigned to " + c + " Tester.").equals(snackbarText(detail)));
        later(100);
        assertEquals(c + " Tester", text(info, R.id.tvAssignTo));

        // Signing in as the first assignee shows the notification from the first assignment, which
        // must open this lead.
        Harness.signIn(bMobile);
        ActNotification notes = Robolectric.buildActivity(ActNotification.class).setup().get();
        RecyclerView rows = notes.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        click(row(rows, 0).findViewById(R.id.rlMain));
        Intent lead = shadowOf(notes).getNextStartedActivity();
        assertEquals(ActLeadDetail.class.getName(), lead.getComponent().getClassName());
        assertEquals(leadId, lead.getStringExtra(Constants.strLeadId));

        // A user of type "3" sees neither the assign button nor the change link.
        Harness.signIn(Harness.register("Dev", me.get("scode").getAsString()));
        FragmentLeadInfo other = tab(open(), FragmentLeadInfo.class);
        assertEquals(View.GONE, view(other, R.id.rlAssignedToButton).getVisibility());
        assertEquals(View.GONE, view(other, R.id.tvChangeAssignTo).getVisibility());
        // The close-date icon is also hidden for this user type.
        assertEquals(View.GONE, view(other, R.id.ivExpCloseDate).getVisibility());
    }

    @Test
    public void closeDateIsSetFromThePickerAndKeptInItsHistory() {
        ActLeadDetail detail = open();
        FragmentLeadInfo info = tab(detail, FragmentLeadInfo.class);
        // Two dates are set in turn, so the history holds two entries.
        LocalDate[] dates = {LocalDate.now().plusDays(3), LocalDate.now().plusDays(10)};
        for (LocalDate date : dates) {
            click(view(info, R.id.llExpCloseDate));
            pickDate(date);
            waitFor(() -> text(info, R.id.tvExpCloseDate).equals(date.format(DMY)));
            assertEquals("Expected close date updated.", snackbarText(detail));
        }

        // A new screen is opened to read the history as the server returns it.
        FragmentLeadInfo again = tab(open(), FragmentLeadInfo.class);
        later(100);
        click(view(again, R.id.ivInfo));
        RecyclerView history = sheetList();
        assertEquals(2, history.getAdapter().getItemCount());
        // The history lists the newest date first.
        assertEquals(dates[1].format(DMY), rowText(history, 0, R.id.tvClosedDate));
        assertEquals(dates[0].format(DMY), rowText(history, 1, R.id.tvClosedDate));
        assertEquals("- By Asha Tester", rowText(history, 0, R.id.tvName));
    }

    @Test
    public void addingAFollowUpWithPickedPersonDateAndTimeListsIt() throws Exception {
        String b = "Bina" + Harness.newMobile().substring(6);
        Harness.register(b, "VBA");
        ActLeadDetail detail = open();
        FragmentFollowUp followUps = tab(detail, FragmentFollowUp.class);
        // With no follow-ups yet, the empty view shows.
        assertEquals(View.VISIBLE, view(followUps, R.id.llNoData).getVisibility());

        click(view(followUps, R.id.fabAdd));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView by = dialog.findViewById(R.id.edtGenBy);
        // The generated-by person defaults to the signed-in user.
        assertEquals("Asha Tester", by.getText().toString());
        ((TextView) dialog.findViewById(R.id.edtRemarks)).setText("Called, sending the quote");
        click(by);
        // Rows of the person sheet take the tap on tvName.
        pickName(b + " Tester", R.id.tvName);
        assertEquals(b + " Tester", by.getText().toString());
        LocalDate next = LocalDate.now().plusDays(2);
        click(dialog.findViewById(R.id.edtNextFDate));
        pickDate(next);
        assertEquals(next.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault())),
                ((TextView) dialog.findViewById(R.id.edtNextFDate)).getText().toString());
        click(dialog.findViewById(R.id.edtNextFTime));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 14:05 appears in the field in 12-hour form, as 2:05 PM.
        time.updateTime(14, 5);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2:05 PM", ((TextView) dialog.findViewById(R.id.edtNextFTime)).getText().toString());

        click(dialog.findViewById(R.id.rlSubmit));
        // later() runs the delayed submit and refresh. The snackbar and then the list are awaited.
        later(300);
        waitFor(() -> "Follow-up added successfully.".equals(snackbarText(detail)));
        later(600);
        RecyclerView list = (RecyclerView) view(followUps, R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Asha Tester", rowText(list, 0, R.id.tvFTakenBy));
        assertEquals("Called, sending the quote", rowText(list, 0, R.id.tvRemarks));
        assertEquals(b + " Tester", rowText(list, 0, R.id.tvNTakenBy));
        // The next follow-up shows the picked date and time in parentheses.
        assertEquals("(" + next.format(DMY) + " 2:05 PM)", rowText(list, 0, R.id.tvNTakenOn));
        // Only today's date is checked for when the follow-up was taken, because the time depends
        // on when the test runs.
        assertTrue(rowText(list, 0, R.id.tvFTakenOn).startsWith("(" + LocalDate.now().format(DMY) + " "));
        assertEquals(View.GONE, view(followUps, R.id.llNoData).getVisibility());
    }

    @Test
    public void aFollowUpWithoutRemarksOrNextPersonIsRefused() {
        ActLeadDetail detail = open();
        FragmentFollowUp followUps = tab(detail, FragmentFollowUp.class);
        click(view(followUps, R.id.fabAdd));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edtRemarks)).setText("   ");
        click(dialog.findViewById(R.id.rlSubmit));
        later(300);
        // Remarks made only of spaces are refused like empty ones.
        assertEquals("Please enter remarks.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing()); // stays open, so what was entered can be completed

        // Offline when the tab opens: no person list, so no next follow-up person is chosen.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed before the second screen is built, so its follow-up tab starts
        // offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActLeadDetail.class)
                .putExtra(Constants.strLeadId, leadId).putExtra(Constants.strLeadCompanyName, company);
        ActLeadDetail offline = Robolectric.buildActivity(ActLeadDetail.class, intent).setup().get();
        later(100);
        FragmentFollowUp empty = tab(offline, FragmentFollowUp.class);
        click(view(empty, R.id.fabAdd));
        Dialog second = ShadowDialog.getLatestDialog();
        // With no person list loaded, generated-by stays empty instead of taking the signed-in
        // user.
        assertEquals("", ((TextView) second.findViewById(R.id.edtGenBy)).getText().toString());
        ((TextView) second.findViewById(R.id.edtRemarks)).setText("Visited");
        click(second.findViewById(R.id.rlSubmit));
        later(300);
        assertEquals("Please select generated by person.", ShadowToast.getTextOfLatestToast());
        assertTrue(second.isShowing());
        // A refused submit keeps what was typed.
        assertEquals("Visited", ((TextView) second.findViewById(R.id.edtRemarks)).getText().toString());
        // The first screen's follow-up list still has no adapter, so nothing was added there.
        assertNull(((RecyclerView) view(followUps, R.id.recyclerView)).getAdapter());
    }

    @Test
    public void pullingTheFollowUpsOfflineStopsTheSpinner() throws Exception {
        ActLeadDetail detail = open();
        // The follow-up tab is selected so that its pull-to-refresh is in view.
        click(detail.tabLayout.getTabAt(1).view);
        SwipeRefreshLayout pull = (SwipeRefreshLayout) view(tab(detail, FragmentFollowUp.class), R.id.swipeRefreshLayout);
        shadowOf((ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Harness.pull(pull);
        assertEquals(detail.getString(R.string.strNetError), snackbarText(detail));
        // The offline refresh shows the network error and stops the spinner instead of leaving it
        // running.
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void aRecreatedScreenStillShowsTheLeadInEveryTab() throws Exception {
        String uid = me.get("user_id").getAsString();
        // Status "3" with an amount makes the lead Done and records an installment, as the tab
        // checks below confirm.
        assertTrue(Harness.post(WebConfig.OP_VP_LEAD_STATUS_CHANGE, "utype", "2", "user_id", uid, "lead_id", leadId,
                "status", "3", "camount", "15000").get("status").getAsBoolean());
        assertTrue(Harness.post(WebConfig.OP_VP_ADD_LEAD_FOLLOWUP, "user_id", uid, "lead_id", leadId, "remarks", "Called",
                "nfollowup_by", uid, "nfdate", LocalDate.now().plusDays(1).toString()).get("status").getAsBoolean());
        open();
        // Recreating builds a new activity, so every tab must load again in the new instance.
        ActLeadDetail turned = controller.recreate().get(); // as a rotation does
        waitFor(() -> text(tab(turned, FragmentLeadInfo.class), R.id.tvLeadCode).equals(srno));
        assertEquals("Done", text(tab(turned, FragmentLeadInfo.class), R.id.tvStatus));
        RecyclerView followUps = (RecyclerView) view(tab(turned, FragmentFollowUp.class), R.id.recyclerView);
        waitFor(() -> followUps.getAdapter() != null && followUps.getAdapter().getItemCount() == 1);
        assertEquals("Called", rowText(followUps, 0, R.id.tvRemarks));
        RecyclerView installments = (RecyclerView) view(tab(turned, FragmentInstallment.class), R.id.recyclerView);
        waitFor(() -> installments.getAdapter() != null && installments.getAdapter().getItemCount() == 1);
        assertEquals(Config._RS + " 15000", rowText(installments, 0, R.id.tvAmount));
    }

    @Test
    public void installmentsTabListsThePaymentRecordedWhenTheLeadWasDone() throws Exception {
        // The installment comes only from this status change with camount.
        JsonObject done = Harness.post(WebConfig.OP_VP_LEAD_STATUS_CHANGE, "utype", "2",
                "user_id", me.get("user_id").getAsString(), "lead_id", leadId, "status", "3", "camount", "15000");
        assertTrue(done.toString(), done.get("status").getAsBoolean());
        FragmentInstallment installments = tab(open(), FragmentInstallment.class);
        RecyclerView list = (RecyclerView) view(installments, R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Asha Tester", rowText(list, 0, R.id.tvExName));
        assertEquals("(" + LocalDate.now().format(DMY) + ")", rowText(list, 0, R.id.tvDate));
        assertEquals(Config._RS + " 15000", rowText(list, 0, R.id.tvAmount));
        // The installment-by line shows the contact person with the company in parentheses.
        assertEquals(person + " (" + company + ")", rowText(list, 0, R.id.tvInstallmentBy));
        assertEquals(View.GONE, view(installments, R.id.llNoData).getVisibility());
    }
}
