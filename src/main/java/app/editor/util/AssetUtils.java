/*
 * Reads files packaged in the app's assets: it opens a descriptor, reads text, and gets a file's
 * byte length or an audio file's duration. All methods except readAssetText reach the AssetManager
 * through AppContextHolder, so that holder must have a context before any call. Failures are
 * printed and turned into a fallback value (null, partial text, or 0) rather than thrown.
 */
package app.editor.util;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import androidx.annotation.NonNull;

import app.util.AssetFileUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import appcontext.AppContextHolder;

/**
 * 描述：拿asset的文件的一些方法
 */
public class AssetUtils {

    /**
     * Returns null if the asset can't be opened; the caller owns the returned descriptor and must
     * close it. openFd only works for assets stored uncompressed in the package.
     */
    public static AssetFileDescriptor openAssetFd(String name) {
        AssetFileDescriptor afd = null;
        AssetManager assets = AppContextHolder.getInstance().getContext().getAssets();
        try {
            afd = assets.openFd(name);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return afd;
    }

    public static String readAssetTextByName(@NonNull String name) {
        BufferedReader reader = null;
        AssetManager assets = AppContextHolder.getInstance().getContext().getAssets();
        if (assets == null) {
            return null;
        }
        // A missing asset gives null. An asset that fails partway through reading instead gives
        // whatever text was read before the failure.
        if (!AssetFileUtil.assetExists(assets, name)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(assets.open(name), "utf-8"));
            String line = "";
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings and none are added back, so multi-line text comes
                // back joined: "a\nb" reads as "ab".
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Same as readAssetTextByName, but the AssetManager is passed in, so this one does not depend
     * on the global context holder.
     */
    public static String readAssetText(AssetManager assets,@NonNull String name) {
        BufferedReader reader = null;
        if (assets == null) {
            return null;
        }
        if (!AssetFileUtil.assetExists(assets, name)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(assets.open(name), "utf-8"));
            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }


    public static long getAssetFileLength(String name) {
        AssetManager assets = AppContextHolder.getInstance().getContext().getAssets();
        if (assets == null) {
            return 0;
        }

        // The length passes through an int before it is returned as a long; if the asset can't be
        // opened the result stays 0.
        int length = 0;
        try (AssetFileDescriptor descriptor = assets.openFd(name)) {
            length = (int) descriptor.getLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return length;
    }


    /**
     * 获取asset下面的音频时间
     */
    public static int getAssetAudioDuration(String assetName) {
        int duration = 0;
        AssetManager assets = AppContextHolder.getInstance().getContext().getAssets();
        if (assets == null) {
            return duration;
        }

        // 打开asset中的音频资源
        try (AssetFileDescriptor descriptor = assets.openFd(assetName)) {
            // 创建MediaPlayer实例
            MediaPlayer mediaPlayer = new MediaPlayer();
            // The inner finally releases the player even when setDataSource or prepare throws, and
            // try-with-resources closes the descriptor. The offset-and-length form of
            // setDataSource is needed because an asset sits inside the package file at an offset.
            try {
                mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                // 准备音频资源
                mediaPlayer.prepare();
                // 获取音频时长(毫秒)
                duration = mediaPlayer.getDuration();
            } finally {
                mediaPlayer.release();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return duration;
    }
}
