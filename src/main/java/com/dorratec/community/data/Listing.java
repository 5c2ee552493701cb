package com.dorratec.community.data;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

/**
 * A paged list that comes from the database and is filled from the network: the list, the state of
 * its requests, a reload of the pages (pageRefresh) and a retry of the failed requests
 * (networkState).
 */
public class Listing<T> {
    public final LiveData<PagedList<T>> pagedList;
    public final LiveData<PagingRequestHelper.RequestStatus> requestStatus;
    public final Loader pageRefresh;
    public final Loader networkState;

    public Listing(LiveData<PagedList<T>> pagedList, LiveData<PagingRequestHelper.RequestStatus> requestStatus,
                   Loader pageRefresh, Loader networkState) {
        this.pagedList = pagedList;
        this.requestStatus = requestStatus;
        this.pageRefresh = pageRefresh;
        this.networkState = networkState;
    }

    /** A load that the list's owner can start again. */
    public interface Loader {
        void load();
    }
}
