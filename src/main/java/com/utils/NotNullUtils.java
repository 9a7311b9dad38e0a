/*
 * Static string test used before showing or storing values. Example: "  NuLL " gives false,
 * because the text is trimmed and compared ignoring case.
 */
package com.utils;

public class NotNullUtils {

    /**
     * False for null, for blank text, and for the text "null", which is what a null field turns
     * into when a caller builds the argument as "" + value.
     */
    public static boolean isValueNotNull(String value) {
        return value != null && value.trim().length() > 0 && !value.trim().equalsIgnoreCase("null");
    }
}
