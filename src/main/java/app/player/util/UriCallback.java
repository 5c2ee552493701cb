package app.player.util;

import android.net.Uri;

/**
 * Receives the Uri that a pick operation returned to the caller.
 */
public interface UriCallback
{
    void onUriPicked(Uri uri);

    /** Progress of the pick operation, in percent. */
    void onProgress(int progress);
}
