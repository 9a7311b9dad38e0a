/*
 * Two small String helpers used when filling text views.
 */
package com.utils;

public class StringUtils {

    /**
     * Returns a String, not a char, because the result goes to TextView.setText, where a char
     * would be taken as a resource id.
     */
    public static String getFirstCharOfString(String value) {
        String result = "";
        try {
            // A null or empty value throws here and is caught, leaving the result as "" instead of
            // an exception.
            result = value.substring(0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * "5,3," becomes "5,3". An empty string stays empty.
     */
    public static String removeLastChar(String value) {
        if (value != null && value.length() > 0) {
            return value.substring(0, value.length() - 1);
        }
        // A null value comes back as null.
        return value;
    }
}
