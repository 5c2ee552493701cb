/*
 * Unpacks a zip file one entry at a time, streaming each file's bytes through one shared 8 KB
 * buffer. Every failure, an IOException included, comes back as false instead of being thrown.
 */
package com.dorratec.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacks zip archives. */
public final class ZipUtils {
    private ZipUtils() {
    }

    /**
     * Unpacks the archive into the folder (made when missing); true when every entry was
     * written. An entry that would land outside the folder ("../x") fails the whole unpacking.
     */
    public static boolean unzip(String zipPath, String targetDir) {
        File target = new File(targetDir);
        if (!FileUtils2.createDirs(target)) {
            return false;
        }
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            // The trailing separator keeps a sibling folder from passing the check: with the
            // target "/data/out", the path "/data/outside/x" does not start with "/data/out/".
            String root = target.getCanonicalPath() + File.separator;
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    // Entries written before this point stay on disk.
                    return false;
                }
                if (entry.isDirectory()) {
                    FileUtils2.createDirs(out);
                } else {
                    // An archive may list a file without a folder entry for it, so its parent is
                    // made here.
                    FileUtils2.createDirs(out.getParentFile());
                    try (OutputStream os = new FileOutputStream(out)) {
                        copy(zip, os, buffer);
                    }
                }
                zip.closeEntry();
            }
            // An archive with no entries also gives true.
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
