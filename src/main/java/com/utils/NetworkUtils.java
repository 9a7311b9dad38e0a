/*
 * Connectivity test through a static application Context. Screens such as ActLogin call it before
 * sending a request.
 */
package com.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * Set once by App.onCreate; isInternetAvail reads it, so it must not be called before then.
     */
    static Context mContext;

    public NetworkUtils(Context context) {
        // The application context is kept so that the static field does not hold a screen in
        // memory.
        mContext = context.getApplicationContext();
    }

    /**
     * True when the active network is connected. It says nothing about whether the server can be
     * reached.
     */
    public static boolean isInternetAvail() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
            // Any exception, including one from a null mContext, makes the check report false.
            e.printStackTrace();
        }
        return false;
    }
}
