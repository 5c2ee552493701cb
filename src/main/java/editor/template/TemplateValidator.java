/*
 * Decides whether an editor template can be used by checking its aspect ratio, its download state
 * and the filter, music, sticker and font files its parts name. A null part and an empty file name
 * both pass, so only parts that name a resource can fail. isTemplateReady and isTemplateValid
 * chain the per-part checks with short-circuit &&. They run allMatch over the video and sticker
 * lists with the small Function adapters and stop at the first failure.
 */
package editor.template;

import android.text.TextUtils;

import androidx.arch.core.util.Function;

import com.dorratec.editor.data.database.model.TemplateData;
import com.dorratec.editor.data.database.model.TemplateGlobal;
import com.dorratec.editor.data.database.model.TemplateSticker;
import com.dorratec.editor.data.database.model.TemplateVideo;

import appcontext.AppContextHolder;
import app.util.FileUtil;

import java.util.List;

/**
 * 验证模板资源是否可用
 */
public class TemplateValidator {

    /**
     * 检验模板的片段画面比例是否符合要求
     */
    public static boolean isRatioSupported(TemplateData template) {
        if (template == null) {
            return true;
        }

        // Only the exact labels "9:16" and "16:9" pass; "1:1" or "4:3" fail, while a null template
        // passes.
        return "9:16".equals(template.getVideoRatio()) || "16:9".equals(template.getVideoRatio());
    }

    /**
     * 检验模板的全局滤镜和音乐文件是否有效
     */
    public static boolean isGlobalFilesValid(TemplateGlobal global) {
        if (global == null) {
            return true;
        }

        // The filter file is checked only when the filter is enabled; the music file is always
        // checked, though an empty music name passes.
        return (!global.isFilter_enable() || isResourceValid(EditorConstants.FILTER_FOLDER,
                    global.getFilter_name(), global.isFilterLocalSource())) &&
                isResourceValid(EditorConstants.MUSIC_FOLDER, global.getMusic_name(),
                        global.isMusicLocalSource());
    }

    /**
     * 检验贴纸文件下载好
     */
    public static boolean isStickerFilesValid(TemplateSticker sticker) {
        if (sticker == null)
            return true;

        // All three names share one local-source flag, and the font name is looked up in the font
        // folder rather than the sticker folder.
        return isResourceValid(EditorConstants.STICKER_FOLDER, sticker.getGif_name(),
                sticker.isLocalSource()) &&
                isResourceValid(EditorConstants.STICKER_FOLDER, sticker.getImage_name(),
                        sticker.isLocalSource()) &&
                isResourceValid(EditorConstants.FONT_FOLDER, sticker.getText_font_name(),
                        sticker.isLocalSource());
    }

    /**
     * 校验滤镜文件是否已下载
     */
    public static boolean isVideoFilesValid(TemplateVideo video) {
        if (video == null) {
            return true;
        }
        // A disabled filter passes without any file lookup.
        return !video.isFilter_enable() || isResourceValid(EditorConstants.FILTER_FOLDER,
                video.getFilter_name(), video.isFilterLocalSource());

    }

    /**
     *  校验模板的片段是否符合要求
     */
    public static boolean isVideoSupported(TemplateVideo video) {
       return true;
    }

    /**
     * 校验模板的全局部分
     */
    public static boolean isGlobalValid(TemplateGlobal global) {
       return true;
    }

    /**
     * 校验模板的贴纸
     */
    public static boolean isStickerSupported(TemplateSticker sticker) {
        return true;
    }

    /**
     * 判断模板是否下载完成
     */
    public static boolean isTemplateDownloaded(TemplateData template) {
        return template != null && template.isDownloadFinished();
    }

    /**
     * 校验模板资源是否可用
     */
    public static boolean isTemplateReady(List<TemplateSticker> stickers, List<TemplateVideo> videos, TemplateGlobal global, TemplateData template) {
        // Requires the downloaded flag but not a supported ratio, unlike isTemplateValid, which
        // checks the ratio instead of the download.
        return isTemplateDownloaded(template)
                && isGlobalFilesValid(global)
                && allMatch(videos, new VideoCheck())
                && allMatch(stickers, new StickerAssetCheck());
    }

    /**
     * 校验模板是否可用
     */
    public static boolean isTemplateValid(List<TemplateSticker> stickers, List<TemplateVideo> videos, TemplateGlobal global, TemplateData template) {
        return isRatioSupported(template)
                && isGlobalFilesValid(global)
                && allMatch(videos, new VideoFilterCheck())
                && allMatch(stickers, new StickerCheck());
    }

    /**
     * A null or empty list passes; iteration stops at the first element whose check returns false.
     */
    public static <T> boolean allMatch(List<T> videos, Function<T, Boolean> check) {
        if (videos != null) {
            for (T video : videos) {
                Boolean isOk = check.apply(video);
                if (!isOk) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isStickerOk(TemplateSticker sticker) {
        // isStickerSupported accepts every sticker, so the result equals isStickerFilesValid.
        return isStickerSupported(sticker) && isStickerFilesValid(sticker);
    }

    public static boolean isVideoOk(TemplateVideo videoSlice) {
        // isVideoSupported accepts every slice, so the result equals isVideoFilesValid.
        return isVideoSupported(videoSlice) && isVideoFilesValid(videoSlice);

    }

    /**
     * An empty name means the resource is unused, so it passes. Bundled names are looked up as
     * baseDir + name, e.g. "luts8/" + name. Other names are checked as files, without baseDir.
     */
    public static boolean isResourceValid(String baseDir, String resourceName, boolean isAssets) {
        if (TextUtils.isEmpty(resourceName)) {
            return true;
        }
        if (isAssets) {
            return FileUtil.assetExists(AppContextHolder.getInstance().getContext().getAssets(), baseDir + resourceName);
        }
        // resourceName is the whole path here, so a relative name resolves against the process's
        // working directory.
        return new java.io.File(resourceName).exists();
    }

    public static boolean isVideoValid(TemplateVideo videoSlice) {
        return isVideoFilesValid(videoSlice);
    }

    public static boolean isStickerValid(TemplateSticker templateSticker) {
        return isStickerFilesValid(templateSticker);
    }

    public static boolean isVideoResourceValid(TemplateVideo videoSlice) {
        return isVideoOk(videoSlice);
    }

    public static boolean isStickerResourceValid(TemplateSticker templateSticker) {
        return isStickerOk(templateSticker);
    }


}
