/*
 * Hides the soft keyboard. One method works from a given view's window; the other finds the
 * activity's focused view and hands it to the first.
 */
package com.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ViewUtils {

    /**
     * Hides the soft keyboard of the window that holds view.
     */
    public static void hideKeyBoard(Context context, View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // A flags value of 0 hides the keyboard however it was opened, including when the user
            // opened it on purpose.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the soft keyboard opened for the activity's focused view. With no focused view there
     * is nothing to hide.
     */
    public static void hideSoftKeyboardMy(Activity activity) {
        try {
            // getCurrentFocus is null when nothing in the window has focus, for example before any
            // field is touched.
            View view = activity.getCurrentFocus();
            if (view != null) {
                hideKeyBoard(activity, view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
