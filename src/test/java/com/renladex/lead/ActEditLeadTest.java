/*
 * Robolectric tests of the lead edit screen, run against a live server that the harness points the
 * app at. Each test first stores a lead through the add-lead endpoint and looks its id up by
 * mobile number. It then opens the edit screen, changes fields, submits, and reads the lead back
 * with storedLead to compare what the server kept. Config.isLeadEdit is a static flag shared with
 * the app, so each test resets it before running. A successful submit sets it to "1", and a failed
 * validation leaves it at "0".
 */
package com.renladex.lead;

import static com.renladex.Harness.click;
import static com.renladex.Harness.next;
import static com.renladex.Harness.snackbarText;
import static com.renladex.Harness.type;
import static com.renladex.Harness.waitFor;
import static com.renladex.lead.ActAddLeadTest.format;
import static com.renladex.lead.ActAddLeadTest.names;
import static com.renladex.lead.ActAddLeadTest.pickDateAndTime;
import static com.renladex.lead.ActAddLeadTest.pickInSheet;
import static com.renladex.lead.ActAddLeadTest.row;
import static com.renladex.lead.ActAddLeadTest.storedLead;
import static com.renladex.lead.ActAddLeadTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.config.Config;
import com.config.WebConfig;
import com.google.gson.JsonObject;
import com.renladex.Harness;
import com.renladex.R;
import com.sellebex.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

