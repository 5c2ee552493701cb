package notification;

import android.app.Notification;

import java.util.List;

/**
 * Hook that receives the builder, a background flag and picture URLs so it can adjust the
 * notification being built.
 */
public interface NotificationBuilderCallback {
    void apply(boolean background, Notification.Builder builder, List<String> pictureUrl);
}
