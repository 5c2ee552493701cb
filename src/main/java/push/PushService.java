package push;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.core.util.Consumer;

/**
 * Contract for a push backend: a debug switch, three logging calls keyed by an int stage, token
 * fetch reported through a callback, registration by base URL and user id, and intent handling.
 */
public interface PushService {

    /**
     * Set debug mode
     * @param debug debug mode
     */
    void setDebugMode(boolean debug);

    /**
     * Log error
     * @param stage error stage
     * @param message error message
     */
    void logError(int stage, String message);

    /**
     * Log message
     * @param message message
     * @param stage error stage
     */
    void logMessage(String message, int stage);

    /**
     * Log code
     * @param stage error stage
     */
    void logCode(int stage);

    /**
     * Fetch token
     * @param context context
     * @param callback callback
     */
    void fetchToken(Application context, Consumer<String> callback);

    /**
     * Register
     * @param context context
     * @param baseUrl base url
     * @param userId user id
     */
    void register(Application context, String baseUrl, String userId);

    /**
     * Handle intent
     */
    void handleIntent(Context context, Intent intent, Consumer<String> consumer);
}
