/*
 * Loads the pending join applicants for one circle. loadFromDb turns the stored applicant page
 * into live user rows, and the other hooks supply the fetch decision, the request and the save
 * step for the NetworkBoundResource base class. The fetched response is written under the
 * applicant page type, and switchMap then feeds the users of the stored id list to observers.
 */
package app.circle.repository;

import app.database.NullLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.api.entity.UserListEntity;
import com.dorratec.community.data.community.UserPageType;

import data.resource.NetworkBoundResource;

import java.util.List;

import retrofit2.Call;

public class CircleApplicantPage extends NetworkBoundResource<List<UserInfo>, UserListEntity> {

    public final int circleId;
    public final CircleRepositoryImpl repository;

    public CircleApplicantPage(CircleRepositoryImpl repository, AppExecutors executors, int id) {
        super(executors);
        this.repository = repository;
        this.circleId = id;
    }

    @Override
    public void saveCallResult(@NonNull UserListEntity item) {
        repository.userInfoLocalDataSource.savePageUsers(UserPageType.USER_APPLICANT, item);
    }

    @Override
    public boolean shouldFetch(@Nullable List<UserInfo> data) {
        // Always true, so every request for applicants goes to the network, even when a stored
        // page already exists.
        return true;
    }

    @NonNull
    @Override
    public LiveData<List<UserInfo>> loadFromDb() {
        // The applicant page is saved and observed under one fixed key rather than under circleId,
        // so every instance observes whichever circle's applicants were saved last. switchMap
        // re-subscribes to the users of the new id list each time the stored page changes.
        return Transformations.switchMap(repository.userInfoLocalDataSource.observePage(UserPageType.USER_APPLICANT, ""), data -> {
            if (data == null) {
                // A missing page yields NullLiveData instead of querying users with no id list.
                return new NullLiveData<>();
            }
            return repository.userInfoLocalDataSource.observeUsers(data.getUserIdList());
        });
    }

    @NonNull
    @Override
    public Call<UserListEntity> createCall() {
        return repository.socialManager.getCircleJoinList(circleId);
    }

}
