package account;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * The rules of account names and passwords that AccountManager checks before it sends a request:
 * a mobile number (5 to 15 digits), a mail address, and a password of 8 to 32 digits or letters.
 * The account sent to the server is the one util.AccountKeys formats ("86-13800000000" or the mail).
 */
public final class AccountKeys {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern PASSWORD = Pattern.compile("^[0-9A-Za-z]{8,32}$");

    private AccountKeys() {
    }

    public static boolean isValidPhone(String phone) {
        return util.AccountKeys.isMobile(phone);
    }

    public static boolean isValidEmail(String mail) {
        return !TextUtils.isEmpty(mail) && EMAIL.matcher(mail).matches();
    }

    public static boolean isValidPassword(String password) {
        return !TextUtils.isEmpty(password) && PASSWORD.matcher(password).matches();
    }

    /** The account as the server knows it: the mobile with its area code, or the mail. */
    public static String buildAccount(String areaCode, String account) {
        return util.AccountKeys.formatAccount(areaCode, account);
    }
}
