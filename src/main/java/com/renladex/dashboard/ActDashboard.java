/*
 * Runs the home dashboard screen, which shows lead counts, sales, commission and associate totals
 * for a chosen date range, along with a notification badge and a profile-completion message. Each
 * time the screen comes back to the front, it fires three separate Retrofit requests: dashboard
 * stats, the notification list and the profile. Their callbacks write straight into the bound
 * views, and the profile callback also writes into App.sharePrefrences. The date range lives in
 * strFromDate and strToDate, and the two date pickers check a new pick against the other end
 * before refetching only the stats. Taps on cards and counts open the lead, filter, team and
 * notification screens, tagged with this screen as the source.
 */
package com.renladex.dashboard;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.api.RetrofitClient;
import com.config.Config;
import com.config.WebConfig;
import com.sellebex.Constants;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.utils.ActivityUtils;
import com.utils.DateUtil;
import com.utils.FolderUtils;
import com.utils.ImageUtils;
import com.utils.LogUtils;
import com.utils.NetworkUtils;
import com.utils.NotNullUtils;
import com.utils.PlayStoreVersionUpdateUtils;
import com.utils.SnackbarUtils;
import com.utils.view.BoldTextView;
import com.utils.view.PDialog;
import com.utils.view.RegTextView;
import com.utils.view.SemiBoldTextView;
import com.renladex.App;
import com.renladex.R;
import com.renladex.base.ActBase;
import com.renladex.dashboard.response.DashboardResponse;
import com.renladex.lead.ActLead;
import com.renladex.lead.ActLeadSearchFilter;
import com.renladex.notification.ActNotification;
import com.renladex.notification.NotificationApiService;
import com.renladex.notification.response.NotificationResposne;
import com.renladex.profile.ProfileApiService;
import com.renladex.profile.model.ProfileModel;
import com.renladex.profile.response.ProfileResponse;
import com.renladex.team.ActTeam;

