/*
 * Holds IntentSenderCallback, the callback type shared by the media operation interfaces that
 * extend this one.
 */
package mediastore;

import android.content.IntentSender;

public interface MediaOperations {


    @FunctionalInterface
    interface IntentSenderCallback {
        void onIntentSenderReady(IntentSender intentSender);
    }
}
