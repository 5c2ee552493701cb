/*
 * Queries the device media library for image and video rows on one background thread and passes
 * each row, built into a bean, to a result listener. The setters store the MIME types, folder
 * prefixes and sort order. The worker reads those fields when its task runs, not when load is
 * called, and selection turns them into a WHERE clause with ? placeholders and a matching argument
 * list. load takes the listener, runs the image query and then the video query as the type mask
 * asks, and then reports completion or the first exception. finishRequest only raises a volatile
 * flag that the row loop checks. queryUris and getUri run on the caller's thread and read only row
 * ids.
 */
package app.media.delete;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorratec.mediaprovider.data.ImageBean;
import com.dorratec.mediaprovider.data.MediaBean;
import com.dorratec.mediaprovider.data.VideoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Queries the device media library (the MediaStore's images and videos) for the rows under the
 * prepared folders, of the chosen MIME types, in the chosen order, and hands each row to the
 * listener as an {@link ImageBean} or a {@link VideoBean}. Values go into the SQL as parameters.
 */
public class MediaRequestImpl implements MediaRequest {

    /**
     * Each table is also the base of the row uris that ContentUris.withAppendedId builds from an
     * _ID.
     */
    public static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    public static final Uri VIDEOS = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    public final Context context;
    /**
     * One thread, so loads run one after another in call order, and a second load waits until the
     * first ends.
     */
    public final ExecutorService worker = Executors.newSingleThreadExecutor();

    public volatile ResultListener listener;
    public String[] mimeTypes;
    public String[] paths;
    /**
     * By default rows come newest-added first.
     */
    public String sortColumn = MediaStore.MediaColumns.DATE_ADDED;
    public boolean descending = true;
    /**
     * Set by finishRequest and cleared by load. The flag is shared, so a new load also clears it
     * for a load still running on the worker.
     */
    public volatile boolean finished;

    public int progressMax;
    public int progress;
    public int total;
    public int resultCode;
    public String[] args;
    public String message;
    public boolean cancelable = true;
    public String flag;
    public boolean flagState;

    public MediaRequestImpl(@NonNull Context context) {
        // The application context is kept when there is one, so the request does not hold on to
        // the activity it was made from.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void setMimeTypes(String[] mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    @Override
    public void attachOperation(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void setResultListener(ResultListener listener) {
        attachOperation(listener);
    }

    /** The folders whose media are loaded (a path prefix each); null or empty loads every folder. */
    @Override
    public void prepareSelection(String[] args) {
        this.paths = args;
    }

    /** The sort column, and true for newest (largest) first. */
    @Override
    public void setStatus(String status, boolean append) {
        this.sortColumn = status;
        this.descending = append;
    }

    @Override
    public void load(int mediaTypes, String[] args) {
        finished = false;
        // The listener is taken now, so a listener set later does not receive this load's rows.
        final ResultListener current = listener;
        worker.execute(() -> {
            try {
                // With TYPE_IMAGE | TYPE_VIDEO, images are delivered before videos. With a mask of
                // neither bit, onComplete is called at once.
                if ((mediaTypes & MediaBean.TYPE_IMAGE) != 0) {
                    query(IMAGES, MediaBean.TYPE_IMAGE, current);
                }
                if ((mediaTypes & MediaBean.TYPE_VIDEO) != 0) {
                    query(VIDEOS, MediaBean.TYPE_VIDEO, current);
                }
                if (current != null) {
                    current.onComplete();
                }
            } catch (Exception e) {
                // An exception from either query ends the load here: onError is called and
                // onComplete is not.
                if (current != null) {
                    current.onError(e);
                }
            }
        });
    }

    /** The WHERE clause of the prepared folders and MIME types; null when there is none. */
    public String selection(List<String> selectionArgs) {
        // Arguments are added in the same order as their placeholders, MIME types first and then
        // paths, so the list must start empty. For example, {"image/jpeg","image/png"} with the
        // path {"DCIM"} gives "mime_type IN (?,?) AND (_data LIKE ?)" with the arguments
        // image/jpeg, image/png and the storage directory + "/DCIM%".
        List<String> parts = new ArrayList<>();
        if (mimeTypes != null && mimeTypes.length > 0) {
            StringBuilder in = new StringBuilder(MediaStore.MediaColumns.MIME_TYPE + " IN (");
            for (int i = 0; i < mimeTypes.length; i++) {
                in.append(i == 0 ? "?" : ",?");
                selectionArgs.add(mimeTypes[i]);
            }
            parts.add(in.append(')').toString());
        }
        if (paths != null && paths.length > 0) {
            StringBuilder like = new StringBuilder("(");
            for (int i = 0; i < paths.length; i++) {
                like.append(i == 0 ? "" : " OR ").append(MediaStore.MediaColumns.DATA).append(" LIKE ?");
                // the app's folders are named relative to the shared storage, _data holds full paths
                selectionArgs.add((paths[i].startsWith("/") ? "" : Environment.getExternalStorageDirectory() + "/") + paths[i] + "%");
            }
            parts.add(like.append(')').toString());
        }
        // With no types and no folders the query has no filter and returns every row of the table.
        return parts.isEmpty() ? null : TextUtils.join(" AND ", parts);
    }

    public void query(Uri table, int type, ResultListener current) {
        List<String> selectionArgs = new ArrayList<>();
        String selection = selection(selectionArgs);
        // An empty or null column leaves the order to the provider.
        String order = TextUtils.isEmpty(sortColumn) ? null : sortColumn + (descending ? " DESC" : " ASC");
        ContentResolver resolver = context.getContentResolver();
        // A null projection reads every column. try-with-resources closes the cursor, and a null
        // cursor delivers nothing.
        try (Cursor cursor = resolver.query(table, null, selection,
                selectionArgs.toArray(new String[0]), order)) {
            // The flag is checked after each row is read, so finishRequest stops the load between
            // rows. Neither query throws after a stop, so onComplete still follows.
            while (cursor != null && cursor.moveToNext() && !finished) {
                MediaBean bean = read(cursor, table, type);
                if (current != null) {
                    current.onItemDone(bean);
                }
            }
        }
    }

    /**
     * The type chooses the bean class. Columns the cursor lacks read as 0 or null through the
     * helpers, and are not an error.
     */
    public static MediaBean read(Cursor cursor, Uri table, int type) {
        MediaBean bean;
        if (type == MediaBean.TYPE_VIDEO) {
            bean = new VideoBean()
                    .setWidth(getInt(cursor, MediaStore.MediaColumns.WIDTH))
                    .setHeight(getInt(cursor, MediaStore.MediaColumns.HEIGHT))
                    .setDuration(getLong(cursor, MediaStore.MediaColumns.DURATION));
        } else {
            bean = new ImageBean()
                    .setWidth(getInt(cursor, MediaStore.MediaColumns.WIDTH))
                    .setHeight(getInt(cursor, MediaStore.MediaColumns.HEIGHT))
                    .setOrientation(getInt(cursor, MediaStore.MediaColumns.ORIENTATION));
        }
        // The id also builds the uri: id 42 becomes the table uri + "/42".
        long id = getLong(cursor, MediaStore.MediaColumns._ID);
        return bean.setType(type)
                .setId(id)
                .setUri(ContentUris.withAppendedId(table, id))
                .setPath(getString(cursor, MediaStore.MediaColumns.DATA))
                .setMime(getString(cursor, MediaStore.MediaColumns.MIME_TYPE))
                .setDisplayName(getString(cursor, MediaStore.MediaColumns.DISPLAY_NAME))
                // the library keeps seconds; the album's media (grouping by day, titles) read milliseconds
                .setDateAdded(getLong(cursor, MediaStore.MediaColumns.DATE_ADDED) * 1000)
                .setDataModified(getLong(cursor, MediaStore.MediaColumns.DATE_MODIFIED) * 1000)
                .setSize(getLong(cursor, MediaStore.MediaColumns.SIZE));
    }

    public static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    /**
     * Both a missing column and a SQL NULL read as 0.
     */
    public static long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0L : cursor.getLong(index);
    }

    public static int getInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0 : cursor.getInt(index);
    }

    /** Hands the uri of each image and video row of the prepared selection to the consumer. */
    @Override
    public void queryUris(String[] args, Consumer<Uri> consumer) {
        // Non-null arguments replace the folder list, and later loads also use the new list. Null
        // keeps the folders already set.
        if (args != null) {
            prepareSelection(args);
        }
        // Blocks the caller while both tables are read, images first. The MIME types and folders
        // narrow the rows, but no sort order is applied.
        for (Uri table : new Uri[]{IMAGES, VIDEOS}) {
            List<String> selectionArgs = new ArrayList<>();
            try (Cursor cursor = context.getContentResolver().query(table,
                    new String[]{MediaStore.MediaColumns._ID}, selection(selectionArgs),
                    selectionArgs.toArray(new String[0]), null)) {
                while (cursor != null && cursor.moveToNext()) {
                    // Column 0 is _ID, the only column asked for.
                    consumer.accept(ContentUris.withAppendedId(table, cursor.getLong(0)));
                }
            }
        }
    }

    /** The first row's uri of the selection; null when there is none. */
    @Override
    public Uri getUri(String[] args) {
        // Every uri of both tables is gathered before the first is taken, so an image row wins
        // over any video row.
        List<Uri> uris = new ArrayList<>();
        queryUris(args, uris::add);
        return uris.isEmpty() ? null : uris.get(0);
    }

    /** Stops handing rows of the load under way to the listener. */
    @Override
    public void finishRequest() {
        // Doesn't interrupt the worker or close its cursor; the loop sees the flag before its next
        // row.
        finished = true;
    }

    @Override
    public void setProgressMax(int progressMax) {
        this.progressMax = progressMax;
    }

    @Override
    public void reportProgress(int progress, int totalAmount) {
        // Progress and total are set together in one call.
        this.progress = progress;
        this.total = totalAmount;
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public void setArgs(String[] args) {
        this.args = args;
    }

    @Override
    public void setMessage(int resultCode, String message) {
        // This also overwrites any code stored earlier by setResultCode.
        this.resultCode = resultCode;
        this.message = message;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public void setFlag(String msg, boolean state) {
        this.flag = msg;
        this.flagState = state;
    }
}
