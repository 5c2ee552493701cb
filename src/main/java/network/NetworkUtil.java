package network;

/**
 * Error codes of the web service that the app handles in one place, whatever request met them:
 * 205 and 206 (the session ended: signed in elsewhere, or the token expired), 10155, and 10184 and
 * 10185 (the account is punished). The API callbacks report them to the app's error reporter, which
 * shows what is needed; a screen shows no message of its own for them.
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    public static boolean isHandledError(int code) {
        switch (code) {
            case 205:
            case 206:
            case 10155:
            case 10184:
            case 10185:
                return true;
            default:
                return false;
        }
    }
}
