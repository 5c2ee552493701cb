package report;

import com.dorratec.net.Punish;

/**
 * The name some callers give ReportTracker: reports the events of the user's session (29 login
 * succeeded, 30 login failed, 395 logged out, 396/397/398 the server ended the session, 886 the
 * account is punished) to the app's user-state receiver.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(int event) {
        ReportTracker.report(event);
    }

    public static void report(int event, int code, String message, Punish punish) {
        ReportTracker.report(event, code, message, punish);
    }
}
