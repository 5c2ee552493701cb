package com.dorratec.common.util;

import android.net.Uri;

import java.io.File;

/** The app's folders and new gallery items, as {@link FileUtil} keeps them. */
public final class AppDirs {
    private AppDirs() {
    }

    public static File getAppDir() {
        return FileUtil.getAppDir();
    }

    public static File getDirectory(String name) {
        return FileUtil.getDirectory(name);
    }

    public static File getImageDir() {
        return FileUtil.getImageDir();
    }

    /** The downloaded user agreements and privacy terms. */
    public static File getAgreementDir() {
        return FileUtil.getDirectory("Agreement");
    }

    /** The downloaded pictures and videos of the start screen. */
    public static File getSplashDir() {
        return FileUtil.getDirectory("Splash");
    }

    public static Uri createMediaUri(String fileName, boolean video) {
        return FileUtil.createUri(fileName, video);
    }

    public static Uri newMediaUri(String fileName) {
        return FileUtil.createMediaUri(fileName);
    }

    public static Uri getPictureUri(String fileName) {
        return FileUtil.createImageUri(fileName);
    }
}
