package com.dorratec.editor.choosen;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.content.res.AssetFileDescriptor;

import androidx.annotation.NonNull;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's media library for the editor tests: the .mp4 files put under the shared storage, each
 * {@link #SECONDS} long, as the system's scanner lists them (no thumbnails).
 */
public class PhoneVideos extends ContentProvider {

    public static final int SECONDS = 6;
    static final List<File> files = new ArrayList<>();

    /** Puts a video file of {@code name} in the camera folder and registers the library. */
    public static File put(String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        files.add(file);
        // the resolver hands out the file's contents under its item's address, as the library does
        Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, files.size());
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> {
                    try {
                        return new FileInputStream(file);
                    } catch (FileNotFoundException e) {
                        return null;
                    }
                });
        // and its video track, as the phone's media extractor reads it (by its address or by the file's path)
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 1280, 720);
        format.setLong(MediaFormat.KEY_DURATION, SECONDS * 1_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri), format, new byte[0]);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), format, new byte[0]);
        return file;
    }

    /** Deletes the files that {@link #put} wrote. */
    public static void removeAll() {
        for (File file : files) {
            file.delete();
        }
        files.clear();
    }

    @Override
    public boolean onCreate() {
        files.clear();
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "mime_type", "_display_name",
                "date_added", "date_modified", "width", "height", "duration", "_size"});
        if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
            for (int i = 0; i < files.size(); i++) {
                File f = files.get(i);
                cursor.addRow(new Object[]{i + 1, f.getPath(), "video/mp4", f.getName(), i, i, 1280, 720,
                        SECONDS * 1000L, f.length()});
            }
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public AssetFileDescriptor openTypedAssetFile(@NonNull Uri uri, @NonNull String mimeTypeFilter, Bundle opts)
            throws FileNotFoundException {
        throw new FileNotFoundException("no thumbnail");
    }

    @Override
    public String getType(@NonNull Uri uri) {
        return "video/mp4";
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        // a new item for a file that an app is about to write, in the folder that it names
        File dir = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        dir.mkdirs();
        files.add(new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
        return ContentUris.withAppendedId(uri, files.size());
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
