/*
 * Email form check; the method is an instance method, and a null address throws.
 */
package com.utils;

import android.util.Patterns;

public class EmailValidatorUtils {

    /**
     * Checks the form of the address only. Empty text gives false.
     */
    public boolean validate(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
