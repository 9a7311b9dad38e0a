/*
 * Shows the portfolio screen, where five documents, each keyed by a Constants file-name and URL
 * pair, have view, download and share buttons, plus a graphics button that opens a web address.
 * Every document handler builds the same kind of local path from Config and Constants values. View
 * and share act on that local file when it exists, and otherwise start a DownloadFileAsync with
 * the file name, folder and remote URL; download always starts that task. View hands the file to
 * ActPortfolioPDF through ViewPDFToNextScreen, and share sends it as a FileProvider content URI.
 */
package com.renladex.portfolio;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.config.Config;
import com.sellebex.Constants;
import com.download.DownloadFileAsync;
import com.utils.ActivityUtils;
import com.utils.LogUtils;
import com.renladex.App;
import com.renladex.R;
import com.renladex.base.ActBase;

import java.io.File;

public class ActPortfolio extends ActBase {

    String TAG = "==ActPortfolio==";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Any exception in setup, including one from the base onCreate, is printed and swallowed,
        // so it is not thrown out of onCreate.
        try {
            super.onCreate(savedInstanceState);

            // The layout is inflated into llContainerSub, a container inherited from ActBase,
            // rather than set as the whole content view.
            ViewGroup.inflate(this, R.layout.act_portfolio, llContainerSub);
            // Binding comes after inflation because the @OnClick handlers below look up their
            // views by id in the layout just inflated into the container.
            ButterKnife.bind(this);

            LogUtils.showLogTAG(TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // Runs on every resume, not only on creation, so the selected menu id is set back to
            // PORTFOLIO whenever the user returns to this screen from another one.
            App.sharePrefrences.setPref(Constants.strMenuSelectedId, Config.PORTFOLIO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData() {

    }

    @Override
    public void initialisation() {
        try {
            // Only the title is set up here; the other ActBase hooks stay empty, and clicks come
            // from the @OnClick bindings instead.
            setBaseTitleText(getString(R.string.portfolio));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void classBody() {

    }

    @Override
    public void setClickEvents() {

    }

    @Override
    public void setApiData() {

    }

    @Override
    public void onBackPressed() {
        try {
            // Back shows ActBase's exit dialog instead of calling super.onBackPressed, so this key
            // does not finish the activity on its own.
            showExitDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens ActPortfolioPDF for one document, passing its display name, local file path and remote
     * URL as extras, tagged as coming from ActPortfolio. Each value is prefixed with an empty
     * string, so every extra is a String and a null argument arrives as the text null.
     */
    void ViewPDFToNextScreen(String pdfname, String pdfFile, String pdfURL) {
        Intent intent = new Intent(ActPortfolio.this, ActPortfolioPDF.class);
        intent.putExtra(Constants.ITAG_FROM, "ActPortfolio");
        intent.putExtra(Constants.strPDFName, "" + pdfname);
        intent.putExtra(Constants.strPDFFile, "" + pdfFile);
        intent.putExtra(Constants.strPDFURL, "" + pdfURL);
        ActivityUtils.myStartActivity(ActPortfolio.this, intent);
    }

    @OnClick(R.id.tvSolutionPortfolioView)
    void solutionPortfolioViewClick() {
        try {
            // Every handler builds the local copy path the same way: for a folder name P and a
            // file name N it is SD_CARD_PATH_WITH_FOLDER, then P, then N.pdf, joined by
            // File.separator.
            String CurrentFilepath = Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME;
            String CurrentFilename = "" + Constants.VBIZ_SOLUTIONS_PORTFOLIO_FILE_NAME + ".pdf";
            File fileWithinMyDir = new File(CurrentFilepath + File.separator + CurrentFilename);
            // Only existence is checked, so any file at that path is opened as this document. A
            // missing file sends the tap to the download branch instead of the viewer.
            if (fileWithinMyDir.exists()) {
                // The second argument rebuilds the same path from the same parts, so it names the
                // file just checked.
                ViewPDFToNextScreen("" + Constants.VBIZ_SOLUTIONS_PORTFOLIO_FILE_NAME, Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.VBIZ_SOLUTIONS_PORTFOLIO_FILE_NAME + ".pdf", "" + Constants.VBIZ_SOLUTIONS_PORTFOLIO);
            } else {
                // The download task takes the file name and the target folder as separate
                // arguments, followed by the remote URL. Nothing is opened on this tap.
                new DownloadFileAsync(ActPortfolio.this, Constants.VBIZ_SOLUTIONS_PORTFOLIO_FILE_NAME + ".pdf", Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, "" + Constants.VBIZ_SOLUTIONS_PORTFOLIO).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvSolutionPortfolioDownload)
    void solutionPortfolioDownloadClick() {
        try {
            // Starts a fresh download even if the file is already on disk; unlike view and share,
            // there is no exists check.
            new DownloadFileAsync(ActPortfolio.this, Constants.VBIZ_SOLUTIONS_PORTFOLIO_FILE_NAME + ".pdf", Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, "" + Constants.VBIZ_SOLUTIONS_PORTFOLIO).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvSolutionPortfolioShare)
    void solutionPortfolioShareClick() {
        try {
            String CurrentFilepath = Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME;
            String CurrentFilename = "" + Constants.VBIZ_SOLUTIONS_PORTFOLIO_FILE_NAME + ".pdf";
            File fileWithinMyDir = new File(CurrentFilepath + File.separator + CurrentFilename);
            if (fileWithinMyDir.exists()) {
                // The authority is the app's package name plus .provider and must match a
                // FileProvider the app declares. getUriForFile throws IllegalArgumentException for
                // a file outside that provider's configured paths, and the catch below only prints
                // it.
                Uri apkURI = FileProvider.getUriForFile(this, getApplicationContext()
                        .getPackageName() + ".provider", fileWithinMyDir);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The wildcard type leaves it to each receiving app to accept or refuse the
                // stream.
                shareIntent.setType("*/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, apkURI);
                // A chooser titled Share To is shown on every share instead of going to a default
                // app.
                startActivity(Intent.createChooser(shareIntent, "Share To"));

            } else {
                // With no local file, share only starts the same download as the download button
                // and sends nothing on this tap.
                new DownloadFileAsync(ActPortfolio.this, Constants.VBIZ_SOLUTIONS_PORTFOLIO_FILE_NAME + ".pdf", Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, "" + Constants.VBIZ_SOLUTIONS_PORTFOLIO).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvPrimePortfolioView)
    void primePortfolioViewClick() {
        try {
            // Same flow as the solutions view handler, using the prime file name for the local
            // path and the prime URL for the viewer or the download.
            String CurrentFilepath = Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME;
            String CurrentFilename = "" + Constants.VBIZ_PRIME_PORTFOLIO_FILE_NAME + ".pdf";
            File fileWithinMyDir = new File(CurrentFilepath + File.separator + CurrentFilename);
            if (fileWithinMyDir.exists()) {
                ViewPDFToNextScreen("" + Constants.VBIZ_PRIME_PORTFOLIO_FILE_NAME, Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.VBIZ_PRIME_PORTFOLIO_FILE_NAME + ".pdf", "" + Constants.VBIZ_PRIME_PORTFOLIO);
            } else {
                new DownloadFileAsync(ActPortfolio.this, Constants.VBIZ_PRIME_PORTFOLIO_FILE_NAME + ".pdf", Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, "" + Constants.VBIZ_PRIME_PORTFOLIO).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvPrimePortfolioDownload)
    void primePortfolioDownloadClick() {
        try {
            // Always downloads, as the solutions download button does.
            new DownloadFileAsync(ActPortfolio.this, Constants.VBIZ_PRIME_PORTFOLIO_FILE_NAME + ".pdf", Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, "" + Constants.VBIZ_PRIME_PORTFOLIO).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvPrimePortfolioShare)
    void primePortfolioShareClick() {
        try {
            String CurrentFilepath = Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME;
            String CurrentFilename = "" + Constants.VBIZ_PRIME_PORTFOLIO_FILE_NAME + ".pdf";
            File fileWithinMyDir = new File(CurrentFilepath + File.separator + CurrentFilename);
            // Same provider authority and path rules as the solutions share; a missing file again
            // falls through to a download.
            if (fileWithinMyDir.exists()) {
                Uri apkURI = FileProvider.getUriForFile(this, getApplicationContext()
                        .getPackageName() + ".provider", fileWithinMyDir);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("*/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, apkURI);
                startActivity(Intent.createChooser(shareIntent, "Share To"));

            } else {
                new DownloadFileAsync(ActPortfolio.this, Constants.VBIZ_PRIME_PORTFOLIO_FILE_NAME + ".pdf", Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, "" + Constants.VBIZ_PRIME_PORTFOLIO).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvWebsitePortfolioView)
    void websitePortfolioViewClick() {
        try {
            // Same view flow, keyed by WEBSITE_PORTFOLIO_FILE_NAME for the local file and
            // WEBSITE_PORTFOLIO for the remote URL.
            String CurrentFilepath = Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME;
            String CurrentFilename = "" + Constants.WEBSITE_PORTFOLIO_FILE_NAME + ".pdf";
            File fileWithinMyDir = new File(CurrentFilepath + File.separator + CurrentFilename);
            if (fileWithinMyDir.exists()) {
                ViewPDFToNextScreen("" + Constants.WEBSITE_PORTFOLIO_FILE_NAME, Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.WEBSITE_PORTFOLIO_FILE_NAME + ".pdf", "" + Constants.WEBSITE_PORTFOLIO);
            } else {
                new DownloadFileAsync(ActPortfolio.this, Constants.WEBSITE_PORTFOLIO_FILE_NAME + ".pdf", Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, "" + Constants.WEBSITE_PORTFOLIO).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvWebsitePortfolioDownload)
    void websitePortfolioDownloadClick() {
        try {
            // Unconditional download of the website document, whether or not it already exists.
            new DownloadFileAsync(ActPortfolio.this, Constants.WEBSITE_PORTFOLIO_FILE_NAME + ".pdf", Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, "" + Constants.WEBSITE_PORTFOLIO).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvWebsitePortfolioShare)
    void websitePortfolioShareClick() {
        try {
            String CurrentFilepath = Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME;
            String CurrentFilename = "" + Constants.WEBSITE_PORTFOLIO_FILE_NAME + ".pdf";
            File fileWithinMyDir = new File(CurrentFilepath + File.separator + CurrentFilename);
            // Shares the existing website file through the provider, or downloads it when it is
            // absent.
            if (fileWithinMyDir.exists()) {
                Uri apkURI = FileProvider.getUriForFile(this, getApplicationContext()
                        .getPackageName() + ".provider", fileWithinMyDir);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("*/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, apkURI);
                startActivity(Intent.createChooser(shareIntent, "Share To"));

            } else {
                new DownloadFileAsync(ActPortfolio.this, Constants.WEBSITE_PORTFOLIO_FILE_NAME + ".pdf", Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, "" + Constants.WEBSITE_PORTFOLIO).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvCrmPortfolioView)
    void crmPortfolioViewClick() {
        try {
            // Same view flow, keyed by CRM_PORTFOLIO_FILE_NAME for the local file and
            // CRM_PORTFOLIO for the remote URL.
            String CurrentFilepath = Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME;
            String CurrentFilename = "" + Constants.CRM_PORTFOLIO_FILE_NAME + ".pdf";
            File fileWithinMyDir = new File(CurrentFilepath + File.separator + CurrentFilename);
            if (fileWithinMyDir.exists()) {
                ViewPDFToNextScreen("" + Constants.CRM_PORTFOLIO_FILE_NAME, Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.CRM_PORTFOLIO_FILE_NAME + ".pdf", "" + Constants.CRM_PORTFOLIO);
            } else {
                new DownloadFileAsync(ActPortfolio.this, Constants.CRM_PORTFOLIO_FILE_NAME + ".pdf", Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, "" + Constants.CRM_PORTFOLIO).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvCrmPortfolioDownload)
    void crmPortfolioDownloadClick() {
        try {
            // Unconditional download of the CRM document, whether or not it already exists.
            new DownloadFileAsync(ActPortfolio.this, Constants.CRM_PORTFOLIO_FILE_NAME + ".pdf", Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, "" + Constants.CRM_PORTFOLIO).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvCrmPortfolioShare)
    void crmPortfolioShareClick() {
        try {
            String CurrentFilepath = Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME;
            String CurrentFilename = "" + Constants.CRM_PORTFOLIO_FILE_NAME + ".pdf";
            File fileWithinMyDir = new File(CurrentFilepath + File.separator + CurrentFilename);
            if (fileWithinMyDir.exists()) {
                // Shares the existing CRM file through the provider, or downloads it when it is
                // absent.
                Uri apkURI = FileProvider.getUriForFile(this, getApplicationContext()
                        .getPackageName() + ".provider", fileWithinMyDir);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("*/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, apkURI);
                startActivity(Intent.createChooser(shareIntent, "Share To"));

            } else {
                new DownloadFileAsync(ActPortfolio.this, Constants.CRM_PORTFOLIO_FILE_NAME + ".pdf", Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, "" + Constants.CRM_PORTFOLIO).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvMobilePortfolioView)
    void mobilePortfolioViewClick() {
        try {
            // Same view flow, keyed by MOBILE_PORTFOLIO_FILE_NAME for the local file and
            // MOBILE_PORTFOLIO for the remote URL.
            String CurrentFilepath = Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME;
            String CurrentFilename = "" + Constants.MOBILE_PORTFOLIO_FILE_NAME + ".pdf";
            File fileWithinMyDir = new File(CurrentFilepath + File.separator + CurrentFilename);
            if (fileWithinMyDir.exists()) {
                ViewPDFToNextScreen("" + Constants.MOBILE_PORTFOLIO_FILE_NAME, Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.MOBILE_PORTFOLIO_FILE_NAME + ".pdf", "" + Constants.MOBILE_PORTFOLIO);
            } else {
                new DownloadFileAsync(ActPortfolio.this, Constants.MOBILE_PORTFOLIO_FILE_NAME + ".pdf", Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, "" + Constants.MOBILE_PORTFOLIO).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvMobilePortfolioDownload)
    void mobilePortfolioDownloadClick() {
        try {
            // Unconditional download of the mobile document, whether or not it already exists.
            new DownloadFileAsync(ActPortfolio.this, Constants.MOBILE_PORTFOLIO_FILE_NAME + ".pdf", Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, "" + Constants.MOBILE_PORTFOLIO).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvMobilePortfolioShare)
    void mobilePortfolioShareClick() {
        try {
            String CurrentFilepath = Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME;
            String CurrentFilename = "" + Constants.MOBILE_PORTFOLIO_FILE_NAME + ".pdf";
            File fileWithinMyDir = new File(CurrentFilepath + File.separator + CurrentFilename);
            if (fileWithinMyDir.exists()) {
                // Shares the existing mobile file through the provider, or downloads it when it is
                // absent.
                Uri apkURI = FileProvider.getUriForFile(this, getApplicationContext()
                        .getPackageName() + ".provider", fileWithinMyDir);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("*/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, apkURI);
                startActivity(Intent.createChooser(shareIntent, "Share To"));

            } else {
                new DownloadFileAsync(ActPortfolio.this, Constants.MOBILE_PORTFOLIO_FILE_NAME + ".pdf", Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, "" + Constants.MOBILE_PORTFOLIO).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvGraphicsPortfolioDownload)
    void graphicsPortfolioView() {
        // The graphics button needs no local file: the URL in Constants.GRAPHICS_PORTFOLIO is
        // handed to whatever app handles ACTION_VIEW for it. This handler has no try/catch, so an
        // ActivityNotFoundException from startActivity, raised when no app can open the URI, is
        // not caught here.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(Constants.GRAPHICS_PORTFOLIO));
        startActivity(intent);
    }
}
