/*
 * Wraps starting and finishing an Activity so that each call is followed by
 * overridePendingTransition. Forward moves slide right to left and backward moves slide the other
 * way. Every exception is printed and swallowed, so callers never see a failed start or finish.
 */
package com.utils;

import android.app.Activity;
import android.content.Intent;

import com.renladex.R;

/**
 * Start and finish helpers that carry the same slide transitions as BaseActivity's
 * animStartActivity and animFinishActivity, so screens and fragments get them in one place.
 */
public class ActivityUtils {

    public static void myStartActivity(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
            // overridePendingTransition has to come straight after startActivity or finish to
            // apply to that transition.
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void myFinishActivity(Activity activity) {
        try {
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes the screen and opens the intent as a fresh task, so the screen it opens is the only
     * one left and reads the preferences anew. A CLEAR_TASK flag already on the intent (logout)
     * takes effect only together with NEW_TASK, which is added here.
     */
    public static void myFinishActivityRefresh(Activity activity, Intent intent) {
        try {
            // addFlags adds to the caller's flags rather than replacing them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
            // The forward slide is used here because a new screen is opening, even though the
            // current one also finishes.
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
