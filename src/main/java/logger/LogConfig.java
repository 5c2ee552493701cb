package logger;

/**
 * Debug switch of the log upload: when set, the upload client logs its requests.
 */
public final class LogConfig {

    public static boolean debug = false;

    private LogConfig() {
    }
}
