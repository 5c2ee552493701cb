/*
 * Immutable description of a media input. Each of the three factory methods fills exactly one of
 * path, asset file descriptor or Uri and leaves the other two null, so a consumer picks whichever
 * getter returns non-null.
 */
package encode;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

public class MediaSource {

    public final String path;

    public final AssetFileDescriptor assetFileDescriptor;

    public final Uri uri;

    /**
     * The public constructor accepts any mix, including all three null, so the one-source rule
     * holds only for objects built by the factories.
     */
    public MediaSource(String path, AssetFileDescriptor assetFileDescriptor, Uri uri) {
        this.path = path;
        this.assetFileDescriptor = assetFileDescriptor;
        this.uri = uri;
    }

    public static MediaSource fromAssetFileDescriptor(@NonNull AssetFileDescriptor assetFileDescriptor) {
        return new MediaSource(null, assetFileDescriptor, null);
    }

    public static MediaSource fromUri(@NonNull Uri uri) {
        return new MediaSource(null, null, uri);
    }

    public static MediaSource fromPath(@NonNull String path) {
        return new MediaSource(path, null, null);
    }

    public AssetFileDescriptor getAssetFileDescriptor() {
        return assetFileDescriptor;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }
}
