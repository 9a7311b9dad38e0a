/*
 * Shows the dashboard screen for the signed-in user: lead counts by status, sales and commission
 * totals, associate counts, an unread-notification badge and a profile-completion notice. The
 * activity fills ActBase's hook methods: setApiData prepares the progress dialog and Retrofit
 * service, and initialisation seeds a fixed reporting range and toggles the corporate card. Every
 * onPostResume fires three independent POST requests, and their callbacks write results straight
 * into the ButterKnife-bound views. The strFromDate and strToDate pair is both the range sent with
 * the dashboard request and the bound each date picker checks against, and accepting a new date
 * re-sends that request. Request bodies are read from App.sharePrefrences and the profile reply
 * writes values back there, so later requests use what it stored.
 */
package com.renladex.dashboard;

import android.app.DatePickerDialog;
import android.content.Intent;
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

public class ActDashboard_2021 extends ActBase {
    /**
     * Prefix added to this screen's log lines so they can be told apart from other screens'
     * output.
     */
    String TAG = "==ActDashboard_2021==";
    /**
     * Holds the most recently enqueued request. asyncDashboard, asyncNotification and
     * asyncViewProfile each overwrite it, so after onPostResume it refers to whichever of them was
     * enqueued last, the profile call.
     */
    Call callApiMethod;
    /**
     * Created in setApiData and used only by asyncDashboard; the notification and profile requests
     * build their own service instances locally.
     */
    DashboardApiService apiService;
    /**
     * Progress dialog shown while the dashboard request runs. It is created in setApiData, every
     * use is null-checked, and it is dismissed in both the response and failure callbacks of the
     * dashboard call.
     */
    PDialog pDialog;
    private static final int REQ_CODE_VERSION_UPDATE = 530;
    PlayStoreVersionUpdateUtils playStoreVersionUpdateUtils;
    /**
     * Unread-notification count kept as text between refreshes; asyncNotification recomputes it
     * from each successful reply and decides badge visibility by comparing it with "0".
     */
    String badge_counter = "0";
    /**
     * Fields from here down are filled by ButterKnife.bind in onCreate after the layout is
     * inflated, and are null before that. Each holds a view whose text or visibility is set from
     * the dashboard, notification or profile reply.
     */
    @BindView(com.renladex.R.id.rlMenuSub)
    RelativeLayout rlMenuSub;
    @BindView(com.renladex.R.id.tvTitleSub)
    BoldTextView tvTitleSub;
    @BindView(com.renladex.R.id.rlSubCounter)
    RelativeLayout rlSubCounter;
    @BindView(com.renladex.R.id.tvSubReqCounterSub)
    BoldTextView tvSubReqCounterSub;
    @BindView(com.renladex.R.id.tvTotalLead)
    BoldTextView tvTotalLead;
    @BindView(com.renladex.R.id.tvDoneLead)
    BoldTextView tvDoneLead;
    @BindView(com.renladex.R.id.tvCasualLead)
    BoldTextView tvCasualLead;
    @BindView(com.renladex.R.id.tvSeriousLead)
    BoldTextView tvSeriousLead;
    @BindView(com.renladex.R.id.tvVerySeriousLead)
    BoldTextView tvVerySeriousLead;
    @BindView(com.renladex.R.id.tvCloseLead)
    BoldTextView tvCloseLead;
    @BindView(com.renladex.R.id.tvFromDate)
    RegTextView tvFromDate;
    @BindView(com.renladex.R.id.tvToDate)
    RegTextView tvToDate;
    @BindView(com.renladex.R.id.rlMenuNotification)
    RelativeLayout rlMenuNotification;
    @BindView(com.renladex.R.id.tvTodaysSales)
    BoldTextView tvTodaysSales;
    @BindView(com.renladex.R.id.tvWeeklySales)
    BoldTextView tvWeeklySales;
    @BindView(com.renladex.R.id.tvMonthlySales)
    BoldTextView tvMonthlySales;
    @BindView(com.renladex.R.id.tvYearlySales)
    BoldTextView tvYearlySales;
    @BindView(com.renladex.R.id.tvTotalSales)
    BoldTextView tvTotalSales;
    @BindView(com.renladex.R.id.tvTotalAssociates)
    BoldTextView tvTotalAssociates;
    /**
     * Shown only for stored user types "1" and "2" (see initialisation); its counts are filled by
     * asyncDashboard whether it is visible or not.
     */
    @BindView(com.renladex.R.id.cardViewCorporateAssociates)
    CardView cardViewCorporateAssociates;
    @BindView(com.renladex.R.id.tvTotalAssociatesTL)
    BoldTextView tvTotalAssociatesTL;
    @BindView(com.renladex.R.id.tvTotalAssociatesTM)
    BoldTextView tvTotalAssociatesTM;
    @BindView(com.renladex.R.id.tvTotalCorAssociatesTM)
    BoldTextView tvTotalCorAssociatesTM;
    @BindView(com.renladex.R.id.tvTotalCorAssociatesTL)
    BoldTextView tvTotalCorAssociatesTL;
    @BindView(com.renladex.R.id.tvTotalCorAssociates)
    BoldTextView tvTotalCorAssociates;
    @BindView(com.renladex.R.id.tvTotalCommission)
    BoldTextView tvTotalCommission;
    @BindView(com.renladex.R.id.tvYearTotalCommission)
    BoldTextView tvYearTotalCommission;
    @BindView(com.renladex.R.id.tvTotalAllCommision)
    BoldTextView tvTotalAllCommision;
    /**
     * Visible unless the profile reply carries a pverify of "1"; SuccessLogin sets its visibility
     * after every successful profile fetch.
     */
    @BindView(com.renladex.R.id.tvProfileCompleteMsg)
    SemiBoldTextView tvProfileCompleteMsg;


