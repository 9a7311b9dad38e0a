/*
 * Exercises the search list with its filter dialog, and the separate filter form, against leads
 * built in setUp. setUp creates two leads of the user's own with contact details, one of them at
 * status 1, one dated eight months back, and one created by a team member and assigned to the
 * user. The helpers open the search screen, open and apply its dialog, pick entries from bottom
 * sheets, and read the visible company column in order; expect waits until that column equals the
 * given list. The tests cover the default six-month range, each filter field, date checks, close
 * versus reset, launch from dashboard tiles, page chips, refresh, and the form's result extras.
 */
package com.renladex.lead;

import static com.renladex.Harness.click;
import static com.renladex.Harness.later;
import static com.renladex.Harness.next;
import static com.renladex.Harness.waitFor;
import static com.renladex.lead.ActDoneLeadTest.pickDate;
import static com.renladex.lead.ActLeadTest.row;
import static com.renladex.lead.ActLeadTest.rows;
import static com.renladex.lead.ActLeadTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.config.WebConfig;
import com.renladex.Harness;
import com.renladex.R;
import com.renladex.dashboard.ActDashboard;
import com.renladex.dashboard.ActDashboard_2021;
import com.sellebex.Constants;
import com.utils.DateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The search list's filter dialog (ActLeadSearchFilter) and the filter form (ActLeadFilter). */
@RunWith(RobolectricTestRunner.class)
public class LeadFilterTest {

    /**
     * userId is the main account; nilaId is the team member, whose id the form must return as the
     * generated-by id.
     */
    String userId, nilaId;

    /** Mani's leads, a lead of Nila (in Mani's team) assigned to Mani, and one older than six months. */
    @Before
    public void setUp() throws Exception {
        Harness.pointAppAtServer();
        String sponsor = Harness.signIn(Harness.register("Sona", "VBA")).get("scode").getAsString();
        String mani = Harness.register("Mani", sponsor);
        // The user signs in to get its scode, registers and signs in the team member, then signs
        // in again so that the user is the account the screens load.
        String scode = Harness.signIn(mani).get("scode").getAsString();
        nilaId = Harness.signIn(Harness.register("Nila", scode)).get("user_id").getAsString();
        userId = Harness.signIn(mani).get("user_id").getAsString();
        Harness.addLead(userId, "company", "Alpha Traders", "cperson", "Asha Rao", "mobileno", "9000011111",
                "emailid", "asha@alpha.example");
        String beta = Harness.addLead(userId, "company", "Beta Foods", "cperson", "Bala", "mobileno", "9000022222",
                "emailid", "bala@beta.example");
        // Status "1" is the one shown as "Serious" and listed by the serious dashboard tile.
        Harness.post(WebConfig.OP_VP_LEAD_STATUS_CHANGE, "utype", "3", "user_id", userId, "lead_id", beta,
                "status", "1", "camount", "");
        // Eight months back lies outside the default six-month range, so this lead appears only
        // once the from date is moved a year back.
        Harness.addLead(userId, "company", "Gamma Old", "ldate", LocalDate.now().minusMonths(8).toString());
        // The lead is created by the team member and then assigned to the user, so it is the only
        // match when filtering on that member as generator.
        Harness.post(WebConfig.OP_VP_ASSIGN_LEAD, "assign_to", userId, "lead_id",
                Harness.addLead(nilaId, "company", "Delta Works"));
    }

    @After
    public void tearDown() {
        Harness.idle();
    }

