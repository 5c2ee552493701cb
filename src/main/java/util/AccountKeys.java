package util;

import android.text.TextUtils;

/**
 * Account names: a mobile number (digits only, 5 to 15 of them) or a mail address. A mobile
 * number is kept with its country calling code in front, "86-13800000000".
 */
public final class AccountKeys {
    private AccountKeys() {
    }

    public static boolean isMobile(String account) {
        return account != null && account.matches("\\d{5,15}");
    }

    /** The mobile number with its calling code, or the mail address as it is. */
    public static String formatAccount(String phoneCode, String account) {
        if (isMobile(account) && !TextUtils.isEmpty(phoneCode)) {
            String code = phoneCode.startsWith("+") ? phoneCode.substring(1) : phoneCode;
            return code + "-" + account;
        }
        return account;
    }
}
