/*
 * Drives the profile-completion screen that follows login, against the server under Robolectric.
 * open builds the screen with the extras a login hands over, taken from the login response. The
 * tests pick pictures through ActEditProfileTest.pick, fill designation and address, and submit.
 * Results are checked in the login flag, the dashboard that is started and the employee record
 * read back from the server. Storage permission is granted only in the tests that pick pictures;
 * the permission test relies on it being absent so the tap asks for it.
 */
package com.renladex.profile;

import static com.renladex.Harness.click;
import static com.renladex.Harness.next;
import static com.renladex.Harness.snackbarText;
import static com.renladex.Harness.type;
import static com.renladex.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.config.WebConfig;
import com.google.gson.JsonObject;
import com.renladex.App;
import com.renladex.Harness;
import com.renladex.R;
import com.renladex.dashboard.ActDashboard;
import com.sellebex.Constants;
import com.theartofdev.edmodo.cropper.CropImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ActProfileTest {

    @Before
    public void setUp() {
        Harness.pointAppAtServer();
    }

    @After
    public void tearDown() {
        Harness.idle();
    }

    ActProfile open(JsonObject user) {
        // Every extra except the caller tag and the corporate status is copied from the login
        // response; if the response lacks one of these keys, get returns null and getAsString
        // throws.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActProfile.class)
                .putExtra(Constants.ITAG_FROM, "ActLogin")
                .putExtra(Constants.strUserId, user.get("user_id").getAsString())
                .putExtra(Constants.strUserFirstName, user.get("fname").getAsString())
                .putExtra(Constants.strUserLastName, user.get("lname").getAsString())
                .putExtra(Constants.strUserMobile, user.get("mobile").getAsString())
                .putExtra(Constants.strUserEmail, user.get("emailid").getAsString())
                .putExtra(Constants.strUserSCode, user.get("scode").getAsString())
                .putExtra(Constants.strUserCorStatus, "false");
        // setup runs the activity through create, start and resume, so the fields are laid out
        // before the test types into them.
        return Robolectric.buildActivity(ActProfile.class, intent).setup().get();
    }

    /** Taps a picture slot and answers the picker with an image file, as the user picking one would. */
    static void pick(Activity activity, int slot) {
        // Every slot gets the same small launcher icon; the tests here check what happens to
        // pictures, not their sizes.
        ActEditProfileTest.pick(activity, slot, new File("src/main/res/mipmap/ic_launcher.png").getAbsoluteFile());
    }

    @Test
    public void completingTheProfileStoresItSignsInAndOpensTheDashboard() throws Exception {
        String mobile = Harness.register("Nila", "VBA");
        // The login is posted directly and only its data object is used; the test then expects the
        // submit to set the login flag itself.
        JsonObject user = Harness.post(WebConfig.OP_VP_LOGIN, "mobileno", mobile, "password", "secret").getAsJsonObject("data");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActProfile profile = open(user);

        pick(profile, R.id.rlUserPic);
        // Each picture is set after cropping, which can finish after pick returns, so each slot is
        // awaited before the next one is picked.
        waitFor(() -> profile.profilePhotoBitmap != null);
        pick(profile, R.id.tvUploadFrontAdharPic);
        waitFor(() -> profile.kycFPhotoBitmap != null);
        pick(profile, R.id.tvUploadBackAdharPic);
        waitFor(() -> profile.kycBPhotoBitmap != null);

        type(profile, R.id.edtDesignation, "Sales Lead");
        type(profile, R.id.edtAddress, "12 Lake Road");
        click(profile.findViewById(R.id.rlSubmit));
        // The submit talks to the server before it starts the dashboard, so this polls for the
        // started activity.
        waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
        assertEquals("true", App.sharePrefrences.getStringPref(Constants.isLogin));
        ActDashboard dashboard = next(profile, ActDashboard.class);
        // The dashboard shows the first and last names, and the test expects the Tester last name
        // for a user from register.
        assertEquals("Nila Tester", ((android.widget.TextView) dashboard.findViewById(R.id.tvUserFullName)).getText().toString());

        JsonObject stored = Harness.post(WebConfig.OP_VP_SINGLE_EMPLOYEE, "user_id", user.get("user_id").getAsString())
                .getAsJsonObject("data");
        assertEquals("Sales Lead", stored.get("designation").getAsString());
        // A completed profile is stored with pverify set to 1.
        assertEquals("1", stored.get("pverify").getAsString());
        // The photo must be served from IMG_URL plus the stored name, with a 200 status and
        // content.
        HttpURLConnection photo = (HttpURLConnection) new URL(WebConfig.IMG_URL + stored.get("photo").getAsString()).openConnection();
        assertEquals(200, photo.getResponseCode());
        assertNotEquals(0, photo.getContentLength());
    }

    @Test
    public void designationAndAddressAreRequired() throws Exception {
        String mobile = Harness.register("Omar", "VBA");
        ActProfile profile = open(Harness.post(WebConfig.OP_VP_LOGIN, "mobileno", mobile, "password", "secret").getAsJsonObject("data"));
        // With both fields empty, only designation is reported, since the checks stop at the first
        // missing field.
        click(profile.findViewById(R.id.rlSubmit));
        assertEquals(profile.getString(R.string.please_enter_designation), snackbarText(profile));
        type(profile, R.id.edtDesignation, "Sales Lead");
        click(profile.findViewById(R.id.rlSubmit));
        // With designation filled, the same submit now stops at address.
        assertEquals(profile.getString(R.string.please_enter_address), snackbarText(profile));
        // Neither submit passed its checks, so no screen was started.
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void aPictureThatCannotBeWrittenEndsTheSubmitWithAMessage() throws Exception {
        String mobile = Harness.register("Ravi", "VBA");
        JsonObject user = Harness.post(WebConfig.OP_VP_LOGIN, "mobileno", mobile, "password", "secret").getAsJsonObject("data");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActProfile profile = open(user);
        pick(profile, R.id.rlUserPic);
        waitFor(() -> profile.profilePhotoBitmap != null);
        // A file holds the name of the folder the picture is written to, so writing it fails.
        assertTrue(new File(profile.getExternalFilesDir(null), "ProfilePicture").createNewFile());

        type(profile, R.id.edtDesignation, "Sales Lead");
        type(profile, R.id.edtAddress, "12 Lake Road");
        click(profile.findViewById(R.id.rlSubmit));
        assertEquals(profile.getString(R.string.strSomethingWentwrong), snackbarText(profile));
        // No dialog is left showing after the failure, and no screen is started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void anInterruptedPermissionRequestIsTakenAsCancelled() throws Exception {
        String mobile = Harness.register("Tara", "VBA");
        ActProfile profile = open(Harness.post(WebConfig.OP_VP_LOGIN, "mobileno", mobile, "password", "secret").getAsJsonObject("data"));
        // No storage permission was granted in this test, so the photo tap asks for it.
        click(profile.findViewById(R.id.rlUserPic));
        ShadowActivity.PermissionsRequest request = shadowOf(profile).getLastRequestedPermission();
        // The system answers a request the user never saw through with empty arrays.
        profile.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // A denial of every requested permission, with matching array lengths, does show the
        // alert.
        profile.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
