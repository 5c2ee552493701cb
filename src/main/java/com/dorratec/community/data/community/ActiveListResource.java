/*
 * Loads one page of activities of a given ActiveType through the shared NetworkBoundResource flow,
 * and uses the inherited version field as the page number. loadFromDb watches the stored
 * ActiveResult for that type. Each time it changes, mapActiveResult sets version to 1 on a refresh
 * or to the stored next page, then switches to the activities named by the result's id list.
 * shouldFetch, createCall and saveCallResult all read that same version, so the page requested and
 * the page saved are the one the stored result pointed to.
 */
package com.dorratec.community.data.community;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.database.NullLiveData;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.database.model.Active;
import com.dorratec.community.data.database.model.ActiveResult;
import com.dorratec.net.DataListEntity;

import data.resource.NetworkBoundResource;

import java.util.List;

import retrofit2.Call;

public class ActiveListResource extends NetworkBoundResource<List<Active>, DataListEntity<Active>> {

    private final CommunityRepositoryImpl repository;
    private final ActiveType activeType;
    private final boolean isRefresh;

    public ActiveListResource(CommunityRepositoryImpl repository, AppExecutors appExecutors, ActiveType activeType, boolean isRefresh) {
        super(appExecutors);
        this.repository = repository;
        this.activeType = activeType;
        this.isRefresh = isRefresh;
    }

    @Override
    public boolean shouldFetch(@Nullable List<Active> data) {
        // A refresh always fetches. Otherwise a fetch happens only when version is positive: a
        // stored next page of 3 requests page 3, while a stored next page of 0 makes no request.
        return isRefresh || version > 0;
    }

    @NonNull
    @Override
    public Call<DataListEntity<Active>> createCall() {
        return CommunityRepositoryImpl.getCommunityManager(repository).getActiveList(activeType, version, repository.pageLimit);
    }

    @NonNull
    @Override
    public LiveData<List<Active>> loadFromDb() {
        return Transformations.switchMap(CommunityRepositoryImpl.getActiveLocalDataSource(repository).getActiveResult(activeType), one->mapActiveResult(this, isRefresh, one));
    }

    @Override
    public void saveCallResult(@NonNull DataListEntity<Active> item) {
        CommunityRepositoryImpl.getActiveLocalDataSource(repository).saveActivePage(item, activeType, version);
    }

    private static LiveData mapActiveResult(ActiveListResource self, boolean isRefresh, ActiveResult one) {
        if (one == null) {
            return new NullLiveData();
        } else {
            // a refresh restarts at page 1, otherwise continue with the stored next page
            self.version = isRefresh ? 1 : one.getNextPage();
            return CommunityRepositoryImpl.getActiveLocalDataSource(self.repository).getActivesByIds(one.getActiveIdList());
        }
    }
}
