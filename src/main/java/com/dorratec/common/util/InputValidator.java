package com.dorratec.common.util;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Checks of what the user types: mobile numbers (5 to 15 digits), mail addresses, passwords
 * (8 to 32 letters or digits), and filters that drop unwanted characters.
 */
public final class InputValidator {
    private static final Pattern MOBILE = Pattern.compile("\\d{5,15}");
    private static final Pattern PASSWORD = Pattern.compile("[A-Za-z0-9]{8,32}");

    private InputValidator() {
    }

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isPhoneNumber(String text) {
        return isMobile(text);
    }

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    public static boolean isPassword(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }

    /** A pattern of the characters a filter removes. */
    public static Pattern compilePattern(String regex) {
        return Pattern.compile(regex);
    }

    /** The text without the parts that match the pattern ("" when all of it goes). */
    public static String filterInput(String text, Pattern pattern) {
        return text == null ? "" : pattern.matcher(text).replaceAll("");
    }
}
