/*
 * Drives the add-lead screen against the server and reads each saved lead back through the search
 * and lead-info endpoints. In the first test a type 2 user picks services and a source from bottom
 * sheets and a date and time from pickers, fills every field, and the test checks each stored
 * value. In the second a type 3 user, registered under the first, sees submit stop at the first
 * empty required field. A lead saved with only the required fields then takes today's date, the
 * shown time and a fixed source.
 */
package com.renladex.lead;

import static com.renladex.Harness.click;
import static com.renladex.Harness.next;
import static com.renladex.Harness.snackbarText;
import static com.renladex.Harness.type;
import static com.renladex.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.config.WebConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renladex.Harness;
import com.renladex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class ActAddLeadTest {

    /**
     * Signed in by setUp. The second test replaces it with a type 3 user, so storedLead searches
     * that user's leads.
     */
    JsonObject user;

    @Before
    public void setUp() throws Exception {
        Harness.pointAppAtServer();
        user = Harness.signIn(Harness.register("Meera", "VBA"));
    }

    @After
    public void tearDown() {
        Harness.idle();
    }

    /** The row view at a position of a list, once the looper has laid it out. */
    static View row(RecyclerView list, int position) {
        // The idle comes first because findViewHolderForAdapterPosition returns null for a
        // position the list has not yet bound.
        Harness.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Walks the adapter's count, so the names follow the row order on screen. Each row is
        // fetched through row, which idles every time.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(R.id.tvName)).getText().toString());
        }
        return out;
    }

    /** Taps the given rows of the latest bottom sheet (by position), then its Submit when asked. */
    static void pickInSheet(boolean submit, int... positions) {
        // The sheet is whichever dialog opened last, so the caller must tap the field that opens
        // it just before.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.recyclerViewBottomsheet);
        for (int position : positions) {
            click(row(list, position).findViewById(R.id.rlMain));
        }
        if (submit) {
            // The source sheet is used without Submit, since one tap there already fills the
            // field. The services sheet needs Submit to apply its ticks.
            click(sheet.findViewById(R.id.tvSubmit));
        }
    }

    /** Picks a date three days ahead and 3:07 PM in the pickers the two boxes open; returns the date. */
    static Calendar pickDateAndTime(View dateBox, View timeBox) {
        // Calendar.MONTH is already zero-based, as updateDate expects, so the month needs no
        // change here. The time 15:07 must come back on screen as 3:07 PM.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        click(dateBox);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(timeBox);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(15, 7);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        return day;
    }

    static String format(String pattern, Calendar when) {
        // A new formatter is made on each call, using the default locale and time zone.
        return new SimpleDateFormat(pattern).format(when.getTime());
    }

    /** The stored lead with this mobile number, read back through the lead-info endpoint. */
    static JsonObject storedLead(JsonObject user, String mobile) throws Exception {
        JsonObject found = Harness.post(WebConfig.OP_VP_SEARCH_LEAD, "user_id", user.get("user_id").getAsString(),
                "search_mobile", mobile);
        // A false status from the search means no lead has that number. The second test relies on
        // this to show a refused submit saved nothing.
        if (!found.get("status").getAsBoolean()) {
            return null;
        }
        JsonArray rows = found.getAsJsonArray("data");
        // Each test uses a new mobile, so exactly one match is required. That row's lead_id then
        // fetches data[0].lead_info[0] from the detail endpoint.
        assertEquals(1, rows.size());
        return Harness.post(WebConfig.OP_VP_LEAD_DETAIL_INFO, "lead_id", rows.get(0).getAsJsonObject()
                .get("lead_id").getAsString()).getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonArray("lead_info").get(0).getAsJsonObject();
    }

    static String text(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    @Test
    public void addALeadFromTheLeadListWithServicesSourceAndPickedDateAndTime() throws Exception {
        ActLead leads = Robolectric.buildActivity(ActLead.class).setup().get();
        click(leads.findViewById(R.id.fabAdd));
        ActAddLead add = next(leads, ActAddLead.class);
        waitFor(() -> !add.arrayListServices.isEmpty() && !add.arrayListSource.isEmpty());

        // Services: three ticked in the sheet show as chips; a chip tap removes one.
        click(add.findViewById(R.id.tvServiceSelection));
        // Rows 0, 2 and 4 are ticked, and the chips show them in sheet order. Tapping the chip at
        // position 1 removes the middle service and leaves the first and the third.
        pickInSheet(true, 0, 2, 4);
        assertEquals(Arrays.asList("Website Development", "CRM Development", "Digital Marketing"), names(add.recyclerView));
        click(row(add.recyclerView, 1).findViewById(R.id.llMain));
        assertEquals(Arrays.asList("Website Development", "Digital Marketing"), names(add.recyclerView));

        // Source (shown to user type "2"), contact date and time from their pickers.
        assertTrue(add.edtSourceBy.isShown());
        click(add.edtSourceBy);
        pickInSheet(false, 2);
        assertEquals("Google", add.edtSourceBy.getText().toString());
        Calendar day = pickDateAndTime(add.edtContactDate, add.edtContactTime);
        assertEquals(format("dd MMM yyyy", day), add.edtContactDate.getText().toString());
        assertEquals("3:07 PM", add.edtContactTime.getText().toString());

        String mobile = Harness.newMobile();
        type(add, R.id.edtCompany, "Acme Traders");
        type(add, R.id.edtContactPerson, "Ravi Shah");
        type(add, R.id.edtMobileNumber, mobile);
        type(add, R.id.edtEmail, "ravi@acme.example");
        type(add, R.id.edtAddress, "12 Market Road");
        type(add, R.id.edtCity, "Pune");
        type(add, R.id.edtRemarks, "Wants a quote");
        type(add, R.id.edtApproxAmount, "45000");
        click(add.findViewById(R.id.rlSubmit));
        waitFor(add::isFinishing);
        assertEquals("Lead added successfully.", snackbarText(add));

        JsonObject lead = storedLead(user, mobile);
        assertEquals("Acme Traders", text(lead, "company"));
        assertEquals("Ravi Shah", text(lead, "cperson"));
        assertEquals("ravi@acme.example", text(lead, "emailid"));
        assertEquals("12 Market Road", text(lead, "address"));
        assertEquals("Pune", text(lead, "city"));
        assertEquals("Wants a quote", text(lead, "remarks"));
        assertEquals("45000", text(lead, "approx_amount"));
        assertEquals(format("dd-MM-yyyy", day), text(lead, "cdate"));
        assertEquals("3:07 PM", text(lead, "ctime"));
        // The stored services come back joined by a comma with no space, and their order here
        // differs from the chip order.
        assertEquals("Digital Marketing,Website Development", text(lead, "int_for"));
        assertEquals("Google", text(lead, "lead_source"));
        assertEquals("Meera Tester", text(lead, "gen_by"));
        assertEquals("0", text(lead, "status"));
        // A new lead is stored with status 0 and no assignee, and the server fills in srno.
        assertEquals("", text(lead, "assign_to"));
        assertFalse(text(lead, "srno").isEmpty());
    }

    @Test
    public void missingRequiredFieldsAreCaughtAndOtherUsersSendSourceSevenWithTodayAndNow() throws Exception {
        // Registering under the first user's scode gives a type 3 user, for whom the source field
        // is hidden.
        user = Harness.signIn(Harness.register("Kiran", text(user, "scode")));
        assertEquals("3", text(user, "utype"));
        ActAddLead add = Robolectric.buildActivity(ActAddLead.class).setup().get();
        waitFor(() -> !add.arrayListServices.isEmpty());
        assertFalse(add.edtSourceBy.isShown());
        String today = add.edtContactDate.getText().toString(), now = add.edtContactTime.getText().toString();
        assertEquals(format("dd MMM yyyy", Calendar.getInstance()), today);
        assertFalse(now.isEmpty());

        String mobile = Harness.newMobile();
        // Each step fills one more required field than the step before. Submit must name the first
        // field still empty: contact person, then mobile, then remarks. The screen stays open
        // after every refusal.
        String[][] steps = {{"", "", "", "Please enter the contact person's name."},
                {"Nila Das", "", "", "Please enter a mobile number."},
                {"Nila Das", mobile, "", "Please enter remarks."}};
        for (String[] step : steps) {
            type(add, R.id.edtContactPerson, step[0]);
            type(add, R.id.edtMobileNumber, step[1]);
            type(add, R.id.edtRemarks, step[2]);
            click(add.findViewById(R.id.rlSubmit));
            assertEquals(step[3], snackbarText(add));
            assertFalse(add.isFinishing());
        }
        // The mobile was typed in the last two steps, so a null here shows that no refused submit
        // reached the server.
        assertNull(storedLead(user, mobile));

        type(add, R.id.edtRemarks, "Call back");
        click(add.findViewById(R.id.rlSubmit));
        waitFor(add::isFinishing);
        JsonObject lead = storedLead(user, mobile);
        // With the source hidden, the lead is stored with the source Associate, no services and no
        // company. Its contact date and time are the defaults the screen showed when it opened.
        assertEquals("Associate", text(lead, "lead_source"));
        assertEquals("", text(lead, "int_for"));
        assertEquals("", text(lead, "company"));
        assertEquals(format("dd-MM-yyyy", Calendar.getInstance()), text(lead, "cdate"));
        assertEquals(now, text(lead, "ctime"));
        assertEquals("Kiran Tester", text(lead, "gen_by"));
    }
}
