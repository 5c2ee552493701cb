package dispatch;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;

import appcontext.AppContextHolder;
import notification.NotificationBuilderCallback;
import notification.NotificationHelper;

/**
 * Shows the notifications that NotificationPoster hands on: the callback fills in the builder,
 * then the result is posted under the builder's cache tag and key.
 */
public class NotificationDispatcher {

    public static class Holder {
        public static final NotificationDispatcher INSTANCE = new NotificationDispatcher();

        public static NotificationDispatcher getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Nothing is shown without a builder. The callback learns whether the app is in the
     * background; it gets no picture urls.
     */
    public void show(NotificationHelper.ExtendedBuilder builder, NotificationBuilderCallback callback) {
        if (builder == null) {
            return;
        }
        if (callback != null) {
            callback.apply(isBackground(), builder, new ArrayList<String>());
        }
        Context context = AppContextHolder.getInstance().getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification notification = builder.build();
        int id = builder.getCacheKey() == null ? 0 : builder.getCacheKey().hashCode();
        manager.notify(builder.getCacheTag(), id, notification);
    }

    public static boolean isBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
