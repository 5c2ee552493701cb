package account;

/**
 * The name some callers give the account repository's holder: the one AccountRepository.
 */
public final class AccountManager2 {

    private AccountManager2() {
    }

    public static AccountRepository getInstance() {
        return AccountRepository.getInstance();
    }
}