    /**
     * Reads only while the list is visible, so a hidden list and an empty one both give an empty
     * list.
     */
    static List<String> companies(ActLeadSearchFilter screen) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; screen.recyclerView.getVisibility() == View.VISIBLE && i < rows(screen.recyclerView); i++) {
            out.add(text(row(screen.recyclerView, i), R.id.tvCompany));
        }
        return out;
    }

    /**
     * Order matters: companies must match newest first.
     */
    static void expect(ActLeadSearchFilter screen, String... companies) {
        waitFor(() -> companies(screen).equals(Arrays.asList(companies)));
    }

    static ActLeadSearchFilter openFromTheList() {
        ActLead list = Robolectric.buildActivity(ActLead.class).setup().get();
        click(list.findViewById(R.id.rlMenu4));
        return next(list, ActLeadSearchFilter.class);
    }

    static String value(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * On the search screen rlMenu4 opens the filter dialog, and the most recent dialog shown is
     * taken as that dialog.
     */
    static Dialog filter(ActLeadSearchFilter screen) {
        click(screen.findViewById(R.id.rlMenu4));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Calls later(300) after the tap, giving the reload that apply starts time to run.
     */
    static void apply(Dialog filter) {
        click(filter.findViewById(R.id.tvApply));
        later(300);
    }

    /** Taps a filter box and then an entry of the sheet it opens (searched by name if given). */
    static void choose(View box, String search, int entry) {
        click(box);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.recyclerViewBottomsheet);
        // A search must narrow the sheet to one row. entry is a view inside row 0; for the status
        // sheet that single row holds one view per status.
        if (search != null) {
            ((TextView) sheet.findViewById(R.id.edtSearch)).setText(search);
            waitFor(() -> rows(list) == 1);
        }
        click(row(list, 0).findViewById(entry));
        // Picking an entry must close the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void fromTheListItShowsSixMonthsAndFiltersByEachField() {
        ActLeadSearchFilter search = openFromTheList();
        assertEquals("Leads", ((TextView) search.findViewById(R.id.tvTitle)).getText().toString());
        // Delta Works is newest; Gamma Old is missing because of the default range.
        expect(search, "Delta Works", "Beta Foods", "Alpha Traders");
        // After a second the filter dialog opens on its own, preset to six months back through
        // today.
        later(1000);
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(filter.isShowing());
        assertEquals(DateUtil.getDate_Befor6Month(), value(filter, R.id.edtFromDate));
        assertEquals(DateUtil.getCurrentDate(), value(filter, R.id.edtToDate));

        Object[][] typed = {{R.id.edtFullName, "asha", "Alpha Traders"}, {R.id.edtMobileNumber, "9000022222", "Beta Foods"},
                {R.id.edtEmail, "asha@alpha.example", "Alpha Traders"}};
        for (Object[] field : typed) {
            ((TextView) filter.findViewById((Integer) field[0])).setText((String) field[1]);
            apply(filter);
            assertFalse(filter.isShowing());
            expect(search, (String) field[2]);
            filter = filter(search);
        }
        choose(filter.findViewById(R.id.edtGenBy), "nila", R.id.tvName);
        assertEquals("Nila Tester", value(filter, R.id.edtGenBy));
        apply(filter);
        expect(search, "Delta Works");

        filter = filter(search);
        // tvStatus2 is the Serious entry.
        choose(filter.findViewById(R.id.edtStatus), null, R.id.tvStatus2);
        assertEquals("Serious", value(filter, R.id.edtStatus));
        apply(filter);
        expect(search, "Beta Foods");

        filter = filter(search);
        LocalDate yearAgo = LocalDate.now().minusYears(1);
        // A to date a year back comes before the six-month from date, so apply must toast and
        // leave the dialog open. The box shows dates as dd MMM yyyy.
        pickDate(filter.findViewById(R.id.edtToDate), yearAgo);
        assertEquals(yearAgo.format(DateTimeFormatter.ofPattern("dd MMM yyyy")), value(filter, R.id.edtToDate));
        apply(filter);
        assertTrue(filter.isShowing());
        assertEquals("Please select valid date.", ShadowToast.getTextOfLatestToast());
        pickDate(filter.findViewById(R.id.edtToDate), LocalDate.now());
        pickDate(filter.findViewById(R.id.edtFromDate), yearAgo);
        apply(filter);
        // Once the from date is a year back, Gamma Old joins, giving all four leads.
        expect(search, "Delta Works", "Gamma Old", "Beta Foods", "Alpha Traders");

        filter = filter(search);
        ((TextView) filter.findViewById(R.id.edtFullName)).setText("beta");
        // Closing discards the typed "beta" and keeps the four-row result.
        click(filter.findViewById(R.id.ivCloseDialog));
        assertFalse(filter.isShowing());
        later(300);
        assertEquals(4, companies(search).size());

        filter = filter(search);
        ((TextView) filter.findViewById(R.id.edtFullName)).setText("beta");
        // Reset closes the dialog and goes back to the default six-month list.
        click(filter.findViewById(R.id.tvReset));
        assertFalse(filter.isShowing());
        expect(search, "Delta Works", "Beta Foods", "Alpha Traders");

        click(row(search.recyclerView, 1).findViewById(R.id.rlMain));
        assertEquals("Beta Foods", shadowOf(search).getNextStartedActivity().getStringExtra(Constants.strLeadCompanyName));
    }

    @Test
    public void aDashboardTileListsItsStatusWithoutAddButtonOrStatusFilter() {
        // For both dashboards, the serious tile opens a list titled "Serious Leads" with only Beta
        // Foods. It shows no add button, opens no dialog by itself, and hides the status field in
        // its filter.
        for (Class<? extends Activity> screen : Arrays.asList(ActDashboard.class, ActDashboard_2021.class)) {
            Activity dashboard = Robolectric.buildActivity(screen).setup().get();
            click(dashboard.findViewById(R.id.llserious));
            ActLeadSearchFilter search = next(dashboard, ActLeadSearchFilter.class);
            assertEquals("Serious Leads", ((TextView) search.findViewById(R.id.tvTitle)).getText().toString());
            expect(search, "Beta Foods");
            assertEquals(View.GONE, search.fabAdd.getVisibility());
            int dialogs = ShadowDialog.getShownDialogs().size();
            later(1000);
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
            assertEquals(View.GONE, filter(search).findViewById(R.id.edtStatus).getVisibility());
            // Drains pending work before the next dashboard is built.
            Harness.idle();
        }
    }

    @Test
    public void applyFromADashboardTileKeepsItsStatus() {
        Activity dashboard = Robolectric.buildActivity(ActDashboard_2021.class).setup().get();
        click(dashboard.findViewById(R.id.llserious));
        ActLeadSearchFilter search = next(dashboard, ActLeadSearchFilter.class);
        expect(search, "Beta Foods");
        // Applying an untouched filter must not drop the tile's status, so after the work has
        // settled the list is still only Beta Foods.
        apply(filter(search));
        Harness.settle();
        Harness.idle();
        assertEquals(Arrays.asList("Beta Foods"), companies(search));
    }

    @Test
    public void pageChipsChangePageAndRefreshRestoresTheLaunchFilter() throws Exception {
        // The 10 extra leads make 13 within range (Gamma Old is outside it): page one holds Lead
        // 10 down to Lead 1, and page two holds the other three.
        for (int i = 1; i <= 10; i++) {
            Harness.addLead(userId, "company", "Lead " + i);
        }
        ActLeadSearchFilter search = openFromTheList();
        waitFor(() -> rows(search.recyclerView) == 10 && rows(search.recyclerViewPagination) == 2);
        assertEquals("Lead 10", text(row(search.recyclerView, 0), R.id.tvCompany));
        later(1000);
        // Dismisses the dialog that opened by itself, so the page chip can be tapped.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ivCloseDialog));

        click(row(search.recyclerViewPagination, 1).findViewById(R.id.rlMain));
        expect(search, "Delta Works", "Beta Foods", "Alpha Traders");

        Dialog filter = filter(search);
        ((TextView) filter.findViewById(R.id.edtFullName)).setText("asha");
        apply(filter);
        expect(search, "Alpha Traders");

        row(search.recyclerView, 0);
        // The refresh restores the launch filter: page one with 10 rows and two chips, even though
        // the name filter was set.
        Harness.pull(search.swipeRefreshLayout);
        waitFor(() -> rows(search.recyclerView) == 10 && rows(search.recyclerViewPagination) == 2);
        assertEquals("Lead 10", text(row(search.recyclerView, 0), R.id.tvCompany));

        // Opened from the list, the add button is visible and starts ActAddLead for a result.
        click(search.fabAdd);
        assertEquals(ActAddLead.class.getName(),
                shadowOf(search).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void resetFromALaterPageChipStartsAgainAtTheFirst() throws Exception {
        for (int i = 1; i <= 10; i++) {
            Harness.addLead(userId, "company", "Lead " + i);
        }
        ActLeadSearchFilter search = openFromTheList();
        waitFor(() -> rows(search.recyclerViewPagination) == 2);
        later(1000);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ivCloseDialog));
        click(row(search.recyclerViewPagination, 1).findViewById(R.id.rlMain));
        expect(search, "Delta Works", "Beta Foods", "Alpha Traders");

        // Reset from page two reloads page one and marks the first chip as selected again.
        click(filter(search).findViewById(R.id.tvReset));
        waitFor(() -> rows(search.recyclerView) == 10);
        assertEquals("Lead 10", text(row(search.recyclerView, 0), R.id.tvCompany));
        assertTrue(search.arrayListPageNo.get(0).isSelect);
    }

    static ActLeadFilter openForm() {
        ActLeadFilter form = Robolectric.buildActivity(ActLeadFilter.class).setup().get();
        // Waits for both pick lists to load: two employees and one status.
        waitFor(() -> form.arrayListEmployee.size() == 2 && form.arrayListStatus.size() == 1);
        return form;
    }

    /**
     * Parts are not zero-padded, so month 3 and day 5 end in "-3-5"; this is the form the result
     * extras carry.
     */
    static String ymd(LocalDate date) {
        return date.getYear() + "-" + date.getMonthValue() + "-" + date.getDayOfMonth();
    }

    @Test
    public void theFilterFormReturnsEveryChosenFilterToItsCaller() {
        ActLeadFilter form = openForm();
        form.edtFullName.setText("Asha");
        form.edtMobileNumber.setText("9000011111");
        form.edtEmail.setText("asha@alpha.example");
        choose(form.edtGenBy, "nila", R.id.tvName);
        choose(form.edtStatus, null, R.id.tvStatus4);
        assertEquals("Nila Tester", form.edtGenBy.getText().toString());
        assertEquals("Done", form.edtStatus.getText().toString());
        LocalDate from = LocalDate.now().minusMonths(2), to = LocalDate.now().minusDays(3);
        pickDate(form.edtFromDate, from);
        pickDate(form.edtToDate, to);
        assertEquals(from.format(DateTimeFormatter.ofPattern("dd MMM yyyy")), form.edtFromDate.getText().toString());

        // Submit finishes with RESULT_OK. The extras carry the typed text, the names and ids of
        // the chosen generator and status (Done is id "3"), and the dates in ymd form rather than
        // as shown on screen.
        click(form.findViewById(R.id.rlSubmit));
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        Intent result = shadowOf(form).getResultIntent();
        String[][] expected = {{Constants.strFilter_FullName, "Asha"}, {Constants.strFilter_Mobile, "9000011111"},
                {Constants.strFilter_Email, "asha@alpha.example"}, {Constants.strFilter_GeneratedBy, "Nila Tester"},
                {Constants.strFilter_GeneratedBy_ID, nilaId}, {Constants.strFilter_Status, "Done"},
                {Constants.strFilter_StatusID, "3"}, {Constants.strFilter_FromDate, ymd(from)},
                {Constants.strFilter_ToDate, ymd(to)}};
        for (String[] extra : expected) {
            // The extra's key is used as the assertion message, so a failure names the field.
            assertEquals(extra[0], extra[1], result.getStringExtra(extra[0]));
        }
    }

    @Test
    public void theFilterFormRefusesAReversedRangeAndBackReturnsEmptyValues() {
        ActLeadFilter form = openForm();
        // A to date before the from date must raise the snackbar and keep the form open.
        pickDate(form.edtFromDate, LocalDate.now());
        pickDate(form.edtToDate, LocalDate.now().minusDays(1));
        click(form.findViewById(R.id.rlSubmit));
        assertEquals(form.getString(R.string.please_selec_valid_date), Harness.snackbarText(form));
        assertFalse(form.isFinishing());

        // Back cancels but still sets a result intent, whose filter extras are empty strings
        // rather than missing.
        click(form.findViewById(R.id.rlBack));
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(form).getResultCode());
        Intent result = shadowOf(form).getResultIntent();
        for (String key : new String[]{Constants.strFilter_FullName, Constants.strFilter_GeneratedBy,
                Constants.strFilter_Status, Constants.strFilter_FromDate, Constants.strFilter_ToDate}) {
            assertEquals("", result.getStringExtra(key));
        }
    }
}
