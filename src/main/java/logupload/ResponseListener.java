package logupload;

import androidx.annotation.Nullable;

/**
 * Receives an upload's HTTP status code and body bytes, which are null when absent or unreadable.
 */
public interface ResponseListener {
    void onResult(int code, @Nullable byte[] body);
}
