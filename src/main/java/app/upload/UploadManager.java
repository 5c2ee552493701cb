package app.upload;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.dorratec.sdk.oss.OssManager;
import com.dorratec.sdk.oss.Scene;

import java.util.function.Consumer;

import session.UserSession;

/**
 * Uploads a circle post's file to the object store under the signed-in user, blocking the calling
 * thread until the upload ends, and answers the file's address. Callers run it off the main
 * thread (the publish tasks run on the network executor).
 */
public class UploadManager {
    private static volatile UploadManager instance;

    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    /**
     * @param key      the object's name in the store
     * @param filePath the local file
     * @param progress told the percent (0 to 100) as the upload goes; may be null
     * @return the uploaded file's address
     */
    public String upload(String key, String filePath, @Nullable Consumer<Integer> progress) {
        Pair<Float, String> last = OssManager.upload(UserSession.getInstance().getUserId(),
                        UserSession.getInstance().getToken(), Scene.CIRCLE_POST, key, filePath)
                .doOnNext(pair -> {
                    if (progress != null && pair.first != null) {
                        progress.accept((int) (100 * pair.first));
                    }
                })
                .blockingLast();
        return last.second;
    }
}
