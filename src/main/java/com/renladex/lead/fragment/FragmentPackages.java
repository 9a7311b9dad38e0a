/*
 * Shows a set of portfolio cards, each with View, Download and Share buttons that ButterKnife
 * wires to the handlers below once onCreateView has inflated the layout. Each card takes one PDF
 * name from Constants and uses it twice: joined to a local folder built from Config, and appended
 * to Constants.VBIZ_PACKAGES_BASE_URL to make the remote address. View opens the local copy in
 * ActPortfolioPDF through ViewPDFToNextScreen, and Share hands it to other apps as a FileProvider
 * content URI. Both fall back to starting a DownloadFileAsync when the file is absent, while
 * Download always starts one. Every handler catches and prints its own exceptions.
 */
package com.renladex.lead.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.api.RetrofitClient;
import com.config.Config;
import com.sellebex.Constants;
import com.download.DownloadFileAsync;
import com.utils.ActivityUtils;
import com.utils.LogUtils;
import com.utils.view.PDialog;
import com.renladex.R;
import com.renladex.lead.LeadApiService;
import com.renladex.lead.model.LeadDetailInstallmentModel;
import com.renladex.portfolio.ActPortfolioPDF;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;

/**
 * Holds a lead id and an instalment list from its constructors, plus the view, dialog and API
 * service made in onCreateView; the click handlers read none of these fields, only Config,
 * Constants and the file system.
 */
public class FragmentPackages extends Fragment {
    /**
     * Printed through LogUtils.showLogTAG at the start of onCreateView, so each rebuild of this
     * screen's view shows up in the log.
     */
    String TAG = "==FragmentPackages==";
    /**
     * Root view inflated from R.layout.frag_packages and returned by onCreateView; it stays null
     * if inflation throws.
     */
    View viewFragment;
    /**
     * Progress dialog built and given colorPrimary in initialisation; it is null until
     * onCreateView has run.
     */
    PDialog pDialog;

    /**
     * Set by the one- and two-argument constructors and null after the empty one; Android also
     * uses the empty constructor when it recreates the fragment, and constructor arguments are not
     * saved across that.
     */
    String strLeadId;
    /**
     * Starts as an empty list, so it is non-null after the first two constructors; the third
     * constructor stores the caller's own list object, so later changes by the caller show here,
     * and passing null leaves it null.
     */
    ArrayList<LeadDetailInstallmentModel> arrayListInstalment = new ArrayList<>();
    /**
     * Retrofit proxy for LeadApiService, created in initialisation from the shared RetrofitClient.
     */
    LeadApiService apiService;
    Call callApiMethod;

    /**
     * The FragmentManager instantiates fragments through a public no-argument constructor when it
     * restores them, so this one has to stay.
     */
    public FragmentPackages() {
        // Required empty public constructor
    }

    /**
     * Stores only the lead id; the instalment list keeps its empty default.
     */
    public FragmentPackages(String strLeadId) {
        this.strLeadId = strLeadId;
    }

    /**
     * Stores the lead id and keeps a reference to the given instalment list rather than a copy.
     */
    public FragmentPackages(String strLeadId, ArrayList<LeadDetailInstallmentModel> arrayListInstalment) {
        this.strLeadId = strLeadId;
        this.arrayListInstalment = arrayListInstalment;

    }

    /**
     * Adds nothing to the base class; all setup lives in onCreateView and so runs again each time
     * the view is rebuilt.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout, binds the clicks, then runs initialisation and setData in that order.
     * An exception in any step is printed and the steps after it are skipped, so the returned view
     * can be null or have no click bindings.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        try {
            // Logs the tag first, so the entry appears even when a later step throws.
            LogUtils.showLogTAG(TAG);

            // attachToRoot is false because the FragmentManager adds the returned view to the
            // container itself; attaching it here as well would make that later add fail, since
            // the view would already have a parent.
            viewFragment = inflater.inflate(R.layout.frag_packages, container, false);
            // Binding has to follow inflation, because ButterKnife looks up each R.id named in an
            // @OnClick below inside viewFragment and attaches the method to it; without this call
            // none of the card buttons respond.
            ButterKnife.bind(this, viewFragment);

            // initialisation runs before setData so the dialog and API service already exist by
            // the time setData is called.
            initialisation();
            setData();

        } catch (Exception e) {
            // The failure is only printed; whatever viewFragment holds at this point is still
            // returned below.
            e.printStackTrace();
        }

        // Returning null here would leave the fragment with no view, which is what happens if
        // inflation itself failed.
        return viewFragment;
    }

    /**
     * Builds the dialog and the API service. getActivity() and getResources() are only usable
     * while the fragment is attached, which holds when this is called from onCreateView.
     */
    void initialisation() {
        try {
            pDialog = new PDialog(getActivity());
            pDialog.setColor(getResources().getColor(R.color.colorPrimary));
            // create returns an implementation whose methods map to the requests declared on
            // LeadApiService, using whatever Retrofit instance RetrofitClient.getRetrofitClient()
            // is configured with.
            apiService = RetrofitClient.getRetrofitClient().create(LeadApiService.class);

        } catch (Exception e) {
            // If the dialog step throws, the API service line is skipped as well and both fields
            // stay in their earlier state.
            e.printStackTrace();
        }
    }


