/*
 * Glide model loader that accepts every VideoThumbnailModel and pairs an ObjectKey of the model
 * with a new fetcher from the factory.
 */
package app.thumbnail;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.model.ModelLoader;

import annotation.Exposed;

public final class VideoThumbnailModelLoader implements ModelLoader<VideoThumbnailModel, Bitmap> {

    public VideoThumbnailLoaderFactory loaderFactory;

    public VideoThumbnailModelLoader(VideoThumbnailLoaderFactory loaderFactory) {
        this.loaderFactory = loaderFactory;
    }

    @Override
    public boolean handles(VideoThumbnailModel videoFileId) {
        return true;
    }

    @Exposed
    public final ObjectKey createKey(VideoThumbnailModel model) {
        return new ObjectKey(model);
    }

    public boolean canCache(VideoThumbnailModel model) {
        return true;
    }

    @Nullable
    @Override
    public LoadData<Bitmap> buildLoadData(VideoThumbnailModel model, int width, int height, Options options) {
        // The requested width, height and options are not used. The cache key follows the model's
        // equals, so path, position and height decide cache hits.
        return new LoadData<>(new ObjectKey(model), loaderFactory.createFetcher(model));
    }
}
