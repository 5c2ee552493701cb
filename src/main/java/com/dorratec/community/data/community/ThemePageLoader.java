/*
 * Loads one page of theme search results through NetworkBoundResource. The server is queried by
 * searchKey, but the cached result is looked up by pageType and the fetched page is saved by
 * pageType alone. loadFromDb watches that ThemeResult, and each emission sets the inherited
 * version, which createCall and saveCallResult then use as the page number.
 */
package com.dorratec.community.data.community;

import app.database.NullLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.database.model.Theme;
import com.dorratec.community.data.database.model.ThemeResult;
import com.dorratec.net.DataListEntity;

import data.resource.NetworkBoundResource;

import java.util.List;

import retrofit2.Call;

import kotlin.jvm.functions.Function1;

public class ThemePageLoader extends NetworkBoundResource<List<Theme>, DataListEntity<Theme>> {

    public final CommunityRepositoryImpl repository;
    public final String pageType;
    /**
     * This boxed Boolean must not be null, because loadThemePage and shouldFetch unbox it.
     */
    public final Boolean refresh;
    public final String searchKey;

    public ThemePageLoader(CommunityRepositoryImpl repository, AppExecutors appExecutors,
                     String pageType, Boolean refresh,
                     String searchKey) {
        super(appExecutors);
        this.repository = repository;
        this.pageType = pageType;
        this.refresh = refresh;
        this.searchKey = searchKey;
    }

    @NonNull
    @Override
    public Call<DataListEntity<Theme>> createCall() {
        return CommunityRepositoryImpl.getCommunityManager(repository)
                .searchThemes(searchKey, version, repository.pageLimit);
    }

    @NonNull
    @Override
    public LiveData<List<Theme>> loadFromDb() {
        return Transformations.switchMap(
                CommunityRepositoryImpl.getThemeLocalDataSource(repository)
                        .loadThemeResult(pageType),
                (Function1<ThemeResult, LiveData<List<Theme>>>) themeResult -> loadThemePage(this, refresh, themeResult)
        );
    }

    /**
     * A missing ThemeResult returns a NullLiveData and keeps version. Otherwise a refresh starts
     * at page 1 and a normal load continues from getNextPage; for example, a stored next page of 3
     * sets version 3.
     */
    public static LiveData loadThemePage(ThemePageLoader loader, Boolean refresh, ThemeResult result) {
        if (result == null) {
            return new NullLiveData();
        } else {
            loader.version = refresh ? 1 : result.getNextPage();
            return CommunityRepositoryImpl.getThemeLocalDataSource(loader.repository)
                    .loadThemes(result.getThemeIdList());
        }
    }

    @Override
    public void saveCallResult(@NonNull DataListEntity<Theme> item) {
        CommunityRepositoryImpl.getThemeLocalDataSource(repository)
                .saveThemes(pageType, item, version);
    }

    @Override
    public boolean shouldFetch(@Nullable List<Theme> data) {
        // A refresh always fetches; otherwise a fetch happens only while version is positive.
        if (refresh) {
            return true;
        } else {
            return version > 0;
        }
    }

}
