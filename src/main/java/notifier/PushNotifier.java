package notifier;

import android.util.Log;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

import pushlog.PushLog;

/**
 * Records what the push channel delivers: a message that arrived and a system notification that
 * the user opened. Both are written to the log while push debugging is on.
 */
public final class PushNotifier {

    public static final String TAG = "PushNotifier";

    private PushNotifier() {
    }

    public static void record(CPushMessage message) {
        if (PushLog.debug && message != null) {
            Log.d(TAG, "message " + message.getMessageId() + ": " + message.getTitle() + " / " + message.getContent());
        }
    }

    public static void notifyOpened(String title, String summary, Map<String, String> extras) {
        if (PushLog.debug) {
            Log.d(TAG, "opened: " + title + " / " + summary + " " + extras);
        }
    }
}
