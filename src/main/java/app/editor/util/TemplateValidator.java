/*
 * Decides whether the files a template depends on are present before the template is used. Each
 * check treats null objects and empty names as valid and ends in isResourceValid. That method
 * looks up local names in assets under a folder prefix and treats other names as file paths.
 * isTemplateValid and isTemplateValidWithDownload both AND together a template-level check, the
 * global settings, every video and every sticker. They differ only in the first test: a supported
 * ratio versus a finished download. Evaluation short-circuits, so later checks are skipped once
 * one fails.
 */
package app.editor.util;

import android.text.TextUtils;

import androidx.arch.core.util.Function;

import com.dorratec.editor.data.database.model.TemplateData;
import com.dorratec.editor.data.database.model.TemplateGlobal;
import com.dorratec.editor.data.database.model.TemplateSticker;
import com.dorratec.editor.data.database.model.TemplateVideo;

import app.util.AssetFileUtil;

import java.util.List;

import appcontext.AppContextHolder;

/**
 * 作用；校验一个模板是否可用，它会校验模板里中依赖的文件是否可用，如果全部可用返回true 否则返回false
 */
public class TemplateValidator {

    /**
     * The check methods are aliases: every sticker variant ends in isStickerValid and every video
     * variant in isVideoValid.
     */
    public static boolean checkSticker(TemplateSticker sticker) {
        return checkStickerFile(sticker);
    }

    public static boolean checkVideo(TemplateVideo video) {
        return isVideoValid(video);
    }

    public static boolean checkStickerAsset(TemplateSticker sticker) {
        return isStickerValid(sticker);
    }

    public static boolean checkVideoAsset(TemplateVideo video) {
        return checkVideoFile(video);
    }

    public static boolean checkStickerFile(TemplateSticker sticker) {
        return isStickerValid(sticker);
    }

    public static boolean checkVideoFile(TemplateVideo video) {
        return isVideoValid(video);
    }

    /**
     * A null list and an empty list both count as matching; the first false result stops the loop.
     */
    public static <T> boolean allMatch(List<T> list, Function<T, Boolean> predicate) {
        if (list != null) {
            for (T item : list) {
                if (predicate.apply(item) == false) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isTemplateValid(List<TemplateSticker> stickers,
                                          List<TemplateVideo> videos,
                                          TemplateGlobal global,
                                          TemplateData data) {
        // The ratio and global checks run before the per-item loops, which may touch storage for
        // each video and sticker.
        return isRatioValid(data)
                && isGlobalValid(global)
                && allMatch(videos, TemplateValidator::checkVideoFile)
                && allMatch(stickers, TemplateValidator::checkStickerFile);
    }

    public static boolean isTemplateValidWithDownload(List<TemplateSticker> stickers,
                                                      List<TemplateVideo> videos,
                                                      TemplateGlobal global,
                                                      TemplateData data) {
        return isDownloadFinished(data) && isGlobalValid(global)
                && allMatch(videos, TemplateValidator::isVideoValid)
                && allMatch(stickers, TemplateValidator::isStickerValid);
    }

    /**
     * A missing data record passes. Otherwise only 9:16 and 16:9 pass, so 1:1 and 4:3 templates
     * are rejected here.
     */
    public static boolean isRatioValid(TemplateData data) {
        return data == null
                || "9:16".equals(data.getVideoRatio())
                || "16:9".equals(data.getVideoRatio());
    }


    /**
     * Unlike isRatioValid, a null record fails here.
     */
    public static boolean isDownloadFinished(TemplateData data) {
        return data != null && data.isDownloadFinished();
    }

    /**
     * A video needs its LUT only when its filter is on; then the filter name is looked up under
     * the LUT folder.
     */
    public static boolean isVideoValid(TemplateVideo video) {
        return video == null ||
                !video.isFilter_enable() ||
                isResourceValid(Constants.LUT_FOLDER,
                        video.getFilter_name(),
                        video.isFilterLocalSource());
    }

    /**
     * All three sticker resources share one local flag. The GIF and the image are looked up under
     * the sticker folder, and the font under the font folder.
     */
    public static boolean isStickerValid(TemplateSticker sticker) {
        return sticker == null
                || (isResourceValid(Constants.STICKER_FOLDER,
                sticker.getGif_name(),
                sticker.isLocalSource())
                && isResourceValid(Constants.STICKER_FOLDER,
                sticker.getImage_name(),
                sticker.isLocalSource())
                && isResourceValid(Constants.FONT_FOLDER,
                sticker.getText_font_name(),
                sticker.isLocalSource()));
    }

    /**
     * The filter is checked only when it is enabled, but the music is always checked; each uses
     * its own local flag, and an empty music name passes.
     */
    public static boolean isGlobalValid(TemplateGlobal global) {
        return global == null
                || ((!global.isFilter_enable()
                || isResourceValid(Constants.LUT_FOLDER,
                global.getFilter_name(),
                global.isFilterLocalSource()))
                && isResourceValid(Constants.SONG_FOLDER,
                global.getMusic_name(),
                global.isMusicLocalSource()));
    }


    /**
     * An empty name means there is nothing to check, so it passes. Local names are looked up in
     * assets as folder plus name, for example "sticker/" + name. Other names are decided by
     * whether the file exists.
     */
    public static boolean isResourceValid(String label, String name, boolean isLocal) {
        if (TextUtils.isEmpty(name)) {
            return true;
        }
        if (isLocal) {
            return AssetFileUtil.assetExists(AppContextHolder.getInstance().getContext().getAssets(), label + name);
        }
        return new java.io.File(name).exists();
    }

    /**
     * These predicates accept anything and fit the shape that allMatch takes.
     */
    public static boolean alwaysValidVideo(TemplateVideo video) {
        return true;
    }

    public static boolean alwaysValidGlobal(TemplateGlobal global) {
        return true;
    }

    public static boolean alwaysValidSticker(TemplateSticker sticker) {
        return true;
    }
}
