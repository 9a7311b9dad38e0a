/*
 * Drives the login and registration screens against the test server. It covers the launcher entry,
 * sign-up and the refusal of a repeated mobile number, and the order in which the form checks its
 * fields. It also checks that a successful or refused sign-in matches the server's own reply, and
 * that a corporate user must save a commission split before reaching the profile. Expected server
 * messages are fetched by posting the same data directly, so the tests follow whatever text the
 * server returns.
 */
package com.renladex.login;

import static com.renladex.Harness.click;
import static com.renladex.Harness.next;
import static com.renladex.Harness.snackbarText;
import static com.renladex.Harness.type;
import static com.renladex.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.config.WebConfig;
import com.google.gson.JsonObject;
import com.renladex.App;
import com.renladex.Harness;
import com.renladex.R;
import com.renladex.profile.ActProfile;
import com.sellebex.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        Harness.pointAppAtServer();
    }

    @After
    public void tearDown() {
        Harness.idle();
    }

    ActLogin openLogin() {
        return Robolectric.buildActivity(ActLogin.class).setup().get();
    }

    @Test
    public void launcherOpensLoginWithItsFieldsBound() {
        // setPackage limits the lookup to this app, so the launcher activity resolved is its own.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.renladex");
        assertEquals(ActLogin.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, PackageManager.MATCH_ALL).activityInfo.name);
        ActLogin login = openLogin();
        assertTrue(login.edtMobileNumber.isShown() && login.edtPassword.isShown() && login.rlLogin.isShown());
        assertTrue(login.findViewById(R.id.tvSignup).isShown());
    }

    @Test
    public void registerFromTheSignUpLinkThenTheSameNumberIsRefused() throws Exception {
        ActLogin login = openLogin();
        click(login.findViewById(R.id.tvSignup));
        String mobile = Harness.newMobile();
        for (int attempt = 0; attempt < 2; attempt++) {
            // The first attempt reaches the registration screen through the sign-up link, while
            // the second builds one directly. Both use the same mobile number.
            ActRegister register = attempt == 0 ? next(login, ActRegister.class)
                    : Robolectric.buildActivity(ActRegister.class).setup().get();
            type(register, R.id.edtFirstName, "Asha");
            type(register, R.id.edtLastName, "Rao");
            type(register, R.id.edtMobileNumber, mobile);
            type(register, R.id.edtEmail, "asha@mail.example");
            type(register, R.id.edtPassword, "secret");
            type(register, R.id.edtReferalSponsorCode, "VBA");
            click(register.findViewById(R.id.rlSubmit));
            // A snackbar appears only once the server has answered the submit.
            waitFor(() -> snackbarText(register) != null);
            JsonObject user = Harness.post(WebConfig.OP_VP_LOGIN, "mobileno", mobile, "password", "secret");
            // Sign-in with that number and password works after both attempts, so the repeated
            // registration leaves the first account usable.
            assertTrue(user.get("status").getAsBoolean());
            if (attempt == 1) {
                assertTrue(snackbarText(register).toLowerCase().contains("already"));
            }
        }
    }

    @Test
    public void registerChecksEachFieldInTurn() {
        ActRegister register = Robolectric.buildActivity(ActRegister.class).setup().get();
        // Each row holds six field values followed by the name of the expected string resource.
        // Every row is valid up to the field it breaks, which shows that the form reports the
        // first bad field in order. For example, a one-letter first name gives the invalid first
        // name message, not the empty one.
        String[][] steps = {
                {"", "", "", "", "", "", "please_enter_first_name"},
                {"A", "", "", "", "", "", "please_enter_valid_first_name"},
                {"Asha", "R", "", "", "", "", "please_enter_valid_last_name"},
                {"Asha", "Rao", "98765", "", "", "", "please_enter_valid_mobile_number"},
                {"Asha", "Rao", "9876543210", "asha@", "", "", "please_enter_valid_email_address"},
                {"Asha", "Rao", "9876543210", "asha@mail.example", "", "", "please_enter_password"},
                {"Asha", "Rao", "9876543210", "asha@mail.example", "pw", "", "please_enter_reference_sponsor_code"},
                {"Asha", "Rao", "9876543210", "asha@mail.example", "pw", "XYZ", "please_enter_valid_reference_sponsor_code"},
        };
        int[] fields = {R.id.edtFirstName, R.id.edtLastName, R.id.edtMobileNumber, R.id.edtEmail, R.id.edtPassword,
                R.id.edtReferalSponsorCode};
        for (String[] step : steps) {
            for (int i = 0; i < fields.length; i++) {
                type(register, fields[i], step[i]);
            }
            click(register.findViewById(R.id.rlSubmit));
            // This turns the resource name from the row into an id. The check depends on every
            // name in the table existing in the app's strings.
            int message = register.getResources().getIdentifier(step[6], "string", "com.renladex");
            assertEquals(register.getString(message), snackbarText(register));
        }
    }

    @Test
    public void signInOpensTheProfileScreenWithTheUsersDetails() throws Exception {
        String mobile = Harness.register("Ravi", "VBA");
        ActLogin login = openLogin();
        type(login, R.id.edtMobileNumber, mobile);
        type(login, R.id.edtPassword, "secret");
        click(login.rlLogin);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).peekNextStartedActivity();
        assertEquals(ActProfile.class.getName(), intent.getComponent().getClassName());
        assertEquals("Ravi", intent.getStringExtra(Constants.strUserFirstName));
        assertEquals(mobile, intent.getStringExtra(Constants.strUserMobile));
        // A user registered with an ordinary sponsor code is not corporate, so the flag passed on
        // is "false". The login screen also finishes, leaving the profile on its own.
        assertEquals("false", intent.getStringExtra(Constants.strUserCorStatus));
        assertTrue(login.isFinishing());
    }

    @Test
    public void signInIsRefusedForAWrongPasswordAnUnknownNumberOrAnEmptyField() throws Exception {
        String mobile = Harness.register("Mira", "VBA");
        // The two cases are a wrong password for a real number and a number that was never
        // registered.
        String[][] attempts = {{mobile, "wrong"}, {"9111111111", "secret"}};
        for (String[] attempt : attempts) {
            ActLogin login = openLogin();
            type(login, R.id.edtMobileNumber, attempt[0]);
            type(login, R.id.edtPassword, attempt[1]);
            click(login.rlLogin);
            waitFor(() -> snackbarText(login) != null);
            String expected = Harness.post(WebConfig.OP_VP_LOGIN, "mobileno", attempt[0], "password", attempt[1])
                    .get("message").getAsString();
            assertEquals(expected, snackbarText(login));
            // A refused sign-in opens no screen.
            assertNull(shadowOf(login).getNextStartedActivity());
        }
        ActLogin login = openLogin();
        type(login, R.id.edtMobileNumber, mobile);
        click(login.rlLogin);
        // These checks fail locally, before any server call. The password is still empty at the
        // second submit, yet the mobile number message wins, which shows the number is checked
        // before the password.
        assertEquals(login.getString(R.string.please_enter_password), snackbarText(login));
        type(login, R.id.edtMobileNumber, "98765");
        click(login.rlLogin);
        assertEquals(login.getString(R.string.please_enter_valid_mobile_number), snackbarText(login));
    }

    @Test
    public void corporateUserSetsTheCommissionSplitThenCompletesTheProfile() throws Exception {
        // Registering with this sponsor code makes a corporate user, whose sign-in goes to the
        // commission split screen instead of the profile.
        String mobile = Harness.register("Kiran", "VBCOR");
        ActLogin login = openLogin();
        type(login, R.id.edtMobileNumber, mobile);
        type(login, R.id.edtPassword, "secret");
        click(login.rlLogin);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ActUpdateCorPercentage split = next(login, ActUpdateCorPercentage.class);

        type(split, R.id.edtTLCommission, "5");
        type(split, R.id.edtTMCommission, "3");
        click(split.findViewById(R.id.rlNext));
        // Here 5 + 3 = 8 is refused for not being below 7, while 4 + 2 = 6 is accepted further
        // down.
        assertEquals(split.getString(R.string.please_correct_percentage_it_should_less_then_7), snackbarText(split));
        type(split, R.id.edtTMCommission, "");
        click(split.findViewById(R.id.rlNext));
        assertEquals(split.getString(R.string.please_fill_tm_commision), snackbarText(split));

        type(split, R.id.edtTLCommission, "4");
        type(split, R.id.edtTMCommission, "2");
        click(split.findViewById(R.id.rlNext));
        waitFor(() -> shadowOf(split).peekNextStartedActivity() != null);
        next(split, ActProfile.class);
        // The accepted split is kept in the app's preferences and also on the server, where
        // tl_comm reads back as 4.
        assertEquals("4", App.sharePrefrences.getStringPref(Constants.strUserCorTLCommission));
        assertEquals("2", App.sharePrefrences.getStringPref(Constants.strUserCorTMCommission));
        JsonObject user = Harness.post(WebConfig.OP_VP_LOGIN, "mobileno", mobile, "password", "secret")
                .getAsJsonObject("data");
        JsonObject stored = Harness.post(WebConfig.OP_VP_GET_COR_COMM, "register_id", user.get("register_id").getAsString())
                .getAsJsonObject("data");
        assertEquals(4, stored.get("tl_comm").getAsInt());
        assertFalse(split.isFinishing());
    }
}
