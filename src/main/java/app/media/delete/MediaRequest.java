package app.media.delete;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.dorratec.mediaprovider.data.MediaBean;

import java.util.function.Consumer;

/**
 * Extends MediaOperation so requests reuse its IntentSender callback type.
 */
public interface MediaRequest extends MediaOperation {

    void setProgressMax(int progressMax);

    void reportProgress(int progress, int totalAmount);

    void setStatus(String status, boolean append);

    void setProgress(int progress);

    void setTotal(int total);

    void setResultCode(int resultCode);

    void setArgs(String[] args);

    void setMessage(int resultCode, String message);

    void setCancelable(boolean cancelable);

    void setResultListener(ResultListener listener);

    void queryUris(String[] args, Consumer<Uri> consumer);

    Uri getUri(String[] args);

    void prepareSelection(String[] args);

    void setFlag(String msg, boolean state);

    void finishRequest();

    /**
     * Every callback is marked to run on a worker thread, so listeners must switch to the main
     * thread before touching views.
     */
    interface ResultListener {

        @WorkerThread
        void onComplete();

        @WorkerThread
        void onItemDone(@NonNull MediaBean bean);

        @WorkerThread
        void onError(@NonNull Exception e);
    }
}