    /**
     * Called once per view creation, after initialisation; its body is empty, so nothing from
     * strLeadId or arrayListInstalment reaches the screen.
     */
    void setData() {}


    /**
     * Opens ActPortfolioPDF for a PDF already on disk. pdfName is the title to show, pdfFile the
     * full local path and pdfUrl the remote address, and each View handler calls this only after
     * its exists() check has passed.
     */
    void ViewPDFToNextScreen(String pdfName, String pdfFile, String pdfUrl) {
        Intent newIntent = new Intent(getContext(), ActPortfolioPDF.class);
        // Sends the fixed text "ActPortfolio" under Constants.ITAG_FROM for the receiving screen
        // to read.
        newIntent.putExtra(Constants.ITAG_FROM, "ActPortfolio");
        // Prefixing "" makes each extra a String and turns a null argument into the four-letter
        // text "null" rather than a missing extra.
        newIntent.putExtra(Constants.strPDFName, "" + pdfName);
        newIntent.putExtra(Constants.strPDFFile, "" + pdfFile);
        newIntent.putExtra(Constants.strPDFURL, "" + pdfUrl);
        // The launch goes through ActivityUtils.myStartActivity with the host activity, not
        // through the fragment's own startActivity.
        ActivityUtils.myStartActivity(getActivity(), newIntent);
    }

