/*
 * Bundles a paged list stream, the status stream of its network requests, and refresh and retry
 * callbacks, so one object carries both the data to observe and the actions that reload it.
 */
package com.dorratec.community.data;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

public class PagedResource<T> {

    public LiveData<PagedList<T>> pageList;
    public LiveData<PagingRequestHelper.RequestStatus> networkState;
    public Loader refresh;
    public Loader retry;

    public PagedResource(LiveData<PagedList<T>> pageList, LiveData<PagingRequestHelper.RequestStatus> networkState, Loader refresh, Loader retry) {
        this.pageList = pageList;
        this.networkState = networkState;
        this.refresh = refresh;
        this.retry = retry;
    }

    /**
     * Single-method callback, so refresh and retry can be given as lambdas.
     */
    public interface Loader {
        void load();
    }
}
