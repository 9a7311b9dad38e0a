/*
 * Checks what the shared base screen does on the portfolio screens under Robolectric: the menu
 * button opens and closes the drawer, a sub-screen swaps the menu for a back button, and
 * downloadPortfolio saves only the portfolio files not already in the folder. Every test first
 * runs setUp, which points the app at the server before registering and signing in a user and
 * preparing app storage. Every test ends with an idle of the looper, so queued work does not run
 * into the next test.
 */
package com.renladex.base;

import static com.renladex.Harness.click;
import static com.renladex.Harness.waitFor;
import static com.renladex.portfolio.ActPortfolioTest.folder;
import static com.renladex.portfolio.ActPortfolioTest.saved;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renladex.Harness;
import com.renladex.portfolio.ActPortfolio;
import com.renladex.portfolio.ActPortfolioPDF;
import com.renladex.portfolio.ActPortfolioTest;
import com.sellebex.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/** The shell's jobs on the portfolio screens: the menu button, the back button, the portfolio pre-download. */
@RunWith(RobolectricTestRunner.class)
public class ScreenShellTest {

    @Before
    public void setUp() throws Exception {
        Harness.pointAppAtServer();
        Harness.signIn(Harness.register("Ravi", "VBA"));
        ActPortfolioTest.appStorage();
    }

    @After
    public void tearDown() {
        Harness.idle();
    }

    /** Plays the frames of the drawer's slide, which Robolectric does not draw. */
    static void slide(DrawerLayout drawer) {
        // Sixty frames of 16 ms move the main looper's clock on by 960 ms. After each frame,
        // computeScroll lets the drawer move its panel by the time that has passed, so
        // isDrawerOpen sees the finished slide and not its first step.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        Harness.idle();
    }

    @Test
    public void menuButtonTogglesTheDrawerAndASubScreenHasBackInstead() {
        BaseActivity portfolio = Robolectric.buildActivity(ActPortfolio.class).setup().get();
        click(portfolio.rlMenu);
        slide(portfolio.drawer);
        assertTrue(portfolio.drawer.isDrawerOpen(portfolio.left_drawer));
        click(portfolio.rlMenu);
        slide(portfolio.drawer);
        assertFalse(portfolio.drawer.isDrawerOpen(portfolio.left_drawer));

        // A portfolio sub-screen must hide the menu and lock the drawer closed, so the back button
        // is its only way out, and clicking it finishes the activity.
        BaseActivity pdf = Robolectric.buildActivity(ActPortfolioPDF.class).setup().get();
        assertEquals(View.GONE, pdf.rlMenu.getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, pdf.drawer.getDrawerLockMode(pdf.left_drawer));
        click(pdf.rlBack);
        assertTrue(pdf.isFinishing());
    }

    @Test
    public void downloadPortfolioFetchesTheMissingOnesOnly() throws Exception {
        // Emptying the folder first means the final count of five and each exists check depend on
        // this run alone. listFiles gives null when the folder does not exist, and the loop
        // condition allows for that.
        File[] old = folder().listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        folder().mkdirs();
        File present = saved(Constants.VBIZ_PRIME_PORTFOLIO_FILE_NAME);
        Files.write(present.toPath(), "kept".getBytes("UTF-8"));

        BaseActivity screen = Robolectric.buildActivity(ActPortfolio.class).setup().get();
        screen.downloadPortfolio();

        for (Object[] card : ActPortfolioTest.CARDS) {
            byte[] expected = ActPortfolioTest.served((String) card[4]);
            File saved = saved((String) card[3]);
            // The pre-written file passes at once through the equals test, since its content is
            // not the served bytes. Every other card file must exist with exactly the served
            // content before the wait ends.
            waitFor(() -> saved.equals(present) || saved.exists() && Arrays.equals(expected, Files.readAllBytes(saved.toPath())));
        }
        // The pre-written file still holds its own bytes, so the download skipped it and did not
        // overwrite it.
        assertArrayEquals("kept".getBytes("UTF-8"), Files.readAllBytes(present.toPath()));
        assertEquals(5, folder().listFiles().length);
    }
}
