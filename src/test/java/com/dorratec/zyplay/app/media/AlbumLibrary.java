/*
 * Answers MediaStore requests from the real files on external storage. query walks the storage
 * folder and adds one cursor row per matching file. The static files list gives each file its id,
 * and openFile, delete and call turn a content uri's id back into a file through that list. idOf
 * adds a file the first time it is seen and onCreate empties the list, so an id only resolves
 * after a query within the same provider lifetime.
 */
package com.dorratec.zyplay.app.media;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The phone's media library for the album tests: it lists the real files under the shared storage
 * (as the system's scanner would), matching the query's MIME types and folders, sorted by the date
 * added; a delete request removes the files (as the user's confirmation would).
 */
public class AlbumLibrary extends ContentProvider {

    /**
     * A file's id is its index plus one, so ids start at 1; entries are only appended between
     * onCreate calls, so an id keeps pointing at the same file.
     */
    static final List<File> files = new ArrayList<>();

    /**
     * For example, the first file seen gets 1 and the second gets 2; seeing the first again
     * returns 1, since contains and indexOf compare File paths.
     */
    static long idOf(File file) {
        if (!files.contains(file)) {
            files.add(file);
        }
        return files.indexOf(file) + 1;
    }

    @Override
    public boolean onCreate() {
        files.clear();
        return true;
    }

    /**
     * Recurses into every subfolder and collects only plain files; a folder that can't be listed
     * returns null and is skipped.
     */
    private static void walk(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    walk(child, out);
                } else {
                    out.add(child);
                }
            }
        }
    }

    /**
     * Decided by extension alone: a name ending in .mp4 is video/mp4, and any other name, .png
     * included, counts as image/jpeg.
     */
    static String mimeOf(File file) {
        return file.getName().endsWith(".mp4") ? "video/mp4" : "image/jpeg";
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] args, String order) {
        // The uri's text decides the kind: any uri containing "video" asks for videos, every other
        // uri for images.
        boolean video = uri.toString().contains("video");
        List<File> all = new ArrayList<>();
        walk(Environment.getExternalStorageDirectory(), all);
        List<File> found = new ArrayList<>();
        for (File file : all) {
            String mime = mimeOf(file);
            // A file is dropped when its kind differs from the uri's, or when args are given and
            // none of them equals its MIME type; the same args also carry the folders.
            if (video != mime.startsWith("video") || (args != null && !Arrays.asList(args).contains(mime))) {
                continue;
            }
            // With no args every file of the right kind is kept. Otherwise only args ending in "%"
            // count as folders, matched as path prefixes. For example, the arg "/x/DCIM/%" keeps
            // "/x/DCIM/a.jpg".
            boolean inFolder = args == null;
            for (String arg : args == null ? new String[0] : args) {
                inFolder |= arg.endsWith("%") && file.getPath().startsWith(arg.substring(0, arg.length() - 1));
            }
            if (inFolder) {
                found.add(file);
            }
        }
        // An order ending in DESC lists the newest files first; any other order, null included,
        // lists the oldest first, both by lastModified.
        boolean descending = order != null && order.endsWith("DESC");
        found.sort((a, b) -> (descending ? -1 : 1) * Long.compare(a.lastModified(), b.lastModified()));
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "mime_type", "_display_name",
                "date_added", "date_modified", "width", "height", "orientation", "duration", "_size"});
        for (File file : found) {
            // Both dates are lastModified in seconds, milliseconds divided by 1000. Width and
            // height are always 4, and video rows report a duration of 2000.
            cursor.addRow(new Object[]{idOf(file), file.getPath(), mimeOf(file), file.getName(),
                    file.lastModified() / 1000, file.lastModified() / 1000, 4, 4, 0, video ? 2000 : 0, file.length()});
        }
        return cursor;
    }

    @Override
    public Bundle call(@NonNull String method, String arg, Bundle extras) {
        // Deletes the file behind every uri in each ClipData found in the extras. It then answers
        // with a PendingIntent under EXTRA_RESULT whose action is the method name, the result the
        // confirmation flow waits for.
        for (String key : extras.keySet()) {
            if (extras.get(key) instanceof ClipData) {
                ClipData clip = (ClipData) extras.get(key);
                for (int i = 0; i < clip.getItemCount(); i++) {
                    // The uri's id minus one indexes the files list; an id never handed out by
                    // idOf fails with an index error.
                    files.get((int) ContentUris.parseId(clip.getItemAt(i).getUri()) - 1).delete();
                }
            }
        }
        Bundle result = new Bundle();
        result.putParcelable(MediaStore.EXTRA_RESULT,
                PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public ParcelFileDescriptor openFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        // Files open read-only, whatever mode is asked for.
        return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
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
        // Returns 1 when the file was deleted and 0 when it was not.
        return files.get((int) ContentUris.parseId(uri) - 1).delete() ? 1 : 0;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
