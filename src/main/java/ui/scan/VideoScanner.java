/*
 * Finds MP4 videos through a MediaWriteRequester and reports each one that qualifies to the
 * ScanListener on the main thread. start sets up the requester, passes it the video/mp4 type and
 * installs the per-item callback; stop finishes the requester and clears the callback. For each
 * item, the duration is converted to microseconds, read from the file when it is zero, and the
 * item must pass two EditorResources checks. Items shorter than one second are skipped. Items that
 * remain become MediaItems with a thumbnail path looked up in MediaStore.
 */
package ui.scan;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import appcontext.AppContextHolder;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.IoUtils;
import com.dorratec.mediaprovider.data.MediaBean;
import com.dorratec.mediaprovider.data.VideoBean;
import app.util.EditorResources;
import mediastore.FileUriProvider;
import mediastore.MediaWriteRequester;
import video.MediaItem;

public class VideoScanner
    implements ScanContract.ScanController {

    public final MediaWriteRequester provider;
    /**
     * Read on each callback. When it is null, items are ignored and no finish event is posted.
     */
    public ScanContract.ScanListener listener;

    public VideoScanner(@NonNull Context context) {
        provider = new FileUriProvider(context);
    }

    @Override
    public void setListener(ScanContract.ScanListener listener) {
        this.listener = listener;
    }

    @Override
    public void stop() {
        provider.finish();
        provider.setCallback(null);
    }

    @Override
    public void start() {
        provider.renameAlbum("date_modified", false);
        provider.requestWrite(new String[]{"video/mp4"});
        provider.setCallback(new MediaWriteRequester.OperationCallback() {
            @Override
            public void onItem(@annotations.Exposed MediaBean media) {
                // Checked before any work, so when no listener is set the conversion and the
                // thumbnail query are skipped.
                if (listener == null) return;

                VideoBean item = (VideoBean) media;

                // 时长格式转化 ms -> μs
                item.setDuration(item.getDuration() * 1000L);
                // The zero check still holds after the multiply, because 0 ms becomes 0 μs.
                if (item.getDuration() == 0) {
                    // 时长为0时从文件中读取
                    item.setDuration(EditorResources.durationOf(item.getPath()));
                }

                // An item whose URI fails either EditorResources check is dropped without any
                // callback.
                if (!EditorResources.isSupported(media.getUri()))
                    return;

                if (!EditorResources.isParsable(media.getUri()))
                    return;

                // 筛除 过小时长的文件
                // 时长 < 1s
                if (item.getDuration() < 1000 * 1000)
                    return;

                // The path field holds the URI string, not a file path. The file path is used only
                // for the duration fallback.
                MediaItem mediaItem = new MediaItem(item.getUri());
                mediaItem.path = item.getUri().toString();
                // Runs on the callback's own thread, before the result is posted to the main
                // thread.
                mediaItem.thumbPath = queryThumbnailPath(item.getId());
                mediaItem.title = item.getDisplayName();
                mediaItem.duration = item.getDuration();

                // Posted to the main thread to match the @MainThread contract of ScanListener.
                AppExecutors.getInstance().mainThread().execute(() -> notifyVideoFound(mediaItem));
            }

            // Reads the listener when the posted task runs, not when onItem checked it.
            private void notifyVideoFound(MediaItem item) {
                listener.onVideoFound(item);
            }

            private void finishScan() {
                listener.onScanFinished();
            }

            @Override
            public void onComplete() {
                if (listener != null) {
                    AppExecutors.getInstance().mainThread()
                        .execute(() -> finishScan());
                }
            }

            @Override
            public void onError(@annotations.Exposed Exception e) {
                // Errors are only printed; no listener callback follows.
                e.printStackTrace();
            }
        });
        provider.cancelAlbum(2);
    }

    /**
     * Returns the thumbnail file path for a video id, or an empty string when the query returns
     * null or no thumbnail row matches.
     */
    public final String queryThumbnailPath(long videoId) {
        Context ctx = AppContextHolder.getInstance().getContext();

        MediaStore.Video.Thumbnails
            .getThumbnail(ctx.getContentResolver(),
                videoId, MediaStore.Video.Thumbnails.MICRO_KIND, null);

        String path = "";
        String[] projection = {MediaStore.Video.Thumbnails._ID, MediaStore.Video.Thumbnails.DATA};

        // The id is bound as a string selection argument, since MediaStore query arguments are
        // strings.
        Cursor cursor = ctx.getContentResolver()
            .query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Video.Thumbnails.VIDEO_ID + "=?", new String[]{videoId + ""},
                null);

        // If several thumbnail rows match, the loop keeps the path from the last one.
        while (cursor != null && cursor.moveToNext()) {
            path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
        }

        // Runs whether or not a row was found, and is called even when the cursor is null.
        IoUtils.closeQuietly(cursor);
        return path;
    }
}
