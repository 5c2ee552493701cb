/*
 * Runs MediaRequestImpl and MediaDeleter against Library, a content provider registered under the
 * MediaStore authority, so their queries and deletes reach it instead of the system media store.
 * The query test sets a folder, MIME types and a newest-first sort, then loads images and videos
 * and waits on a latch released by onComplete or onError. It then checks the single photo built
 * from the cursor row and the arguments the provider recorded. The delete test first stores an
 * album record for the photo's id, then expects the provider to see the delete and the record to
 * be gone.
 */
package app.media.delete;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import org.robolectric.RuntimeEnvironment;

import com.dorratec.mediaprovider.data.ImageBean;
import com.dorratec.mediaprovider.data.MediaBean;
import com.dorratec.mediaprovider.data.local.MediaDatabaseCommHelp;
import com.dorratec.mediaprovider.data.local.dao.AlbumCustomizeDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The album's query of the media library: a photo in the app's folder is listed as an image. */
@RunWith(RobolectricTestRunner.class)
public class MediaRequestImplTest {

    /** The library with one photo, in the app's folder; it keeps the last query's arguments. */
    public static class Library extends ContentProvider {
        /**
         * Static, so the test can read what the last images query received; these fields are
         * written only for URIs containing "images".
         */
        static String selection;
        static String[] selectionArgs;
        static String sortOrder;
        /**
         * Records each URI passed to delete, in call order.
         */
        static final List<Uri> deleted = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(@NonNull Uri uri, String[] projection, String sel, String[] args, String order) {
            // The cursor always has these nine columns. A URI without "images" gets them with no
            // rows, so only the images collection yields an item.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "mime_type",
                    "_display_name", "date_added", "date_modified", "width", "height", "orientation"});
            if (uri.toString().contains("images")) {
                selection = sel;
                selectionArgs = args;
                sortOrder = order;
                // One row: id 7, added and modified times in seconds, 4000 by 3000 pixels,
                // orientation 90.
                cursor.addRow(new Object[]{7L, "/sdcard/DCIM/ZYPlay/a.jpg", "image/jpeg", "a.jpg",
                        1700000000L, 1700000001L, 4000, 3000, 90});
            }
            return cursor;
        }

        @Override
        public String getType(@NonNull Uri uri) {
            return null;
        }

        @Override
        public Uri insert(@NonNull Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
            deleted.add(uri);
            // Reports one row deleted for any URI; this is the count deleteUriWithCallback is
            // expected to return.
            return 1;
        }

        @Override
        public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void listsThePhotoOfTheAppFolder() throws Exception {
        // Registers the provider for MediaStore.AUTHORITY, so the content resolver sends media
        // requests here.
        Robolectric.setupContentProvider(Library.class, MediaStore.AUTHORITY);
        Context context = RuntimeEnvironment.getApplication();
        MediaRequestImpl request = new MediaRequestImpl(context);
        List<MediaBean> items = new ArrayList<>();
        // Counted down by either onComplete or onError. An error therefore also releases the wait,
        // and the single-item check below fails instead of the await.
        CountDownLatch done = new CountDownLatch(1);
        request.prepareSelection(new String[]{"/sdcard/DCIM/ZYPlay"});
        request.setMimeTypes(new String[]{"image/jpeg", "video/mp4"});
        request.setStatus(MediaStore.MediaColumns.DATE_ADDED, true);
        request.attachOperation(new MediaRequest.ResultListener() {
            @Override
            public void onComplete() {
                done.countDown();
            }

            @Override
            public void onItemDone(@NonNull MediaBean bean) {
                items.add(bean);
            }

            @Override
            public void onError(@NonNull Exception e) {
                done.countDown();
            }
        });
        // The two type flags are combined with bitwise or.
        request.load(MediaBean.TYPE_IMAGE | MediaBean.TYPE_VIDEO, null);
        // await returns false after WAIT_MS if no callback fired, failing here instead of hanging.
        assertTrue(done.await(WAIT_MS, TimeUnit.MILLISECONDS));

        assertEquals(1, items.size());
        ImageBean photo = (ImageBean) items.get(0);
        assertEquals(MediaBean.TYPE_IMAGE, photo.getType());
        assertEquals("/sdcard/DCIM/ZYPlay/a.jpg", photo.getPath());
        assertEquals(7L, photo.getId());
        // The photo's URI is the images content URI with the row id 7 appended as its last
        // segment.
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"), photo.getUri());
        assertEquals(4000, photo.getWidth());
        // date_added is stored in seconds and returned in milliseconds: 1700000000 times 1000
        // gives 1700000000000.
        assertEquals(1700000000000L, photo.getDateAdded());
        // The folder and the types reach the query as parameters, newest first.
        assertEquals(Arrays.asList("image/jpeg", "video/mp4", "/sdcard/DCIM/ZYPlay%"),
                Arrays.asList(Library.selectionArgs));
        // The folder argument carries a trailing %, which as a LIKE pattern matches every path
        // starting with the folder. Passing true to setStatus gives the DESC order on date_added.
        assertEquals("date_added DESC", Library.sortOrder);
    }

    @Test
    public void deletingAPhotoRemovesItAndItsAlbumRecord() {
        Robolectric.setupContentProvider(Library.class, MediaStore.AUTHORITY);
        Context context = RuntimeEnvironment.getApplication();
        // The record comes from the app's media database singleton. Inserting one for id 7 lets
        // the test see the delete removing it.
        AlbumCustomizeDao records = MediaDatabaseCommHelp.getInstance().getDataBase(context).albumCustomizeDao();
        records.insertAlbumLikeData(7L, "/sdcard/DCIM/ZYPlay/a.jpg");
        Uri photo = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");

        // Expects the row count that Library.delete returns, which is 1.
        assertEquals(1, MediaDeleter.create(context).deleteUriWithCallback(photo, null));

        assertEquals(Arrays.asList(photo), Library.deleted);
        // The album record is keyed by the media id 7, the same id that ends the deleted URI.
        assertFalse(records.isAlbumLikeData(7L));
    }
}
