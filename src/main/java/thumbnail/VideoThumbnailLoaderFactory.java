/*
 * Glide factory that builds a VideoThumbnailModelLoader bound to itself. The loader then calls
 * createFetcher to get a new VideoThumbnailFetcher for each load request. teardown has nothing to
 * free.
 */
package thumbnail;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class VideoThumbnailLoaderFactory implements ModelLoaderFactory<VideoThumbnailModel, Bitmap> {

    @NonNull
    @Override
    public ModelLoader<VideoThumbnailModel, Bitmap> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new VideoThumbnailModelLoader(this);
    }

    @Override
    public void teardown() {

    }


    public VideoThumbnailFetcher createFetcher(VideoThumbnailModel model) {
        return new VideoThumbnailFetcher(model);
    }
}
