/*
 * Thin wrappers over Log.d with fixed or caller-given tags.
 */
package com.utils;

import android.util.Log;

/**
 * Logging helpers. Each kind of message goes out under its own tag, so the request dumps
 * (showLogApi) and the server replies (showLogResponce) can be filtered apart from the rest.
 */
public class LogUtils {

    public static void showLog(String message) {
        // The "" + turns a null message into the text "null", because Log.d rejects a null
        // message.
        Log.d("==LOG==", "" + message);
    }

    public static void showLog(String tag, String message) {
        Log.d("" + tag, "" + message);
    }

    public static void showLogTAG(String message) {
        Log.d("==TAG==", "" + message);
    }

    public static void showLogApi(String message) {
        Log.d("==API==", "" + message);
    }

    public static void showLogResponce(String tag, String message) {
        Log.d("" + tag, "" + message);
    }
}
