/*
 * Gives the utils package a static entry point for the RecyclerView layout animation that App
 * holds.
 */
package com.utils;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.renladex.App;

public class AnimUtils {

    /**
     * The fall-down layout animation lives in App.setRecyclerViewAnimation; this only forwards to
     * it.
     */
    public static void setRecyclerViewAnimation(Context context, RecyclerView recyclerView) {
        App.setRecyclerViewAnimation(context, recyclerView);
    }
}
