package app.thumbnail;

import android.graphics.Bitmap;

import h0.n_2;
import h0.o_2;
import h0.r_2;

/**
 * Every fetch gets a fresh VideoThumbnailFetcher; c returns a loader bound to this factory.
 */
public class VideoThumbnailLoaderFactory implements o_2<VideoThumbnailModel, Bitmap> {

    public VideoThumbnailFetcher createFetcher(VideoThumbnailModel model) {
        return new VideoThumbnailFetcher(model);
    }

    @Override
    public n_2<VideoThumbnailModel, Bitmap> c(r_2 multiFactory) {
        return new VideoThumbnailModelLoader(this);
    }

    @Override
    public void a() {

    }
}
