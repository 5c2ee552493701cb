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

    /** Only rows of these MIME types are loaded; null or empty loads every type. */
    void setMimeTypes(String[] mimeTypes);

    /** The listener of the loads that follow (the same as {@link #setResultListener}). */
    void attachOperation(ResultListener listener);

    /**
     * Loads the rows of the given types (a mask of MediaBean.TYPE_IMAGE and MediaBean.TYPE_VIDEO)
     * off the calling thread and hands each to the listener, then reports completion.
     */
    void load(int mediaTypes, String[] args);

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
