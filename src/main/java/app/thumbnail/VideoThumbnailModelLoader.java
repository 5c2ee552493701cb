package app.thumbnail;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import b0.e_2;

import h0.n_2;

import zr.Exposed;

/**
 * Accepts every model, keys data by the model itself and builds a new fetcher per request; width,
 * height and options are ignored.
 */
public final class VideoThumbnailModelLoader implements n_2<VideoThumbnailModel, Bitmap> {

    public VideoThumbnailLoaderFactory loaderFactory;

    public VideoThumbnailModelLoader(VideoThumbnailLoaderFactory loaderFactory) {
        this.loaderFactory = loaderFactory;
    }

    @Override
    public boolean a(VideoThumbnailModel videoFileId) {
        return true;
    }

    @Exposed
    public final u0.e_2 createKey(VideoThumbnailModel model) {
        return new u0.e_2(model);
    }

    public boolean canCache(VideoThumbnailModel model) {
        return true;
    }

    @Nullable
    @Override
    public a_2<Bitmap> b(VideoThumbnailModel model, int width, int height, e_2 options) {
        return new a_2<>(new u0.e_2(model), loaderFactory.createFetcher(model));
    }
}
