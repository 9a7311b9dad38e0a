/*
 * Checks the packages tab of a lead's detail screen against the test server, card by card, for
 * every entry in FILES. The setup signs in a user, grants storage permissions and repoints storage
 * so that downloads land where the app and the FileProvider both look. For each card the test
 * first taps Share with no local copy, which only downloads the file. It then checks that View
 * opens the PDF viewer and that a second Share starts a chooser. Finally it deletes the file twice
 * to show that Download fetches it again and that View also downloads a missing copy. BUTTONS and
 * FILES must stay in the same card order, because the test indexes both by the same number.
 */
package com.renladex.lead;

import static com.renladex.Harness.click;
import static com.renladex.Harness.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.config.Config;
import com.renladex.Harness;
import com.renladex.R;
import com.renladex.portfolio.ActPortfolioTest;
import com.renladex.lead.fragment.FragmentPackages;
import com.renladex.portfolio.ActPortfolioPDF;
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

/** The packages tab of a lead (jobs.md O): each of the fifteen PDFs downloaded, viewed and shared. */
@RunWith(RobolectricTestRunner.class)
public class LeadPackagesTabTest {

    @Before
    public void setUp() throws Exception {
        // The server must be set before register and signIn, because both go through it.
        Harness.pointAppAtServer();
        Harness.signIn(Harness.register("Kiran", "VBA"));
        // The permissions are granted before any download runs, since each card writes into
        // external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without this step the FileProvider would keep roots from an earlier test, and the share
        // URI checks at the end of the loop would fail.
        ActPortfolioTest.appStorage();
    }

    @After
    public void tearDown() {
        Harness.idle();
    }

    /**
     * Each row holds one card's buttons as View, Download and Share, read as columns 0, 1 and 2.
     * Row i belongs to FILES[i].
     */
    static final int[][] BUTTONS = {
            {R.id.rlPrime_PortView, R.id.rlPrime_PortDownload, R.id.rlPrime_PortShare},
            {R.id.rlWebsite_PortView, R.id.rlWebsite_PortDownload, R.id.rlWebsite_PortShare},
            {R.id.rlCRM_PortView, R.id.rlCRM_PortDownload, R.id.rlCRM_PortShare},
            {R.id.rlMobile_PortView, R.id.rlMobile_PortDownload, R.id.rlMobile_PortShare},
            {R.id.rlAndroid_PortView, R.id.rlAndroid__PortDownload, R.id.rlAndroid_PortShare},
            {R.id.rlGraphic_PortView, R.id.rlGraphic_PortDownload, R.id.rlGraphic_PortShare},
            {R.id.rlPersonal_PortView, R.id.rlPersonal_PortDownload, R.id.rlPersonal_PortShare},
            {R.id.rlEcommerce_PortView, R.id.rlEcommerce_PortDownload, R.id.rlEcommerce_PortShare},
            {R.id.rlBlog_PortView, R.id.rlBlog_PortDownload, R.id.rlBlog_PortShare},
            {R.id.rliOS_PortView, R.id.rliOS_PortDownload, R.id.rliOS_PortShare},
            {R.id.rlPC_PortView, R.id.rlPC_PortDownload, R.id.rlPC_PortShare},
            {R.id.rlUi_PortView, R.id.rlUi_PortDownload, R.id.rlUi_PortShare},
            {R.id.rlDM_PortView, R.id.rlDM_PortDownload, R.id.rlDM_PortShare},
            {R.id.rlSEO_PortView, R.id.rlSEO_PortDownload, R.id.rlSEO_PortShare},
            {R.id.rlAMR_PortView, R.id.rlAMR_PortDownload, R.id.rlAMR_PortShare}};

    static final String[] FILES = {Constants.FULL_PACKAGES_PDF_DOWNLOAD, Constants.WEBSITE_DEVELOPMENT_PDF_DOWNLOAD,
            Constants.CRM_DEVELOPMENT_PDF_DOWNLOAD, Constants.HYBRID_APP_DEVELOPMENT_PDF_DOWNLOAD,
            Constants.ANDROID_DESIGN_PDF_DOWNLOAD, Constants.GRAPHIC_DESIGN_PDF_DOWNLOAD,
            Constants.PERSONAL_WEBSITE_PDF_DOWNLOAD, Constants.ECOMMERECE_WEBSITE_PDF_DOWNLOAD,
            Constants.BLOG_DEVELOPMENT_PDF_DOWNLOAD, Constants.IOS_APP_DEVELOPMENT_PDF_DOWNLOAD,
            Constants.PAYMENT_COLLECTION_PDF_DOWNLOAD, Constants.UI_UX_DESIGN_PDF_DOWNLOAD,
            Constants.DIGITAL_MARKETING_PDF_DOWNLOAD, Constants.SEO_PACKAGES_PDF_DOWNLOAD,
            Constants.APPOROX_MARKET_RATE_COMPRESSED_PDF_DOWNLOAD};

