/*
 * Describes where video input comes from: a file path, an asset file descriptor or a content Uri.
 * Each static factory sets exactly one of the three and leaves the others null, so readers test
 * which getter is non-null.
 */
package app.recording;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

public class VideoSource {

    public final AssetFileDescriptor descriptor;
    public final Uri uri;
    public final String path;

    /**
     * The parameter order is path, descriptor, uri. The factories rely on it, and this public
     * constructor accepts any mix, including none.
     */
    public VideoSource(String path, AssetFileDescriptor descriptor, Uri uri) {
        this.path = path;
        this.descriptor = descriptor;
        this.uri = uri;
    }

    public static VideoSource fromDescriptor(@NonNull AssetFileDescriptor descriptor) {
        return new VideoSource(null, descriptor, null);
    }

    public static VideoSource fromUri(@NonNull Uri uri) {
        return new VideoSource(null, null, uri);
    }

    public static VideoSource fromPath(@NonNull String path) {
        return new VideoSource(path, null, null);
    }

    public AssetFileDescriptor getDescriptor() {
        return descriptor;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }
}
