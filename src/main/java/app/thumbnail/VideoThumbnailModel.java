/*
 * Immutable key for a video thumbnail request, made of a Uri, a position in microseconds, a height
 * and an optional decode size. Equality, hash and text form cover only the Uri, position and
 * height, so the loader's cache key ignores size.
 */
package app.thumbnail;

import android.net.Uri;
import android.util.Size;

import com.google.auto.value.AutoValue;
import com.dorratec.common.util.DensityUtil;

import annotation.Exposed;

@AutoValue
public abstract class VideoThumbnailModel {
    /**
     * 104 dp converted to pixels once, when the class is initialised.
     */
    public static final int DEFAULT_HEIGHT = DensityUtil.dpToPx(104.0f);

    /**
     * Passes a null size, so the fetcher decodes the frame at full size.
     */
    public static VideoThumbnailModel of(@Exposed Uri videoPath, long timeStampUs) {
        return create(videoPath, timeStampUs, DEFAULT_HEIGHT, null);
    }

    public static VideoThumbnailModel create(@Exposed Uri videoUri, long timeStampUs, int height, Size size) {
        return new Impl(videoUri, timeStampUs, height, size);
    }

    public abstract Size getSize();

    public abstract int getHeight();

    @Exposed
    public abstract Uri getVideoPath();

    public abstract long getPosition();

    public static class Impl extends VideoThumbnailModel {
        public final Uri videoPath;
        public final long position;
        public final int height;
        public final Size size;

        public Impl(Uri videoPath, long position, int height, Size size) {
            // A null Uri fails here, which lets equals and hashCode dereference videoPath without
            // checks.
            if (videoPath == null) {
                throw new NullPointerException("Null videoPath");
            }
            this.videoPath = videoPath;
            this.position = position;
            this.height = height;
            this.size = size;
        }

        // size is not part of equality
        @Override
        public boolean equals(Object o) {
            // Accepts any VideoThumbnailModel, not only Impl, by comparing through the getters.
            // Two models that differ only in size are equal and share one cache key.
            if (o == this) {
                return true;
            }
            if (o instanceof VideoThumbnailModel) {
                VideoThumbnailModel that = (VideoThumbnailModel) o;
                return videoPath.equals(that.getVideoPath()) && position == that.getPosition() && height == that.getHeight();
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mixes the same three fields as equals with the multiplier 1000003, so equal models
            // hash alike. The long position is folded to an int by xoring its high and low 32
            // bits.
            int h = (videoPath.hashCode() ^ 1000003) * 1000003;
            return (h ^ (int) (position ^ position >>> 32)) * 1000003 ^ height;
        }

        @Override
        public String toString() {
            return "VideoThumbnailModel{videoPath=" + videoPath + ", position=" + position + ", height=" + height + "}";
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getPosition() {
            return position;
        }

        @Override
        public Size getSize() {
            return size;
        }

        @Override
        @Exposed
        public Uri getVideoPath() {
            return videoPath;
        }
    }
}
