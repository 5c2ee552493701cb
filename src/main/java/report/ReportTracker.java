package report;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dorratec.net.Punish;

import appcontext.AppContextHolder;

/**
 * Reports account-state events (login, token invalid, punished...) as a broadcast to the app's
 * user-state receiver, named once in init by package and class. The receiver turns each code into
 * its callback (see app.userstate.BaseStateReceiver).
 */
public final class ReportTracker {
    public static final String ACTION = "com.dorratec.zyplay.action.USER_STATE";
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_ERRCODE = "errcode";
    public static final String EXTRA_ERRMSG = "errmsg";
    public static final String EXTRA_PUNISH = "punish";

    private static volatile String packageName;
    private static volatile String receiverClass;

    private ReportTracker() {
    }

    public static void init(String pkg, String receiver) {
        packageName = pkg;
        receiverClass = receiver;
    }

    public static void report(int code) {
        report(code, 0, null, null);
    }

    public static void report(int code, int errcode, String errmsg, Punish punish) {
        Context context = AppContextHolder.getInstance().getContext();
        if (context == null || packageName == null || receiverClass == null) {
            return;
        }
        Intent intent = new Intent(ACTION);
        intent.setComponent(new ComponentName(packageName, receiverClass));
        intent.putExtra(EXTRA_CODE, code);
        intent.putExtra(EXTRA_ERRCODE, errcode);
        intent.putExtra(EXTRA_ERRMSG, errmsg);
        intent.putExtra(EXTRA_PUNISH, punish);
        context.sendBroadcast(intent);
    }
}
