package app.media.delete;

import android.content.IntentSender;

/**
 * Parent of the delete, request and update interfaces, sharing this callback type.
 */
public interface MediaOperation {

    /**
     * 在 Android Q（API 29）及以上删除时抛出 {@link android.app.RecoverableSecurityException} 时回调，
     * 传出请求用户授权所需的 {@link IntentSender}.
     */
    @FunctionalInterface
    interface IntentSenderCallback {
        void onIntentSender(IntentSender sender);
    }
}
