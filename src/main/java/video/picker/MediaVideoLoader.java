/*
 * Queries local MP4 videos through a LocalMediaRequest and turns each acceptable row into a
 * VideoMedia for a VideoLoading listener. start configures the request and attaches a
 * VideoQueryCallback, and stop finishes the request and detaches that callback. Each item is
 * converted, filtered and given a thumbnail path on the thread that delivers it, then posted to
 * the main thread; completion posts onNoVideo. The listener field is shared between setListener
 * and the callback, and nothing is delivered while it is null.
 */
package video.picker;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.IoUtils;
import com.dorratec.mediaprovider.data.MediaBean;
import com.dorratec.mediaprovider.data.VideoBean;

import annotation.KeepAnnotation;
import appcontext.ContextProvider;
import app.editor.VideoMedia;
import request.LocalMediaRequest;
import app.media.delete.MediaRequest;
import app.util.MediaInfoUtils;

/** Loads local MP4 videos and reports them to the listener on the main thread. */
public class MediaVideoLoader implements VideoLoading.Loader {

    private final MediaRequest query;

    private VideoLoading.Listener listener;

    public MediaVideoLoader(@NonNull Context context) {
        query = new LocalMediaRequest(context);
    }

    @Override
    public void setListener(VideoLoading.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void stop() {
        query.finishRequest();
        query.attachOperation(null);
    }

    @Override
    public void start() {
        // Passes the DATE_MODIFIED column with false, restricts results to video/mp4, and attaches
        // the callback before load is called.
        query.setStatus(MediaStore.Video.VideoColumns.DATE_MODIFIED, false);
        query.setMimeTypes(new String[]{"video/mp4"});
        query.attachOperation(new VideoQueryCallback(this));
        query.setProgressMax(2);
        query.load(MediaBean.TYPE_VIDEO, null);
    }

    // <editor-fold defaultstate="expanded" desc="Private query interface">
    private String queryThumbnailPath(long videoId) {
        Context context = ContextProvider.getInstance().getContext();

        // Request the micro thumbnail first; its path is queried below
        MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), videoId,
                MediaStore.Video.Thumbnails.MICRO_KIND, null);

        // Stays empty when the cursor is null or has no rows; with several rows, the loop keeps
        // the last row's path.
        String thumbnail = "";

        String[] thumnails = {MediaStore.Video.Thumbnails._ID, MediaStore.Video.Thumbnails.DATA};
        ContentResolver cr = context.getContentResolver();
        // Filters thumbnails by VIDEO_ID, passing the id as a string selection argument.
        Cursor cursor = cr.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumnails,
                MediaStore.Video.Thumbnails.VIDEO_ID + "=?", new String[]{videoId + ""}, null);
        while (cursor != null && cursor.moveToNext()) {
            int columnIndex = cursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA);
            thumbnail = cursor.getString(columnIndex);
        }
        IoUtils.closeQuietly(cursor);

        return thumbnail;
    }

    /**
     * Static nested class holding an explicit loader reference; it reads the loader's listener
     * each time an item or completion arrives.
     */
    private static class VideoQueryCallback implements MediaRequest.ResultListener {

        private final MediaVideoLoader loader;

        public VideoQueryCallback(final MediaVideoLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onItemDone(@KeepAnnotation final MediaBean cursorItem) {
            // Items are skipped entirely, not converted, while no listener is set.
            if (loader.listener != null) {
                VideoBean video = (VideoBean) cursorItem;

                // 转换时长单位, 改为 us
                video.setDuration(video.getDuration() * 1000L);

                if (video.getDuration() == 0L) {
                    // duration 为 0 时, 尝试从文件中提取 duration
                    video.setDuration(MediaInfoUtils.extractDuration(video.getPath()));
                }

                // Needs an existing, readable URI and at least one second after conversion: a
                // stored 2,500 ms becomes 2,500,000 and passes, while 900 ms becomes 900,000 and
                // is dropped.
                boolean isValid = MediaInfoUtils.exists(cursorItem.getUri())
                        && MediaInfoUtils.canRead(cursorItem.getUri())
                        && video.getDuration() >= 1000000L;

                if (isValid) {
                    VideoMedia mediaInfo = new VideoMedia(video.getUri());
                    mediaInfo.uriString = video.getUri().toString();
                    mediaInfo.path = video.getPath();
                    // The thumbnail lookup runs a MediaStore query per item on the delivering
                    // thread, before the hand-off to the main thread.
                    mediaInfo.thumbnailPath = loader.queryThumbnailPath(video.getId());
                    mediaInfo.displayName = video.getDisplayName();
                    {
                        mediaInfo.duration = video.getDuration();
                    }

                    // Listener callbacks are annotated @MainThread, so delivery is posted rather
                    // than called directly.
                    AppExecutors.getInstance().mainThread().execute(
                            () -> loader.listener.onVideoSelected(mediaInfo));
                }
            }
        }

        @Override
        public void onComplete() {
            if (loader.listener != null) {
                // Posted whenever the request completes, whatever number of videos came before it.
                AppExecutors.getInstance().mainThread().execute(() -> loader.listener.onNoVideo());
            }
        }

        @Override
        public void onError(@KeepAnnotation Exception e) {
            // Errors are only printed, and the listener receives no callback.
            e.printStackTrace();
        }
    }
    // </editor-fold>
}