import java.text.DecimalFormat;
import java.util.Calendar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActDashboard extends ActBase {
    @BindView(R.id.rlSubCounter)
    RelativeLayout rlSubCounter;
    @BindView(R.id.tvSubReqCounterSub)
    BoldTextView tvSubReqCounterSub;
    @BindView(R.id.tvTitleSub)
    BoldTextView tvTitleSub;
    @BindView(R.id.rlMenuSub)
    RelativeLayout rlMenuSub;
    @BindView(R.id.rlMenuNotification)
    RelativeLayout rlMenuNotification;
    @BindView(R.id.tvTotalLead)
    BoldTextView tvTotalLead;
    @BindView(R.id.tvDoneLead)
    BoldTextView tvDoneLead;
    @BindView(R.id.tvCloseLead)
    BoldTextView tvCloseLead;
    @BindView(R.id.tvCasualLead)
    BoldTextView tvCasualLead;
    @BindView(R.id.tvSeriousLead)
    BoldTextView tvSeriousLead;
    @BindView(R.id.tvVerySeriousLead)
    BoldTextView tvVerySeriousLead;
    @BindView(R.id.tvTodaysSales)
    BoldTextView tvTodaysSales;
    @BindView(R.id.tvTotalAssociates)
    BoldTextView tvTotalAssociates;
    @BindView(R.id.tvTotalAssociatesTL)
    BoldTextView tvTotalAssociatesTL;
    @BindView(R.id.tvTotalAssociatesTM)
    BoldTextView tvTotalAssociatesTM;
    @BindView(R.id.tvWeeklySales)
    BoldTextView tvWeeklySales;
    @BindView(R.id.tvFromDate)
    RegTextView tvFromDate;
    @BindView(R.id.tvToDate)
    RegTextView tvToDate;
    @BindView(R.id.tvTotalCommission)
    BoldTextView tvTotalCommission;
    @BindView(R.id.tvTotalAllCommision)
    BoldTextView tvTotalAllCommision;
    @BindView(R.id.tvYearTotalCommission)
    BoldTextView tvYearTotalCommission;
    @BindView(R.id.tvMonthlySales)
    BoldTextView tvMonthlySales;
    @BindView(R.id.tvYearlySales)
    BoldTextView tvYearlySales;
    @BindView(R.id.tvTotalSales)
    BoldTextView tvTotalSales;
    @BindView(R.id.tvProfileCompleteMsg)
    SemiBoldTextView tvProfileCompleteMsg;
    @BindView(R.id.cardViewCorporateAssociates)
    CardView cardViewCorporateAssociates;
    @BindView(R.id.tvTotalCorAssociates)
    BoldTextView tvTotalCorAssociates;
    @BindView(R.id.tvTotalCorAssociatesTL)
    BoldTextView tvTotalCorAssociatesTL;
    @BindView(R.id.tvTotalCorAssociatesTM)
    BoldTextView tvTotalCorAssociatesTM;
    /**
     * Holds the Call from whichever request was enqueued last; asyncDashboard, asyncNotification
     * and asyncViewProfile all overwrite it, so after onPostResume it refers to the profile
     * request.
     */
    Call callApiMethod;
    /**
     * Filled from the current date in initialisation.
     */
    int mDay, mMonth, mYear;
    Calendar calendar;
    // API
    DashboardApiService apiService;
    /**
     * Created in setApiData; every show and dismiss checks it for null, so a request started
     * before setApiData simply runs without the dialog.
     */
    PDialog pDialog;
    String TAG = "==ActDashboard==";
    /**
     * Unread-notification count kept as text, so both the visibility test and the badge label work
     * on strings.
     */
    String badge_counter = "0";
    /**
     * Sent as from_date to the dashboard API; empty until initialisation sets the default, and
     * replaced only by an accepted pick in openFromDatePicker.
     */
    String strFromDate = "";
    String FromDate = "";
    /**
     * Sent as to_date; empty until initialisation, and replaced only by an accepted pick in
     * openToDatePicker.
     */
    String strToDate = "";
    String ToDate = "";
    /**
     * Last profile read by asyncViewProfile; it is passed on to SuccessLogin.
     */
    ProfileModel profileModel;
    /**
     * Java DecimalFormat applies only the last grouping size, here three digits, and allows at
     * most two fraction digits. So 1234567.891 formats as "1,234,567.89" and 2500.0 as "2,500",
     * without an Indian-style lakh grouping.
     */
    DecimalFormat myCurrencyFormatter = new DecimalFormat("##,##,##,###.##");
    private static final int REQ_CODE_VERSION_UPDATE = 530;
    PlayStoreVersionUpdateUtils playStoreVersionUpdateUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Android needs requestWindowFeature before any content is added, so the no-title
            // feature and fullscreen flag are set before super.onCreate and before the layout is
            // inflated.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            super.onCreate(savedInstanceState);
            // The dashboard layout is inflated into the inherited llContainerSub container, not
            // set as the content view, so the base screen keeps its own chrome around it.
            ViewGroup.inflate(this, R.layout.act_dashboard, llContainerSub);
            // Binding must follow the inflation, or the @BindView lookups would not find the
            // dashboard views.
            ButterKnife.bind(this);
            LogUtils.showLogTAG(TAG);

            // The app folder and the "NO_IMAGE" copy of the launcher icon are written only when
            // the storage permissions are already granted; otherwise this step is skipped without
            // asking for them.
            if (App.hasPermissions(this, permissionsReadWriteStorage)) {
                // creating app folder
                FolderUtils folderUtils = new FolderUtils();
                folderUtils.createAppFolder();
                Bitmap bp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_round);
                ImageUtils.saveBitmapToSDCard(bp, "NO_IMAGE");
            }
            LogUtils.showLogTAG(TAG + "==strUserCorStatus==" + App.sharePrefrences.getStringPref(Constants.strUserCorStatus));
            playStoreVersionUpdateUtils = new PlayStoreVersionUpdateUtils(ActDashboard.this);
            // CheckVersion is called statically after the instance is built with this activity, so
            // the helper is given its host activity before the check runs.
            PlayStoreVersionUpdateUtils.CheckVersion(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initializes the default FirebaseApp from the app's resources only when no app exists yet, so
     * a repeated call does not initialize it twice. Remote config is then set up with developer
     * mode off.
     */
    public void initializeFirebase() {
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, FirebaseOptions.fromResource(this));
        }
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
        FirebaseRemoteConfig.getInstance().setConfigSettings(configSettings);
    }

    @Override
    public void classBody() {

    }

    @Override
    public void getIntentData() {

    }

    /**
     * Reads the remote "appVersion" value as an int and the installed versionCode, and logs both.
     */
    void versionCheck() {
        try {
            int playStoreVersionCode = Integer.parseInt(FirebaseRemoteConfig.getInstance().getString("appVersion"));
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int currentAppVersionCode = pInfo.versionCode;
            LogUtils.showLog(TAG + "==versionCheck==playStoreVersionCode==" + playStoreVersionCode);
            LogUtils.showLog(TAG + "==versionCheck==currentAppVersionCode==" + currentAppVersionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // Records the dashboard as the selected menu entry each time the screen resumes, so
            // the shared menu can mark it even after returning from another screen.
            App.sharePrefrences.setPref(Constants.strMenuSelectedId, Config.DASHBOARD_2020);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setClickEvents() {

    }

    @Override
    public void setApiData() {
        try {
            pDialog = new PDialog(this);
            pDialog.setColor(getResources().getColor(R.color.colorPrimary));
            // The dashboard service built here is the one asyncDashboard uses, so this must run
            // before any stats request.
            apiService = RetrofitClient.getRetrofitClient().create(DashboardApiService.class);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initialisation() {
        try {
            // The dashboard has its own title bar (tvTitleSub, rlMenuSub, rlMenuNotification), so
            // the base header is hidden.
            hideBaseHeader();
            // current date
            calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
            // The default range is set in the same dd-MM-yyyy form the API helper formats, and it
            // runs from 01-04-2020 to 31-03-2021 until the user picks other dates.
            strFromDate = "01-04-2020";
            tvFromDate.setText(DateUtil.getddMMMMyyyyWithoutTime_FromAPI(strFromDate));
            strToDate = "31-03-2021";
            tvToDate.setText(DateUtil.getddMMMMyyyyWithoutTime_FromAPI(strToDate));
            // The corporate associates card shows only when the stored utype is "1" or "2",
            // compared case-insensitively as strings; any other value hides it.
            if (App.sharePrefrences.getStringPref(Constants.strUserUType).equalsIgnoreCase("1") || App.sharePrefrences.getStringPref(Constants.strUserUType).equalsIgnoreCase("2")) {
                cardViewCorporateAssociates.setVisibility(View.VISIBLE);
            } else {
                cardViewCorporateAssociates.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rlMenuSub)
    void subMenuClick() {
        try {
            // Passes the tap on to the inherited rlMenu, so the dashboard's own menu icon behaves
            // exactly like the base menu button.
            rlMenu.performClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rlMenuNotification)
    void notificationClick() {
        try {
            Intent intent = new Intent(this, ActNotification.class);
            ActivityUtils.myStartActivity(this, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.cardViewLeadsClick)
    void cardViewLeadsClick() {
        try {
            Intent intent = new Intent(this, ActLead.class);
            // Tags the lead screen with this screen as its source.
            intent.putExtra(Constants.ITAG_FROM, "ActDashboard");
            ActivityUtils.myStartActivity(this, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvCasualLead)
    void setTvCasualLeadClick() {
        try {
            Intent intent = new Intent(this, ActLeadSearchFilter.class);
            intent.putExtra(Constants.ITAG_FROM, "ActDashboard");
            // The filter screen gets a lead_status code. This dashboard sends "0" for casual, "1"
            // for serious, "2" for very serious and "3" for done.
            intent.putExtra(Constants.lead_status, "0");
            ActivityUtils.myStartActivity(this, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvSeriousLead)
    void setTvSeriousLead() {
        try {
            Intent intent = new Intent(this, ActLeadSearchFilter.class);
            intent.putExtra(Constants.ITAG_FROM, "ActDashboard");
            intent.putExtra(Constants.lead_status, "1");
            ActivityUtils.myStartActivity(this, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvVerySeriousLead)
    void setTvVerySeriousLead() {
        try {
            Intent intent = new Intent(this, ActLeadSearchFilter.class);
            intent.putExtra(Constants.ITAG_FROM, "ActDashboard");
            intent.putExtra(Constants.lead_status, "2");
            ActivityUtils.myStartActivity(this, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.doneLeadsClick)
    void doneLeadsClick() {
        try {
            Intent intent = new Intent(this, ActLeadSearchFilter.class);
            intent.putExtra(Constants.ITAG_FROM, "ActDashboard");
            intent.putExtra(Constants.lead_status, "3");
            ActivityUtils.myStartActivity(this, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.cardViewAssociatesClick)
    void cardViewAssociatesClick() {
        try {
            Intent intent = new Intent(this, ActTeam.class);
            ActivityUtils.myStartActivity(this, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvFromDate)
    void fromDateClick() {
        try {
            // Opens the picker for the start date with tvFromDate as both the seed and the target.
            openFromDatePicker(tvFromDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvToDate)
    void toDateClick() {
        try {
            openToDatePicker(tvToDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Seeds the dialog from the text now shown in the view, read as "dd MMM yyyy". For example,
     * "05 Mar 2021" gives year "2021", month "03" and day "05", and the dialog opens at 2021,
     * month index 2, day 5. The pick is applied only if it passes the range check.
     */
    void openFromDatePicker(RegTextView edtFromDate) {
        try {
            String year = DateUtil.myDate(edtFromDate.getText().toString(), "dd MMM yyyy", "yyyy");
            String month = DateUtil.myDate(edtFromDate.getText().toString(), "dd MMM yyyy", "MM");
            String date = DateUtil.myDate(edtFromDate.getText().toString(), "dd MMM yyyy", "dd");
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerDialogTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                            // Inside onDateSet, the int year and this local date shadow the outer
                            // strings of the same name, so these names refer to the picked values
                            // here.
                            String date;
                            // DatePicker months are 0-based, hence the +1. Parts are not
                            // zero-padded, so 5 March 2021 becomes "2021-3-5". compareTwoDates
                            // receives it as dd-MM-yyyy, with the current strToDate as the other side.
                            String dt = (year) + "-" + (monthOfYear + 1) + "-"
                                    + ((dayOfMonth));
                            LogUtils.showLog("==dt==", dt);
                            // Accepts a new start only when compareTwoDates returns true for the
                            // new start on the left and the current strToDate on the right; the
                            // to-picker keeps the same left-start, right-end order.
                            if (DateUtil.compareTwoDates(DateUtil.getddMMMyyyyFromDate(dt), strToDate)) {
                                // The value stored for the API comes from getddMMMyyyyFromDate,
                                // while the text shown comes from a separate day-month-year
                                // string. The two formats are built independently.
                                strFromDate = DateUtil.getddMMMyyyyFromDate(dt);
                                LogUtils.showLog("==strFromDate==", strFromDate);
                                date = (dayOfMonth) + "-" + (monthOfYear + 1) + "-"
                                        + (year);
                                // For 5 March 2021 this passes "5-3-2021" to
                                // getddMMMMyyyyWithoutTime, and the result becomes the new text
                                // that the next open of this picker will parse.
                                edtFromDate.setText(DateUtil.getddMMMMyyyyWithoutTime(date));

                                // async
                                if (NetworkUtils.isInternetAvail()) {
                                    asyncDashboard();
                                }
                            } else {
                                // A rejected pick leaves strFromDate and the shown text unchanged
                                // and only shows the snackbar.
                                SnackbarUtils.showSnackBarWithAction(edtFromDate, getString(R.string.please_select_valid_date));
                            }
                        }
                    }, Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(date));
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors openFromDatePicker for the end of the range, writing strToDate and tvToDate instead.
     */
    void openToDatePicker(RegTextView edtToDate) {
        try {
            String year = DateUtil.myDate(edtToDate.getText().toString(), "dd MMM yyyy", "yyyy");
            String month = DateUtil.myDate(edtToDate.getText().toString(), "dd MMM yyyy", "MM");
            String date = DateUtil.myDate(edtToDate.getText().toString(), "dd MMM yyyy", "dd");
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerDialogTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            String date;

                            String dt = (year) + "-" + (monthOfYear + 1) + "-"
                                    + ((dayOfMonth));
                            LogUtils.showLog("==dt==", dt);
                            // The new end is checked with the current strFromDate as the earlier
                            // side, matching the order used when picking the start.
                            if (DateUtil.compareTwoDates(strFromDate, DateUtil.getddMMMyyyyFromDate(dt))) {
                                strToDate = DateUtil.getddMMMyyyyFromDate(dt);
                                LogUtils.showLog("==strToDate==", strToDate);
                                date = (dayOfMonth) + "-" + (monthOfYear + 1) + "-"
                                        + (year);
                                edtToDate.setText(DateUtil.getddMMMMyyyyWithoutTime(date));
                                // async
                                if (NetworkUtils.isInternetAvail()) {
                                    // Only the stats follow the date range, so only the dashboard
                                    // request is repeated; notifications and profile are not
                                    // refetched.
                                    asyncDashboard();
                                }
                            } else {
                                SnackbarUtils.showSnackBarWithAction(edtToDate, getString(R.string.please_select_valid_date));
                            }
                        }
                    }, Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(date));
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPostResume() {
        try {
            super.onPostResume();
            if (NetworkUtils.isInternetAvail()) {
                asyncDashboard();
                asyncNotification();
                asyncViewProfile();
            } else {
                // When offline, none of the three requests is made and the existing view values
                // remain.
                SnackbarUtils.showSnackBarWithAction(tvCloseLead, getString(R.string.strNetError));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the user type, register id, date range, user id and device token, then fills the stat
     * views from the first element of the response list. The progress dialog is shown before the
     * request and dismissed in both onResponse and onFailure, so it is closed on either outcome.
     */
    public void asyncDashboard() {
        try {
            if (pDialog != null) {
                pDialog.show();
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            jsonObject.addProperty("register_id", App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            jsonObject.addProperty("from_date", strFromDate);
            jsonObject.addProperty("to_date", strToDate);
            jsonObject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));
            jsonObject.addProperty("dtoken", App.sharePrefrences.getStringPref(Constants.strDeviceId));
            // Retrofit's enqueue runs the request off the main thread and delivers the callbacks
            // on Android's main thread, which lets the callbacks update views directly.
            callApiMethod = apiService.Dashboard(WebConfig.OP_VP_DASHBOARD + "", jsonObject);
            LogUtils.showLogApi("--OP_VP_DASHBOARD--" + "\n" + "?op=" + WebConfig.OP_VP_DASHBOARD + "\n" + "&body=" + jsonObject.toString());
            callApiMethod.enqueue(new Callback<DashboardResponse>() {
                @Override
                public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                    try {
                        // Dismiss Progress Dialog
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }
                        DashboardResponse responseModel = response.body();
                        // A null body means a non-success HTTP reply or an empty body; the error
                        // body is logged and a generic failure snackbar is shown.
                        if (responseModel == null) {
                            LogUtils.showLogTAG("--asyncDashboard--null response--==Something Wrong=");
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try {
                                    String finalResponceErrorDetails = errorBody.string();
                                    LogUtils.showLogTAG("--asyncDashboard---error- -/- " + finalResponceErrorDetails);
                                    SnackbarUtils.showSnackBar(tvCloseLead, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            Gson gson = new Gson();
                            String jsonInString = gson.toJson(response.body());
                            LogUtils.showLogResponce("==**==Success==**==asyncDashboard==> ", jsonInString);
                            // Only the first element of the response list is read; an empty or
                            // missing list leaves every view as it was and shows no message.
                            if (responseModel != null && responseModel.response != null && responseModel.response.size() > 0) {
                                // A false status, or a true status without dashboardData, shows
                                // the server message when one is present. The stat views are then
                                // left untouched.
                                if (responseModel.response.get(0).status) {
                                    if (responseModel.response.get(0).dashboardData != null) {

                                        // Each value is made a string with "" + before the check,
                                        // so one check works for numeric and text fields alike. A
                                        // field that fails the check keeps the view's previous
                                        // text.
                                        if (NotNullUtils.isValueNotNull("" + responseModel.response.get(0).dashboardData.total_lead)) {
                                            tvTotalLead.setText("" + responseModel.response.get(0).dashboardData.total_lead);
                                        }
                                        if (NotNullUtils.isValueNotNull("" + responseModel.response.get(0).dashboardData.lead_statusModel.total_done)) {
                                            tvDoneLead.setText("" + responseModel.response.get(0).dashboardData.lead_statusModel.total_done);
                                        }
                                        if (NotNullUtils.isValueNotNull("" + responseModel.response.get(0).dashboardData.lead_statusModel.total_casual)) {
                                            tvCasualLead.setText("" + responseModel.response.get(0).dashboardData.lead_statusModel.total_casual);
                                        }
                                        if (NotNullUtils.isValueNotNull("" + responseModel.response.get(0).dashboardData.lead_statusModel.total_serious)) {
                                            tvSeriousLead.setText("" + responseModel.response.get(0).dashboardData.lead_statusModel.total_serious);
                                        }
                                        if (NotNullUtils.isValueNotNull("" + responseModel.response.get(0).dashboardData.lead_statusModel.total_very_serious)) {
                                            tvVerySeriousLead.setText("" + responseModel.response.get(0).dashboardData.lead_statusModel.total_very_serious);
                                        }
                                        if (NotNullUtils.isValueNotNull("" + responseModel.response.get(0).dashboardData.lead_statusModel.total_close)) {
                                            tvCloseLead.setText("" + responseModel.response.get(0).dashboardData.lead_statusModel.total_close);
                                        }
                                        if (NotNullUtils.isValueNotNull("" + responseModel.response.get(0).dashboardData.today_sales)) {
                                            // Money values get the Config._RS prefix and the
                                            // currency formatter, so a today_sales of 2500.5 shows
                                            // as the prefix followed by "2,500.5".
                                            tvTodaysSales.setText(Config._RS + myCurrencyFormatter.format(responseModel.response.get(0).dashboardData.today_sales));
                                        }
                                        if (NotNullUtils.isValueNotNull("" + responseModel.response.get(0).dashboardData.week_sales)) {
                                            tvWeeklySales.setText(Config._RS + myCurrencyFormatter.format(responseModel.response.get(0).dashboardData.week_sales));
                                        }
                                        if (NotNullUtils.isValueNotNull("" + responseModel.response.get(0).dashboardData.month_sales)) {
                                            tvMonthlySales.setText(Config._RS + myCurrencyFormatter.format(responseModel.response.get(0).dashboardData.month_sales));
                                        }
                                        if (NotNullUtils.isValueNotNull("" + responseModel.response.get(0).dashboardData.year_sales)) {
                                            tvYearlySales.setText(Config._RS + myCurrencyFormatter.format(responseModel.response.get(0).dashboardData.year_sales));
                                        }
                                        if (NotNullUtils.isValueNotNull("" + responseModel.response.get(0).dashboardData.total_sales)) {
                                            tvTotalSales.setText(Config._RS + myCurrencyFormatter.format(responseModel.response.get(0).dashboardData.total_sales));
                                        }
                                        if (NotNullUtils.isValueNotNull("" + responseModel.response.get(0).dashboardData.total_associate)) {
                                            tvTotalAssociates.setText("" + responseModel.response.get(0).dashboardData.total_associate);
                                        }
                                        if (NotNullUtils.isValueNotNull("" + responseModel.response.get(0).dashboardData.total_associate_tl)) {
                                            tvTotalAssociatesTL.setText("" + responseModel.response.get(0).dashboardData.total_associate_tl);
                                        }
                                        if (NotNullUtils.isValueNotNull("" + responseModel.response.get(0).dashboardData.total_associate_tm)) {
                                            tvTotalAssociatesTM.setText("" + responseModel.response.get(0).dashboardData.total_associate_tm);
                                        }
                                        if (NotNullUtils.isValueNotNull("" + responseModel.response.get(0).dashboardData.total_cor_associate)) {
                                            // The corporate totals are written even when the
                                            // corporate card is hidden by utype, so the views stay
                                            // filled if the card becomes visible.
                                            tvTotalCorAssociates.setText("" + responseModel.response.get(0).dashboardData.total_cor_associate);
                                        }
                                        if (NotNullUtils.isValueNotNull("" + responseModel.response.get(0).dashboardData.total_cor_associate_tl)) {
                                            tvTotalCorAssociatesTL.setText("" + responseModel.response.get(0).dashboardData.total_cor_associate_tl);
                                        }
                                        if (NotNullUtils.isValueNotNull("" + responseModel.response.get(0).dashboardData.total_cor_associate_tm)) {
                                            tvTotalCorAssociatesTM.setText("" + responseModel.response.get(0).dashboardData.total_cor_associate_tm);
                                        }
                                        if (NotNullUtils.isValueNotNull("" + responseModel.response.get(0).dashboardData.month_total_commission)) {
                                            tvTotalCommission.setText(Config._RS + myCurrencyFormatter.format(responseModel.response.get(0).dashboardData.month_total_commission));
                                        }
                                        if (NotNullUtils.isValueNotNull("" + responseModel.response.get(0).dashboardData.year_total_commission)) {
                                            tvYearTotalCommission.setText(Config._RS + myCurrencyFormatter.format(responseModel.response.get(0).dashboardData.year_total_commission));
                                        }
                                        if (NotNullUtils.isValueNotNull("" + responseModel.response.get(0).dashboardData.total_all_commission)) {
                                            tvTotalAllCommision.setText(Config._RS + myCurrencyFormatter.format(responseModel.response.get(0).dashboardData.total_all_commission));
                                        }
                                    } else {
                                        if (NotNullUtils.isValueNotNull(responseModel.response.get(0).message)) {
                                            SnackbarUtils.showSnackBarWithAction(tvCloseLead, responseModel.response.get(0).message);
                                        }
                                    }

                                } else {
                                    if (NotNullUtils.isValueNotNull(responseModel.response.get(0).message)) {
                                        SnackbarUtils.showSnackBarWithAction(tvCloseLead, responseModel.response.get(0).message);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<DashboardResponse> call, Throwable t) {
                    // On a network or parse failure only the log and the dialog dismissal happen;
                    // the views keep their last values and no snackbar is shown.
                    LogUtils.showLog(TAG + "======onFailure========");
                    if (pDialog != null) {
                        pDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the notification list for the stored user type and id and derives the badge count
     * from it. It uses its own service instance, shows no progress dialog and never touches
     * strFromDate or strToDate.
     */
    public void asyncNotification() {
        try {
            final NotificationApiService apiService = RetrofitClient.getRetrofitClient().create(NotificationApiService.class);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            jsonObject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));
            callApiMethod = apiService.NotificationList(WebConfig.OP_VP_NOTIFICATION + "", jsonObject);
            LogUtils.showLogApi("--OP_VP_NOTIFICATION--" + "\n" + "?op=" + WebConfig.OP_VP_NOTIFICATION + "\n" + "&body=" + jsonObject.toString());
            callApiMethod.enqueue(new Callback<NotificationResposne>() {
                @Override
                public void onResponse(Call<NotificationResposne> call, Response<NotificationResposne> response) {
                    try {
                        NotificationResposne responseModel = response.body();
                        // With no body, the badge is left as it was, because badge_counter is only
                        // reassigned in the success branch below.
                        if (responseModel == null) {
                            LogUtils.showLogTAG("--asyncNotification--null response--==Something Wrong=");
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try {
                                    String finalResponceErrorDetails = errorBody.string();
                                    LogUtils.showLogTAG("--asyncNotification---error- -/- " + finalResponceErrorDetails);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            Gson gson = new Gson();
                            String jsonInString = gson.toJson(response.body());
                            LogUtils.showLogResponce("==**==Success==**==asyncNotification==> ", jsonInString);
                            if (responseModel != null) {
                                if (responseModel.response != null && responseModel.response.size() > 0) {


                                    if (responseModel.response.get(0).status) {
                                        int counter = 0;
                                        if (responseModel.response.get(0).notificationList != null && responseModel.response.get(0).notificationList.size() > 0) {
                                            // Counts only entries whose status equals "0",
                                            // ignoring case. For statuses "0", "1" and "0" the
                                            // count is 2, so the badge shows "2".
                                            for (int i = 0; i < responseModel.response.get(0).notificationList.size(); i++) {
                                                if (responseModel.response.get(0).notificationList.get(i).status.equalsIgnoreCase("0")) {
                                                    counter++;
                                                }
                                            }
                                            badge_counter = counter + "";
                                        } else {
                                            // An empty list, a false status or a missing response
                                            // list all reset the count to "0", which hides the
                                            // badge below.
                                            badge_counter = "0";
                                        }


                                    } else {
                                        badge_counter = "0";
                                    }
                                } else {
                                    badge_counter = "0";
                                }
                            } else {
                                badge_counter = "0";
                            }

                            // The badge is shown with the count for any value other than "0", and
                            // hidden otherwise.
                            if (!badge_counter.equalsIgnoreCase("0")) {
                                rlSubCounter.setVisibility(View.VISIBLE);
                                tvSubReqCounterSub.setText(badge_counter + "");
                            } else {
                                rlSubCounter.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<NotificationResposne> call, Throwable t) {
                    LogUtils.showLog(TAG + "======onFailure========");
                    // On failure the badge keeps whatever state the last successful response gave
                    // it.
                    t.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the current user's profile, stores it in profileModel and passes it to SuccessLogin.
     * Nothing happens when the status is false or profileData is missing.
     */
    public void asyncViewProfile() {
        try {
            final ProfileApiService apiService = RetrofitClient.getRetrofitClient().create(ProfileApiService.class);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            jsonObject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));
            callApiMethod = apiService.ViewProfile(WebConfig.OP_VP_SINGLE_EMPLOYEE + "", jsonObject);
            LogUtils.showLogApi("--OP_VP_SINGLE_EMPLOYEE--" + "\n" + "?op=" + WebConfig.OP_VP_SINGLE_EMPLOYEE + "\n" + "&body=" + jsonObject.toString());
            callApiMethod.enqueue(new Callback<ProfileResponse>() {
                @Override
                public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                    try {
                        ProfileResponse responseModel = response.body();
                        if (responseModel == null) {
                            LogUtils.showLogTAG("--asyncViewProfile--null response--==Something Wrong=");
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try {
                                    String finalResponceErrorDetails = errorBody.string();
                                    LogUtils.showLogTAG("--asyncViewProfile---error- -/- " + finalResponceErrorDetails);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            Gson gson = new Gson();
                            String jsonInString = gson.toJson(response.body());
                            LogUtils.showLogResponce("==**==Success==**==asyncViewProfile==> ", jsonInString);
                            if (responseModel != null && responseModel.response != null && responseModel.response.size() > 0) {
                                if (responseModel.response.get(0).status) {
                                    if (responseModel.response.get(0).profileData != null) {
                                        LogUtils.showLogTAG(TAG + "==fullname==" + responseModel.response.get(0).profileData.fname);
                                        LogUtils.showLogTAG(TAG + "==emailid==" + responseModel.response.get(0).profileData.lname);
                                        LogUtils.showLogTAG(TAG + "==mobile==" + responseModel.response.get(0).profileData.mobile);
                                        profileModel = responseModel.response.get(0).profileData;
                                        // Passes the profile on for caching in preferences and for
                                        // the profile-message check; the utype saved there is what
                                        // the next stats and notification requests will send.
                                        SuccessLogin(profileModel);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ProfileResponse> call, Throwable t) {
                    LogUtils.showLog(TAG + "======onFailure========");

                    t.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each profile field that passes isValueNotNull into the matching preference, so fields
     * missing from the reply keep their earlier stored values. It then shows or hides the
     * profile-completion message from pverify.
     */
    void SuccessLogin(ProfileModel profileModel) {
        try {
            if (profileModel != null) {
                if (NotNullUtils.isValueNotNull(profileModel.user_id)) {
                    // The user id and register id written here are read again by asyncDashboard
                    // and asyncNotification on the next refresh.
                    App.sharePrefrences.setPref(Constants.strUserId, profileModel.user_id);
                }
                if (NotNullUtils.isValueNotNull(profileModel.register_id)) {
                    App.sharePrefrences.setPref(Constants.strUserRegisterId, profileModel.register_id);
                }
                if (NotNullUtils.isValueNotNull(profileModel.fname)) {
                    App.sharePrefrences.setPref(Constants.strUserFirstName, profileModel.fname);
                }
                if (NotNullUtils.isValueNotNull(profileModel.lname)) {
                    App.sharePrefrences.setPref(Constants.strUserLastName, profileModel.lname);
                }
                if (NotNullUtils.isValueNotNull(profileModel.emailid)) {
                    App.sharePrefrences.setPref(Constants.strUserEmail, profileModel.emailid);
                }
                if (NotNullUtils.isValueNotNull(profileModel.mobile)) {
                    App.sharePrefrences.setPref(Constants.strUserMobile, profileModel.mobile);
                }
                if (NotNullUtils.isValueNotNull(profileModel.utype)) {
                    App.sharePrefrences.setPref(Constants.strUserUType, profileModel.utype);
                }
                if (NotNullUtils.isValueNotNull(profileModel.designation)) {
                    App.sharePrefrences.setPref(Constants.strUserDesignation, profileModel.designation);
                }
                if (NotNullUtils.isValueNotNull(profileModel.photo)) {
                    App.sharePrefrences.setPref(Constants.strUserProfilePic, profileModel.photo);
                }

                if (NotNullUtils.isValueNotNull(profileModel.kyc_f)) {
                    App.sharePrefrences.setPref(Constants.strUserKycF, profileModel.kyc_f);
                }
                if (NotNullUtils.isValueNotNull(profileModel.kyc_b)) {
                    App.sharePrefrences.setPref(Constants.strUserKycB, profileModel.kyc_b);
                }
                if (NotNullUtils.isValueNotNull(profileModel.scode)) {
                    App.sharePrefrences.setPref(Constants.strUserSCode, profileModel.scode);
                }
                if (NotNullUtils.isValueNotNull(profileModel.employee_status)) {
                    App.sharePrefrences.setPref(Constants.strUserEmployeeStatus, profileModel.employee_status);
                }
                if (NotNullUtils.isValueNotNull(profileModel.company_logo)) {
                    App.sharePrefrences.setPref(Constants.strUserCompanyLogo, profileModel.company_logo);
                }

            }
            // The message is hidden only when pverify equals "1", ignoring case; any other value,
            // or a missing one, shows it.
            if (NotNullUtils.isValueNotNull(profileModel.pverify)) {
                if (profileModel.pverify.equalsIgnoreCase("1")) {
                    tvProfileCompleteMsg.setVisibility(View.GONE);
                } else {
                    tvProfileCompleteMsg.setVisibility(View.VISIBLE);
                }
            } else {
                tvProfileCompleteMsg.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // super.onBackPressed is not called, so Back never closes the dashboard directly;
            // leaving goes through the exit dialog.
            showExitDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
