/*
 * Value class for a thumbnail request that requires both a uri and a size. Unlike VideoPathModel,
 * it includes size in equals, hashCode and toString. Two instances are equal only when uri,
 * position, height and size all match, so requests of different sizes get separate cache keys.
 */
package thumbnail;

import android.net.Uri;
import android.util.Size;

import annotation.KeepAnnotation;

public final class VideoThumbnailModelImpl extends VideoThumbnailModel {
    @KeepAnnotation
    public final Uri uri;

    public final long position;

    public final int height;

    public final Size size;

    public VideoThumbnailModelImpl(
            @KeepAnnotation Uri uri,
            long position,
            int height,
            Size size) {
        if (uri == null) {
            throw new NullPointerException("Null videoUri");
        }
        this.uri = uri;
        this.position = position;
        this.height = height;
        // This check runs after the other fields are assigned, but a null size still fails
        // construction. As a result, size is never null afterwards, and equals and hashCode call
        // it without a null check.
        if (size == null) {
            throw new NullPointerException("Null size");
        }
        this.size = size;
    }

    @KeepAnnotation
    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public Size getSize() {
        return size;
    }

    @Override
    public String toString() {
        return "VideoThumbnailModel{"
                + "videoUri=" + uri + ", "
                + "position=" + position + ", "
                + "height=" + height + ", "
                + "size=" + size
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any VideoThumbnailModel and compares it through its getters.
        if (o instanceof VideoThumbnailModel) {
            VideoThumbnailModel that = (VideoThumbnailModel) o;
            return this.uri.equals(that.getUri())
                    && this.position == that.getPosition()
                    && this.height == that.getHeight()
                    && this.size.equals(that.getSize());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= uri.hashCode();
        h$ *= 1000003;
        // Same fold of the 64-bit position into the int hash as in VideoPathModel.
        h$ ^= (position >>> 32) ^ position;
        h$ *= 1000003;
        h$ ^= height;
        h$ *= 1000003;
        h$ ^= size.hashCode();
        return h$;
    }
}
