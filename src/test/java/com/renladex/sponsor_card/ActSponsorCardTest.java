/*
 * Checks the sponsor card screen opened from the dashboard menu. The first test stores a
 * designation and photo on the server with a multipart upload. It lets the dashboard create the
 * app folders and fill preferences, then checks the card's fields, saving the card as a JPEG, the
 * view intent that follows and sharing. The second test removes the app folder and expects the
 * save to fail with a message. The class runs on a fixed 400 by 1200 dp screen. fromMenu, shared
 * and appStorage come from ActPortfolioTest, and setUp calls appStorage after pointing the app at
 * the server.
 */
package com.renladex.sponsor_card;

import static com.renladex.Harness.click;
import static com.renladex.Harness.waitFor;
import static com.renladex.portfolio.ActPortfolioTest.fromMenu;
import static com.renladex.portfolio.ActPortfolioTest.shared;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.config.Config;
import com.config.WebConfig;
import com.google.gson.JsonObject;
import com.renladex.App;
import com.renladex.Harness;
import com.renladex.R;
import com.renladex.dashboard.ActDashboard_2021;
import com.renladex.portfolio.ActPortfolioTest;
import com.sellebex.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Comparator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h1200dp")
public class ActSponsorCardTest {

    @Before
    public void setUp() {
        Harness.pointAppAtServer();
        ActPortfolioTest.appStorage();
    }

    @After
    public void tearDown() {
        Harness.idle();
    }

    @Test
    public void cardShowsTheUserAndIsSavedInTheAppFolderOpenedAndShared() throws Exception {
        String mobile = Harness.register("Kavi", "VBA");
        JsonObject user = Harness.signIn(mobile);
        // The designation and photo stored on the server, as the profile screens send them.
        RequestBody profile = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", user.get("user_id").getAsString()).addFormDataPart("designation", "Team Lead")
                .addFormDataPart("photo", "ProfilePic.jpeg", RequestBody.create(MediaType.parse("image/jpg"),
                        Files.readAllBytes(new File("src/main/res/mipmap/ic_launcher.png").toPath()))).build();
        // The upload is multipart because it carries the photo bytes. The response is closed at
        // once to release the connection, since only the stored result matters.
        new OkHttpClient().newCall(new Request.Builder().url(WebConfig.WEB_URL + WebConfig.OP_VP_PROFILE).post(profile).build()).execute().close();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The card's file name is built from the first and last names. Deleting it first lets the
        // length check prove that this save wrote it.
        File card = new File(Config.SD_CARD_PATH_WITH_FOLDER, "Kavi_Tester_SponsorCard.jpg");
        card.delete();

        // The dashboard makes the app folders and stores the profile it reads; its menu opens the card.
        ActDashboard_2021 dashboard = Robolectric.buildActivity(ActDashboard_2021.class).setup().get();
        // The dashboard loads the profile after setup returns, so this polls for the designation
        // before checking the folders.
        waitFor(() -> "Team Lead".equals(App.sharePrefrences.getStringPref(Constants.strUserDesignation)));
        assertTrue(new File(Config.SD_CARD_PATH_WITH_FOLDER, Config.PROFILE_PIC_FOLDER_NAME).isDirectory());
        assertTrue(new File(Config.SD_CARD_PATH_WITH_FOLDER, Config.PORTFOLIO_FOLDER_NAME).isDirectory());
        ActSponsorCard screen = fromMenu(dashboard, R.string.sponsor_card, ActSponsorCard.class);

        assertEquals("Kavi Tester", screen.tvFullName.getText().toString());
        assertEquals(mobile, screen.tvMobile.getText().toString());
        assertEquals("Team Lead", screen.tvDesignation.getText().toString());
        assertEquals(user.get("scode").getAsString(), screen.tvSponsorCode.getText().toString());
        String photo = App.sharePrefrences.getStringPref(Constants.strUserProfilePic);
        // The photo's stored name ends in .jpeg, and the image view's controller is expected to
        // name the full IMG_URL address of that photo.
        assertTrue(photo.endsWith(".jpeg") && screen.ivUserImage.getController().toString().contains(WebConfig.IMG_URL + photo));

        // Save: the card is drawn into the app folder and opened a second later; once saved it opens at once.
        click(screen.findViewById(R.id.rlDownload));
        assertTrue(card.length() > 0);
        assertEquals("Image downloaded!", ShadowToast.getTextOfLatestToast());
        // The view intent is sent a second after saving, so the looper is idled by a second before
        // looking for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        // The file is exposed through the app's content provider, and the space in the folder name
        // is encoded as %20.
        assertEquals("content://com.renladex.provider/external/VBA%20App/" + card.getName(), view.getData().toString());
        click(screen.findViewById(R.id.rlDownload));
        // A second save of a card that is already saved opens the same Uri at once, without the
        // one-second delay.
        assertEquals(view.getData(), shadowOf(screen).getNextStartedActivity().getData());

        click(screen.findViewById(R.id.rlShare));
        Intent send = shared(screen);
        assertEquals("image/jpeg", send.getType());
        // Sharing sends the same content Uri as the stream, typed as a JPEG.
        assertEquals(view.getData(), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void withoutTheAppFolderTheCardIsNotSavedAndNothingOpens() throws Exception {
        Harness.signIn(Harness.register("Lina", "VBA"));
        // Storage permission is not granted, so the dashboard makes no app folder.
        File folder = new File(Config.SD_CARD_PATH_WITH_FOLDER);
        if (folder.exists()) {
            // Paths are sorted in reverse so files are deleted before the folders that hold them;
            // File.delete does not remove a folder that still has contents.
            Files.walk(folder.toPath()).sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
        }
        ActSponsorCard screen = fromMenu(Robolectric.buildActivity(ActDashboard_2021.class).setup().get(), R.string.sponsor_card, ActSponsorCard.class);

        click(screen.findViewById(R.id.rlDownload));
        // The looper is idled for the same second as a successful save, so a delayed view intent
        // would have shown up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(screen.getString(R.string.strSomethingWentwrong), ShadowToast.getTextOfLatestToast());
        // No file was written and no screen was started; only the failure toast appears.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(new File(folder, "Lina_Tester_SponsorCard.jpg").exists());
    }
}
