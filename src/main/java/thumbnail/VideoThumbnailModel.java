/*
 * Describes one thumbnail request: the video uri, the frame position, a height and an optional
 * target size; the same object is the Glide cache key. Both factory methods build a
 * VideoPathModel, whose equality ignores size, so requests that differ only in size share one
 * cache entry. The fetcher reads position and size to choose the frame and decide whether to scale
 * it.
 */
package thumbnail;

import android.net.Uri;
import android.util.Size;

import com.google.auto.value.AutoValue;
import com.dorratec.common.util.DensityUtil;

import annotation.KeepAnnotation;

/**
 * 缩略图Model, Glide缓存Key
 */

@AutoValue
public abstract class VideoThumbnailModel {

    /**
     * 使用默认高度创建，不指定尺寸
     *
     * @param uri      视频uri
     * @param position 缩略图所在的时间点
     * @return 缩略图Model
     */
    public static VideoThumbnailModel createDefault(@KeepAnnotation Uri uri, long position) {
        // Uses DEFAULT_HEIGHT and a null size, so the fetcher returns the frame unscaled.
        return new VideoPathModel(uri, position, DEFAULT_HEIGHT, null);
    }

    public static VideoThumbnailModel create(@KeepAnnotation Uri uri, long position,
                                             int height, Size size) {
        // A null uri throws NullPointerException in the VideoPathModel constructor; size may be
        // null.
        return new VideoPathModel(uri, position, height, size);
    }

    @KeepAnnotation
    public abstract Uri getUri();

    public abstract long getPosition();

    public abstract int getHeight();

    public abstract Size getSize();

    /**
     * Computed once when the class loads, by passing 104 to DensityUtil.dp2px.
     */
    public static final int DEFAULT_HEIGHT = DensityUtil.dp2px(104.0F);

    /**
     * Serves as the Glide cache key. equals compares uri, position and height,
     * leaving size out, so models differing only in size share one cache entry.
     */
    public static class VideoPathModel extends VideoThumbnailModel {
        public final Uri uri;
        public final long position;
        public final int height;
        public final Size size;

        public VideoPathModel(Uri uri, long position, int height, Size size) {
            // Only the uri is required here; a null size is allowed, unlike in
            // VideoThumbnailModelImpl.
            if (uri == null) {
                throw new NullPointerException("Null videoPath");
            }
            this.uri = uri;
            this.position = position;
            this.height = height;
            this.size = size;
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
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof VideoThumbnailModel) {
                VideoThumbnailModel that = (VideoThumbnailModel) o;
                // size不参与比较
                return this.uri.equals(that.getUri())
                        && this.position == that.getPosition()
                        && this.height == that.getHeight();
            }
            return false;
        }

        @KeepAnnotation
        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public int hashCode() {
            int h$ = 1;
            h$ *= 1000003;
            // Size is omitted to match equals.
            h$ ^= uri.hashCode();
            h$ *= 1000003;
            // Folds the 64-bit position into the int hash by xoring its high and low halves; for
            // example, position 5 gives 0 ^ 5 = 5.
            h$ ^= (position >>> 32) ^ position;
            h$ *= 1000003;
            h$ ^= height;
            return h$;
        }

        @Override
        public String toString() {
            // Leaves out size, so failure messages from the fetcher do not show it.
            return "VideoThumbnailModel{videoPath=" + uri + ", position=" + position
                    + ", height=" + height + "}";
        }
    }
}
