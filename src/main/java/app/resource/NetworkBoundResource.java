/*
 * Combines a local database source and a network call into one Resource stream. The constructor
 * observes loadFromDb, and its first value goes to shouldFetch. That either keeps the cache as
 * CACHE, or starts a fetch that emits LOADING with the cached data. On success the response is
 * saved on the disk executor and the reloaded database data is emitted as SUCCESS; on error the
 * cached data is emitted as ERROR. Subclasses supply the four abstract steps, and result must be
 * observed for the chain to start.
 */
package app.resource;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.net.ApiCallback;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.net.BaseEntity;

import java.util.Objects;

import retrofit2.Call;

/**
 * 返回数据封装信息
 */
public abstract class NetworkBoundResource<ResultType, RequestType extends BaseEntity> {

    @NonNull
    public final AppExecutors executors;

    public int state = 1;

    /**
     * result is already set when this body runs, though it is declared further down, because Java
     * runs field initializers first.
     */
    @MainThread
    public NetworkBoundResource(@NonNull AppExecutors executors) {
        this.executors = executors;
        LiveData<ResultType> source = loadFromDb();
        result.addSource(source, data -> onCachedValue(source, data));
    }

    /**
     * Removing the source first makes this decision run only for the first database value; later
     * emissions reach result through whichever listener is added next.
     */
    private void onCachedValue(LiveData<ResultType> source, ResultType data) {
        result.removeSource(source);

        if (shouldFetch(data)) {
            fetchFromNetwork(source);
        } else {
            // 信任本地缓冲数据
            result.addSource(source, value -> emitCached(value));
        }
    }

    @SuppressWarnings("unchecked")
    public final void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        // Re-adding the database source shows the cached data as LOADING while the request runs,
        // since MediatorLiveData delivers the current value again when a source is attached.
        result.addSource(dbSource, value -> emitLoading(value));

        final ApiCallback<RequestType> callback = new ApiCallback<RequestType>() {
            @Override
            public void onSuccess(final RequestType response) {
                // The database source is dropped before saving so the write produces no LOADING
                // emission; the fresh loadFromDb is attached on the main thread, where addSource
                // must run.
                result.removeSource(dbSource);

                executors.diskIO().execute(() -> {
                    //成功后保存数据
                    saveCallResult(response);
                    executors.mainThread().execute(() -> result.addSource(loadFromDb(),
                            newData -> emitSuccess(newData)));
                });

            }

            @Override
            public void onError(Throwable t, final int code, final String message) {
                // Removing and re-adding swaps the LOADING listener for an ERROR one. For example,
                // code 500 with cached rows emits error("500", rows), and every later database
                // change keeps that status.
                result.removeSource(dbSource);
                result.addSource(dbSource, newData -> emitFailure(code, newData));

                onFetchFailed(t, code, message);
            }
        };

        createCall().enqueue(callback);
    }

    private void emitCached(ResultType data) {
        setResultValue(Resource.cache(data));
    }

    private void emitLoading(ResultType data) {
        setResultValue(Resource.loading(data));
    }

    private void emitSuccess(ResultType data) {
        setResultValue(Resource.success(data));
    }

    private void emitFailure(int code, ResultType data) {
        setResultValue(Resource.error(String.valueOf(code), data));
    }

    public final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    public LiveData<Resource<ResultType>> getResult() {
        return result;
    }

    /**
     * Skips values equal by Resource.equals, so an identical database re-emission notifies no
     * observer; must run on the main thread.
     */
    @MainThread
    public final void setResultValue(Resource<ResultType> newValue) {
        if (!Objects.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }
    }

    /**
     * 主线去执行
     *
     * @return 本地数据
     */
    @NonNull
    @MainThread
    public abstract LiveData<ResultType> loadFromDb();

    /**
     * 主线去执行
     *
     * @param data 数据
     * @return 是否发起异步网络请求数据
     */
    @MainThread
    public abstract boolean shouldFetch(@Nullable ResultType data);

    /**
     * 在线程中执行
     *
     * @param item 网络数据
     */
    @WorkerThread
    public abstract void saveCallResult(@NonNull RequestType item);

    @NonNull
    @MainThread
    public abstract Call<RequestType> createCall();

    /**
     * Hook called after the ERROR listener is attached; empty by default.
     */
    public void onFetchFailed(Throwable t, int code, String message) {
    }
}
