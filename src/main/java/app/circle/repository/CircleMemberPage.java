/*
 * Pages through the members of one circle. Member pages are stored per circle, keyed by the circle
 * id as a string. loadFromDb turns the stored page into live user rows and sets the inherited
 * version to the page to load next. shouldFetch, createCall and saveCallResult all read that
 * version, and each save also updates the circle's stored member count from the response.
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

public class CircleMemberPage extends NetworkBoundResource<List<UserInfo>, UserListEntity> {

    public final int circleId;
    public final boolean isRefresh;
    public final CircleRepositoryImpl repository;

    public CircleMemberPage(CircleRepositoryImpl repository, AppExecutors executors, int groupId, boolean isRefresh) {
        super(executors);
        this.repository = repository;
        this.circleId = groupId;
        this.isRefresh = isRefresh;
    }

    @Override
    public void saveCallResult(@NonNull UserListEntity item) {
        repository.userInfoLocalDataSource.savePagedUsers(UserPageType.USER_MEMBER, String.valueOf(circleId), item, version);
        if (item != null) {
            // Writes the server's total member count over the local value, replacing any earlier
            // +1 or -1 adjustments made by the membership callbacks.
            repository.circleLocalDataSource.setUserCount(circleId, item.count);
        }
    }

    @Override
    public boolean shouldFetch(@Nullable List<UserInfo> data) {
        // For circle 7, without a refresh and with a stored next page of 2, version becomes 2 and
        // createCall asks for page 2 with pageSize 30. If the stored next page is 0, nothing is
        // fetched.
        return isRefresh || version > 0;
    }

    @NonNull
    @Override
    public LiveData<List<UserInfo>> loadFromDb() {
        return Transformations.switchMap(repository.userInfoLocalDataSource.observePage(UserPageType.USER_MEMBER, String.valueOf(circleId)), data -> {
            if (data == null) {
                return new NullLiveData<>();
            }
            if (isRefresh) {
                // A refresh restarts at page 1 whatever page is stored.
                version = 1;
            } else {
                version = data.getNextPage();
            }
            return repository.userInfoLocalDataSource.observeUsers(data.getUserIdList());
        });
    }

    @NonNull
    @Override
    public Call<UserListEntity> createCall() {
        return repository.socialManager.getCircleMembers(circleId, version, repository.pageSize);
    }

}
