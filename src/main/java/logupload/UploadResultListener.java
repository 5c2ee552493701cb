/*
 * Receives an upload's HTTP status code and response body bytes, which may be null.
 */
package logupload;

import androidx.annotation.Nullable;

public interface UploadResultListener {
    void onResult(int code, @Nullable byte[] data);
}
