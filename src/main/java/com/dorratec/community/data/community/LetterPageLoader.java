/*
 * Loads one page of the letters exchanged with toUserId through NetworkBoundResource. loadFromDb
 * watches the cached LetterResult for that user; each emission sets the inherited version to the
 * page to request and returns the cached letters whose ids it lists. createCall asks the server
 * for that page with the repository's pageLimit, and saveCallResult stores the response for
 * toUserId under the same version, so both depend on the latest emission.
 */
package com.dorratec.community.data.community;

import app.database.NullLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.database.model.Letter;
import com.dorratec.community.data.database.model.LetterResult;
import com.dorratec.net.DataListEntity;

import data.resource.NetworkBoundResource;

import java.util.List;

import retrofit2.Call;

import kotlin.jvm.functions.Function1;

public class LetterPageLoader extends NetworkBoundResource<List<Letter>, DataListEntity<Letter>> {

    public final CommunityRepositoryImpl repository;
    public final int toUserId;
    public final boolean refresh;

    public LetterPageLoader(CommunityRepositoryImpl repository, AppExecutors appExecutors,
                     int toUserId, boolean refresh) {
        super(appExecutors);
        this.repository = repository;
        this.toUserId = toUserId;
        this.refresh = refresh;
    }

    @NonNull
    @Override
    public Call<DataListEntity<Letter>> createCall() {
        return CommunityRepositoryImpl.getCommunityManager(repository)
                .getLetters(toUserId, version, repository.pageLimit);
    }

    @NonNull
    @Override
    public LiveData<List<Letter>> loadFromDb() {
        return Transformations.switchMap(
                CommunityRepositoryImpl.getLetterLocalDataSource(repository).getLetterResult(toUserId),
                (Function1<LetterResult, LiveData<List<Letter>>>) letterResult -> loadLetterPage(this, refresh, letterResult)
        );
    }

    /**
     * With no cached LetterResult this returns a NullLiveData and leaves version untouched.
     * Otherwise refresh pins version to 1 and a normal load takes getNextPage; for example, a
     * stored next page of 4 requests page 4.
     */
    public static LiveData loadLetterPage(LetterPageLoader loader, boolean refresh, LetterResult letterResult) {
        if (letterResult == null) {
            return new NullLiveData();
        } else {
            loader.version = refresh ? 1 : letterResult.getNextPage();
            return CommunityRepositoryImpl.getLetterLocalDataSource(loader.repository)
                    .getLettersByIds(letterResult.getLetterIdList());
        }
    }

    @Override
    public void saveCallResult(@NonNull DataListEntity<Letter> item) {
        CommunityRepositoryImpl.getLetterLocalDataSource(repository)
                .saveLetters(toUserId, item, version);
    }

    @Override
    public boolean shouldFetch(@Nullable List<Letter> data) {
        // A refresh always fetches; otherwise a version of 0 or below stops the request.
        if (refresh) {
            return true;
        } else {
            return version > 0;
        }
    }

}
