/*
 * Caches what a MediaLocalDataResource returns so that repeated queries for the same containers
 * skip the reload. queryMedia is the only path that fills the cache: on a miss it asks
 * localSource, and refreshCache stores the full map and splits it into image and video maps by
 * each Media's isVideo flag. queryImages and queryVideos run through queryMedia and then hand out
 * those split maps. Copy, move and delete pass straight to localSource and leave the cache as it
 * is.
 */
package app.camera.repository;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.common.util.MultiValueMap;
import com.dorratec.zyplay.app.data.db.entities.Media;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.core.DocumentHelper.CancelControl;

/**
 * 媒体存储类，用于获取本地媒体
 */
public class MediaRepository implements MediaLocalDataResource {
    public final MediaLocalDataResource localSource;

    public static MediaRepository instance;

    // cache
    public MultiValueMap<String, Media> mediaCache;
    /**
     * This map and imageCache are built by refreshCache and stay null until the first successful
     * load; later refreshes clear and refill them rather than replace them.
     */
    public MultiValueMap<String, Media> videoCache;
    public MultiValueMap<String, Media> imageCache;
    /**
     * Holds the container arguments of the last successful load; Arrays.equals on this array
     * decides whether the cache still fits a query.
     */
    public String[] lastPaths;
    /**
     * Set by markStale to force the next query to reload; it is cleared only when a load returns
     * data.
     */
    public boolean stale;

    public MediaRepository(@NonNull MediaLocalDataResource localSource) {
        this.localSource = Objects.requireNonNull(localSource);
    }

    public static MediaRepository getInstance(MediaLocalDataResource localSource) {
        // The localSource passed on the first call is kept, and later calls return that instance
        // whatever they pass.
        if (instance == null) {
            instance = new MediaRepository(localSource);
        }
        return instance;
    }

    @Override
    public void queryImages(final @NonNull QueryCallback callback, @Nullable String... container) {
        Objects.requireNonNull(callback);
        queryMedia(new QueryCallback() {
            @Override
            public void onLoaded(MultiValueMap<String, Media> data) {
                // Checks the image split rather than data, so containers that hold only videos
                // still end in onEmpty here.
                if (imageCache.isEmpty()) {
                    callback.onEmpty();
                } else {
                    callback.onLoaded(imageCache);
                }
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }
        }, container);
    }

    @Override
    public void queryMedia(@NonNull final QueryCallback callback, @Nullable String... container) {
        Objects.requireNonNull(callback);
        // A reload happens when the cache is stale, was never loaded, or the containers differ.
        // For example, querying ("A") loads, a second ("A") is served from mediaCache, and then
        // ("B") reloads. Arrays.equals treats a null container and an empty one as different.
        if (stale || mediaCache == null || !Arrays.equals(lastPaths, container)) {
            QueryCallback qc = new QueryCallback() {
                @Override
                public void onLoaded(MultiValueMap<String, Media> data) {
                    refreshCache(data, container);
                    callback.onLoaded(mediaCache);
                }

                @Override
                public void onEmpty() {

                    // An empty result leaves the previous cache, lastPaths and stale untouched, so
                    // a stale or mismatched query asks localSource again next time.
                    callback.onEmpty();
                }
            };
            localSource.queryMedia(qc, container);
        } else {
            callback.onLoaded(mediaCache);
        }
    }

    @Override
    public void queryVideos(@NonNull final QueryCallback callback, @Nullable String... container) {
        Objects.requireNonNull(callback);
        queryMedia(new QueryCallback() {
            @Override
            public void onLoaded(MultiValueMap<String, Media> data) {
                if (videoCache.isEmpty()) {
                    callback.onEmpty();
                } else {
                    callback.onLoaded(videoCache);
                }
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }
        }, container);
    }

    @Override
    public void markStale() {
        stale = true;

    }

    @Override
    public void copyMedia(@NonNull List<Uri> uris, @NonNull Uri target,
                          @NonNull ProgressCallback progressCallback,
                          CancelControl cancelControl) {
        localSource.copyMedia(uris, target, progressCallback, cancelControl);
    }

    @Override
    public void onMediaChanged(@NonNull String filePath, @NonNull Media media) {

    }

    public final void refreshCache(MultiValueMap<String, Media> medias, @Nullable String... container) {
        // From here on, queries with equal containers are served from these maps until markStale
        // is called.
        stale = false;
        lastPaths = container;
        mediaCache = medias;
        if (imageCache == null) {
            imageCache = new MultiValueMap<>();
        }

        if (videoCache == null) {
            videoCache = new MultiValueMap<>();
        }
        imageCache.clear();
        videoCache.clear();

        for (String bucketId : mediaCache.getKeys()) {
            List<Media> bucket = mediaCache.getValues(bucketId);
            for (Media m : bucket) {
                if (m.isVideo) {
                    addVideo(bucketId, m);
                } else {
                    addImage(bucketId, m);
                }
            }
        }
    }

    public final void addImage(String bucketId, Media m) {
        imageCache.add(bucketId, m);
    }

    public final void addVideo(String bucketId, Media m) {
        videoCache.add(bucketId, m);
    }

    @Override
    public void deleteMedia(@NonNull List<Media> mediaList, @NonNull ActionCallback callback) {
        localSource.deleteMedia(mediaList, callback);
    }

    @Override
    public void moveMedia(@NonNull List<Media> mediaList, @NonNull Uri target,
                          @NonNull ProgressCallback progressCallback,
                          CancelControl cancelControl) {
        localSource.moveMedia(mediaList, target, progressCallback, cancelControl);
    }
}
