/*
 * Reads photos and videos from the device media store through a MediaRequest, groups them by the
 * formatted date they were added, and delivers the result to a callback on the main thread. It
 * also builds path-prefix LIKE selections and passes on delete requests that need user consent as
 * an IntentSender paired with their uri. One shared instance comes from getInstance, and its
 * MediaRequest and MediaDeleteApi are built once from the context given on the first call.
 */
package app.camera.data;

import android.content.Context;
import android.content.IntentSender;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.media.delete.MediaDeleteApi;
import app.media.delete.MediaDeleter;
import app.media.delete.MediaRequest;
import app.media.delete.MediaRequestImpl;

import app.repository.MediaExporter;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.OrderedMultiMap;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.mediaprovider.data.ImageBean;
import com.dorratec.mediaprovider.data.MediaBean;
import com.dorratec.mediaprovider.data.VideoBean;
import com.dorratec.zyplay.app.data.db.entities.Media;

public class MediaRepository {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    public static volatile MediaRepository INSTANCE;

    /**
     * Load media from mobile library and send the callback
     */
    public final MediaRequest mediaQuery;

    public Context context;

    public final MediaDeleteApi mediaLoader;

    public static final int MEDIA_TYPE_VIDEO = 0x01;
    public static final int MEDIA_TYPE_IMAGE = 0x02;
    public static final int MEDIA_TYPE_ALL = MEDIA_TYPE_IMAGE | MEDIA_TYPE_VIDEO;

    /**
     * Builds one prefix match per path, joins them with OR and wraps the whole in parentheses. For
     * column c and paths {"/a", "/b"} it returns (c LIKE '/a%' OR c LIKE '/b%'). Null or empty
     * paths give null, and a null element becomes the text null.
     */
    public final String buildLikeClause(String column, @Nullable String... paths) {
        String selection = "";

        int length = paths == null ? 0 : paths.length;

        // single quotes are doubled so a path cannot end the SQL string literal
        for (int i = 0; i < length; i++) {
            if (length > i + 1) {
                selection += column + " LIKE '" + String.valueOf(paths[i]).replace("'", "''") + "%' OR ";
            } else {
                selection += column + " LIKE '" + String.valueOf(paths[i]).replace("'", "''") + "%'";
            }
        }

        if (TextUtils.isEmpty(selection)) {
            return null;
        }

        return "(" + selection + ")";
    }

    public MediaRepository(Context context) {
        this.context = context;
        this.mediaQuery = new MediaRequestImpl(context);
        mediaLoader = MediaDeleter.create(context);
    }

    /**
     * Later calls return the first instance whatever context they pass.
     */
    public static MediaRepository getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (MediaRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MediaRepository(context);
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Items are collected in an OrderedMultiMap keyed by the formatted add date, so media added on
     * the same day share one key. The map is read only after the listener reports completion or an
     * error.
     */
    public void loadMedia(AppExecutors executors, MediaExporter.PermissionCallback callback,
                          boolean sortAsc, @Nullable  String... paths) {
        final OrderedMultiMap<String, Media> medias = new OrderedMultiMap<>();

        mediaQuery.prepareSelection(paths);

        String[] mimes;

        mimes = new String[]{"video/quicktime", "video/mp4",
                "image/x-canon-cr2", "image/jpeg", "image/png"};

        mediaQuery.setMimeTypes(mimes);

        mediaQuery.setStatus(MediaStore.MediaColumns.DATE_ADDED, !sortAsc);

        mediaQuery.attachOperation(new MediaRequest.ResultListener() {
            @Override
            public void onItemDone(@NonNull MediaBean bean) {
                Media zyMedia = new Media();
                zyMedia.id = bean.getId();
                zyMedia.addDate = bean.getDateAdded();
                zyMedia.modifiedData = bean.getDataModified();
                zyMedia.path = bean.getPath();
                zyMedia.mime = bean.getMime();
                zyMedia.displayName = bean.getDisplayName();
                zyMedia.uri = bean.getUri();

                // A type 4 bean is read as an image and a type 2 bean as a video. Any other type
                // keeps only the common fields and leaves width, height, isVideo, orientation and
                // duration unset.
                if (bean.getType() == 4) {
                    ImageBean imageBean = (ImageBean) bean;
                    zyMedia.width = imageBean.getWidth();
                    zyMedia.height = imageBean.getHeight();
                    zyMedia.isVideo = false;
                    zyMedia.orientation = imageBean.getOrientation();
                }
                if (bean.getType() == 2) {
                    VideoBean videoBean = (VideoBean) bean;
                    zyMedia.width = videoBean.getWidth();
                    zyMedia.height = videoBean.getHeight();
                    zyMedia.isVideo = true;
                    zyMedia.duration = videoBean.getDuration();
                }

                String date = TimeUtil.formatDate(context, zyMedia.addDate);
                medias.put(date, zyMedia);
            }

            @Override
            public void onComplete() {
                executors.mainThread().execute(() -> {
                    // An empty result calls onPermissionGranted instead of onMediaLoaded, so a
                    // caller has to treat that call as the no-media case.
                    if (medias.isEmpty()) {
                        callback.onPermissionGranted();
                        return;
                    }
                    callback.onMediaLoaded(medias);
                });
            }

            @Override
            public void onError(@NonNull Exception ex) {
                executors.mainThread().execute(() -> {
                    // An error is handled the same way as completion: any items collected before
                    // the failure are still delivered, and an empty map again yields
                    // onPermissionGranted.
                    if (medias.isEmpty()) {
                        callback.onPermissionGranted();
                        return;
                    }
                    callback.onMediaLoaded(medias);
                });
            }
        });
        mediaQuery.load(6, null);
    }

    /**
     * Exact match only; for example video/quicktime returns false.
     */
    public final boolean isVideoMime(String mime) {
        return "video/mp4".equals(mime);
    }

    /**
     * Exact match only; for example image/x-canon-cr2 returns false.
     */
    public final boolean isImageMime(String mime) {
        return "image/jpeg".equals(mime) || "image/png".equals(mime);
    }

    public static Context getContext(MediaRepository repository) {
        return repository.context;
    }

    public String buildDataPathWhere(int mediaType, String... paths) {
        // The result depends only on the paths: a prefix clause on the DATA column, or null when
        // no paths are given.
        String pathSelection = buildLikeClause(MediaStore.Files.FileColumns.DATA, paths);
        return pathSelection;
    }

    public void requestDeleteAccess(Uri contentUri, MediaExporter.IntentSenderCallback callback) {
        // When the deleter supplies an IntentSender, the lambda passes it on together with
        // contentUri so the caller can tell which item the consent request belongs to.
        mediaLoader.deleteUriWithCallback(contentUri, intentSender -> callback.onIntentSenderRequired(contentUri, intentSender));
    }

    public static void dispatchIntentSender(MediaExporter.IntentSenderCallback callback,
                                             Uri contentUri, IntentSender intentSender) {
        callback.onIntentSenderRequired(contentUri, intentSender);
    }
}