/**
 * The tall screen qualifier gives list rows room to lay out.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h1200dp")
public class ActEditLeadTest {

    /**
     * Filled in setUp. The same user and mobile are used afterwards to read the stored lead back.
     */
    JsonObject user;
    String mobile, leadId;

    /** A signed-in user of type "2" and a lead of theirs stored through the add-lead endpoint. */
    @Before
    public void setUp() throws Exception {
        Harness.pointAppAtServer();
        user = Harness.signIn(Harness.register("Anil", "VBA"));
        mobile = Harness.newMobile();
        // The contact date is sent as year-month-day without zero padding. The server returns it
        // padded, as day-month-year.
        JsonObject added = Harness.post(WebConfig.OP_VP_ADD_LEAD, "utype", "2", "user_id", text(user, "user_id"),
                "ldate", "2030-01-02", "company", "Blue Bay", "cperson", "Sara Khan", "mobileno", mobile,
                "emailid", "", "city", "Goa", "address", "Beach Road", "cdate", "2030-1-5", "ctime", "10:30 AM",
                "remarks", "Met at expo", "approx_amount", "5000", "int_for", "3,1", "lead_source", "4");
        assertTrue(added.get("status").getAsBoolean());
        // The search by this run's fresh mobile number should find exactly this lead, so the first
        // row's lead_id is taken.
        leadId = Harness.post(WebConfig.OP_VP_SEARCH_LEAD, "user_id", text(user, "user_id"), "search_mobile", mobile)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("lead_id").getAsString();
        // The flag is static, so a value left by an earlier test would otherwise carry into this
        // one.
        Config.isLeadEdit = "0";
    }

    @After
    public void tearDown() {
        Harness.idle();
    }

    /**
     * The form is filled asynchronously after the screen starts. A non-empty contact person field
     * is taken as the sign that loading has finished, and the same activity is returned.
     */
    ActEditLead openFilled(ActEditLead edit) {
        waitFor(() -> edit.edtContactPerson.getText().length() > 0);
        return edit;
    }

    /** The edit screen reached as a user does: a row of the lead list, its detail, the toolbar's edit. */
    ActEditLead openFromTheList() {
        // The user has only the lead added in setUp, so the list must settle at exactly one row
        // before that row is tapped.
        ActLead leads = Robolectric.buildActivity(ActLead.class).setup().get();
        waitFor(() -> ActLeadTest.rows(leads.recyclerView) == 1);
        click(row(leads.recyclerView, 0).findViewById(R.id.rlMain));
        ActLeadDetail detail = next(leads, ActLeadDetail.class);
        // rlMenu4 is the detail toolbar's edit action. next() takes the activity the detail screen
        // started.
        click(detail.findViewById(R.id.rlMenu4));
        return openFilled(next(detail, ActEditLead.class));
    }

    @Test
    public void anUntouchedContactDateAndTimeAreSentAsTheLeadHoldsThem() throws Exception {
        // Only the remarks change here, so the date and time fields keep the values the form was
        // loaded with. The stored cdate and ctime show that those loaded values are turned back
        // into what the server expects, not sent as displayed.
        ActEditLead edit = openFromTheList();
        type(edit, R.id.edtRemarks, "Called back");
        click(edit.findViewById(R.id.rlSubmit));
        waitFor(edit::isFinishing);
        JsonObject lead = storedLead(user, mobile);
        assertEquals("Called back", text(lead, "remarks"));
        assertEquals("05-01-2030", text(lead, "cdate"));
        assertEquals("10:30 AM", text(lead, "ctime"));
    }

    @Test
    public void anEmptyEmailStaysEmptyAndAnUnpickedSourceIsKept() throws Exception {
        // The email field is loaded empty and must not gain a placeholder. The source is never
        // picked again, so the stored "Reference" must still be sent.
        ActEditLead edit = openFromTheList();
        type(edit, R.id.edtCity, "Pune");
        click(edit.findViewById(R.id.rlSubmit));
        waitFor(edit::isFinishing);
        JsonObject lead = storedLead(user, mobile);
        assertEquals("Pune", text(lead, "city"));
        assertEquals("", text(lead, "emailid"));
        assertEquals("Reference", text(lead, "lead_source"));
    }

    @Test
    public void aRemovedServiceStaysRemovedWhenTheSheetOpensAgain() {
        ActEditLead edit = openFromTheList();
        // Tapping a chip's llMain removes it. Row 1 is Website Development, the second chip as
        // loaded.
        click(row(edit.recyclerView, 1).findViewById(R.id.llMain));
        click(edit.findViewById(R.id.tvServiceSelection));
        pickInSheet(true, 5);
        // The sheet must not tick the removed service again, so only the kept chip and the newly
        // picked SEO remain.
        assertEquals(Arrays.asList("CRM Development", "SEO"), names(edit.recyclerView));
    }

    @Test
    public void editFromTheLeadDetailOpensFilledAndStoresTheChanges() throws Exception {
        ActEditLead edit = openFromTheList();

        assertEquals("Blue Bay", edit.edtCompany.getText().toString());
        assertEquals("Sara Khan", edit.edtContactPerson.getText().toString());
        assertEquals(mobile, edit.edtMobileNumber.getText().toString());
        assertEquals("", edit.edtEmail.getText().toString());
        assertEquals("Beach Road", edit.edtAddress.getText().toString());
        assertEquals("Goa", edit.edtCity.getText().toString());
        // The amount is shown with the rupee sign. The stored value checked below has no prefix,
        // so the prefix is stripped before sending.
        assertEquals("₹ 5000", edit.edtApproxAmount.getText().toString());
        // The date is displayed as dd MMM yyyy, while the server stores it as dd-MM-yyyy.
        assertEquals("05 Jan 2030", edit.edtContactDate.getText().toString());
        assertEquals("10:30 AM", edit.edtContactTime.getText().toString());
        assertEquals("Met at expo", edit.edtRemarks.getText().toString());
        assertEquals("Reference", edit.edtSourceBy.getText().toString());
        assertEquals(Arrays.asList("CRM Development", "Website Development"), names(edit.recyclerView));

        // Services: SEO ticked in the sheet, then the CRM chip removed; another source, date and time.
        click(edit.findViewById(R.id.tvServiceSelection));
        pickInSheet(true, 5);
        // After the sheet is confirmed, the chip order differs from the order as loaded, with SEO
        // appended at the end.
        assertEquals(Arrays.asList("Website Development", "CRM Development", "SEO"), names(edit.recyclerView));
        click(row(edit.recyclerView, 1).findViewById(R.id.llMain));
        assertEquals(Arrays.asList("Website Development", "SEO"), names(edit.recyclerView));
        click(edit.edtSourceBy);
        pickInSheet(false, 5);
        assertEquals("Walk-in", edit.edtSourceBy.getText().toString());
        // The time set by the helper is checked only on the stored lead below, as its 12-hour
        // form.
        Calendar day = pickDateAndTime(edit.edtContactDate, edit.edtContactTime);
        assertEquals(format("dd MMM yyyy", day), edit.edtContactDate.getText().toString());

        type(edit, R.id.edtContactPerson, "Sara Q. Khan");
        click(edit.findViewById(R.id.rlSubmit));
        waitFor(edit::isFinishing);
        assertEquals("Lead updated successfully.", snackbarText(edit));
        // A successful update raises the shared flag that the detail screen reads to reload.
        assertEquals("1", Config.isLeadEdit);

        JsonObject lead = storedLead(user, mobile);
        assertEquals("Sara Q. Khan", text(lead, "cperson"));
        assertEquals("Blue Bay", text(lead, "company"));
        assertEquals("", text(lead, "emailid"));
        assertEquals("5000", text(lead, "approx_amount"));
        // SEO and Website Development are stored, while the removed CRM chip is not.
        assertEquals("SEO,Website Development", text(lead, "int_for"));
        assertEquals("Walk-in", text(lead, "lead_source"));
        assertEquals(format("dd-MM-yyyy", day), text(lead, "cdate"));
        assertEquals("3:07 PM", text(lead, "ctime"));
        assertEquals("Anil Tester", text(lead, "gen_by"));
    }

    @Test
    public void missingContactPersonOrMobileIsCaughtAndAnUnpickedSourceIsKept() throws Exception {
        // The screen is opened straight from an intent that carries only the lead id and company
        // name, with no ITAG_FROM extra.
        Intent intent = new Intent().putExtra(Constants.strLeadId, leadId).putExtra(Constants.strLeadCompanyName, "Blue Bay");
        ActEditLead edit = openFilled(Robolectric.buildActivity(ActEditLead.class, intent).setup().get());
        // Each row holds the contact person, the mobile, and the snackbar message expected. A
        // mobile of a single space is refused like an empty one.
        String[][] steps = {{"", mobile, "Please enter the contact person's name."},
                {"Sara Khan", " ", "Please enter a mobile number."}};
        for (String[] step : steps) {
            type(edit, R.id.edtContactPerson, step[0]);
            type(edit, R.id.edtMobileNumber, step[1]);
            click(edit.findViewById(R.id.rlSubmit));
            assertEquals(step[2], snackbarText(edit));
            // A refused submit keeps the screen open, and the stored mobile checked below shows
            // that nothing was sent.
            assertFalse(edit.isFinishing());
        }
        assertEquals("0", Config.isLeadEdit);
        assertEquals(mobile, text(storedLead(user, mobile), "mobileno"));

        // Opening the service sheet and closing it changes no chip.
        click(edit.findViewById(R.id.tvServiceSelection));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ivCloseBottomSheet));
        assertEquals(Arrays.asList("CRM Development", "Website Development"), names(edit.recyclerView));

        // Remarks may be empty here; the source not picked again stays as stored.
        String other = Harness.newMobile();
        type(edit, R.id.edtMobileNumber, other);
        // An empty remarks field is accepted on this screen, unlike in the follow-up dialog.
        type(edit, R.id.edtRemarks, "");
        click(edit.findViewById(R.id.rlSubmit));
        waitFor(edit::isFinishing);
        JsonObject lead = storedLead(user, other);
        assertEquals("Reference", text(lead, "lead_source"));
        assertEquals("", text(lead, "remarks"));
        // The services are sent back by id, in reverse order of the chips.
        assertEquals("Website Development,CRM Development", text(lead, "int_for"));
    }
}
