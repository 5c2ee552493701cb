package com.dorratec.common.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/** Moves a file into a folder. */
public final class FileMover {
    private FileMover() {
    }

    /**
     * Moves the file into the folder under its own name (copying when a rename across storage
     * fails); returns the new path, or null when it could not be moved.
     */
    public static String move(Context context, String targetDir, String sourcePath) {
        if (TextUtils.isEmpty(sourcePath) || TextUtils.isEmpty(targetDir)) {
            return null;
        }
        File source = new File(sourcePath);
        File dir = new File(targetDir);
        File target = new File(dir, source.getName());
        if (target.getAbsolutePath().equals(source.getAbsolutePath())) {
            return target.getAbsolutePath();
        }
        if (!source.isFile() || !FileUtils2.createDirs(dir)) {
            return null;
        }
        if (source.renameTo(target)) {
            return target.getAbsolutePath();
        }
        if (FileUtils2.copy(source.getAbsolutePath(), target.getAbsolutePath())) {
            FileUtils2.delete(source);
            return target.getAbsolutePath();
        }
        return null;
    }
}
