/*
 * Holds the profile's user id in LiveData and switches userInfo to the repository's user-info
 * LiveData whenever a new id is set. The other methods delegate to the community repository or to
 * UserManager.
 */
package userprofile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.accountcore.data.database.model.UserInfo;

import callback.ActionCallback;
import app.community.support.CommunityFactory;
import app.community4.CommunityRepository;
import app.resource.Resource;
import user.UserManager;

public class UserProfileViewModel extends ViewModel {
    public CommunityRepository repository = CommunityFactory.createCommunityRepository();
    public final MutableLiveData<Integer> userIdLiveData = new MutableLiveData<>();
    /**
     * switchMap fetches only while userInfo is observed, and a new id drops the previous source;
     * this initializer runs after repository is assigned.
     */
    public final LiveData<Resource<UserInfo>> userInfo = Transformations.switchMap(userIdLiveData, this::fetchUserInfo);

    public UserProfileViewModel() {
    }

    private LiveData fetchUserInfo(Integer userId) {
        return repository.getUserInfo(userId, true);
    }

    /**
     * Reads the signed-in user from UserManager rather than the repository, so it can differ from
     * the profile shown in userInfo.
     */
    public UserInfo getCurrentUser(){
        return UserManager.getInstance().getUserInfo();
    }

    public boolean isLoggedIn() {
        return repository.isLoggedIn();
    }

    public void followUser(@NonNull Context context, int userId, int followStatus, ActionCallback callback) {
        repository.followUser(context, userId, followStatus, callback);
    }

    public void setUserId(int userId){
        // setValue must run on the main thread; each call triggers a fresh fetchUserInfo for
        // observers.
        userIdLiveData.setValue(userId);
    }

    public LiveData<Resource<UserInfo>> getUserInfo() {
        return userInfo;
    }
}
