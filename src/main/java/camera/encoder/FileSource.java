/*
 * Holds one media source as a file path, an asset file descriptor or a Uri. Each static factory
 * fills exactly one of the three and leaves the other two null, so readers can tell the kind of
 * source by which field is set.
 */
package camera.encoder;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

public class FileSource {

    public final String path;
    public final Uri uri;
    public final AssetFileDescriptor assetDescriptor;

    /**
     * The constructor itself checks nothing, so a direct caller may set several fields or none.
     */
    public FileSource(String path, AssetFileDescriptor assetDescriptor, Uri uri) {
        this.path = path;
        this.assetDescriptor = assetDescriptor;
        this.uri = uri;
    }

    public static FileSource ofAsset(@NonNull AssetFileDescriptor assetDescriptor) {
        return new FileSource(null, assetDescriptor, null);
    }

    public static FileSource ofUri(@NonNull Uri uri) {
        return new FileSource(null, null, uri);
    }

    public static FileSource ofPath(@NonNull String path) {
        return new FileSource(path, null, null);
    }

    public AssetFileDescriptor getAssetFileDescriptor() {
        return assetDescriptor;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }
}
