package validator;

import account.AccountKeys;

/**
 * The rule for a new password on the set-password screen: the account's own password rule
 * (AccountKeys), the one the other account screens check.
 */
public final class PasswordValidator {
    private PasswordValidator() {
    }

    public static boolean isValid(String password) {
        return AccountKeys.isValidPassword(password);
    }
}
