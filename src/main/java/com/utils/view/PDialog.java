/*
 * Wraps a Dialog with no title whose only content is a ProgressBar. show and dismiss check the
 * dialog's current state first, so repeating either call does nothing. setColor can recolour the
 * spinner at any time.
 */
package com.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinner shown over the screen while a request runs. It cannot be cancelled by the user; the
 * caller dismisses it when the reply arrives.
 */
public class PDialog {

    Dialog dialog;
    ProgressBar progressBar;

    public PDialog(Context context) {
        // A ProgressBar built in code uses the default indeterminate style, so it spins without
        // any progress value.
        progressBar = new ProgressBar(context);
        dialog = new Dialog(context);
        // requestWindowFeature must run before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(progressBar);
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the spinner showing over the dimmed
            // screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * color is an ARGB value, not a resource id.
     */
    public void setColor(int color) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    /**
     * A dialog whose screen is already closing cannot be shown; the failure is only logged.
     */
    public void show() {
        try {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        try {
            // Any exception from dismissing, for example once the dialog's window has gone, is
            // printed and otherwise ignored.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
