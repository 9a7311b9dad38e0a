/*
 * Provides a shared base screen for the app's activities. It inflates a layout holding a toolbar,
 * a content container and a left navigation drawer, fills the drawer's menu list, and shows the
 * logged-in user's name, mobile and picture in the drawer header from shared preferences. onCreate
 * runs setup in a fixed order: layout first, then view lookup in baseInitialization, then click
 * handlers in setBaseClickEvents. Subclasses switch the header, back button and drawer lock
 * through the protected helpers. Drawer menu taps store the selected menu id in preferences, which
 * drives both row highlighting and whether a tap opens a new screen. The logout, clear-database
 * and exit dialogs end by finishing the activity stack, and logout also wipes stored preferences
 * and opens the login screen.
 */
package com.renladex.base;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.config.Config;
import com.config.WebConfig;
import com.sellebex.Constants;
import com.download.DownloadFileAsync;
import com.facebook.drawee.view.SimpleDraweeView;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OneSignal;
import com.utils.ActivityUtils;
import com.utils.AnimUtils;
import com.utils.FontUtils;
import com.utils.FrescoImageUtils;
import com.utils.LogUtils;
import com.utils.NotNullUtils;
import com.utils.ViewUtils;
import com.utils.view.BoldTextView;
import com.utils.view.RegTextView;
import com.utils.view.SemiBoldTextView;
import com.renladex.App;
import com.renladex.R;
import com.renladex.dashboard.ActDashboard;
import com.renladex.dashboard.ActDashboard_2021;
import com.renladex.lead.ActLead;
import com.renladex.lead.ActTodaysFollowUp;
import com.renladex.login.ActLogin;
import com.renladex.portfolio.ActPortfolio;
import com.renladex.profile.ActEditProfile;
import com.renladex.sponsor_card.ActSponsorCard;
import com.renladex.team.ActTeam;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Extends FragmentActivity, so the toolbar is only a view found in the layout; nothing here
 * installs it as an action bar.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Prefix for this class's log lines; getDeviceToken takes its own TAG parameter, which shadows
     * this field inside that method.
     */
    String TAG = "==BaseActivity==";

    /**
     * Application instance cast from getApplicationContext in onCreate; the cast expects the
     * manifest's application class to be App, and a failed cast is caught by onCreate's catch.
     */
    protected App app;

    /**
     * Vertical list that shows the drawer menu; baseInitialization configures it and
     * setDrawerListAdapter fills it.
     */
    protected RecyclerView baseRecyclerView;

    /**
     * Toolbar title, set to the app name during setup and changed afterwards through
     * setBaseTitleText.
     */
    protected SemiBoldTextView tvTitle;
    /**
     * Drawer header texts for the user's mobile and full name; setUserData fills them only for a
     * logged-in user.
     */
    SemiBoldTextView tvUserMobile;
    BoldTextView tvUserFullName;
    /**
     * rlMenu toggles the drawer and rlBack calls onBackPressed; showBaseBackButton and
     * hideBaseBackButton keep exactly one of the two visible.
     */
    protected RelativeLayout rlMenu, rlBack, rlReqCounter;
    /**
     * Drawer panel; its touch listener consumes touches, and rlMenu's click checks whether this
     * panel is open to decide between opening and closing.
     */
    RelativeLayout left_drawer;
    protected RelativeLayout rlMenu3, rlMenu2, rlMenu1, rlMenu4;
    /**
     * Touches on this container hide the soft keyboard; see setBaseClickEvents.
     */
    protected LinearLayout llContainerSub;
    protected ImageView ivMenu, ivBack, ivMenu4, ivMenu3, ivMenu2, ivMenu1;
    /**
     * Root DrawerLayout; its lock mode is the switch that the header helpers flip through
     * setEnableDrawer.
     */
    protected DrawerLayout drawer;
    /**
     * Drawer header picture; setUserData loads it and a tap opens the edit profile screen.
     */
    SimpleDraweeView ivUserImage;

    /**
     * Kept so the row click listener inside the adapter can call notifyDataSetChanged after the
     * selected id changes; it stays null until setDrawerListAdapter finds a non-empty menu list.
     */
    BaseMenuAdapter baseMenuAdapter;
    /**
     * This screen's own toolbar, set by baseInitialization. hideBaseHeader and
     * showBaseHeaderBackButtonHide act on it.
     */
    public Toolbar appToolbar;

    /**
     * Storage read and write pair, both also contained in the wider permissions array below.
     */
    protected String[] permissionsReadWriteStorage = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Coarse and fine location, Wi-Fi state, storage read and write, and phone call permissions,
     * exposed to subclasses as one array.
     */
    protected String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE};

    /**
     * Every setup step sits in one try block, so an exception in any step is printed, the steps
     * after it are skipped, and the activity stays open with whatever setup had finished.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The layout must be set before baseInitialization, because every findViewById there
            // searches this layout.
            setContentView(R.layout.base_activity);
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            app = (App) getApplicationContext();
            baseInitialization();
            // Runs after baseInitialization because the listeners attach to views that step
            // assigns; a null view here throws, and the catch ends the remaining setup.
            setBaseClickEvents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks five portfolio PDFs in one folder, Config.SD_CARD_PATH_WITH_FOLDER joined with
     * Config.PORTFOLIO_FOLDER_NAME, and starts a DownloadFileAsync for each one whose file is
     * absent. A file already present at its path is never fetched again by this method.
     */
    protected void downloadPortfolio() {
        try {
            // Each block rebuilds the same folder path and a file name made of a name constant
            // plus .pdf. For a constant NAME the checked file is folder/NAME.pdf, and the same
            // folder and name go to the download task.
            String folderPath = Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME;
            String filePath = Constants.VBIZ_PRIME_PORTFOLIO_FILE_NAME + ".pdf";
            File file = new File(folderPath + File.separator + filePath);

            if (!file.exists()) {
                // Arguments are the context, the target file name, the target folder and the
                // matching source constant turned into a string, in that order; every block below
                // passes them the same way.
                new DownloadFileAsync(BaseActivity.this,
                        Constants.VBIZ_PRIME_PORTFOLIO_FILE_NAME + ".pdf",
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME,
                        "" + Constants.VBIZ_PRIME_PORTFOLIO).execute();
            }

            // The same check repeated for the next portfolio; only the name constant and the
            // source constant change between blocks.
            folderPath = Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME;
            filePath = Constants.VBIZ_SOLUTIONS_PORTFOLIO_FILE_NAME + ".pdf";
            file = new File(folderPath + File.separator + filePath);

            if (!file.exists()) {
                new DownloadFileAsync(BaseActivity.this,
                        Constants.VBIZ_SOLUTIONS_PORTFOLIO_FILE_NAME + ".pdf",
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME,
                        "" + Constants.VBIZ_SOLUTIONS_PORTFOLIO).execute();
            }

            folderPath = Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME;
            filePath = Constants.WEBSITE_PORTFOLIO_FILE_NAME + ".pdf";
            file = new File(folderPath + File.separator + filePath);

            if (!file.exists()) {
                new DownloadFileAsync(BaseActivity.this,
                        Constants.WEBSITE_PORTFOLIO_FILE_NAME + ".pdf",
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME,
                        "" + Constants.WEBSITE_PORTFOLIO).execute();
            }

            folderPath = Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME;
            filePath = Constants.CRM_PORTFOLIO_FILE_NAME + ".pdf";
            file = new File(folderPath + File.separator + filePath);

            if (!file.exists()) {
                new DownloadFileAsync(BaseActivity.this,
                        Constants.CRM_PORTFOLIO_FILE_NAME + ".pdf",
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME,
                        "" + Constants.CRM_PORTFOLIO).execute();
            }

            // Last of the five files; it follows the same name-plus-.pdf rule as the blocks above.
            folderPath = Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME;
            filePath = Constants.MOBILE_PORTFOLIO_FILE_NAME + ".pdf";
            file = new File(folderPath + File.separator + filePath);

            if (!file.exists()) {
                new DownloadFileAsync(BaseActivity.this,
                        Constants.MOBILE_PORTFOLIO_FILE_NAME + ".pdf",
                        Config.SD_CARD_PATH_WITH_FOLDER + File.separator + Config.PORTFOLIO_FOLDER_NAME,
                        "" + Constants.MOBILE_PORTFOLIO).execute();
            }
        } catch (Exception e) {
            // One exception, for example while building a path, skips every check that follows it
            // in this method.
            e.printStackTrace();
        }

    }

    /*get device Id and Push token which is registered with one signal*/
    public void getDeviceToken(String TAG) {
        try {
            // Reads OneSignal's current subscription state; the code that follows allows for a
            // player id that is null or short.
            OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
            String playerId = status.getSubscriptionStatus().getUserId();
            String pushToken = status.getSubscriptionStatus().getPushToken();
            // Only a non-null id longer than five characters is stored under
            // Constants.strDeviceId, so an empty or short id leaves any earlier stored value in
            // place; the push token is logged but never stored.
            if (playerId != null && playerId.length() > 5) {
                App.sharePrefrences.setPref(Constants.strDeviceId, playerId);
            }
            LogUtils.showLogTAG(TAG + "==PlayerID==" + playerId + "\n==PushToken==" + pushToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a file from the assets folder's data directory, so readJSONFromAsset("x.json") opens
     * data/x.json, and decodes its bytes as UTF-8; it returns null when the asset cannot be opened
     * or read.
     */
    public String readJSONFromAsset(String myJsonURL) {
        String json = null;

        try {
            InputStream is = getAssets().open("data/" + myJsonURL);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // UTF-8 decoding is fixed, so assets in another encoding come back with altered
            // characters.
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    /**
     * Looks up every shared view from base_activity, sets up the menu list, then calls initDrawer,
     * setDrawerListAdapter and setUserData in that order. Those three use fields assigned above,
     * so the lookups must come first.
     */
    private void baseInitialization() {
        try {
            appToolbar = findViewById(R.id.appToolbar);
            baseRecyclerView = findViewById(R.id.baseRecyclerView);
            // Vertical, non-reversed list. Fixed size tells RecyclerView that item changes do not
            // resize the list view itself, and turning off nested scrolling stops it from sharing
            // scroll with parent views.
            baseRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            baseRecyclerView.setHasFixedSize(true);
            baseRecyclerView.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(this, baseRecyclerView);

            ivUserImage = findViewById(R.id.ivUserImage);
            tvUserFullName = findViewById(R.id.tvUserFullName);
            tvUserMobile = findViewById(R.id.tvUserMobile);

            // Container that setBaseClickEvents gives the keyboard-hiding touch listener.
            llContainerSub = findViewById(R.id.llContainerSub);

            rlMenu = findViewById(R.id.rlMenu);
            rlBack = findViewById(R.id.rlBack);

            tvTitle = findViewById(R.id.tvTitle);

            rlMenu4 = findViewById(R.id.rlMenu4);
            rlReqCounter = findViewById(R.id.rlReqCounter);
            rlMenu3 = findViewById(R.id.rlMenu3);
            rlMenu2 = findViewById(R.id.rlMenu2);
            rlMenu1 = findViewById(R.id.rlMenu1);

            ivMenu = findViewById(R.id.ivMenu);
            ivBack = findViewById(R.id.ivBack);
            ivMenu4 = findViewById(R.id.ivMenu4);
            ivMenu3 = findViewById(R.id.ivMenu3);
            ivMenu2 = findViewById(R.id.ivMenu2);
            ivMenu1 = findViewById(R.id.ivMenu1);

            left_drawer = findViewById(R.id.left_drawer);
            drawer = findViewById(R.id.drawer_layout);
            // The drawer starts unlocked so it can be swiped open; hideBaseHeader and
            // showBaseBackButton lock it later.
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

            // Default title. A subclass's setBaseTitleText call only takes effect if it comes
            // after this setup, because this line would overwrite an earlier one.
            tvTitle.setText(R.string.app_name);
            initDrawer();
            setDrawerListAdapter();
            setUserData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches a touch listener to the drawer panel and a listener for drawer events; apart from
     * the panel listener's return value, both only log.
     */
    private void initDrawer() {
        try {
            // Returning true consumes each touch on the drawer panel, so touches there do not pass
            // through to the content behind the open drawer.
            left_drawer.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent motionEvent) {
                    LogUtils.showLog("==base menu act==", "===on touch==");
                    if ((v instanceof EditText)) {
                        LogUtils.showLog("==base menu act==", "=touch no hide edittext==2=");
                    } else {
                        LogUtils.showLog("==base menu act==", "===on touch hide=2=");
                    }
                    return true;
                }
            });
            // setDrawerListener replaces any listener set earlier instead of adding one, so a
            // subclass that sets its own drawer listener removes these callbacks.
            drawer.setDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    try {
                        LogUtils.showLog("==onDrawerOpened===");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    LogUtils.showLog("==onDrawerClosed===");
                    if ((drawerView instanceof EditText)) {
                        LogUtils.showLog("==base menu act==", "=touch no hide edittext==2=");
                    } else {
                        LogUtils.showLog("==base menu act==", "===on touch hide=2=");
                    }
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true unlocks the drawer. false uses LOCK_MODE_LOCKED_CLOSED, which closes an open drawer and
     * stops swipe gestures from opening it.
     */
    public void setEnableDrawer(boolean isOpenMenuEnable) {
        if (isOpenMenuEnable) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * Binds the header and container listeners. It relies on baseInitialization having found every
     * view; a null view throws and leaves the later listeners unset.
     */
    private void setBaseClickEvents() {
        try {

            rlMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Toggles the drawer: a tap closes it when the left panel is open and
                        // opens the left panel otherwise.
                        if (drawer.isDrawerOpen(left_drawer)) {
                            drawer.closeDrawers();
                        } else {
                            drawer.openDrawer(left_drawer);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Profile picture tap opens the edit profile screen through
            // ActivityUtils.myStartActivity.
            ivUserImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(BaseActivity.this, ActEditProfile.class);
                        ActivityUtils.myStartActivity(BaseActivity.this, intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            rlBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through this class's onBackPressed, so the back button also plays the
                    // slide-out transition.
                    BaseActivity.this.onBackPressed();
                }
            });


            llContainerSub.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    System.out.println("===on touch=2=");
                    if ((v instanceof EditText)) {
                        System.out.println("=touch no hide edittext==2=");
                    } else {
                        System.out.println("===on touch hide=2=");
                        // The listener's view is the container itself; touches it receives hide
                        // the soft keyboard, and returning true marks the touch as consumed.
                        ViewUtils.hideKeyBoard(BaseActivity.this, v);
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set Logged In User Name, Mobile and Profile Picture
     */
    protected void setUserData() {
        try {
            // Fills the header only when the isLogin preference is present and equals Config.TRUE,
            // ignoring case; otherwise the header keeps what the layout shows.
            if (NotNullUtils.isValueNotNull(App.sharePrefrences.getStringPref(Constants.isLogin)) && App.sharePrefrences.getStringPref(Constants.isLogin).equalsIgnoreCase(Config.TRUE)) {
                // Full name is the stored first and last name joined by a single space.
                tvUserFullName.setText(App.sharePrefrences.getStringPref(Constants.strUserFirstName) + " " + App.sharePrefrences.getStringPref(Constants.strUserLastName));
                tvUserMobile.setText(App.sharePrefrences.getStringPref(Constants.strUserMobile));
                // The picture URL is WebConfig.IMG_URL followed by the stored picture path,
                // requested at 100 by 100 through the Fresco helper.
                FrescoImageUtils.setFrescoImageToImageView(ivUserImage, WebConfig.IMG_URL + App.sharePrefrences.getStringPref(Constants.strUserProfilePic), 100, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a new adapter only when the menu list has entries; an empty list leaves any previous
     * adapter in place. getBaseMenuListData runs twice, once for the size check and once for the
     * adapter, so an override must return the same contents on each call.
     */
    protected void setDrawerListAdapter() {
        try {
            LogUtils.showLog(TAG + "==0000==setDrawerListAdapter==");
            if (baseRecyclerView != null) {
                if (getBaseMenuListData().size() > 0) {
                    LogUtils.showLog(TAG + "==1111==setDrawerListAdapter==");
                    // The adapter keeps a reference to this list, and the row click listener uses
                    // baseMenuAdapter to redraw the rows.
                    baseMenuAdapter = new BaseMenuAdapter(this, getBaseMenuListData());
                    baseRecyclerView.setAdapter(baseMenuAdapter);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the drawer entries in display order. Each model carries a label, an icon resource and
     * a menu id constant, which the adapter compares with the stored selection and uses to choose
     * the destination. The method is public, so a subclass can override it to change the menu.
     */
    public ArrayList<BaseSideMenuModel> getBaseMenuListData() {
        ArrayList<BaseSideMenuModel> mList = new ArrayList<>();
        try {
            mList.add(new BaseSideMenuModel(getResources().getString(R.string.dashbord_2021), R.drawable.ic_dashboard, Config.DASHBOARD_2021));
            mList.add(new BaseSideMenuModel(getResources().getString(R.string.dashbord_2020), R.drawable.ic_dashboard, Config.DASHBOARD_2020));
            mList.add(new BaseSideMenuModel(getResources().getString(R.string.leads), R.drawable.ic_total_lead, Config.LEAD));
            // Today's follow-up appears only when the stored user type is "1" or "2"; for any
            // other type the list has seven entries instead of eight.
            if(App.sharePrefrences.getStringPref(Constants.strUserUType).equalsIgnoreCase("1") || App.sharePrefrences.getStringPref(Constants.strUserUType).equalsIgnoreCase("2")){
                mList.add(new BaseSideMenuModel(getResources().getString(R.string.today_follow_up), R.drawable.ic_call, Config.TODAYS_FOLLOW_UP));}
            mList.add(new BaseSideMenuModel(getResources().getString(R.string.team), R.drawable.ic_employee, Config.TEAM));
            mList.add(new BaseSideMenuModel(getResources().getString(R.string.portfolio), R.drawable.ic_portfolio, Config.PORTFOLIO));
            mList.add(new BaseSideMenuModel(getResources().getString(R.string.sponsor_card), R.drawable.ic_sponsor_card, Config.SPONSOR_CARD));
            // Logout is always the last entry; the adapter handles it with a dialog rather than a
            // screen change.
            mList.add(new BaseSideMenuModel(getResources().getString(R.string.logout), R.drawable.ic_logout, Config.LOGOUT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }

    /**
     * Hides the toolbar and locks the drawer closed, so with the menu button hidden the drawer
     * cannot be opened by swiping either.
     */
    protected void hideBaseHeader() {
        try {
            appToolbar.setVisibility(View.GONE);
            setEnableDrawer(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only makes the toolbar visible again; the drawer lock set by hideBaseHeader stays until
     * setEnableDrawer(true) or hideBaseBackButton runs.
     */
    protected void showBaseHeaderBackButtonHide() {
        try {
            appToolbar.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the menu button for the back button and locks the drawer closed; hideBaseBackButton
     * reverses all three changes.
     */
    protected void showBaseBackButton() {
        try {
            rlMenu.setVisibility(View.GONE);
            rlBack.setVisibility(View.VISIBLE);
            setEnableDrawer(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void hideBaseBackButton() {
        try {
            rlMenu.setVisibility(View.VISIBLE);
            rlBack.setVisibility(View.GONE);
            setEnableDrawer(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the default app name set during setup; any text, including an empty one, is shown
     * as given.
     */
    protected void setBaseTitleText(String strTitle) {
        try {
            tvTitle.setText(strTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareIntent() {
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawers();
            }
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "temporary_file.png");
            try {
                f.createNewFile();
                FileOutputStream fo = new FileOutputStream(f);
                fo.write(bytes.toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
            }
            Uri phoneImageUrl = Uri.parse("file://" + f.getPath());
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.putExtra(Intent.EXTRA_STREAM, phoneImageUrl);
            share.putExtra(Intent.EXTRA_TEXT, "Hey please check this application https://play.google.com/store/apps/details?id=" + getPackageName() + ". \n\n" + "For more information contact us or Browse \n" + "https://vendor.example/");
            share.setType("image/*");
            startActivity(Intent.createChooser(share, "Share with"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Call right after startActivity, because overridePendingTransition applies to the transition
     * just requested; the new screen slides in from the right and the current one slides out to
     * the left.
     */
    public void animStartActivity() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Reverse pair for closing: the previous screen slides in from the left; onBackPressed calls
     * it after super.onBackPressed.
     */
    public void animFinishActivity() {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        try {
            LogUtils.showLog(TAG + "==onResume()==");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        System.out.println("=====Base onStop====");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        System.out.println("=====Base onDestroy====");
        super.onDestroy();
    }

    /**
     * Inner, non-static adapter for the drawer list, so its click handlers reach the activity's
     * drawer, baseMenuAdapter and navigation helpers directly. Each row is inflated from
     * row_base_activity_side_menu_items.
     */
    public class BaseMenuAdapter extends RecyclerView.Adapter<BaseMenuAdapter.VersionViewHolder> {
        Context mContext;
        ArrayList<BaseSideMenuModel> mArrayList;

        /**
         * Holds one row's icon, label and clickable container; the label starts in the medium
         * typeface, and onBindViewHolder sets the typeface again on every bind.
         */
        class VersionViewHolder extends RecyclerView.ViewHolder {
            ImageView ivMenuIcon;
            TextView tvMenuName;
            LinearLayout llMenuLayout;


            public VersionViewHolder(View itemView) {
                super(itemView);
                ivMenuIcon = itemView.findViewById(R.id.ivMenuIcon);
                tvMenuName = itemView.findViewById(R.id.tvMenuName);
                llMenuLayout = itemView.findViewById(R.id.llMenuLayout);
                tvMenuName.setTypeface(FontUtils.getMED());
            }
        }

        /**
         * Keeps the given list by reference without copying it; the stored context is not used for
         * binding, which takes its colours from BaseActivity.this.
         */
        public BaseMenuAdapter(Context pContext, ArrayList<BaseSideMenuModel> pArrayList) {
            this.mArrayList = pArrayList;
            mContext = pContext;
        }

        @Override
        public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_base_activity_side_menu_items, parent, false);
            return new VersionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(VersionViewHolder holder, final int position) {
            try {
                if (mArrayList != null) {
                    if (mArrayList.size() > 0) {


                        final BaseSideMenuModel model = mArrayList.get(position);

                        // Read at bind time and captured by the click listener below, so the
                        // listener compares the tapped id with the selection as it was at the last
                        // bind, before this tap stores a new one.
                        String menu_selected_id = App.sharePrefrences.getStringPref(Constants.strMenuSelectedId);
                        if ("" + menu_selected_id != null) {
                            try {
                                // Selected row gets the medium font, primary-dark text and a light
                                // primary background; every other row gets the regular font and
                                // black text on white.
                                if (model.menu_id.equalsIgnoreCase(menu_selected_id)) {
                                    holder.tvMenuName.setTypeface(FontUtils.getMED());
                                    holder.tvMenuName.setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.colorPrimaryDark));
                                    holder.llMenuLayout.setBackgroundColor(ContextCompat.getColor(BaseActivity.this, R.color.clrTRPrimary_5POpacity));
                                } else {
                                    holder.tvMenuName.setTypeface(FontUtils.getREG());
                                    holder.tvMenuName.setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.clrBlack));
                                    holder.llMenuLayout.setBackgroundColor(ContextCompat.getColor(BaseActivity.this, R.color.clrWhite));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else{
                            App.sharePrefrences.setPref(Constants.strMenuSelectedId, Config.DASHBOARD_2021);
                        }

                        // Label and icon come straight from the model, so the row order matches
                        // getBaseMenuListData.
                        holder.tvMenuName.setText(model.menu_name);
                        holder.ivMenuIcon.setImageResource(model.menu_icon);

                        holder.llMenuLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes the drawer first; each screen switch below is posted 280
                                // ms later, so the drawer starts closing before the next activity
                                // opens.
                                drawer.closeDrawer(GravityCompat.START);
                                // Logout is never stored as the selection, so cancelling the
                                // logout dialog keeps the highlight on the previous row.
                                if (!model.menu_id.equalsIgnoreCase(Config.LOGOUT)) {
                                    App.sharePrefrences.setPref(Constants.strMenuSelectedId, model.menu_id);
                                    LogUtils.showLog("===Selected Menu ID===pref==" + menu_selected_id);
                                }
                                // Each branch opens its screen only when the tapped id differs
                                // from the selection seen at bind time. For example, tapping Leads
                                // while Leads is selected just closes the drawer. Every screen
                                // opened here gets ITAG_FROM set to "BaseActivity" and the
                                // slide-in transition.
                                if (model.menu_id.equalsIgnoreCase(Config.DASHBOARD_2021)) {
                                    if (!menu_selected_id.equalsIgnoreCase(Config.DASHBOARD_2021)) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                Intent intent = new Intent(BaseActivity.this, ActDashboard_2021.class);
                                                intent.putExtra(Constants.ITAG_FROM, "BaseActivity");
                                                startActivity(intent);
                                                animStartActivity();
                                            }
                                        }, 280);
                                    }
                                } else if (model.menu_id.equalsIgnoreCase(Config.DASHBOARD_2020)) {
                                    if (!menu_selected_id.equalsIgnoreCase(Config.DASHBOARD_2020)) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                Intent intent = new Intent(BaseActivity.this, ActDashboard.class);
                                                intent.putExtra(Constants.ITAG_FROM, "BaseActivity");
                                                startActivity(intent);
                                                animStartActivity();
                                            }
                                        }, 280);
                                    }
                                } else if (model.menu_id.equalsIgnoreCase(Config.LEAD)) {
                                    if (!menu_selected_id.equalsIgnoreCase(Config.LEAD)) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                Intent intent = new Intent(BaseActivity.this, ActLead.class);
                                                intent.putExtra(Constants.ITAG_FROM, "BaseActivity");
                                                startActivity(intent);
                                                animStartActivity();
                                            }
                                        }, 280);
                                    }
                                } else if (model.menu_id.equalsIgnoreCase(Config.TEAM)) {
                                    if (!menu_selected_id.equalsIgnoreCase(Config.TEAM)) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                Intent intent = new Intent(BaseActivity.this, ActTeam.class);
                                                intent.putExtra(Constants.ITAG_FROM, "BaseActivity");
                                                startActivity(intent);
                                                animStartActivity();
                                            }
                                        }, 280);
                                    }
                                } else if (model.menu_id.equalsIgnoreCase(Config.SPONSOR_CARD)) {
                                    if (!menu_selected_id.equalsIgnoreCase(Config.SPONSOR_CARD)) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                Intent intent = new Intent(BaseActivity.this, ActSponsorCard.class);
                                                intent.putExtra(Constants.ITAG_FROM, "BaseActivity");
                                                startActivity(intent);
                                                animStartActivity();
                                            }
                                        }, 280);
                                    }
                                } else if (model.menu_id.equalsIgnoreCase(Config.PORTFOLIO)) {
                                    if (!menu_selected_id.equalsIgnoreCase(Config.PORTFOLIO)) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                Intent intent = new Intent(BaseActivity.this, ActPortfolio.class);
                                                intent.putExtra(Constants.ITAG_FROM, "BaseActivity");
                                                startActivity(intent);
                                                animStartActivity();
                                            }
                                        }, 280);
                                    }
                                } else if (model.menu_id.equalsIgnoreCase(Config.LOGOUT)) {
                                    // Logout skips the 280 ms delay and opens the confirmation
                                    // dialog straight away.
                                    showLogoutDialog();
                                } else if (model.menu_id.equalsIgnoreCase(Config.TODAYS_FOLLOW_UP)) {
                                    if (!menu_selected_id.equalsIgnoreCase(Config.TODAYS_FOLLOW_UP)) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                Intent intent = new Intent(BaseActivity.this, ActTodaysFollowUp.class);
                                                intent.putExtra(Constants.ITAG_FROM, "BaseActivity");
                                                startActivity(intent);
                                                animStartActivity();
                                            }
                                        }, 280);
                                    }
                                }
                                // Rebinds all rows so the highlight moves to the id just stored;
                                // for logout the stored id is unchanged, so the styling stays the
                                // same.
                                baseMenuAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            // Number of menu entries, read from the shared list on each call.
            return mArrayList.size();
        }
    }


    /**
     * Confirmation dialog built on popup_logout with its own message and button texts. Confirming
     * runs logoutFinishAllActivity, so preferences are cleared and the login screen opens before
     * this activity is finished.
     */
    public void showClearDatabaseDialog() {
        try {
            final Dialog dialog = new Dialog(BaseActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_logout);

            SemiBoldTextView tvMessage = dialog.findViewById(R.id.tvMessage);
            RegTextView tvCancel = dialog.findViewById(R.id.tvCancel);
            BoldTextView tvOk = dialog.findViewById(R.id.tvOk);

            tvMessage.setText("Are you sure you want to clear database?");

            tvCancel.setText("Cancel");
            tvOk.setText("Yes, delete!");
            dialog.show();

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel dismisses the dialog only after 280 ms, so it stays visible for that
                    // time.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 280);
                }
            });

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before logoutFinishAllActivity starts the login screen. 280 ms
                    // later this activity is finished through ActivityUtils, finishAffinity closes
                    // the task's activities on API 16 and up, and onBackPressed runs last.
                    dialog.dismiss();
                    logoutFinishAllActivity();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ActivityUtils.myFinishActivity(BaseActivity.this);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                                finishAffinity();
                            BaseActivity.this.onBackPressed();
                        }
                    }, 280);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes an open drawer, then shows popup_exit at full width with a transparent window
     * background, so only the layout's own drawing is visible.
     */
    public void showExitDialog() {

        try {
            if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawers();
            }
            final Dialog dialog = new Dialog(BaseActivity.this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.popup_exit);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            SemiBoldTextView tvMessage = dialog.findViewById(R.id.tvMessage);
            RegTextView tvCancel = dialog.findViewById(R.id.tvCancel);
            BoldTextView tvOk = dialog.findViewById(R.id.tvOk);

            tvMessage.setText("Are you sure you want to exit?");

            tvCancel.setText("Cancel");
            tvOk.setText("Exit");
            dialog.show();

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 280);
                }
            });

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exit leaves preferences untouched; after 280 ms this activity and, on API 16
                    // and up, its task's other activities are finished.
                    dialog.dismiss();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ActivityUtils.myFinishActivity(BaseActivity.this);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                                finishAffinity();
                            BaseActivity.this.onBackPressed();
                        }
                    }, 280);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same window setup as the exit dialog but built on popup_logout, whose llCancel and llLogout
     * containers act as the buttons. Here dialog.show comes before the view lookups.
     */
    public void showLogoutDialog() {
        try {
            if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawers();
            }
            final Dialog dialog = new Dialog(BaseActivity.this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.popup_logout);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();

            LinearLayout llCancel = dialog.findViewById(R.id.llCancel);
            LinearLayout llLogout = dialog.findViewById(R.id.llLogout);

            llCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 280);
                }
            });

            llLogout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Logs out and starts the login screen at once; finishing this activity waits
                    // 280 ms.
                    logoutFinishAllActivity();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ActivityUtils.myFinishActivity(BaseActivity.this);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                                finishAffinity();
                            BaseActivity.this.onBackPressed();
                        }
                    }, 280);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wipes all stored preferences, then writes isLogin and isAppOpenForFirstTime as Config.FALSE.
     * These two writes must follow clearPrefValues, or the clear would erase them. It then cancels
     * all of this app's notifications and opens the login screen.
     */
    protected void logoutFinishAllActivity() {
        try {
            LogUtils.showLog("=====logoutFinishAllActivity===");
            App.sharePrefrences.clearPrefValues();
            App.sharePrefrences.setPref(Constants.isLogin, Config.FALSE);
            App.sharePrefrences.setPref(Constants.isAppOpenForFirstTime, Config.FALSE);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
            Intent intent = new Intent(this, ActLogin.class);
            // NEW_TASK together with CLEAR_TASK clears the existing task before ActLogin becomes
            // its root, so back from login does not return to the logged-in screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(Constants.ITAG_FROM, "BaseActivity");
            startActivity(intent);
            ActivityUtils.myFinishActivityRefresh(BaseActivity.this, intent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                finishAffinity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls super first, which pops a fragment or finishes the activity, then applies the
     * slide-out transition; an exception from either step is logged instead of thrown.
     */
    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
            animFinishActivity();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.showLog("==Exception on base back click====");
        }

    }

}
