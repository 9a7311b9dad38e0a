/*
 * Tests the list of leads of one status. setUp gives a type 3 user, registered under a sponsor,
 * one Done lead eight months old, twenty-one Done leads of today and one casual lead. The screen
 * loads ten rows at a time, newest first, and loads the next page when its last row is reached.
 * Its filter dialog narrows the list to a date range within its own status, and a pull to refresh
 * drops the filter.
 */
package com.renladex.lead;

import static com.renladex.Harness.click;
import static com.renladex.Harness.later;
import static com.renladex.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class ActDoneLeadTest {

    String userId;
    /**
     * Eight months back puts the old lead outside a range that ends a day before it and inside one
     * that ends a day after it.
     */
    LocalDate old = LocalDate.now().minusMonths(8);

    @Before
    public void setUp() throws Exception {
        Harness.pointAppAtServer();
        String sponsor = Harness.signIn(Harness.register("Sona", "VBA")).get("scode").getAsString();
        userId = Harness.signIn(Harness.register("Mani", sponsor)).get("user_id").getAsString();
        lead("Old Mill", old, "3");
        for (int i = 1; i <= 21; i++) {
            lead("Done Co " + i, LocalDate.now(), "3");
        }
        lead("Casual Co", LocalDate.now(), "0");
    }

    @After
    public void tearDown() {
        Harness.idle();
    }

    void lead(String company, LocalDate date, String status) throws Exception {
        String id = Harness.addLead(userId, "company", company, "ldate", date.toString());
        // A lead with status 0 stays as added. Any other status is set through the status-change
        // endpoint with an amount of 5000.
        if (!status.equals("0")) {
            Harness.post(WebConfig.OP_VP_LEAD_STATUS_CHANGE, "utype", "3", "user_id", userId, "lead_id", id,
                    "status", status, "camount", "5000");
        }
    }

    static ActDoneLead open(String type, String name) {
        // type chooses which status the screen lists, and name becomes its title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActDoneLead.class)
                .putExtra("type", type).putExtra("name", name);
        return Robolectric.buildActivity(ActDoneLead.class, intent).setup().get();
    }

    static int rows(ActDoneLead screen) {
        return screen.recyclerView.getAdapter().getItemCount();
    }

    static String company(ActDoneLead screen, int position) {
        return ActLeadTest.text(ActLeadTest.row(screen.recyclerView, position), R.id.tvCompany);
    }

    static void pickDate(View box, LocalDate date) {
        click(box);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void listsTheLeadsOfItsCategoryAndLoadsMoreWhileScrolling() {
        ActDoneLead done = open("3", "Done Leads");
        assertEquals("Done Leads", ((TextView) done.findViewById(R.id.tvTitle)).getText().toString());
        waitFor(() -> rows(done) == 10);
        assertEquals("Done Co 21", company(done, 0));
        // Fetching the last row brings it into view, which must load the next page: 10 rows become
        // 20, then 22, all the Done leads.
        for (int shown = 20; shown <= 22; shown += 2) {
            company(done, rows(done) - 1);
            later(600);
            int expected = shown;
            waitFor(() -> rows(done) == expected);
        }
        // The old lead comes last, at position 21, because rows are newest first.
        assertEquals("Old Mill", company(done, 21));
        later(600);
        // After a further 600 ms, no page beyond the 22 rows has loaded.
        assertEquals(22, rows(done));
        assertEquals(View.VISIBLE, done.recyclerView.getVisibility());

        ActDoneLead casual = open("0", "Casual Leads");
        // The casual list hides the filter menu.
        assertEquals(View.GONE, casual.findViewById(R.id.rlMenu4).getVisibility());
        waitFor(() -> rows(casual) == 1);
        later(600);
        assertEquals(View.VISIBLE, casual.recyclerView.getVisibility());
        assertEquals("Casual Co", company(casual, 0));
        // Tapping a row must open the detail screen with the lead's company in the intent.
        click(casual.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlMain));
        Intent detail = shadowOf(casual).getNextStartedActivity();
        assertEquals(ActLeadDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("Casual Co", detail.getStringExtra(Constants.strLeadCompanyName));
    }

    @Test
    public void filtersByDateLoadsMoreOfTheFilterAndRefreshDropsIt() throws Exception {
        ActDoneLead done = open("3", "Done Leads");
        waitFor(() -> rows(done) == 10);
        later(600);
        click(done.findViewById(R.id.rlMenu4));
        Dialog filter = ShadowDialog.getLatestDialog();
        TextView from = filter.findViewById(R.id.edtFromDate), to = filter.findViewById(R.id.edtToDate);
        // Only the to date is set, to a month before the old lead, so the from date falls after
        // it. Apply refuses this by keeping the dialog open.
        pickDate(to, old.minusMonths(1));
        click(filter.findViewById(R.id.tvApply));
        later(300);
        assertTrue("a from date after the to date is refused", filter.isShowing());
        pickDate(to, LocalDate.now());
        pickDate(from, LocalDate.now().minusDays(1));
        assertEquals(LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd MMM yyyy")),
                from.getText().toString());
        click(filter.findViewById(R.id.tvApply));
        later(300);
        assertFalse(filter.isShowing());
        // The date filter keeps this screen's category: the casual lead of the range is left out.
        waitFor(() -> rows(done) == 10);
        assertEquals("Done Co 21", company(done, 0));
        company(done, 9);
        later(600);
        waitFor(() -> rows(done) == 20);

        // A range ending a day before the old lead finds nothing and shows llNoData. A range
        // ending a day after finds the old lead alone and hides llNoData.
        for (LocalDate end : new LocalDate[]{old.minusDays(1), old.plusDays(1)}) {
            click(done.findViewById(R.id.rlMenu4));
            Dialog again = ShadowDialog.getLatestDialog();
            pickDate(again.findViewById(R.id.edtFromDate), old.minusMonths(2));
            pickDate(again.findViewById(R.id.edtToDate), end);
            click(again.findViewById(R.id.tvApply));
            later(300);
            waitFor(() -> done.llNoData.getVisibility() == (end.isBefore(old) ? View.VISIBLE : View.GONE));
        }
        assertEquals(View.VISIBLE, done.recyclerView.getVisibility());
        waitFor(() -> rows(done) == 1);
        later(600);
        assertEquals(1, rows(done));
        assertEquals("Old Mill", company(done, 0));

        // A pull to refresh loads the first unfiltered page again, newest first.
        Harness.pull(done.swipeRefreshLayout);
        waitFor(() -> rows(done) == 10);
        assertEquals("Done Co 21", company(done, 0));
    }
}
