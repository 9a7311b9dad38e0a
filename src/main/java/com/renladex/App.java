/*
 * Sets up process-wide state when the app starts and offers static helpers used across screens.
 * onCreate stores this instance and its application context in static fields, starts Fresco,
 * builds the shared utility objects and configures OneSignal push handling with its received and
 * opened handlers. getInstance and GenerateKeyHash read those statics, so they depend on onCreate
 * having run. The other static helpers take their Context or Activity as an argument and cover
 * permission checks, list and status bar styling, view tinting, and text parts for OkHttp
 * multipart requests.
 */
package com.renladex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.Build;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.onesignal.OneSignal;
import com.utils.FontUtils;
import com.utils.LocationUtils;
import com.utils.LogUtils;
import com.utils.NetworkSignalStrengthUtils;
import com.utils.NetworkUtils;
import com.utils.SharePrefrences;
import com.utils.SnackbarUtils;
import com.utils.ToastUtils;
import com.renladex.onesignal.OneSignalNotificationOpenedHandler;
import com.renladex.onesignal.OneSignalNotificationReceivedHandler;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class App extends Application {

    /**
     * Set in onCreate and null before it runs, so getInstance returns null if called earlier.
     */
    static App mInstance;
    /**
     * Holds the application context, not an activity, so keeping it in a static does not hold on
     * to a screen. GenerateKeyHash reads it.
     */
    static Context mContext;
    /**
     * Static so code without an App reference can reach preferences. It stays null if Fresco or
     * MultiDex setup throws first.
     */
    public static SharePrefrences sharePrefrences;
    /**
     * Per-instance helpers, reached through getInstance(). Each is built with this App as its
     * context.
     */
    public FontUtils fontUtils;
    public SnackbarUtils snackbarUtils;
    public NetworkUtils networkUtils;
    public LocationUtils locationUtils;
    public ToastUtils toastUtils;
    public NetworkSignalStrengthUtils networkSignalStrengthUtils;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate runs and before classes from
        // secondary dex files are loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // One try block wraps all setup, so an exception in any step skips every later step,
        // including OneSignal, and leaves those fields null. The exception is only printed and
        // startup continues.
        try {

            // Assigned first so the instance is available even if a later step throws.
            mInstance = this;

            MultiDex.install(this);

            // Fresco has to be initialized before any Drawee view is inflated, which is why it
            // runs at application start.
            Fresco.initialize(this);


            mContext = this.getApplicationContext();
            sharePrefrences = new SharePrefrences(this);
            fontUtils = new FontUtils(this);
            snackbarUtils = new SnackbarUtils(this);
            networkUtils = new NetworkUtils(this);
            locationUtils = new LocationUtils(this);
            toastUtils=new ToastUtils(this);
            this.networkSignalStrengthUtils=new NetworkSignalStrengthUtils(this);


            // OneSignal Initialization
            OneSignal.startInit(this)
                    .setNotificationReceivedHandler(new OneSignalNotificationReceivedHandler())
                    .setNotificationOpenedHandler(new OneSignalNotificationOpenedHandler())
                    .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                    .unsubscribeWhenNotificationsAreDisabled(true).filterOtherGCMReceivers(true)
                    .init();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the instance stored by onCreate, or null before that.
     */
    public static App getInstance() {
        return mInstance;
    }


    /**
     * Returns false at the first permission that is not granted. It returns true when all are
     * granted, when the array is empty, or when context or permissions is null. Example: if CAMERA
     * is granted and a location permission is denied, the loop returns false when it reaches the
     * location permission.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            try {
                for (String permission : permissions) {
                    if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }


    /**
     * Applies the fall-down layout animation to the given list.
     */
    public static void setRecyclerViewAnimation(Context context, RecyclerView recycler) {
        try {
            // If the anim resource is missing, NotFoundException is caught and the list keeps its
            // current layout animation.
            LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
            recycler.setLayoutAnimation(animation);
            // Makes the animation play on the next layout pass. Setting the controller alone does
            // not replay it for a list that is already shown.
            recycler.scheduleLayoutAnimation();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Logs the Base64 SHA hash of each app signing certificate.
     */
    public static void GenerateKeyHash() {
        try {
            // Reads mContext, so this works only after onCreate. GET_SIGNATURES returns the
            // signing certificates in info.signatures.
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getApplicationContext().getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A new digest is made for each signature. "SHA" selects SHA-1, so each 20-byte
                // digest encodes to 28 Base64 characters, plus the newline that DEFAULT appends.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String key = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                LogUtils.showLog("KeyHash:", key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * color is a color resource id, resolved through ContextCompat.getColor. Below Lollipop the
     * call does nothing.
     */
    public static void setTaskBarColored(Activity mActivity, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // not supported for this android version
        } else {
            Window window = mActivity.getWindow();
            // This flag lets the window draw the status bar background itself. Without it,
            // setStatusBarColor has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(mActivity, color));
        }
    }

    /**
     * Here color is a resource id, resolved before it is applied as a color filter. On failure the
     * error is printed and the image keeps its current tint.
     */
    public static void changeIconTint(Context context, int color, ImageView imageView) {
        try {
            imageView.setColorFilter(ContextCompat.getColor(context, color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike changeIconTint, color is applied directly as an ARGB value and context is not read,
     * so callers pass a resolved color, not a resource id.
     */
    public static void changeTextColor(Context context, int color, TextView textView) {
        try {
            textView.setTextColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to createPartFromString, so both return the same kind of body.
     */
    public static RequestBody get_RequestBody(String data) {
        return createPartFromString(data);
    }

    /**
     * Wraps the string in a body with the multipart/form-data media type, for use as a text field
     * in a multipart request.
     */
    public static RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(MultipartBody.FORM, descriptionString);
    }


}
