/*
 * Static getters for the three typefaces the app's text widgets use. The constructor takes a
 * Context but keeps nothing from it.
 */
package com.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app ships no font files, so every weight maps to a platform typeface.
 */
public class FontUtils {

    public FontUtils(Context context) {
    }

    public static Typeface getBOLD() {
        return Typeface.DEFAULT_BOLD;
    }

    /**
     * Also used for the semi-bold widgets, as the platform has no separate semi-bold family.
     */
    public static Typeface getMED() {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    public static Typeface getREG() {
        return Typeface.DEFAULT;
    }
}
