/*
 * The constructor accepts a Context and stores nothing; the class has no other members.
 */
package com.utils;

import android.content.Context;

public class LocationUtils {

    public LocationUtils(Context context) {
    }
}
