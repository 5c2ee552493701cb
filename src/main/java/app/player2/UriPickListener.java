/*
 * Single-method callback that receives a chosen Uri.
 */
package app.player2;

import android.net.Uri;

public interface UriPickListener {
    void onUriPicked(Uri uri);
}