    /**
     * Start and end of the reporting range, sent as from_date and to_date. They begin as
     * dd-MM-yyyy strings set in initialisation and are replaced by DateUtil.getddMMMyyyyFromDate
     * output when a picker accepts a date; each picker checks its new value against the other one.
     */
    String strFromDate = "";
    String strToDate = "";

    /**
     * Today's date, captured in initialisation; the date pickers seed themselves from the text
     * currently shown rather than from these values.
     */
    Calendar calendar;
    int mYear, mMonth, mDay;


    /**
     * Java's DecimalFormat uses only the last grouping interval in a pattern, so this groups
     * digits by three and shows up to two optional decimals: 1234567.891 becomes "1,234,567.89"
     * and 1500.0 becomes "1,500".
     */
    DecimalFormat myCurrencyFormatter = new DecimalFormat("##,##,##,###.##");
    /**
     * Last profile returned by asyncViewProfile, kept after SuccessLogin has copied its fields
     * into shared preferences.
     */
    ProfileModel profileModel;


    /**
     * Sets up the window and layout, binds views, prepares the app folder when storage permission
     * is granted and starts the Play Store version check. Any exception is printed and swallowed,
     * so a failure leaves the screen partly set up rather than crashing it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Title removal and fullscreen flags come before super.onCreate because Android
            // requires a window feature to be requested before any content is added to the window.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            super.onCreate(savedInstanceState);
            // Inflates the dashboard layout and attaches it to llContainerSub, the container
            // inherited from ActBase.
            ViewGroup.inflate(this, com.renladex.R.layout.act_dashboard, llContainerSub);
            // Binding must follow the inflate above; before it, the @BindView ids are not in the
            // view tree and the fields would stay null.
            ButterKnife.bind(this);
            LogUtils.showLogTAG(TAG);

            // Runs only when the read and write storage permissions are already held: it creates
            // the app folder and saves the round launcher icon through
            // ImageUtils.saveBitmapToSDCard under the name "NO_IMAGE". Without the permissions the
            // step is skipped and nothing is requested here.
            if (App.hasPermissions(this, permissionsReadWriteStorage)) {
                FolderUtils folderUtils = new FolderUtils();
                folderUtils.createAppFolder();
                Bitmap bitmap_cp = BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.ic_launcher_round);
                ImageUtils.saveBitmapToSDCard(bitmap_cp, "NO_IMAGE");
            }

            LogUtils.showLogTAG(TAG + "==strUserCorStatus==" + App.sharePrefrences.getStringPref(Constants.strUserCorStatus));

            playStoreVersionUpdateUtils = new PlayStoreVersionUpdateUtils(this);

            // The check is started through the static CheckVersion with false, after the instance
            // above has been constructed with this activity.
            PlayStoreVersionUpdateUtils.CheckVersion(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Initialises Firebase from the app's resource-based options when no FirebaseApp exists yet,
     * then applies remote-config settings with developer mode turned off.
     */
    public void initializeFirebase() {
        // The emptiness check avoids initialising the default app twice, which
        // FirebaseApp.initializeApp rejects with an exception.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, FirebaseOptions.fromResource(this));
        }
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettings(configSettings);
    }

    /**
     * Reads the "appVersion" remote-config string as an integer and the installed versionCode, and
     * only logs both values; no comparison or prompt follows in this method.
     */
    void versionCheck() {
        try {
            int playStoreVersionCode = Integer.parseInt(FirebaseRemoteConfig.getInstance().getString("appVersion"));
            int currentAppVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

            LogUtils.showLog(TAG + "==versionCheck==playStoreVersionCode==" + playStoreVersionCode);
            LogUtils.showLog(TAG + "==versionCheck==currentAppVersionCode==" + currentAppVersionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the dashboard as the selected menu entry in shared preferences each time the screen
     * comes to the front.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
            App.sharePrefrences.setPref(Constants.strMenuSelectedId, Config.DASHBOARD_2021);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void classBody() {

    }

    /**
     * Creates the progress dialog tinted with colorPrimary and the Retrofit dashboard service.
     * asyncDashboard calls apiService without a null check, so this must run before the first
     * dashboard refresh.
     */
    @Override
    public void setApiData() {
        try {
            pDialog = new PDialog(this);
            pDialog.setColor(getResources().getColor(R.color.colorPrimary));
            // If getColor above throws Resources.NotFoundException, control jumps to the catch and
            // this line is never reached, leaving apiService unset.
            apiService = RetrofitClient.getRetrofitClient().create(DashboardApiService.class);


        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData() {

    }

    /**
     * Hides the base header, records today's date, seeds the reporting range and shows or hides
     * the corporate associates card by user type.
     */
    @Override
    public void initialisation() {
        try {

            hideBaseHeader();

            // The year, month and day are stored in mYear, mMonth and mDay; mMonth stays
            // zero-based as Calendar returns it, so April is 3.
            calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);

            // Both dates are set in dd-MM-yyyy form, giving 01-04-2021 to 31-03-2022 as the
            // default range. The text views show the DateUtil conversion, while the fields keep
            // the raw strings that go into the request body.
            strFromDate = "01-04-2021";
            tvFromDate.setText(DateUtil.getddMMMMyyyyWithoutTime_FromAPI(strFromDate));
            strToDate = "31-03-2022";
            tvToDate.setText(DateUtil.getddMMMMyyyyWithoutTime_FromAPI(strToDate));

            // The user type comes from shared preferences: "1" or "2", compared ignoring case,
            // shows the corporate associates card and any other value hides it.
            if (App.sharePrefrences.getStringPref(Constants.strUserUType).equalsIgnoreCase("1") ||
                    App.sharePrefrences.getStringPref(Constants.strUserUType).equalsIgnoreCase("2")) {
                cardViewCorporateAssociates.setVisibility(View.VISIBLE);
            } else {
                cardViewCorporateAssociates.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setClickEvents() {

    }

    /**
     * Forwards the tap to the inherited rlMenu view, so this screen's own header button does
     * whatever the base menu button does.
     */
    @OnClick(com.renladex.R.id.rlMenuSub)
    void subMenuClick() {
        try {
            rlMenu.performClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the notification list through ActivityUtils.myStartActivity.
     */
    @OnClick(com.renladex.R.id.rlMenuNotification)
    void notificationClick() {
        try {
            ActivityUtils.myStartActivity(ActDashboard_2021.this, new Intent(ActDashboard_2021.this, ActNotification.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the full lead list, passing this screen's name under Constants.ITAG_FROM.
     */
    @OnClick(com.renladex.R.id.cardViewLeads)
    void cardViewLeadsClick() {
        try {
            Intent intent = new Intent(ActDashboard_2021.this, ActLead.class);
            intent.putExtra(Constants.ITAG_FROM, "ActDashboard_2021");
            ActivityUtils.myStartActivity(ActDashboard_2021.this, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tapping a lead count opens ActLeadSearchFilter with a lead_status code. This handler and the
     * three below send "0", "1", "2" and "3" respectively, each with this screen's name under
     * ITAG_FROM.
     */
    @OnClick(com.renladex.R.id.tvCasualLead)
    void setTvCasualLeadClick() {
        try {
            Intent intent = new Intent(ActDashboard_2021.this, ActLeadSearchFilter.class);
            intent.putExtra(Constants.ITAG_FROM, "ActDashboard_2021");
            intent.putExtra(Constants.lead_status, "0");
            ActivityUtils.myStartActivity(ActDashboard_2021.this, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(com.renladex.R.id.tvSeriousLead)
    void setTvSeriousLead() {
        try {
            Intent intent = new Intent(ActDashboard_2021.this, ActLeadSearchFilter.class);
            intent.putExtra(Constants.ITAG_FROM, "ActDashboard_2021");
            intent.putExtra(Constants.lead_status, "1");
            ActivityUtils.myStartActivity(ActDashboard_2021.this, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(com.renladex.R.id.tvVerySeriousLead)
    void setTvVerySeriousLead() {
        try {
            Intent intent = new Intent(ActDashboard_2021.this, ActLeadSearchFilter.class);
            intent.putExtra(Constants.ITAG_FROM, "ActDashboard_2021");
            intent.putExtra(Constants.lead_status, "2");
            ActivityUtils.myStartActivity(ActDashboard_2021.this, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Bound to the doneLeads view rather than the tvDoneLead count, and sends lead_status "3".
     */
    @OnClick(com.renladex.R.id.doneLeads)
    void doneLeadsClick() {
        try {
            Intent intent = new Intent(ActDashboard_2021.this, ActLeadSearchFilter.class);
            intent.putExtra(Constants.ITAG_FROM, "ActDashboard_2021");
            intent.putExtra(Constants.lead_status, "3");
            ActivityUtils.myStartActivity(ActDashboard_2021.this, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the team screen.
     */
    @OnClick(com.renladex.R.id.cardViewAssociates)
    void cardViewAssociatesClick() {
        try {
            ActivityUtils.myStartActivity(ActDashboard_2021.this, new Intent(ActDashboard_2021.this, ActTeam.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each date row opens a picker seeded from the date currently shown in its own text view.
     */
    @OnClick(com.renladex.R.id.rlFromDate)
    void fromDateClick() {
        try {
            openFromDatePicker(tvFromDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(com.renladex.R.id.rlToDate)
    void toDateClick() {
        try {
            openToDatePicker(tvToDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the user pick a new start date. The dialog opens at the date now shown, and a pick is
     * accepted only when DateUtil.compareTwoDates returns true for it against strToDate; then
     * strFromDate, the shown text and the dashboard figures are all refreshed.
     */
    void openFromDatePicker(final RegTextView edtFromDate) {
        try {
            // Splits the shown text, parsed as "dd MMM yyyy", into year, month and day strings. If
            // any of them is not an integer, Integer.parseInt below throws, the catch swallows it
            // and no dialog opens.
            String y = DateUtil.myDate(edtFromDate.getText().toString(), "dd MMM yyyy", "yyyy");
            String m = DateUtil.myDate(edtFromDate.getText().toString(), "dd MMM yyyy", "MM");
            String d = DateUtil.myDate(edtFromDate.getText().toString(), "dd MMM yyyy", "dd");


            // DatePickerDialog months are zero-based, so the parsed month is lowered by one: text
            // "05 Apr 2021" gives y "2021", m "04" and d "05", and opens the picker at year 2021,
            // month 3, day 5.
            DatePickerDialog datePickerDialog = new DatePickerDialog(ActDashboard_2021.this, R.style.DatePickerDialogTheme,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            // The picker's zero-based month is raised by one for the display
                            // string; April arrives as 3 and becomes "4".
                            String strMonthOfYear = "" + (monthOfYear + 1);

                            // Builds an unpadded year-month-day string, such as "2021-4-5", as
                            // input to DateUtil.getddMMMyyyyFromDate for both the check and the
                            // stored value.
                            String dt = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                            LogUtils.showLog("==dt==", dt);

                            // When the check fails, strFromDate and the text stay unchanged and a
                            // snackbar anchored on the date view asks for a valid date.
                            if (DateUtil.compareTwoDates(DateUtil.getddMMMyyyyFromDate(dt), strToDate)) {
                                strFromDate = DateUtil.getddMMMyyyyFromDate(dt);
                                LogUtils.showLog("==strFromDate==", strFromDate);

                                // Rebuilds the date as day-month-year, such as "5-4-2021", to
                                // match the "dd-MM-yyyy" input pattern used to format the text
                                // below.
                                dt = dayOfMonth + "-" + strMonthOfYear + "-" + year;


                                edtFromDate.setText(DateUtil.myDate(dt, "dd-MM-yyyy", "dd MMM yyyy"));

                                // When offline the refresh is skipped: the new range is already
                                // stored, but the old figures stay on screen until the next
                                // successful refresh.
                                if (NetworkUtils.isInternetAvail()) {
                                    asyncDashboard();
                                }
                            } else {
                                SnackbarUtils.showSnackBarWithAction(edtFromDate, getString(R.string.please_select_valid_date));
                            }

                        }
                    }, Integer.parseInt(y), Integer.parseInt(m) - 1, Integer.parseInt(d));
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Mirrors openFromDatePicker for the end date, with the same seeding, month shift, rejection
     * snackbar and refresh.
     */
    void openToDatePicker(final RegTextView edtToDate) {
        try {
            String y = DateUtil.myDate(edtToDate.getText().toString(), "dd MMM yyyy", "yyyy");
            String m = DateUtil.myDate(edtToDate.getText().toString(), "dd MMM yyyy", "MM");
            String d = DateUtil.myDate(edtToDate.getText().toString(), "dd MMM yyyy", "dd");


            DatePickerDialog datePickerDialog = new DatePickerDialog(ActDashboard_2021.this, R.style.DatePickerDialogTheme,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            String strMonthOfYear = "" + (monthOfYear + 1);

                            String dt = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                            LogUtils.showLog("==dt==", dt);

                            // In both pickers the start date is the first argument and the end
                            // date the second, so the same check applies whichever end of the
                            // range is changed.
                            if (DateUtil.compareTwoDates(strFromDate, DateUtil.getddMMMyyyyFromDate(dt))) {
                                strToDate = DateUtil.getddMMMyyyyFromDate(dt);
                                LogUtils.showLog("==strToDate==", strToDate);

                                dt = dayOfMonth + "-" + strMonthOfYear + "-" + year;


                                // Unlike the start picker, the shown text here comes from
                                // DateUtil.getddMMMMyyyyWithoutTime applied to the "5-4-2021"
                                // style string.
                                edtToDate.setText(DateUtil.getddMMMMyyyyWithoutTime(dt));

                                if (NetworkUtils.isInternetAvail()) {
                                    asyncDashboard();
                                }
                            } else {
                                SnackbarUtils.showSnackBarWithAction(edtToDate, getString(R.string.please_select_valid_date));
                            }
                        }
                    }, Integer.parseInt(y), Integer.parseInt(m) - 1, Integer.parseInt(d));
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs on every resume after onResume, so returning from any other screen reloads the
     * dashboard, the notification badge and the profile. The three requests run independently and
     * their callbacks may arrive in any order.
     */
    @Override
    protected void onPostResume() {
        try {
            super.onPostResume();
            if (NetworkUtils.isInternetAvail()) {
                asyncDashboard();
                asyncNotification();
                asyncViewProfile();
            } else {
                // With no network nothing is requested, and a snackbar anchored on tvCloseLead
                // reports the error.
                SnackbarUtils.showSnackBarWithAction(tvCloseLead, getString(R.string.strNetError));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the user's identity and the current date range, then fills the lead, sales, associate
     * and commission views from the first element of the reply. The progress dialog is shown
     * before the call and dismissed in both callbacks.
     */
    public void asyncDashboard() {
        try {
            if (pDialog != null) {
                pDialog.show();
            }
            /*******************
             * POST JSON
             *******************/
            JsonObject jsonObject = new JsonObject();
            // All identity values come from shared preferences, which SuccessLogin can overwrite,
            // so a later refresh sends any updated utype, register_id or user_id.
            jsonObject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            jsonObject.addProperty("register_id", App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            jsonObject.addProperty("from_date", strFromDate);
            jsonObject.addProperty("to_date", strToDate);
            jsonObject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));
            jsonObject.addProperty("dtoken", App.sharePrefrences.getStringPref(Constants.strDeviceId));

            /*******************
             * API CALL
             *******************/
            callApiMethod = apiService.Dashboard(WebConfig.OP_VP_DASHBOARD + "", jsonObject);

            LogUtils.showLogApi("--OP_VP_DASHBOARD" + "--" + "\n?op=" + WebConfig.OP_VP_DASHBOARD + "\n&body=" + jsonObject.toString());

            // Retrofit's enqueue runs the request in the background and, on Android, delivers both
            // callbacks on the main thread, so the views can be updated directly inside them.
            callApiMethod.enqueue(new Callback<DashboardResponse>() {
                @Override
                public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                    try {

                        // Dismissed before any parsing, so the dialog closes even if the body
                        // handling below throws.
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }
                        DashboardResponse responseBody = response.body();
                        // A null body comes with a non-2xx reply or an empty one. The error body
                        // is logged and a generic error snackbar is shown only when an error body
                        // exists.
                        if (responseBody == null) {
                            LogUtils.showLogTAG("--asyncDashboard--null response--==Something Wrong=");
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncDashboard---error- -/- " + errorBody.string());
                                    SnackbarUtils.showSnackBar(tvCloseLead, getString(R.string.strSomethingWentwrong));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncDashboard==> ", new Gson().toJson(response.body()));

                            if (responseBody != null) {
                                // Only response.get(0) is read; an empty or missing list leaves
                                // every view as it was.
                                if (responseBody.response != null && responseBody.response.size() > 0) {
                                    // A false status, or a missing dashboardData, shows the
                                    // reply's message if there is one instead of updating the
                                    // views.
                                    if (responseBody.response.get(0).status) {
                                        if (responseBody.response.get(0).dashboardData != null) {

                                            // Each value is turned into a string before the
                                            // not-null check, and its view is updated only when
                                            // that check passes; a value that fails it leaves the
                                            // previous figure on screen.
                                            if (NotNullUtils.isValueNotNull(responseBody.response.get(0).dashboardData.total_lead + "")) {
                                                tvTotalLead.setText("" + responseBody.response.get(0).dashboardData.total_lead);
                                            }
                                            if (NotNullUtils.isValueNotNull(responseBody.response.get(0).dashboardData.lead_statusModel.total_done + "")) {
                                                tvDoneLead.setText("" + responseBody.response.get(0).dashboardData.lead_statusModel.total_done);
                                            }
                                            if (NotNullUtils.isValueNotNull(responseBody.response.get(0).dashboardData.lead_statusModel.total_casual + "")) {
                                                tvCasualLead.setText("" + responseBody.response.get(0).dashboardData.lead_statusModel.total_casual);
                                            }
                                            if (NotNullUtils.isValueNotNull(responseBody.response.get(0).dashboardData.lead_statusModel.total_serious + "")) {
                                                tvSeriousLead.setText("" + responseBody.response.get(0).dashboardData.lead_statusModel.total_serious);
                                            }
                                            if (NotNullUtils.isValueNotNull(responseBody.response.get(0).dashboardData.lead_statusModel.total_very_serious + "")) {
                                                tvVerySeriousLead.setText("" + responseBody.response.get(0).dashboardData.lead_statusModel.total_very_serious);
                                            }
                                            if (NotNullUtils.isValueNotNull(responseBody.response.get(0).dashboardData.lead_statusModel.total_close + "")) {
                                                tvCloseLead.setText("" + responseBody.response.get(0).dashboardData.lead_statusModel.total_close);
                                            }

                                            if (NotNullUtils.isValueNotNull(responseBody.response.get(0).dashboardData.today_sales + "")) {
                                                // Money values are prefixed with Config._RS and
                                                // formatted by myCurrencyFormatter, so 250000 shows
                                                // as that prefix followed by "250,000".
                                                tvTodaysSales.setText(Config._RS + myCurrencyFormatter.format(responseBody.response.get(0).dashboardData.today_sales));
                                            }

                                            if (NotNullUtils.isValueNotNull(responseBody.response.get(0).dashboardData.week_sales + "")) {
                                                tvWeeklySales.setText(Config._RS + myCurrencyFormatter.format(responseBody.response.get(0).dashboardData.week_sales));
                                            }

                                            if (NotNullUtils.isValueNotNull(responseBody.response.get(0).dashboardData.month_sales + "")) {
                                                tvMonthlySales.setText(Config._RS + myCurrencyFormatter.format(responseBody.response.get(0).dashboardData.month_sales));
                                            }

                                            if (NotNullUtils.isValueNotNull(responseBody.response.get(0).dashboardData.year_sales + "")) {
                                                tvYearlySales.setText(Config._RS + myCurrencyFormatter.format(responseBody.response.get(0).dashboardData.year_sales));
                                            }
                                            if (NotNullUtils.isValueNotNull(responseBody.response.get(0).dashboardData.total_sales + "")) {
                                                tvTotalSales.setText(Config._RS + myCurrencyFormatter.format(responseBody.response.get(0).dashboardData.total_sales));
                                            }

                                            // Associate counts are shown as plain numbers; the
                                            // corporate ones below fill the card that
                                            // initialisation may have hidden.
                                            if (NotNullUtils.isValueNotNull(responseBody.response.get(0).dashboardData.total_associate + "")) {
                                                tvTotalAssociates.setText("" + responseBody.response.get(0).dashboardData.total_associate);
                                            }
                                            if (NotNullUtils.isValueNotNull(responseBody.response.get(0).dashboardData.total_associate_tl + "")) {
                                                tvTotalAssociatesTL.setText("" + responseBody.response.get(0).dashboardData.total_associate_tl);
                                            }
                                            if (NotNullUtils.isValueNotNull(responseBody.response.get(0).dashboardData.total_associate_tm + "")) {
                                                tvTotalAssociatesTM.setText("" + responseBody.response.get(0).dashboardData.total_associate_tm);
                                            }

                                            if (NotNullUtils.isValueNotNull(responseBody.response.get(0).dashboardData.total_cor_associate + "")) {
                                                tvTotalCorAssociates.setText("" + responseBody.response.get(0).dashboardData.total_cor_associate);
                                            }
                                            if (NotNullUtils.isValueNotNull(responseBody.response.get(0).dashboardData.total_cor_associate_tl + "")) {
                                                tvTotalCorAssociatesTL.setText("" + responseBody.response.get(0).dashboardData.total_cor_associate_tl);
                                            }
                                            if (NotNullUtils.isValueNotNull(responseBody.response.get(0).dashboardData.total_cor_associate_tm + "")) {
                                                tvTotalCorAssociatesTM.setText("" + responseBody.response.get(0).dashboardData.total_cor_associate_tm);
                                            }

                                            if (NotNullUtils.isValueNotNull(responseBody.response.get(0).dashboardData.month_total_commission + "")) {
                                                tvTotalCommission.setText(Config._RS + myCurrencyFormatter.format(responseBody.response.get(0).dashboardData.month_total_commission));
                                            }
                                            if (NotNullUtils.isValueNotNull(responseBody.response.get(0).dashboardData.year_total_commission + "")) {
                                                tvYearTotalCommission.setText(Config._RS + myCurrencyFormatter.format(responseBody.response.get(0).dashboardData.year_total_commission));
                                            }
                                            if (NotNullUtils.isValueNotNull(responseBody.response.get(0).dashboardData.total_all_commission + "")) {
                                                tvTotalAllCommision.setText(Config._RS + myCurrencyFormatter.format(responseBody.response.get(0).dashboardData.total_all_commission));
                                            }


                                        } else {
                                            if (NotNullUtils.isValueNotNull(responseBody.response.get(0).message)) {
                                                SnackbarUtils.showSnackBarWithAction(tvCloseLead, responseBody.response.get(0).message);
                                            }
                                        }
                                    } else {
                                        if (NotNullUtils.isValueNotNull(responseBody.response.get(0).message)) {
                                            SnackbarUtils.showSnackBarWithAction(tvCloseLead, responseBody.response.get(0).message);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Network or conversion failures only close the dialog and print the error; the
                // old figures stay on screen.
                @Override
                public void onFailure(Call<DashboardResponse> call, Throwable t) {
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
     * Fetches the user's notifications and turns the number of entries with status "0" into the
     * badge on rlSubCounter. It shows no progress dialog and no error snackbar.
     */
    public void asyncNotification() {
        try {

            // Builds its own service instance for this call instead of using the apiService field.
            NotificationApiService apiService = RetrofitClient.getRetrofitClient().create(NotificationApiService.class);

            /*******************
             * POST JSON
             *******************/
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            jsonObject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));

            /*******************
             * API CALL
             *******************/
            callApiMethod = apiService.NotificationList(WebConfig.OP_VP_NOTIFICATION + "", jsonObject);

            LogUtils.showLogApi("--OP_VP_NOTIFICATION" + "--" + "\n?op=" + WebConfig.OP_VP_NOTIFICATION + "\n&body=" + jsonObject.toString());

            callApiMethod.enqueue(new Callback<NotificationResposne>() {
                @Override
                public void onResponse(Call<NotificationResposne> call, Response<NotificationResposne> response) {
                    try {
                        NotificationResposne responseBody = response.body();
                        // With a null body only the error is logged; the badge and its count stay
                        // as they were.
                        if (responseBody == null) {
                            LogUtils.showLogTAG("--asyncNotification--null response--==Something Wrong=");
                            okhttp3.ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncNotification---error- -/- " + errorBody.string());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncNotification==> ", new Gson().toJson(response.body()));

                            if (responseBody != null) {
                                if (responseBody.response != null && responseBody.response.size() > 0) {
                                    if (responseBody.response.get(0).status) {
                                        if (responseBody.response.get(0).notificationList != null && responseBody.response.get(0).notificationList.size() > 0) {
                                            // Counts entries whose status equals "0", ignoring
                                            // case; statuses "0", "1", "0" give 2, so the badge
                                            // shows "2".
                                            int badge_counter_int = 0;
                                            for (int i = 0; i < responseBody.response.get(0).notificationList.size(); i++) {
                                                if (responseBody.response.get(0).notificationList.get(i).status.equalsIgnoreCase("0")) {
                                                    ++badge_counter_int;
                                                }
                                            }
                                            badge_counter = "" + badge_counter_int;
                                        } else {
                                            // A successful reply with no entries, a false status
                                            // or an empty response list all reset the count to
                                            // "0", which hides the badge.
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

                            // Any count other than "0" shows the badge with that number; "0" hides
                            // it.
                            if (!badge_counter.equalsIgnoreCase("0")) {
                                rlSubCounter.setVisibility(View.VISIBLE);
                                tvSubReqCounterSub.setText("" + badge_counter);
                            } else {
                                rlSubCounter.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Failures only log; the badge keeps its previous state.
                @Override
                public void onFailure(Call<NotificationResposne> call, Throwable t) {
                    LogUtils.showLog(TAG + "======onFailure========");
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the signed-in user's profile and, when the first reply element has a true status and
     * profile data, hands it to SuccessLogin. Nothing is shown on a null body, a false status or a
     * failure.
     */
    public void asyncViewProfile() {
        try {

            ProfileApiService apiService = RetrofitClient.getRetrofitClient().create(ProfileApiService.class);

            /*******************
             * POST JSON
             *******************/
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            jsonObject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));

            /*******************
             * API CALL
             *******************/
            callApiMethod = apiService.ViewProfile(WebConfig.OP_VP_SINGLE_EMPLOYEE + "", jsonObject);

            LogUtils.showLogApi("--OP_VP_SINGLE_EMPLOYEE" + "--" + "\n?op=" + WebConfig.OP_VP_SINGLE_EMPLOYEE + "\n&body=" + jsonObject.toString());

            callApiMethod.enqueue(new Callback<ProfileResponse>() {
                @Override
                public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                    try {
                        ProfileResponse responseBody = response.body();
                        if (responseBody == null) {
                            LogUtils.showLogTAG("--asyncViewProfile--null response--==Something Wrong=");
                            okhttp3.ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncViewProfile---error- -/- " + errorBody.string());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncViewProfile==> ", new Gson().toJson(response.body()));

                            if (responseBody != null) {
                                if (responseBody.response != null && responseBody.response.size() > 0) {
                                    if (responseBody.response.get(0).status) {
                                        if (responseBody.response.get(0).profileData != null) {

                                            LogUtils.showLogTAG(TAG + "==fullname==" + responseBody.response.get(0).profileData.fname);
                                            LogUtils.showLogTAG(TAG + "==emailid==" + responseBody.response.get(0).profileData.lname);
                                            LogUtils.showLogTAG(TAG + "==mobile==" + responseBody.response.get(0).profileData.mobile);

                                            // Stored in the field before SuccessLogin runs, so the
                                            // latest profile stays available after the callback
                                            // returns.
                                            profileModel = responseBody.response.get(0).profileData;
                                            SuccessLogin(profileModel);
                                        }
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
     * Copies each profile field that passes NotNullUtils.isValueNotNull into shared preferences,
     * leaving earlier stored values in place for fields that fail, then decides whether the
     * profile-completion message is shown.
     */
    void SuccessLogin(ProfileModel profileModel) {
        try {
            if (profileModel != null) {

                // user_id, register_id and utype written in this method are the same keys
                // asyncDashboard, asyncNotification and asyncViewProfile read for their next
                // request bodies.
                if (NotNullUtils.isValueNotNull(profileModel.user_id)) {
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
                    // Writing utype does not change cardViewCorporateAssociates; its visibility is
                    // decided from the stored value only in initialisation.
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

            // Only a pverify of "1", compared ignoring case, hides the message; any other value,
            // or one that fails the not-null check, shows it, so "0" keeps the message visible.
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

    /**
     * Back does not call super; it only shows the exit dialog inherited from ActBase.
     */
    @Override
    public void onBackPressed() {
        try {
            showExitDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
