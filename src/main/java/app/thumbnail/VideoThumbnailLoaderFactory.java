/*
 * Glide factory that builds the thumbnail loader for VideoThumbnailModel keys.
 */
package app.thumbnail;

import android.graphics.Bitmap;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Every fetch gets a fresh VideoThumbnailFetcher; build returns a loader bound to this factory.
 */
public class VideoThumbnailLoaderFactory implements ModelLoaderFactory<VideoThumbnailModel, Bitmap> {

    /**
     * The loader calls this from buildLoadData, so each load request gets its own fetcher and its
     * own cancellation flag.
     */
    public VideoThumbnailFetcher createFetcher(VideoThumbnailModel model) {
        return new VideoThumbnailFetcher(model);
    }

    @Override
    public ModelLoader<VideoThumbnailModel, Bitmap> build(MultiModelLoaderFactory multiFactory) {
        return new VideoThumbnailModelLoader(this);
    }

    @Override
    public void teardown() {

    }
}
