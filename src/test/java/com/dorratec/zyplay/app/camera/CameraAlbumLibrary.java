package com.dorratec.zyplay.app.camera;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.dorratec.zyplay.app.media.AlbumLibrary;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The media library of the album tests, which also takes new items as the system's does: an insert makes the file
 * under the shared storage at the item's relative path and name, and the item opens for writing.
 */
public class CameraAlbumLibrary extends AlbumLibrary {
    private static final int FIRST_NEW_ID = 1000;
    private final List<File> added = new ArrayList<>();

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        File dir = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        try {
            if (!(dir.isDirectory() || dir.mkdirs()) || !file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        added.add(file);
        return ContentUris.withAppendedId(uri, FIRST_NEW_ID + added.size() - 1);
    }

    @Override
    public ParcelFileDescriptor openFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        long id = ContentUris.parseId(uri);
        if (id >= FIRST_NEW_ID) {
            return ParcelFileDescriptor.open(added.get((int) id - FIRST_NEW_ID), ParcelFileDescriptor.parseMode(mode));
        }
        return super.openFile(uri, mode);
    }
}
