package com.dorratec.common.util;

import android.content.res.AssetManager;

import appcontext.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies files that ship with the app (assets) into a folder. */
public final class AssetUtils {
    private AssetUtils() {
    }

    /**
     * Copies each asset to the same relative path under {@code targetDir}
     * ("terms/a.html" to targetDir/terms/a.html); a null list copies nothing. True when all
     * were copied.
     */
    public static boolean copyFiles(String[] assetPaths, String targetDir) {
        if (assetPaths == null) {
            return false;
        }
        AssetManager assets = AppContextHolder.getInstance().getContext().getAssets();
        boolean all = true;
        byte[] buffer = new byte[8192];
        for (String path : assetPaths) {
            File target = new File(targetDir, path);
            FileUtils2.createDirs(target.getParentFile());
            try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(target)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                all = false;
            }
        }
        return all;
    }
}
