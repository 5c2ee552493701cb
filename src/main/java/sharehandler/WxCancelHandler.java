package sharehandler;

/**
 * Handles a WeChat share or sign-in that the user cancelled. ShareManager creates the one instance once its config is read.
 */
public class WxCancelHandler {

    public static volatile WxCancelHandler instance;

    public static void init() {
        if (instance == null) {
            instance = new WxCancelHandler();
        }
    }
}
