/*
 * Static helper whose pending count is the constant 0, whatever deleter is passed.
 */
package app.media.delete;

import androidx.annotation.RequiresApi;

public final class MediaDeleteUtils {

    @RequiresApi(30)
    public static int getPendingCount(MediaDeleteApi deleter) {
        return 0;
    }
}
