package app.muxer;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Checks what the user types on the account screens, by the rules of app.media3.ValidationUtils.
 */
public final class TimeLapseParams {
    private static final Pattern DIGITS = Pattern.compile("^[0-9]{1,}$");
    private static final Pattern PASSWORD = Pattern.compile("^[0-9a-zA-Z]{8,32}$");

    private TimeLapseParams() {
    }

    /** Any string of digits counts as a phone number, whatever its length. */
    public static boolean isValidPhone(String phone) {
        return !TextUtils.isEmpty(phone) && DIGITS.matcher(phone).matches();
    }

    public static boolean isPhoneNumber(String phone) {
        return isValidPhone(phone);
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Letters and digits only, 8 to 32 of them. */
    public static boolean isValidPassword(String password) {
        return !TextUtils.isEmpty(password) && PASSWORD.matcher(password).matches();
    }
}
