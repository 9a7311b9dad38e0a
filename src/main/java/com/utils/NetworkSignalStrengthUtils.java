/*
 * Turns the current connection into a strength figure from 0 to 100. It uses the platform's
 * connectivity and telephony services through a Context kept in a static field.
 */
package com.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

public class NetworkSignalStrengthUtils {

    /**
     * Set once by App.onCreate; getNetworkSignalStrength reads it.
     */
    static Context mContext;

    public NetworkSignalStrengthUtils(Context context) {
        // The application context is kept rather than the caller's, so the static field does not
        // hold a screen in memory.
        mContext = context.getApplicationContext();
    }

    /**
     * Strength of the active network from 0 to 100: 0 when nothing is connected; on a mobile
     * network the signal level (0..4) times 25, so "poor" (1) gives 25, under
     * Config.networkSignalLimitation; 100 on any other connected network, and on a mobile network
     * whose level the platform does not report (getSignalStrength gives null), as no weak signal
     * is known then.
     */
    public static int getNetworkSignalStrength() {
        int strength = 0;
        try {
            // Exceptions are swallowed and the last value is returned: 0 if the failure comes
            // before the connection check, 100 if it comes in the telephony part, for example when
            // mContext is still null or the signal read fails.
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                strength = 100;
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                    SignalStrength signalStrength = telephonyManager.getSignalStrength();
                    if (signalStrength != null) {
                        // Example: level 4 gives 100 and level 0 gives 0, even though the network
                        // is connected.
                        strength = signalStrength.getLevel() * 25;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strength;
    }
}
