package com.zy.gpunodeslib;

import android.graphics.Typeface;
import android.text.TextUtils;

import java.io.File;

/** The GPU environment and event-queue helpers of ZYUtils, plus checks of sticker resources. */
public class ZYUIUtils extends ZYUtils {
    public static boolean validateGif(String path) {
        return ZYUIGifAnimation.validateGif(path);
    }

    /** Whether path is a font file that loads. */
    public static boolean validateFont(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) return false;
        try {
            return Typeface.createFromFile(path) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