    /** The title each card gives the viewer: its file name, or for two cards their portfolio's title. */
    static String title(int card) {
        // For example, title(1) gives the website portfolio's name, while title(0) gives FILES[0].
        return card == 1 ? Constants.WEBSITE_PORTFOLIO_FILE_NAME
                : card == 4 ? Constants.MOBILE_PORTFOLIO_FILE_NAME : FILES[card];
    }

    /** Taps a button and waits until the download it starts has written the card's file. */
    static void tapAndDownload(View button, File file) throws Exception {
        // The toast count is taken before the click, so the wait ends only on a toast raised by
        // this tap and not on one left by the card before.
        int toasts = ShadowToast.shownToastCount();
        click(button);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Downloaded: " + file.getName(), ShadowToast.getTextOfLatestToast());
        // The saved file must match, byte for byte, the copy of the same name under stubs/files,
        // which is what the server returns.
        assertArrayEquals(Files.readAllBytes(new File("stubs/files", file.getName()).toPath()),
                Files.readAllBytes(file.toPath()));
    }

    @Test
    public void eachPackageIsDownloadedThenViewedAndShared() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActLeadDetail.class)
                .putExtra(Constants.strLeadId, "1").putExtra(Constants.strLeadCompanyName, "Packages");
        ActLeadDetail detail = Robolectric.buildActivity(ActLeadDetail.class, intent).setup().get();
        // Tab index 3 is the packages tab. The idle lets its fragment attach before the fragment
        // list is searched.
        detail.tabLayout.getTabAt(3).select();
        Harness.idle();
        View tab = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentPackages) tab = f.getView();
        }
        File folder = new File(Config.SD_CARD_PATH_WITH_FOLDER, Config.PORTFOLIO_FOLDER_NAME);
        for (int card = 0; card < FILES.length; card++) {
            File file = new File(folder, FILES[card]);
            // Each card starts with no local file, so the first tap takes the download path.
            assertFalse(file.exists());
            // Share with no local copy downloads it.
            tapAndDownload(tab.findViewById(BUTTONS[card][2]), file);
            // Because the share only downloaded the file, no chooser or other activity may have
            // started.
            assertNull(shadowOf(detail).getNextStartedActivity());

            click(tab.findViewById(BUTTONS[card][0]));
            Intent view = shadowOf(detail).getNextStartedActivity();
            assertEquals(ActPortfolioPDF.class.getName(), view.getComponent().getClassName());
            assertEquals(file.getPath(), view.getStringExtra(Constants.strPDFFile));
            // The viewer gets the path of the file that was just downloaded, together with the
            // title that title(card) works out.
            assertEquals(title(card), view.getStringExtra(Constants.strPDFName));
            // Only card 11 is opened in a real viewer; there the visible title must equal the file
            // name itself.
            if (card == 11) {
                ActPortfolioPDF viewer = Robolectric.buildActivity(ActPortfolioPDF.class, view).setup().get();
                assertEquals(FILES[card], ((TextView) viewer.findViewById(R.id.tvTitle)).getText().toString());
            }

            click(tab.findViewById(BUTTONS[card][2]));
            Intent chooser = shadowOf(detail).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // Now that the file exists, the share goes out as a content URI under the app's
            // provider authority, and its path ends with the card's file name.
            assertEquals("content", uri.getScheme());
            assertEquals("com.renladex.provider", uri.getAuthority());
            assertTrue(uri.getPath(), uri.getPath().endsWith("/" + FILES[card]));

            // Download fetches it again; View with no local copy downloads it too.
            assertTrue(file.delete());
            tapAndDownload(tab.findViewById(BUTTONS[card][1]), file);
            assertTrue(file.delete());
            tapAndDownload(tab.findViewById(BUTTONS[card][0]), file);
            // Like Share before it, View with no copy only downloads and opens nothing.
            assertNull(shadowOf(detail).getNextStartedActivity());
        }
    }
}
