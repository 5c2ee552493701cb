package sharehandler;

/**
 * Handles the result of a WeChat sign-in. ShareManager creates the one instance once its config is read.
 */
public class WxAuthResultHandler {

    public static volatile WxAuthResultHandler instance;

    public static void init() {
        if (instance == null) {
            instance = new WxAuthResultHandler();
        }
    }
}
