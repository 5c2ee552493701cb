/*
 * Reads files bundled in the app's assets through the application context's AssetManager: it opens
 * a descriptor, loads text, measures length and measures an audio clip's playing time. Each method
 * catches IOException, prints it and falls back to null, partial text or 0 rather than throwing.
 */
package editor.template;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import androidx.annotation.NonNull;

import appcontext.AppContextHolder;
import app.util.FileUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetHelper {
    public static AssetFileDescriptor openAssetFd(String name) {
        AssetFileDescriptor afd = null;
        try {
            // openFd throws for missing assets and for assets stored compressed, and then null is
            // returned; the caller owns any returned descriptor and must close it.
            afd = AppContextHolder.getInstance().getContext().getAssets().openFd(name);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return afd;
    }

    public static String readAppAssetText(@NonNull String filePath){
        AssetManager assetManager = AppContextHolder.getInstance().getContext().getAssets();
        if (assetManager == null)
            return null;

        // Returns null for an absent asset, so callers can tell it apart from an empty file, which
        // yields an empty string.
        boolean aexists = FileUtil.assetExists(assetManager, filePath);
        if (aexists == false) {
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader reader = null;
        try {
            String tmp;
            reader = new BufferedReader(new InputStreamReader(assetManager.open(filePath),"utf-8"));
            //一次读入一行，直到读入null为文件结束
            while( (tmp = reader.readLine()) != null ){
                // readLine drops line breaks and nothing is appended in their place, so "a\nb"
                // comes back as "ab".
                stringBuilder.append(tmp);
            }
        } catch (IOException e) {
            // On a read error, the text read so far is returned.
            e.printStackTrace();
        } finally {
            if(reader != null){
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Same as readAppAssetText but uses the caller's AssetManager, which may be null and then
     * gives null.
     */
    public static String readAssetText(AssetManager assetManager, @NonNull String filePath){
        if (assetManager == null)
            return null;

        boolean aexists = FileUtil.assetExists(assetManager, filePath);
        if (aexists == false) {
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader reader = null;
        try {
            String tmp;
            reader = new BufferedReader(new InputStreamReader(assetManager.open(filePath),"utf-8"));
            //一次读入一行，直到读入null为文件结束
            while( (tmp = reader.readLine()) != null ){
                stringBuilder.append(tmp);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(reader != null){
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    public static long getAssetLength(String assetName) {
        long assetLength = 0;
        AssetManager assetMgr = AppContextHolder.getInstance().getContext().getAssets();
        if (assetMgr == null)
            return 0;

        // try-with-resources closes the descriptor; 0 is returned when it cannot be opened,
        // including for compressed assets.
        try (AssetFileDescriptor afd = assetMgr.openFd(assetName)) {
            assetLength = (int)afd.getLength();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return assetLength;
    }

    /**
     * 获取audio时长
     */
    public static int getAudioDuration(String audioPath){
        int duration = 0;
        AssetManager assetMgr = AppContextHolder.getInstance().getContext().getAssets();
        if (assetMgr == null)
            return 0;

        // The player reads only the asset's slice of the shared package file, from its start
        // offset for its length; prepare runs synchronously, and getDuration gives milliseconds.
        try (AssetFileDescriptor afd = assetMgr.openFd(audioPath)) {
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                player.prepare();
                duration = player.getDuration();
            } finally {
                // Released in finally so a failed prepare still frees the native player.
                player.release();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return duration;
    }
}
