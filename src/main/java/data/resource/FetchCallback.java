package data.resource;

import androidx.lifecycle.LiveData;

import com.dorratec.net.BaseEntity;

import app.errors.BaseNetCallback;

/**
 * Completes a fetch started by attachAndFetch by swapping the LOADING observer for an ERROR or
 * SUCCESS one.
 */
public class FetchCallback<ResultType, RequestType extends BaseEntity> extends BaseNetCallback<RequestType>
{
    public final NetworkBoundResource<ResultType, RequestType> resource;
    public final LiveData<ResultType> dbSource;
    
    public FetchCallback(final NetworkBoundResource<ResultType, RequestType> resource, final LiveData<ResultType> dbSource) {
        super(0);
        this.resource = resource;
        this.dbSource = dbSource;
    }
    
    @Override
    public void onError(final Throwable t, final int code, final String message) {
        // Retrofit answers on the main thread on a phone; elsewhere (the JVM host) on its own
        // threads, while the LiveData calls below must run on the main thread.
        if (!isMainThread()) {
            this.resource.executors.mainThread().execute(() -> onError(t, code, message));
            return;
        }
        // The source is removed first because MediatorLiveData rejects re-adding the same source
        // with a different observer.
        this.resource.result.removeSource(this.dbSource);
        // The numeric code is stored as the message as text, so 404 becomes "404". The message
        // argument only reaches onFetchFailed.
        this.resource.result.addSource(this.dbSource, data -> this.resource.setResultIfChanged(Resource.error(String.valueOf(code), data)));
        this.resource.onFetchFailed(t, code, message);
    }
    
    public void onSuccess(final RequestType response) {
        if (!isMainThread()) {
            this.resource.executors.mainThread().execute(() -> onSuccess(response));
            return;
        }
        // LOADING updates stop before the save, so the write itself is never reported as LOADING.
        this.resource.result.removeSource(this.dbSource);
        // Save on a worker thread, then observe the fresh database data on the main thread
        this.resource.executors.diskIO().execute(() -> {
            this.resource.saveCallResult(response);
            // addSource must run on the main thread. A fresh loadFromDb source is observed and
            // reported as SUCCESS.
            this.resource.executors.mainThread().execute(() -> this.resource.result.addSource(this.resource.loadFromDb(), data -> this.resource.setResultIfChanged(Resource.success(data))));
        });
    }

    private static boolean isMainThread() {
        return android.os.Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