    /*------------------------------------Packages------------------------------------------------*/
    @OnClick(R.id.rlSolutionPortView)
    void solutionPortfolioViewClick() {
        // View for Constants.FULL_PACKAGES_PDF_DOWNLOAD opens the local copy when one exists;
        // otherwise it only starts a download and does not call ViewPDFToNextScreen in this click.
        try {
            // The path is folder, separator and name. For example, a base of /s, a folder of p and
            // a file of f.pdf give /s/p/f.pdf, the same folder and name pair that the download
            // below receives as two separate arguments.
            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.FULL_PACKAGES_PDF_DOWNLOAD);
            // exists() only checks that something is at the path, not its size or completeness,
            // and nothing is cached, so a file deleted outside the app makes the next tap download
            // again.
            if (checkPdfFile.exists()) {
                // Title and file name are the same constant here. The URL is plain concatenation,
                // so the base has to end with a slash: base B/ and name f.pdf give B/f.pdf.
                ViewPDFToNextScreen(Constants.FULL_PACKAGES_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.FULL_PACKAGES_PDF_DOWNLOAD,
                        Constants.VBIZ_PACKAGES_BASE_URL + Constants.FULL_PACKAGES_PDF_DOWNLOAD);

            } else {
                // DownloadFileAsync receives the context, the file name, the target folder without
                // the file name and the full remote URL, and execute() starts it.
                new DownloadFileAsync(getContext(), "" + Constants.FULL_PACKAGES_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.FULL_PACKAGES_PDF_DOWNLOAD).execute();

            }
        } catch (Exception e) {
            // Any exception raised while building the path, launching the viewer or starting the
            // download is printed, and the click then ends.
            e.printStackTrace();
        }
    }

    /**
     * ButterKnife needs bound methods to be non-private, which is why every handler here uses
     * package access.
     */
    @OnClick(R.id.rlSolutionPortDownload)
    void solutionPortfolioDownloadClick() {
        // Download does not check whether the file already exists; it starts a new
        // DownloadFileAsync with the same name, folder and URL that View uses.
        try {
            new DownloadFileAsync(getContext(), "" + Constants.FULL_PACKAGES_PDF_DOWNLOAD,
                    Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.FULL_PACKAGES_PDF_DOWNLOAD).execute();

        } catch (Exception e) {
            // A failure to start the download is only printed, so the user sees nothing from this
            // handler.
            e.printStackTrace();
        }
    }


    /**
     * Share needs the file on disk, because it sends a content URI for the local file rather than
     * the remote URL.
     */
    @OnClick(R.id.rlSolutionPortShare)
    void solutionPortfolioShareClick() {
        try {

            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.FULL_PACKAGES_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", checkPdfFile);

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // createChooser shows the "Share To" picker on every tap instead of going straight
                // to a default app; a detached fragment has a null context here and throws, which
                // the catch absorbs.
                startActivity(Intent.createChooser(intent, "Share To"));
            } else {
                // With no local copy there is nothing to send, so this branch only starts the
                // download; the user taps Share again once it has finished.
                new DownloadFileAsync(getContext(), "" + Constants.FULL_PACKAGES_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.FULL_PACKAGES_PDF_DOWNLOAD).execute();

            }

        } catch (Exception e) {
            // Exceptions from the URI lookup or the chooser are printed and the click ends with
            // nothing shared.
            e.printStackTrace();
        }
    }
    /*------------------------------------Packages------------------------------------------------*/

    /*------------------------------------WEBSITE Appicatin------------------------------------------------*/
    @OnClick(R.id.rlWebsitePortView)
    void websitePortfolioViewClick() {
        // View for the website card follows the same check-then-open-or-download pattern as the
        // packages card.
        try {
            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.WEBSITE_DEVELOPMENT_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // Here the title is Constants.WEBSITE_PORTFOLIO_FILE_NAME, while the path and URL
                // use Constants.WEBSITE_DEVELOPMENT_PDF_DOWNLOAD, so the viewer is given a name
                // that can differ from the file it opens.
                ViewPDFToNextScreen(Constants.WEBSITE_PORTFOLIO_FILE_NAME,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.WEBSITE_DEVELOPMENT_PDF_DOWNLOAD,
                        Constants.VBIZ_PACKAGES_BASE_URL + Constants.WEBSITE_DEVELOPMENT_PDF_DOWNLOAD);

            } else {
                // The download uses WEBSITE_DEVELOPMENT_PDF_DOWNLOAD for both the local name and
                // the URL suffix, so the server file and the checked local file share one name.
                new DownloadFileAsync(getContext(), "" + Constants.WEBSITE_DEVELOPMENT_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.WEBSITE_DEVELOPMENT_PDF_DOWNLOAD).execute();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rlWebsitePortDownload)
    void websitePortfolioDownloadClick() {
        try {
            // Each tap creates its own DownloadFileAsync, so repeated taps start separate
            // downloads of the same file into the same folder.
            new DownloadFileAsync(getContext(), "" + Constants.WEBSITE_DEVELOPMENT_PDF_DOWNLOAD,
                    Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.WEBSITE_DEVELOPMENT_PDF_DOWNLOAD).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.rlWebsitePortShare)
    void websitePortfolioShareClick() {
        try {

            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.WEBSITE_DEVELOPMENT_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // This and the later Share handlers take the package name from getActivity()
                // rather than getContext(); both report the same application package, so the
                // authority matches the packages card's.
                Uri uri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".provider", checkPdfFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Share To"));
            } else {
                // The missing-file branch starts a download exactly as the Download button does.
                new DownloadFileAsync(getContext(), "" + Constants.WEBSITE_DEVELOPMENT_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.WEBSITE_DEVELOPMENT_PDF_DOWNLOAD).execute();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*------------------------------------WEBSITE Appicatin------------------------------------------------*/

    /*------------------------------------CRM Appicatin------------------------------------------------*/
    @OnClick(R.id.rlCRMPortView)
    void crmPortfolioViewClick() {
        // CRM card: View, Download and Share look for and fetch Constants.CRM_DEVELOPMENT_PDF_DOWNLOAD in
        // the portfolio folder.
        try {
            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.CRM_DEVELOPMENT_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // Title, path and URL all come from the one constant, so changing the CRM file's
                // name needs a change to Constants.CRM_DEVELOPMENT_PDF_DOWNLOAD only.
                ViewPDFToNextScreen(Constants.CRM_DEVELOPMENT_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.CRM_DEVELOPMENT_PDF_DOWNLOAD,
                        Constants.VBIZ_PACKAGES_BASE_URL + Constants.CRM_DEVELOPMENT_PDF_DOWNLOAD);

            } else {
                new DownloadFileAsync(getContext(), "" + Constants.CRM_DEVELOPMENT_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.CRM_DEVELOPMENT_PDF_DOWNLOAD).execute();

            }
        } catch (Exception e) {
            // A failure here leaves the screen unchanged apart from the printed stack trace.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rlCRMPortDownload)
    void crmPortfolioDownloadClick() {
        try {
            // Starts the CRM download whether or not a local copy is already present.
            new DownloadFileAsync(getContext(), "" + Constants.CRM_DEVELOPMENT_PDF_DOWNLOAD,
                    Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.CRM_DEVELOPMENT_PDF_DOWNLOAD).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.rlCRMPortShare)
    void crmPortfolioShareClick() {
        try {

            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.CRM_DEVELOPMENT_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // getActivity() returns null once the fragment is detached, so a late tap throws
                // here and is caught below without sharing.
                Uri uri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".provider", checkPdfFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Share To"));
            } else {
                // Only this branch runs when the CRM file is missing; the chooser code above is
                // skipped entirely.
                new DownloadFileAsync(getContext(), "" + Constants.CRM_DEVELOPMENT_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.CRM_DEVELOPMENT_PDF_DOWNLOAD).execute();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*------------------------------------CRM Appicatin------------------------------------------------*/


    /*------------------------------------ANDROIDAPP------------------------------------------------*/
    @OnClick(R.id.rlMobile_PortView)
    void rlMobile_PortView() {
        try {
            // Although the handler names say Mobile, every button in this block uses
            // Constants.HYBRID_APP_DEVELOPMENT_PDF_DOWNLOAD, a different constant from the one the
            // relAnLayMobilePortfolio buttons use.
            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.HYBRID_APP_DEVELOPMENT_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // The hybrid file name is used as the title as well as for the path and the URL.
                ViewPDFToNextScreen(Constants.HYBRID_APP_DEVELOPMENT_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.HYBRID_APP_DEVELOPMENT_PDF_DOWNLOAD,
                        Constants.VBIZ_PACKAGES_BASE_URL + Constants.HYBRID_APP_DEVELOPMENT_PDF_DOWNLOAD);

            } else {
                // A missing hybrid file starts a download; the viewer opens only on a later View
                // tap that finds the file.
                new DownloadFileAsync(getContext(), "" + Constants.HYBRID_APP_DEVELOPMENT_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.HYBRID_APP_DEVELOPMENT_PDF_DOWNLOAD).execute();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rlMobile_PortDownload)
    void mobilePortfolioDownloadClick() {
        try {
            // Download for the hybrid file has the same arguments as the fallback in View and
            // Share above.
            new DownloadFileAsync(getContext(), "" + Constants.HYBRID_APP_DEVELOPMENT_PDF_DOWNLOAD,
                    Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.HYBRID_APP_DEVELOPMENT_PDF_DOWNLOAD).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.rlMobile_PortShare)
    void mobilePortfolioShareClick() {
        try {

            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.HYBRID_APP_DEVELOPMENT_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // The file passed to FileProvider is the same File object just checked with
                // exists(), so the URI points at the path that was found.
                Uri uri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".provider", checkPdfFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Share To"));
            } else {
                // Starts the hybrid download when there is nothing to share.
                new DownloadFileAsync(getContext(), "" + Constants.HYBRID_APP_DEVELOPMENT_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.HYBRID_APP_DEVELOPMENT_PDF_DOWNLOAD).execute();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*------------------------------------ANDROIDAPP------------------------------------------------*/

    /*------------------------------------AndroidMobile App------------------------------------------------*/

    @OnClick(R.id.relAnLayMobilePortfolioView)
    void AndroidmobilePortfolioViewClick() {
        try {
            // Looks for Constants.ANDROID_DESIGN_PDF_DOWNLOAD, the file behind the
            // relAnLayMobilePortfolio buttons.
            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.ANDROID_DESIGN_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // As on the website card, the title is Constants.MOBILE_PORTFOLIO_FILE_NAME, while
                // the local path and the URL both end in ANDROID_DESIGN_PDF_DOWNLOAD.
                ViewPDFToNextScreen(Constants.MOBILE_PORTFOLIO_FILE_NAME,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.ANDROID_DESIGN_PDF_DOWNLOAD,
                        Constants.VBIZ_PACKAGES_BASE_URL + Constants.ANDROID_DESIGN_PDF_DOWNLOAD);

            } else {
                // The missing-file fallback fetches the same ANDROID_DESIGN_PDF_DOWNLOAD that View
                // was looking for.
                new DownloadFileAsync(getContext(), "" + Constants.ANDROID_DESIGN_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.ANDROID_DESIGN_PDF_DOWNLOAD).execute();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.relAnLayMobilePortfolioDownload)
    void AndroidmobilePortfolioDownloadClick() {
        try {
            // Download here repeats the fallback call of the View handler above, with identical
            // arguments.
            new DownloadFileAsync(getContext(), "" + Constants.ANDROID_DESIGN_PDF_DOWNLOAD,
                    Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.ANDROID_DESIGN_PDF_DOWNLOAD).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.relAnLayMobilePortfolioShare)
    void AndroidmobilePortfolioShareClick() {
        try {

            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.ANDROID_DESIGN_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // The share URI covers only ANDROID_DESIGN_PDF_DOWNLOAD, not any other file in the
                // portfolio folder.
                Uri uri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".provider", checkPdfFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Share To"));
            } else {
                new DownloadFileAsync(getContext(), "" + Constants.ANDROID_DESIGN_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.ANDROID_DESIGN_PDF_DOWNLOAD).execute();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*------------------------------------AndroidMobile App------------------------------------------------*/

    /*------------------------------------GRAPHICS App------------------------------------------------*/
    @OnClick(R.id.rlGraphics_PortView)
    void graphicsPortfolioView() {
        try {
            // Graphics card: all three buttons use Constants.GRAPHIC_DESIGN_PDF_DOWNLOAD as both
            // the local file name and the URL suffix.
            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.GRAPHIC_DESIGN_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // Opens the viewer only when the graphics file was found; the else branch never
                // reaches ActPortfolioPDF.
                ViewPDFToNextScreen(Constants.GRAPHIC_DESIGN_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.GRAPHIC_DESIGN_PDF_DOWNLOAD,
                        Constants.VBIZ_PACKAGES_BASE_URL + Constants.GRAPHIC_DESIGN_PDF_DOWNLOAD);

            } else {
                new DownloadFileAsync(getContext(), "" + Constants.GRAPHIC_DESIGN_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.GRAPHIC_DESIGN_PDF_DOWNLOAD).execute();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rlGraphics_PortDownload)
    void rlGraphics_PortDownload() {
        try {
            // Starts the graphics download on every tap, even while an earlier download of it may
            // still be running.
            new DownloadFileAsync(getContext(), "" + Constants.GRAPHIC_DESIGN_PDF_DOWNLOAD,
                    Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.GRAPHIC_DESIGN_PDF_DOWNLOAD).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.rlGraphics_PortShare)
    void rlGraphics_PortShare() {
        try {
            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.GRAPHIC_DESIGN_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // The content URI for the graphics file uses the same authority as every other
                // card, so one provider declaration serves all of them.
                Uri uri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".provider", checkPdfFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Share To"));
            } else {
                // No graphics file means no share; this only starts fetching it.
                new DownloadFileAsync(getContext(), "" + Constants.GRAPHIC_DESIGN_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.GRAPHIC_DESIGN_PDF_DOWNLOAD).execute();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*------------------------------------GRAPHICS App------------------------------------------------*/

    /*------------------------------------PersonalWebsitewebsite App------------------------------------------------*/
    @OnClick(R.id.rlPersonal_PortView)
    void rlPersonal_PortView() {
        try {
            // Personal website card: every button resolves Constants.PERSONAL_WEBSITE_PDF_DOWNLOAD
            // inside the portfolio folder.
            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.PERSONAL_WEBSITE_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // The title passed on equals the file name constant, unlike the website and
                // Android design cards.
                ViewPDFToNextScreen(Constants.PERSONAL_WEBSITE_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.PERSONAL_WEBSITE_PDF_DOWNLOAD,
                        Constants.VBIZ_PACKAGES_BASE_URL + Constants.PERSONAL_WEBSITE_PDF_DOWNLOAD);

            } else {
                new DownloadFileAsync(getContext(), "" + Constants.PERSONAL_WEBSITE_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.PERSONAL_WEBSITE_PDF_DOWNLOAD).execute();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rlPersonal_PortDownload)
    void rlPersonal_PortDownload() {
        try {
            // The folder argument stops at PORTFOLIO_FOLDER_NAME; the file name travels separately
            // as the second argument.
            new DownloadFileAsync(getContext(), "" + Constants.PERSONAL_WEBSITE_PDF_DOWNLOAD,
                    Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.PERSONAL_WEBSITE_PDF_DOWNLOAD).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.rlPersonal_PortShare)
    void rlPersonal_PortShare() {
        try {
            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.PERSONAL_WEBSITE_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                Uri uri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".provider", checkPdfFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Share To"));
            } else {
                // Starts the personal website download instead of sharing when the file is absent.
                new DownloadFileAsync(getContext(), "" + Constants.PERSONAL_WEBSITE_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.PERSONAL_WEBSITE_PDF_DOWNLOAD).execute();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*------------------------------------PersonalWebsitewebsite App------------------------------------------------*/

    /*------------------------------------ECOMMERCE App------------------------------------------------*/
    @OnClick(R.id.rlEcommerce_PortView)
    void rlEcommerce_PortView() {
        try {
            // E-commerce card, using the constant as named,
            // Constants.ECOMMERECE_WEBSITE_PDF_DOWNLOAD, for the check, the title and the URL.
            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.ECOMMERECE_WEBSITE_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                ViewPDFToNextScreen(Constants.ECOMMERECE_WEBSITE_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.ECOMMERECE_WEBSITE_PDF_DOWNLOAD,
                        Constants.VBIZ_PACKAGES_BASE_URL + Constants.ECOMMERECE_WEBSITE_PDF_DOWNLOAD);

            } else {
                // The fallback download writes into the portfolio folder that the exists() check
                // above looks in.
                new DownloadFileAsync(getContext(), "" + Constants.ECOMMERECE_WEBSITE_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.ECOMMERECE_WEBSITE_PDF_DOWNLOAD).execute();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rlEcommerce_PortDownload)
    void rlEcommerce_PortDownload() {
        try {
            // Repeated Download taps on this card each start a separate fetch of the e-commerce
            // file.
            new DownloadFileAsync(getContext(), "" + Constants.ECOMMERECE_WEBSITE_PDF_DOWNLOAD,
                    Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.ECOMMERECE_WEBSITE_PDF_DOWNLOAD).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.rlEcommerce_PortShare)
    void rlEcommerce_PortShare() {
        try {
            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.ECOMMERECE_WEBSITE_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // Shares the e-commerce file only when the check above found it on disk.
                Uri uri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".provider", checkPdfFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Share To"));
            } else {
                new DownloadFileAsync(getContext(), "" + Constants.ECOMMERECE_WEBSITE_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.ECOMMERECE_WEBSITE_PDF_DOWNLOAD).execute();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*------------------------------------ECOMMERCE App------------------------------------------------*/

    /*------------------------------------Blog Appicatin------------------------------------------------*/

    @OnClick(R.id.rlBlog_PortView)
    void rlBlog_PortView() {
        try {
            // Blog card: all three buttons use Constants.BLOG_DEVELOPMENT_PDF_DOWNLOAD.
            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.BLOG_DEVELOPMENT_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // The viewer gets the blog file name as its title, its full local path, and the
                // remote URL made from the same name.
                ViewPDFToNextScreen(Constants.BLOG_DEVELOPMENT_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.BLOG_DEVELOPMENT_PDF_DOWNLOAD,
                        Constants.VBIZ_PACKAGES_BASE_URL + Constants.BLOG_DEVELOPMENT_PDF_DOWNLOAD);

            } else {
                new DownloadFileAsync(getContext(), "" + Constants.BLOG_DEVELOPMENT_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.BLOG_DEVELOPMENT_PDF_DOWNLOAD).execute();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rlBlog_PortDownload)
    void rlBlog_PortDownload() {
        try {
            // Download for the blog file, with no existence check.
            new DownloadFileAsync(getContext(), "" + Constants.BLOG_DEVELOPMENT_PDF_DOWNLOAD,
                    Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.BLOG_DEVELOPMENT_PDF_DOWNLOAD).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.rlBlog_PortShare)
    void rlBlog_PortShare() {
        try {

            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.BLOG_DEVELOPMENT_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // The package name plus ".provider" forms the authority, for example a package a.b
                // gives a.b.provider.
                Uri uri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".provider", checkPdfFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Share To"));
            } else {
                // Fetches the blog file when Share finds nothing to send.
                new DownloadFileAsync(getContext(), "" + Constants.BLOG_DEVELOPMENT_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.BLOG_DEVELOPMENT_PDF_DOWNLOAD).execute();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*------------------------------------Blog Appicatin------------------------------------------------*/

    /*------------------------------------IOS Development------------------------------------------------*/

    @OnClick(R.id.rliOS_PortView)
    void rliOS_PortView() {
        try {
            // iOS card: all three buttons use Constants.IOS_APP_DEVELOPMENT_PDF_DOWNLOAD.
            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.IOS_APP_DEVELOPMENT_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // Opens the iOS file through the same ViewPDFToNextScreen helper as every other
                // card.
                ViewPDFToNextScreen(Constants.IOS_APP_DEVELOPMENT_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.IOS_APP_DEVELOPMENT_PDF_DOWNLOAD,
                        Constants.VBIZ_PACKAGES_BASE_URL + Constants.IOS_APP_DEVELOPMENT_PDF_DOWNLOAD);

            } else {
                new DownloadFileAsync(getContext(), "" + Constants.IOS_APP_DEVELOPMENT_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.IOS_APP_DEVELOPMENT_PDF_DOWNLOAD).execute();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rliOS_PortDownload)
    void rliOS_PortDownload() {
        try {
            // Starts the iOS download regardless of any existing local copy.
            new DownloadFileAsync(getContext(), "" + Constants.IOS_APP_DEVELOPMENT_PDF_DOWNLOAD,
                    Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.IOS_APP_DEVELOPMENT_PDF_DOWNLOAD).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.rliOS_PortShare)
    void rliOS_PortShare() {
        try {

            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.IOS_APP_DEVELOPMENT_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // An exception here, whether from a missing manifest provider or a path outside
                // its configured roots, is only printed below.
                Uri uri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".provider", checkPdfFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Share To"));
            } else {
                // Starts the iOS download in place of sharing.
                new DownloadFileAsync(getContext(), "" + Constants.IOS_APP_DEVELOPMENT_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.IOS_APP_DEVELOPMENT_PDF_DOWNLOAD).execute();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*------------------------------------IOS Development------------------------------------------------*/



    /*------------------------------------Payment Collection-----------------------------------------------*/

    @OnClick(R.id.rlPC_PortView)
    void rlPC_PortView() {
        try {
            // Payment collection card: all three buttons use
            // Constants.PAYMENT_COLLECTION_PDF_DOWNLOAD.
            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.PAYMENT_COLLECTION_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // The title, path and URL all come from PAYMENT_COLLECTION_PDF_DOWNLOAD, so the
                // local and remote names have to match.
                ViewPDFToNextScreen(Constants.PAYMENT_COLLECTION_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.PAYMENT_COLLECTION_PDF_DOWNLOAD,
                        Constants.VBIZ_PACKAGES_BASE_URL + Constants.PAYMENT_COLLECTION_PDF_DOWNLOAD);

            } else {
                new DownloadFileAsync(getContext(), "" + Constants.PAYMENT_COLLECTION_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.PAYMENT_COLLECTION_PDF_DOWNLOAD).execute();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rlPC_PortDownload)
    void rlPC_PortDownload() {
        try {
            // Download for the payment collection file, with the same folder and URL as its View
            // fallback.
            new DownloadFileAsync(getContext(), "" + Constants.PAYMENT_COLLECTION_PDF_DOWNLOAD,
                    Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.PAYMENT_COLLECTION_PDF_DOWNLOAD).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.rlPC_PortShare)
    void rlPC_PortShare() {
        try {

            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.PAYMENT_COLLECTION_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // Builds the content URI for the payment collection file only after exists() has
                // returned true.
                Uri uri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".provider", checkPdfFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Share To"));
            } else {
                // Starts fetching the payment collection file when there is nothing yet to share.
                new DownloadFileAsync(getContext(), "" + Constants.PAYMENT_COLLECTION_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.PAYMENT_COLLECTION_PDF_DOWNLOAD).execute();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*------------------------------------Payment Collection-----------------------------------------------*/



    /*------------------------------------UI UX Development-----------------------------------------------*/

    @OnClick(R.id.rlUi_PortView)
    void rlUi_PortView() {
        try {
            // UI/UX card: all three buttons use Constants.UI_UX_DESIGN_PDF_DOWNLOAD.
            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.UI_UX_DESIGN_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // The viewer receives the UI/UX file name as the title, unchanged.
                ViewPDFToNextScreen(Constants.UI_UX_DESIGN_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.UI_UX_DESIGN_PDF_DOWNLOAD,
                        Constants.VBIZ_PACKAGES_BASE_URL + Constants.UI_UX_DESIGN_PDF_DOWNLOAD);

            } else {
                new DownloadFileAsync(getContext(), "" + Constants.UI_UX_DESIGN_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.UI_UX_DESIGN_PDF_DOWNLOAD).execute();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rlUi_PortDownload)
    void rlUi_PortDownload() {
        try {
            // Download for the UI/UX file; the exists() check belongs only to View and Share.
            new DownloadFileAsync(getContext(), "" + Constants.UI_UX_DESIGN_PDF_DOWNLOAD,
                    Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.UI_UX_DESIGN_PDF_DOWNLOAD).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.rlUi_PortShare)
    void rlUi_PortShare() {
        try {

            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.UI_UX_DESIGN_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // Shares the UI/UX file through the same provider authority and chooser as the
                // other cards.
                Uri uri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".provider", checkPdfFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Share To"));
            } else {
                // Starts the UI/UX download when Share finds no local copy.
                new DownloadFileAsync(getContext(), "" + Constants.UI_UX_DESIGN_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.UI_UX_DESIGN_PDF_DOWNLOAD).execute();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*------------------------------------UI UX Development-----------------------------------------------*/



    /*------------------------------------Digital Marketing-----------------------------------------------*/

    @OnClick(R.id.rlDM_PortView)
    void rlDM_PortView() {
        try {
            // Digital marketing card: all three buttons use
            // Constants.DIGITAL_MARKETING_PDF_DOWNLOAD.
            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.DIGITAL_MARKETING_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // Opens the digital marketing file only when it is present at the joined path.
                ViewPDFToNextScreen(Constants.DIGITAL_MARKETING_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.DIGITAL_MARKETING_PDF_DOWNLOAD,
                        Constants.VBIZ_PACKAGES_BASE_URL + Constants.DIGITAL_MARKETING_PDF_DOWNLOAD);

            } else {
                new DownloadFileAsync(getContext(), "" + Constants.DIGITAL_MARKETING_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.DIGITAL_MARKETING_PDF_DOWNLOAD).execute();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rlDM_PortDownload)
    void rlDM_PortDownload() {
        try {
            // Download for the digital marketing file, using the same remote URL pattern of base
            // plus name.
            new DownloadFileAsync(getContext(), "" + Constants.DIGITAL_MARKETING_PDF_DOWNLOAD,
                    Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.DIGITAL_MARKETING_PDF_DOWNLOAD).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.rlDM_PortShare)
    void rlDM_PortShare() {
        try {

            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.DIGITAL_MARKETING_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // The URI is created for the digital marketing file just confirmed to exist.
                Uri uri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".provider", checkPdfFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Share To"));
            } else {
                // With no local file, this only starts the digital marketing download.
                new DownloadFileAsync(getContext(), "" + Constants.DIGITAL_MARKETING_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.DIGITAL_MARKETING_PDF_DOWNLOAD).execute();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*------------------------------------Digital Marketing-----------------------------------------------*/






    /*------------------------------------SEO Packages-----------------------------------------------*/

    @OnClick(R.id.rlSEO_PortView)
    void rlSEO_PortView() {
        try {
            // SEO card: all three buttons use Constants.SEO_PACKAGES_PDF_DOWNLOAD.
            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.SEO_PACKAGES_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // The SEO file name serves as the title, the last path segment and the URL suffix.
                ViewPDFToNextScreen(Constants.SEO_PACKAGES_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.SEO_PACKAGES_PDF_DOWNLOAD,
                        Constants.VBIZ_PACKAGES_BASE_URL + Constants.SEO_PACKAGES_PDF_DOWNLOAD);

            } else {
                new DownloadFileAsync(getContext(), "" + Constants.SEO_PACKAGES_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.SEO_PACKAGES_PDF_DOWNLOAD).execute();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rlSEO_PortDownload)
    void rlSEO_PortDownload() {
        try {
            // Download for the SEO file, started afresh on every tap.
            new DownloadFileAsync(getContext(), "" + Constants.SEO_PACKAGES_PDF_DOWNLOAD,
                    Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.SEO_PACKAGES_PDF_DOWNLOAD).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.rlSEO_PortShare)
    void rlSEO_PortShare() {
        try {

            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.SEO_PACKAGES_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                Uri uri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".provider", checkPdfFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Share To"));
            } else {
                // Starts the SEO download when Share has nothing to send.
                new DownloadFileAsync(getContext(), "" + Constants.SEO_PACKAGES_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.SEO_PACKAGES_PDF_DOWNLOAD).execute();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*------------------------------------SEO Packages-----------------------------------------------*/


    /*------------------------------------AMR-----------------------------------------------*/

    @OnClick(R.id.rlAMR_PortView)
    void rlAMR_PortView() {
        try {
            // AMR card: all three buttons use the constant as named,
            // Constants.APPOROX_MARKET_RATE_COMPRESSED_PDF_DOWNLOAD.
            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.APPOROX_MARKET_RATE_COMPRESSED_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // The AMR title, path and URL all derive from the one constant, like most cards
                // except the website and Android design ones.
                ViewPDFToNextScreen(Constants.APPOROX_MARKET_RATE_COMPRESSED_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.APPOROX_MARKET_RATE_COMPRESSED_PDF_DOWNLOAD,
                        Constants.VBIZ_PACKAGES_BASE_URL + Constants.APPOROX_MARKET_RATE_COMPRESSED_PDF_DOWNLOAD);

            } else {
                new DownloadFileAsync(getContext(), "" + Constants.APPOROX_MARKET_RATE_COMPRESSED_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.APPOROX_MARKET_RATE_COMPRESSED_PDF_DOWNLOAD).execute();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rlAMR_PortDownload)
    void rlAMR_PortDownload() {
        try {
            // Download for the AMR file, with the same arguments as the fallbacks in its View and
            // Share handlers.
            new DownloadFileAsync(getContext(), "" + Constants.APPOROX_MARKET_RATE_COMPRESSED_PDF_DOWNLOAD,
                    Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.APPOROX_MARKET_RATE_COMPRESSED_PDF_DOWNLOAD).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.rlAMR_PortShare)
    void rlAMR_PortShare() {
        try {

            File checkPdfFile = new File(Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME + File.separator + Constants.APPOROX_MARKET_RATE_COMPRESSED_PDF_DOWNLOAD);
            if (checkPdfFile.exists()) {
                // Shares the AMR file through FileProvider only after the exists() check has
                // passed.
                Uri uri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".provider", checkPdfFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Share To"));
            } else {
                // Starts the AMR download in place of sharing when no local copy is found.
                new DownloadFileAsync(getContext(), "" + Constants.APPOROX_MARKET_RATE_COMPRESSED_PDF_DOWNLOAD,
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME, Constants.VBIZ_PACKAGES_BASE_URL + Constants.APPOROX_MARKET_RATE_COMPRESSED_PDF_DOWNLOAD).execute();

            }

        } catch (Exception e) {
            // As in every handler in this class, the exception is printed and the click ends
            // without any message to the user.
            e.printStackTrace();
        }
    }
    /*------------------------------------AMR-----------------------------------------------*/


}
