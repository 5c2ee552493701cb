/*
 * Each pageType string keys its own stored theme list page record. pageThemes sets the inherited
 * version from that record and loads themes by the record's id list. The request passes that
 * version, the repository page limit and picksThemeItemCount, and saveThemes stores the response
 * under the same pageType and version.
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

/**
 * 获取话题列表，将网络数据保存到本地缓存中
 * 返回页面观察的本地数据
 */
public class ThemeListResource extends NetworkBoundResource<List<Theme>, DataListEntity<Theme>> {
    private final CommunityRepositoryImpl repository;
    private final String pageType;
    private final boolean isRefresh;
    private final int picksThemeItemCount;

    public ThemeListResource(CommunityRepositoryImpl repository, AppExecutors executors, String pageType, boolean isRefresh, int picksThemeItemCount) {
        super(executors);
        this.repository = repository;
        this.pageType = pageType;
        this.isRefresh = isRefresh;
        this.picksThemeItemCount = picksThemeItemCount;
    }

    @NonNull
    @Override
    public LiveData<List<Theme>> loadFromDb() {
        LiveData<ThemeResult> dbSource = repository.getThemeLocalDataSource().getThemeList(pageType);
        return Transformations.switchMap(dbSource, themeResult -> pageThemes(isRefresh, themeResult));
    }

    @Override
    public boolean shouldFetch(@Nullable List<Theme> data) {
        // Fetches on every refresh. Otherwise it fetches only while the stored next page is
        // greater than zero.
        return isRefresh || version > 0;
    }

    @NonNull
    @Override
    public Call<DataListEntity<Theme>> createCall() {
        // picksThemeItemCount is sent with each request, unchanged for every page this resource
        // loads.
        return repository.getCommunityManager().getRecommendThemes(version, repository.pageLimit, picksThemeItemCount);
    }

    @Override
    public void saveCallResult(@NonNull DataListEntity<Theme> item) {
        repository.getThemeLocalDataSource().saveThemes(pageType, item, version);
    }

    private LiveData<List<Theme>> pageThemes(boolean isRefresh, ThemeResult result) {
        if (result == null) {
            return new NullLiveData<>();
        } else {
            // Refresh starts from page 1. Otherwise the stored next page is used, so a next page
            // of 2 fetches and saves page 2. A null record returns NullLiveData with version
            // unchanged.
            version = isRefresh ? 1 : result.getNextPage();
            return repository.getThemeLocalDataSource().getThemesByIds(result.getThemeIdList());
        }
    }
}
