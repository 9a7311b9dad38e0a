/*
 * Tests the portfolio screen against the test server's stub files. Each test first repoints
 * external storage and the FileProvider at the app's configured folder, then empties the portfolio
 * folder so no card starts with a saved copy. The first test goes through every card in CARDS,
 * downloading, viewing and sharing each one, and checks that the graphics card opens a web link.
 * The second test shows that View and Share download a missing file before they act, and that a
 * failed download leaves no file behind. The static helpers are public because the lead tests
 * reuse appStorage, folder and the same file conventions.
 */
package com.renladex.portfolio;

import static com.renladex.Harness.click;
import static com.renladex.Harness.next;
import static com.renladex.Harness.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.config.Config;
import com.renladex.Harness;
import com.renladex.R;
import com.renladex.dashboard.ActDashboard_2021;
import com.sellebex.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h1200dp")
public class ActPortfolioTest {

    /** Each card's View, Download and Share buttons, the saved file's name and the file the server serves. */
    public static final Object[][] CARDS = {
            {R.id.rlSolutions_PortView, R.id.rlSolutions_PortDownload, R.id.rlSolutions_PortShare, Constants.VBIZ_SOLUTIONS_PORTFOLIO_FILE_NAME, "Northwind Services Profile.pdf"},
            {R.id.rlPrime_PortView, R.id.rlPrime_PortDownload, R.id.rlPrime_PortShare, Constants.VBIZ_PRIME_PORTFOLIO_FILE_NAME, "Northwind Premier Profile.pdf"},
            {R.id.rlWebsite_PortView, R.id.rlWebsite_PortDownload, R.id.rlWebsite_PortShare, Constants.WEBSITE_PORTFOLIO_FILE_NAME, "Website Portfolio.pdf"},
            {R.id.rlCRM_PortView, R.id.rlCRM_PortDownload, R.id.rlCRM_PortShare, Constants.CRM_PORTFOLIO_FILE_NAME, "CRM Portfolio.pdf"},
            {R.id.rlMobile_PortView, R.id.rlMobile_PortDownload, R.id.rlMobile_PortShare, Constants.MOBILE_PORTFOLIO_FILE_NAME, "Mobile App Portfolio.pdf"}};

    @Before
    public void setUp() throws Exception {
        Harness.pointAppAtServer();
        Harness.signIn(Harness.register("Priya", "VBA"));
        appStorage();
        // listFiles returns null when the folder does not exist yet, which the loop condition
        // allows for.
        File[] old = folder().listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
    }

    @After
    public void tearDown() {
        Harness.idle();
    }

    /**
     * Robolectric gives each test a new external storage folder, while Config keeps the one of the first
     * test and FileProvider the roots it read first: point all three at Config's, as on a phone.
     */
    public static void appStorage() {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Config.SD_CARD_PATH));
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    public static File folder() {
        return new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME);
    }

    public static File saved(String name) {
        // The app saves each card under its name plus ".pdf", so a card named X is found as X.pdf
        // inside folder().
        return new File(folder(), name + ".pdf");
    }

    public static byte[] served(String file) throws Exception {
        return Files.readAllBytes(new File("stubs/files", file).toPath());
    }

    /** Opens a screen from the side menu of the dashboard, as the user does. */
    public static <T extends Activity> T fromMenu(Activity dashboard, int title, Class<T> screen) {
        RecyclerView menu = dashboard.findViewById(R.id.baseRecyclerView);
        // Every row whose text matches the title is clicked. The idle afterwards lets tasks the
        // click posted up to 300 ms ahead run before the started screen is read.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View row = menu.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.tvMenuName)).getText().toString().equals(dashboard.getString(title))) {
                click(row);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return next(dashboard, screen);
    }

    /** The ACTION_SEND of the share chooser the screen started; its file goes through the FileProvider. */
    public static Intent shared(Activity screen) {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.renladex.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        return send;
    }

    static void downloaded(String name) {
        // This waits on the latest toast's exact text, so an older toast for another card never
        // satisfies it.
        waitFor(() -> ("Downloaded: " + name + ".pdf").equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void eachPortfolioDownloadsThenOpensAndSharesAndTheGraphicsCardOpensItsLink() throws Exception {
        ActPortfolio portfolio = fromMenu(Robolectric.buildActivity(ActDashboard_2021.class).setup().get(), R.string.portfolio, ActPortfolio.class);
        for (Object[] card : CARDS) {
            String name = (String) card[3];
            click(portfolio.findViewById((Integer) card[1]));
            downloaded(name);
            assertArrayEquals(served((String) card[4]), Files.readAllBytes(saved(name).toPath()));

            click(portfolio.findViewById((Integer) card[0]));
            ActPortfolioPDF pdf = next(portfolio, ActPortfolioPDF.class);
            // The viewer opens the saved file and shows the card's name without the extension.
            assertEquals(saved(name), pdf.pdfView.getFile());
            assertEquals(name, ((TextView) pdf.findViewById(R.id.tvTitle)).getText().toString());

            click(portfolio.findViewById((Integer) card[2]));
            Uri uri = shared(portfolio).getParcelableExtra(Intent.EXTRA_STREAM);
            // The share URI maps the file into the provider's external root, with the name
            // encoded, so a space in it appears as %20.
            assertEquals("content://com.renladex.provider/external/VBA%20App/Portfolios/" + Uri.encode(name + ".pdf"), uri.toString());
        }

        click(portfolio.findViewById(R.id.rlGraphics_PortView));
        Intent browse = shadowOf(portfolio).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        // The graphics card has no file; its View opens the GRAPHICS_PORTFOLIO link with
        // ACTION_VIEW.
        assertEquals(Constants.GRAPHICS_PORTFOLIO, browse.getData().toString());
    }

    @Test
    public void viewAndShareFetchAMissingFileFirstAndAFailedDownloadLeavesNone() throws Exception {
        ActPortfolio portfolio = Robolectric.buildActivity(ActPortfolio.class).setup().get();
        click(portfolio.findViewById(R.id.rlCRM_PortView));
        // The first View only starts the download and opens nothing. The second View, after the
        // file has arrived, opens the viewer.
        assertNull(shadowOf(portfolio).getNextStartedActivity());
        downloaded(Constants.CRM_PORTFOLIO_FILE_NAME);
        click(portfolio.findViewById(R.id.rlCRM_PortView));
        assertEquals(saved(Constants.CRM_PORTFOLIO_FILE_NAME), next(portfolio, ActPortfolioPDF.class).pdfView.getFile());

        click(portfolio.findViewById(R.id.rlMobile_PortShare));
        assertNull(shadowOf(portfolio).getNextStartedActivity());
        downloaded(Constants.MOBILE_PORTFOLIO_FILE_NAME);
        click(portfolio.findViewById(R.id.rlMobile_PortShare));
        shared(portfolio);

        // A link the server does not serve: the user is told and no file is left to open.
        Constants.WEBSITE_PORTFOLIO = Harness.server.portfolioUrl("Missing Portfolio.pdf");
        // The download URL now names a file the stub server does not have, so the app shows the
        // failure toast and the saved file is absent.
        click(portfolio.findViewById(R.id.rlWebsite_PortDownload));
        waitFor(() -> ("Download failed: " + Constants.WEBSITE_PORTFOLIO_FILE_NAME + ".pdf").equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(saved(Constants.WEBSITE_PORTFOLIO_FILE_NAME).exists());
    }
}
