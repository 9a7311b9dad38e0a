/*
 * Shows toasts through a static context that the constructor sets. Until one instance has been
 * built, mContext is null, and a toast call fails inside its own catch.
 */
package com.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * The application context, set once by App.onCreate, so a toast can be shown from any screen
     * without passing a context.
     */
    static Context mContext;

    public ToastUtils(Context context) {
        // The application context is kept, not the one given, so the static field holds no
        // activity after that activity closes.
        mContext = context.getApplicationContext();
    }

    public static void showToastLong(String message) {
        try {
            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToastShort(String message) {
        try {
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
