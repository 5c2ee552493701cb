/*
 * Glide model loader that turns a VideoThumbnailModel into LoadData, pairing an ObjectKey over the
 * model with a new fetcher from the factory. The requested width, height and options are not used.
 */
package thumbnail;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import annotation.KeepAnnotation;

/**
 * {@link VideoThumbnailModel}的加载类
 *
 */
public final class VideoThumbnailModelLoader implements ModelLoader<VideoThumbnailModel, Bitmap> {
    public VideoThumbnailLoaderFactory factory;

    public VideoThumbnailModelLoader(VideoThumbnailLoaderFactory factory) {
        this.factory = factory;
    }

    @Nullable
    @Override
    public LoadData<Bitmap> buildLoadData(@NonNull VideoThumbnailModel model, int width, int height, @NonNull Options options) {
        // Object containing the data to decode into a Bitmap
        if (isSupported(model)) {
            // The cache key wraps the model itself, so cache hits follow the model's equals and
            // hashCode.
            return new ModelLoader.LoadData<>(createCacheKey(model),
                    factory.createFetcher(model));
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull VideoThumbnailModel model) {
        return isSupported(model);
    }

    @KeepAnnotation
    public final ObjectKey createCacheKey(VideoThumbnailModel model) {
        return new ObjectKey(model);
    }

    public boolean isSupported(VideoThumbnailModel model) {
        // Returns true for every model, so handles is always true and buildLoadData never reaches
        // its null return.
        return true;
    }

}
