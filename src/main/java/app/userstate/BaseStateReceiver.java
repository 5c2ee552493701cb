/*
 * Turns ReportTracker broadcasts into calls on empty hooks that subclasses override. onReceive
 * reads the event code and the server's error code from the intent and picks one hook for each
 * known code. Codes it does not know are ignored.
 */
package app.userstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorratec.net.Punish;

import report.ReportTracker;

/**
 * Receives ReportTracker's broadcasts and calls the callback of each code: 29 a login, 396-398
 * an invalid token (the server's 10155, 205 and 206), 886 a punished account (10184, 10185).
 */
public class BaseStateReceiver extends BroadcastReceiver {
    public static final int CODE_LOGIN = 29;
    public static final int CODE_TOKEN_INVALID_10155 = 396;
    public static final int CODE_TOKEN_INVALID_205 = 397;
    public static final int CODE_TOKEN_INVALID_206 = 398;
    public static final int CODE_PUNISHED = 886;

    public final int flags;

    public BaseStateReceiver(int flags) {
        this.flags = flags;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with another action are dropped, so a receiver that listens for more actions
        // still reacts only to ReportTracker's.
        if (intent == null || !ReportTracker.ACTION.equals(intent.getAction())) {
            return;
        }
        // A missing code reads as 0, which matches no case and goes to default.
        int code = intent.getIntExtra(ReportTracker.EXTRA_CODE, 0);
        int errcode = intent.getIntExtra(ReportTracker.EXTRA_ERRCODE, 0);
        switch (code) {
            case CODE_LOGIN:
                onLogin();
                break;
            case CODE_TOKEN_INVALID_10155:
            case CODE_TOKEN_INVALID_205:
            case CODE_TOKEN_INVALID_206:
                onTokenInvalid(errcode);
                break;
            case CODE_PUNISHED:
                // getParcelableExtra gives null when the extra is absent, so onPunished may get a
                // null punish.
                Punish punish = intent.getParcelableExtra(ReportTracker.EXTRA_PUNISH);
                onPunished(errcode, intent.getStringExtra(ReportTracker.EXTRA_ERRMSG), punish);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing here; subclasses override the hooks they need.
     */
    public void onTokenInvalid(int errCode) {
    }

    public void onPunished(int code, String errMsg, Punish punish) {
    }

    public void onLogin() {
    }

    public void onSessionChanged() {
    }
}
