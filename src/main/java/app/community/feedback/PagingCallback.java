package app.community.feedback;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.PagingRequestHelper;
import com.dorratec.net.DataListEntity;

import java.util.ArrayList;

import app.errors.BaseNetCallback;

import retrofit2.Call;

/**
 * Fills a Room-backed paged list from the network: the first page when the list is empty (or on
 * a refresh), the next page when the list's end is shown. Each page is written through
 * submitPage on the disk thread; a refresh first clears the stored rows. A failed request can be
 * run again with the helper's retryAllFailed.
 */
public abstract class PagingCallback<T> extends PagedList.BoundaryCallback<T> {

    public final int loadSize;
    public final PagingRequestHelper helper = new PagingRequestHelper();
    public final MutableLiveData<PagingRequestHelper.RequestStatus> refreshState = new MutableLiveData<>();
    public final MutableLiveData<PagingRequestHelper.RequestStatus> networkState = new MutableLiveData<>();

    /** The page the next load at the list's end asks for; 0 once a short page ended the list. */
    public int nextPage = 1;
    public volatile boolean loading;

    public PagingCallback(int loadSize) {
        this.loadSize = loadSize;
    }

    /** Stores one fetched page; runs on the disk thread. */
    public abstract void submitPage(ArrayList<T> list);

    /** Removes every stored row before a refreshed first page is stored; disk thread. */
    public abstract void clearData();

    public abstract Call<DataListEntity<T>> fetchPage(int page, int pageSize);

    public LiveData<PagingRequestHelper.RequestStatus> getRefreshState() {
        return refreshState;
    }

    public LiveData<PagingRequestHelper.RequestStatus> getNetworkState() {
        return networkState;
    }

    public PagingRequestHelper getHelper() {
        return helper;
    }

    /** Loads page 1 again and replaces what is stored. */
    @Override
    public void onZeroItemsLoaded() {
        load(1, true);
    }

    @Override
    public void onItemAtEndLoaded(@NonNull T itemAtEnd) {
        if (nextPage > 1) {
            load(nextPage, false);
        }
    }

    public void load(int page, boolean refresh) {
        if (loading) {
            return;
        }
        loading = true;
        MutableLiveData<PagingRequestHelper.RequestStatus> state = refresh ? refreshState : networkState;
        state.setValue(new PagingRequestHelper.RequestStatus(PagingRequestHelper.Status.RUNNING));
        fetchPage(page, loadSize).enqueue(new BaseNetCallback<DataListEntity<T>>(0) {
            @Override
            public void onSuccess(DataListEntity<T> response) {
                ArrayList<T> list = response == null || response.list == null ? new ArrayList<>() : response.list;
                // A full page means there may be more; a short one ends the list.
                nextPage = list.size() >= loadSize ? page + 1 : 0;
                AppExecutors.getInstance().diskIO().execute(() -> {
                    if (refresh) {
                        clearData();
                    }
                    submitPage(list);
                    loading = false;
                    state.postValue(new PagingRequestHelper.RequestStatus(PagingRequestHelper.Status.SUCCESS));
                });
            }

            @Override
            public void onError(Throwable t, int code, String msg) {
                loading = false;
                helper.recordFailed(() -> load(page, refresh));
                // Answers may come on the network's thread, hence postValue.
                state.postValue(new PagingRequestHelper.RequestStatus(PagingRequestHelper.Status.FAILED,
                        msg, t == null ? "" : String.valueOf(t)));
            }
        });
    }
}
