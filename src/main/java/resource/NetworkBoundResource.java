/*
 * Feeds one LiveData stream of Resource values from a local store and a network call. The
 * constructor reads the local source, and its first value decides through shouldFetch whether to
 * show it as cache or start a fetch. A fetch first shows the local data as loading and enqueues
 * the Retrofit call. On a usable reply it saves the reply on the disk executor, reloads the local
 * source on the main thread and shows it as success. On failure it shows the local data as error
 * and calls onFetchFailed. Subclasses supply the load, save, fetch-decision and call-creation
 * steps.
 */
package resource;

import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.net.BaseEntity;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NetworkBoundResource<ResultType, RequestType extends BaseEntity> {

    /**
     * Sources are removed from and re-added to this as the state changes, and its value is the
     * only output.
     */
    public final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();
    public final AppExecutors appExecutors;

    public int stateVersion = 1 ;

    @MainThread
    public NetworkBoundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        // Must run on the main thread, since MediatorLiveData.addSource is main-thread only.
        final LiveData<ResultType> source = loadFromDb();
        result.addSource(source, data -> onDatabaseChanged(source, data));
    }

    @MainThread
    public boolean shouldReplaceSource() {
        return false;
    }

    private void onDatabaseChanged(LiveData<ResultType> local, ResultType data) {
        // Detaching first means only the first local value decides between fetch and cache.
        result.removeSource(local);
        if (shouldFetch(data)) {
            fetchFromNetwork(local);
        } else {
            result.addSource(local, cacheData -> dispatchCache(local, cacheData));
        }
    }

    private void dispatchCache(LiveData<ResultType> local, ResultType cacheData) {
        if (shouldReplaceSource()) {
            result.removeSource(local) ;
        }
        setValue(Resource.forCache(cacheData));
    }
    private void dispatchLoading(LiveData<ResultType> source, ResultType loadingData) {
        if (shouldReplaceSource()) {
            result.removeSource(source) ;
        }
        setValue(Resource.forLoading(loadingData));
    }

    public final void fetchFromNetwork(final LiveData<ResultType> local) {
        // 显示加载状态
        result.addSource(local, data -> dispatchLoading(local,data));

        // 异步加载网络数据
        final Call<RequestType> call = createCall();
        call.enqueue(new Callback<RequestType>() {

            @Override
            public void onResponse(Call<RequestType> call, final Response<RequestType> response) {
                // Retrofit answers on the main thread on a phone, elsewhere on its own threads; the
                // LiveData calls below must run on the main thread (as FetchCallback does).
                if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                    // Reposting onResponse itself makes it run again on the main thread, where
                    // this check then passes.
                    appExecutors.mainThread().execute(() -> onResponse(call, response));
                    return;
                }
                // Retrofit calls onResponse for any HTTP status, so error codes and empty bodies
                // are sent to onFailure here.
                if (!response.isSuccessful() || response.body() == null) {
                    onFailure(call, new IllegalStateException("HTTP " + response.code()));
                    return;
                }
                // Stops the loading handler before the save, so the old local value is not shown
                // again as loading.
                result.removeSource(local);

                // 保存数据
                appExecutors.diskIO().execute(() -> {
                    saveCallResult(response.body());

                    // 读取数据，主线程
                    appExecutors.mainThread().execute(() -> {
                        // Reads through loadFromLocal rather than loadFromDb, so an override of
                        // the first read does not apply here.
                        LiveData<ResultType> newLocal = loadFromLocal();
                        result.addSource(newLocal, data -> dispatchSuccess(newLocal, data));
                    });
                });
            }

            private void dispatchSuccess(LiveData<ResultType> source, ResultType data) {
                if (shouldReplaceSource()) {
                    result.removeSource(source) ;
                }
                setValue(Resource.forSuccess(data));
            }

            @Override
            public void onFailure(Call<RequestType> call, Throwable t) {
                if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                    appExecutors.mainThread().execute(() -> onFailure(call, t));
                    return;
                }
                // MediatorLiveData rejects adding a source that is already attached with another
                // observer, so local is removed before the error handler is attached.
                result.removeSource(local);
                result.addSource(local, data -> dispatchError(local, data));
                onFetchFailed(t);
            }

            private void dispatchError(LiveData<ResultType> source, ResultType data) {
                if (shouldReplaceSource()) {
                    result.removeSource(source) ;
                }
                // The message is always empty; the failure cause reaches subclasses only through
                // onFetchFailed.
                setValue(Resource.forError("", data));
            }
        });
    }

    @MainThread
    public final void setValue(Resource<ResultType> newValue) {
        // Skips a value equal to the current one by Resource.equals over status, message and data,
        // so observers are not told twice.
        if (!Objects.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    @WorkerThread
    public abstract void saveCallResult(@NonNull RequestType item);

    @MainThread
    public abstract boolean shouldFetch(@Nullable ResultType data);

    @NonNull
    @MainThread
    public LiveData<ResultType> loadFromDb() {
        return loadFromLocal();
    }

    @MainThread
    @NonNull
    public abstract LiveData<ResultType> loadFromLocal();

    @NonNull
    @MainThread
    public abstract Call<RequestType> createCall();

    public void onFetchFailed(Throwable throwable) {
// left blank
    }
}
