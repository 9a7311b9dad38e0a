/*
 * Shows long snackbars on a given view, plain or with an OK button. Each call catches any
 * exception, such as the one Snackbar.make throws when the view has no suitable parent.
 */
package com.utils;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtils {

    /**
     * The constructor keeps nothing; both methods are static.
     */
    public SnackbarUtils(Context context) {
    }

    public static void showSnackBar(View view, String message) {
        try {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as showSnackBar, with an "OK" action that closes the snackbar before it times out.
     */
    public static void showSnackBarWithAction(View view, String message) {
        try {
            // Declared final so the click listener can reach the snackbar it closes.
            final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
            snackbar.setAction("OK", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    snackbar.dismiss();
                }
            });
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
