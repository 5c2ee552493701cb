package pushlog;

/**
 * Debug switch of the push module: set by the push service's setDebugMode and read when the
 * push SDK's log level is chosen.
 */
public final class PushLog {

    public static boolean debug = false;

    private PushLog() {
    }
}
