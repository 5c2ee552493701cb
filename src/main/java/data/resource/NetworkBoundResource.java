/*
 * Merges a database LiveData and a network call into one MediatorLiveData of Resource. When result
 * is first observed, start reads loadFromDb and lets shouldFetch judge its first value: either the
 * database is served as CACHE, or it is shown as LOADING while createCall is enqueued with a
 * FetchCallback. That callback either saves and re-observes loadFromDb as SUCCESS, or re-attaches
 * the database as ERROR and calls onFetchFailed.
 */
package data.resource;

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

public abstract class NetworkBoundResource<ResultType, RequestType extends BaseEntity>
{
    public final AppExecutors executors;
    public final MediatorLiveData<Resource<ResultType>> result;
    public int version;
    
    /** Whether the first database read has been started (see start). */
    public boolean started;

    @MainThread
    public NetworkBoundResource(final AppExecutors executors) {
        this.version = 1;
        // The first database read starts when result is first observed: a subclass written in
        // Java sets its fields only after super(), and loadFromDb and shouldFetch read them.
        this.result = new MediatorLiveData<Resource<ResultType>>() {
            @Override
            protected void onActive() {
                // start runs before super.onActive, and the started flag turns every later
                // activation into a no-op.
                start();
                super.onActive();
            }
        };
        this.executors = executors;
    }

    @MainThread
    public final void start() {
        if (this.started) {
            return;
        }
        this.started = true;
        final LiveData<ResultType> fromDb = this.loadFromDb();
        // Serve the cached data unless shouldFetch asks for a network refresh
        this.result.addSource(fromDb, data -> {
            // Removed first so this lambda runs once and shouldFetch sees only the first database
            // value; re-adding a source that is still attached with a different observer would
            // throw.
            this.result.removeSource(fromDb);
            if (this.shouldFetch(data)) {
                this.attachAndFetch(fromDb);
                return;
            }
            // The re-added source delivers its current value again, so the first database value is
            // also published, as CACHE.
            this.result.addSource(fromDb, newData -> this.setResultIfChanged(Resource.cache(newData)));
        });
    }
    
    public final void attachAndFetch(final LiveData<ResultType> liveData) {
        // Observers see the database data as LOADING while the call runs; FetchCallback removes
        // this source when the call ends.
        this.result.addSource(liveData, data -> this.setResultIfChanged(Resource.loading(data)));
        this.createCall().enqueue(new FetchCallback<>(this, liveData));
    }
    
    public LiveData<Resource<ResultType>> asLiveData() {
        return this.result;
    }
    
    @NonNull
    @MainThread
    public abstract Call<RequestType> createCall();
    
    public void onFetchFailed(final Throwable t, final int code, final String message) {
    }
    
    @MainThread
    public final void setResultIfChanged(final Resource<ResultType> newValue) {
        // Equality covers status, message and data, so a repeated LOADING with the same list is
        // dropped instead of notifying observers again.
        if (!Objects.equals(this.result.getValue(), newValue)) {
            this.result.setValue(newValue);
        }
    }
    
    @NonNull
    @MainThread
    public abstract LiveData<ResultType> loadFromDb();
    
    @WorkerThread
    public abstract void saveCallResult(@NonNull final RequestType item);
    
    @MainThread
    public abstract boolean shouldFetch(@Nullable final ResultType data);
}
