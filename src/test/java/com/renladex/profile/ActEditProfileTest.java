/*
 * Drives the edit-profile screen end to end against the server under Robolectric. Each test
 * registers and signs in a user through Harness, then reaches the screen from the dashboard or
 * builds it directly. It fills fields with type, answers the picture slots through pick, and
 * checks the views, the preferences and the employee record read back with a server post. setUp
 * grants storage permission before every test so picking pictures needs no prompt; the permission
 * test withdraws it again to reach the prompt. texts reads whole forms as one ordered list so they
 * compare in a single assertion.
 */
package com.renladex.profile;

import static com.renladex.Harness.click;
import static com.renladex.Harness.next;
import static com.renladex.Harness.post;
import static com.renladex.Harness.snackbarText;
import static com.renladex.Harness.type;
import static com.renladex.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.config.Config;
import com.config.WebConfig;
import com.google.gson.JsonObject;
import com.renladex.App;
import com.renladex.Harness;
import com.renladex.R;
import com.renladex.dashboard.ActDashboard;
import com.renladex.dashboard.ActDashboard_2021;
import com.sellebex.Constants;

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
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ActEditProfileTest {

    @Before
    public void setUp() {
        Harness.pointAppAtServer();
        // Without these grants a tap on a picture slot asks for permission instead of starting the
        // picker, and pick would find no started activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        Harness.idle();
    }

    /** Taps a picture slot and answers the picker with the image file. */
    static void pick(Activity activity, int slot, File image) {
        click(activity.findViewById(slot));
        // The tap has to start the picker for a result; if it started nothing, request is null and
        // the assertion below fails with a NullPointerException.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // A launch for a result is also queued as a plain started activity, so this entry is taken
        // off here; otherwise a later getNextStartedActivity or next call would get the picker
        // instead of the screen the test waits for.
        shadowOf(activity).getNextStartedActivity();
        // The chosen file comes back the way ACTION_GET_CONTENT returns it: RESULT_OK with a file
        // Uri as the result's data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    /**
     * Reads each id as a TextView, in the order given, so the list lines up with an expected list.
     * A view that is not a TextView throws ClassCastException, and an id missing from the layout
     * throws NullPointerException.
     */
    static List<String> texts(Activity activity, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(((TextView) activity.findViewById(id)).getText().toString());
        }
        return out;
    }

    @Test
    public void editingTheProfileStoresItOnTheServerAndReopensTheDashboard() throws Exception {
        // This user is registered under VBCOR, while the later tests use VBA; the commission block
        // is asserted visible here and gone there.
        String mobile = Harness.register("Asha", "VBCOR");
        JsonObject user = Harness.signIn(mobile);
        String id = user.get("user_id").getAsString();
        // The designation goes straight to the server, so the dashboard finds it when it loads the
        // profile.
        post(WebConfig.OP_VP_PROFILE, "user_id", id, "designation", "Sales Lead");
        // The commission split the corporate onboarding stored.
        JsonObject split = post(WebConfig.OP_VP_UPDATE_COR_COMM, "register_id", id, "tl_comm", "4", "tm_comm", "3").getAsJsonObject("data");
        // The server's reply is copied into preferences rather than the typed values, and the edit
        // screen then shows 4 and 3 in the commission fields.
        App.sharePrefrences.setPref(Constants.strUserCorTLCommission, split.get("tl_comm").getAsString());
        App.sharePrefrences.setPref(Constants.strUserCorTMCommission, split.get("tm_comm").getAsString());

        ActDashboard_2021 dashboard = Robolectric.buildActivity(ActDashboard_2021.class).setup().get();
        // The dashboard's profile fetch finishes after setup returns, so this polls until the
        // designation reaches preferences; opening the edit screen earlier could show an empty
        // designation.
        waitFor(() -> "Sales Lead".equals(App.sharePrefrences.getStringPref(Constants.strUserDesignation)));
        File noImage = new File(Config.SD_CARD_PATH_WITH_FOLDER + "/" + Config.PROFILE_PIC_FOLDER_NAME, "NO_IMAGE.jpeg");
        // Removing the file first means the length check below proves it was written while the
        // edit screen opened, not left over from an earlier run.
        noImage.delete();
        click(dashboard.findViewById(R.id.ivUserImage));
        ActEditProfile edit = next(dashboard, ActEditProfile.class);
        assertTrue(noImage.length() > 0);

        assertEquals(Arrays.asList("Asha", "Tester", "asha@mail.example", mobile, "Sales Lead", "4", "3"), texts(edit, R.id.edtFirstName,
                R.id.edtLastName, R.id.edtEmail, R.id.edtMobileNumber, R.id.edtDesignation, R.id.edtTLCommission, R.id.edtTMCommission));
        // The mobile number is shown but the user cannot change it.
        assertFalse(edit.edtMobileNumber.isEnabled());
        assertEquals(View.VISIBLE, edit.llCorporateCommission.getVisibility());

        // A tall photo, a KYC front, and a KYC back picked then removed.
        File tall = File.createTempFile("photo", ".png");
        // At 600 by 1500 the picture is taller than 1000, so the upload is expected to shrink with
        // its 2:5 ratio kept: height 1000 gives width 1000 × 600 / 1500 = 400.
        ImageIO.write(new BufferedImage(600, 1500, BufferedImage.TYPE_INT_RGB), "png", tall);
        File small = new File("src/main/res/mipmap/ic_launcher.png").getAbsoluteFile();
        pick(edit, R.id.rlUserPic, tall);
        // The bitmap is set after the picked image is cropped, which can come after pick returns,
        // so this polls instead of asserting at once.
        waitFor(() -> edit.profilePhotoBitmap != null);
        assertEquals("Cropped Successfully.", ShadowToast.getTextOfLatestToast());
        pick(edit, R.id.tvUploadFrontAdharPic, small);
        waitFor(() -> edit.kycFPhotoBitmap != null);
        assertEquals(View.VISIBLE, edit.rlFrontAdharPic.getVisibility());
        pick(edit, R.id.tvUploadBackAdharPic, small);
        waitFor(() -> edit.kycBPhotoBitmap != null);
        // Removing the back picture clears its bitmap and puts the upload prompt back in place of
        // the preview, so the submit sends no back image and kyc_b is stored empty.
        click(edit.ivRemoveBackAdharPic);
        assertNull(edit.kycBPhotoBitmap);
        assertEquals(View.VISIBLE, edit.tvUploadBackAdharPic.getVisibility());
        assertEquals(View.GONE, edit.rlBackAdharPic.getVisibility());

        type(edit, R.id.edtFirstName, "Ashwini");
        type(edit, R.id.edtLastName, "Rao");
        type(edit, R.id.edtEmail, "ashwini@mail.example");
        type(edit, R.id.edtDesignation, "Area Manager");
        type(edit, R.id.edtAddress, "4 Hill Street");
        click(edit.findViewById(R.id.rlSubmit));
        // After the server replies, the screen starts the dashboard and finishes, so this polls
        // for a started activity before checking isFinishing.
        waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        assertTrue(edit.isFinishing());
        ActDashboard reopened = next(edit, ActDashboard.class);
        assertEquals(Arrays.asList("Ashwini Rao"), texts(reopened, R.id.tvUserFullName));

        JsonObject stored = post(WebConfig.OP_VP_SINGLE_EMPLOYEE, "user_id", id).getAsJsonObject("data");
        List<String> values = new ArrayList<>();
        // kyc_b is read with the rest to show that the removed back picture left the stored value
        // empty.
        for (String key : new String[]{"fname", "lname", "emailid", "designation", "address", "kyc_b"}) {
            values.add(stored.get(key).getAsString());
        }
        assertEquals(Arrays.asList("Ashwini", "Rao", "ashwini@mail.example", "Area Manager", "4 Hill Street", ""), values);
        // Preferences must hold the same stored file names the server returns for the photo and
        // the front picture.
        assertEquals(stored.get("photo").getAsString(), App.sharePrefrences.getStringPref(Constants.strUserProfilePic));
        assertEquals(stored.get("kyc_f").getAsString(), App.sharePrefrences.getStringPref(Constants.strUserKycF));
        assertEquals("4 Hill Street", App.sharePrefrences.getStringPref(Constants.strUserAddress));
        // The tall photo went up scaled to a height of 1000.
        BufferedImage uploaded = ImageIO.read(new URL(WebConfig.IMG_URL + stored.get("photo").getAsString()));
        assertEquals(Arrays.asList(400, 1000), Arrays.asList(uploaded.getWidth(), uploaded.getHeight()));
    }

    @Test
    public void checksCatchShortNamesABadEmailAndMissingFieldsBeforeSending() throws Exception {
        JsonObject user = Harness.signIn(Harness.register("Hari", "VBA"));
        // Built directly, with no dashboard, for a VBA user; the commission block stays hidden.
        ActEditProfile edit = Robolectric.buildActivity(ActEditProfile.class).setup().get();
        assertEquals(View.GONE, edit.llCorporateCommission.getVisibility());

        // Each row gives a field id, a bad value, the message it should raise and a good value to
        // put back. Only the first failing field is reported, so each case restores its field
        // before the next one. If "H" were left in the first name, the last-name case would raise
        // the first-name message again.
        Object[][] cases = {
                {R.id.edtFirstName, "H", R.string.please_enter_valid_first_name, "Hari"},
                {R.id.edtLastName, "T", R.string.please_enter_valid_last_name, "Tester"},
                {R.id.edtEmail, "hari@", R.string.please_enter_valid_email_address, "hari@mail.example"},
                {R.id.edtDesignation, "", R.string.please_enter_designation, "Clerk"},
                {R.id.edtAddress, "", R.string.please_enter_address, "2 Lane"}};
        for (Object[] check : cases) {
            type(edit, (Integer) check[0], (String) check[1]);
            click(edit.findViewById(R.id.rlSubmit));
            assertEquals(edit.getString((Integer) check[2]), snackbarText(edit));
            // A failed check also moves focus to the field at fault.
            assertTrue(edit.findViewById((Integer) check[0]).hasFocus());
            type(edit, (Integer) check[0], (String) check[3]);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the snackbar times out
        }
        // No submit passed its checks, so nothing was started. The designation on the server is
        // still empty, which shows no request was sent.
        assertNull(shadowOf(edit).getNextStartedActivity());
        JsonObject stored = post(WebConfig.OP_VP_SINGLE_EMPLOYEE, "user_id", user.get("user_id").getAsString()).getAsJsonObject("data");
        assertEquals("", stored.get("designation").getAsString());
    }

    @Test
    public void aPictureThatCannotBeWrittenEndsTheSubmitWithAMessage() throws Exception {
        JsonObject user = Harness.signIn(Harness.register("Meera", "VBA"));
        ActEditProfile edit = Robolectric.buildActivity(ActEditProfile.class).setup().get();
        // The small launcher icon is picked, so the failure below comes from writing the file, not
        // from the picture's size.
        pick(edit, R.id.rlUserPic, new File("src/main/res/mipmap/ic_launcher.png").getAbsoluteFile());
        waitFor(() -> edit.profilePhotoBitmap != null);
        // A file holds the name of the folder the picture is written to, so writing it fails.
        assertTrue(new File(edit.getExternalFilesDir(null), "ProfilePicture").createNewFile());

        type(edit, R.id.edtDesignation, "Clerk");
        type(edit, R.id.edtAddress, "2 Lane");
        // All fields are valid here, so the submit only fails when it writes the picture.
        click(edit.findViewById(R.id.rlSubmit));
        assertEquals(edit.getString(R.string.strSomethingWentwrong), snackbarText(edit));
        // The failure leaves no dialog showing, so the screen stays usable.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(edit).getNextStartedActivity());
        JsonObject stored = post(WebConfig.OP_VP_SINGLE_EMPLOYEE, "user_id", user.get("user_id").getAsString()).getAsJsonObject("data");
        // The designation is still empty on the server, so the failed write stopped the submit
        // before any upload.
        assertEquals("", stored.get("designation").getAsString());
    }

    @Test
    public void anInterruptedPermissionRequestIsTakenAsCancelled() throws Exception {
        Harness.signIn(Harness.register("Kavi", "VBA"));
        // Denying storage makes the front-picture tap ask for permission instead of opening the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActEditProfile edit = Robolectric.buildActivity(ActEditProfile.class).setup().get();
        click(edit.findViewById(R.id.tvUploadFrontAdharPic));
        // The last request holds the code and permission list to answer with.
        ShadowActivity.PermissionsRequest request = shadowOf(edit).getLastRequestedPermission();
        // The system answers a request the user never saw through with empty arrays.
        edit.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        // Empty arrays are taken as a cancel, so no explanation dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The results array must match the requested permissions one for one; every entry here is
        // a denial.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        edit.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        // A real denial of every permission shows an alert dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
