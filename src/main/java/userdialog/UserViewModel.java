package userdialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.community.CommunityRepository;

import app.callback.MessageCallback;
import app.repository3.RepositoryFactory;
import data.resource.Resource;
import session.UserSession;

/**
 * The user shown in the nearby map's user dialog: loadUser picks the user, whose profile then
 * arrives through getUserLiveData; follow goes through the community repository as on the circle
 * screens (SocialViewModel.followUser).
 */
public class UserViewModel extends ViewModel {
    public final CommunityRepository repository = RepositoryFactory.createCommunityRepository();
    public final MutableLiveData<Integer> userId = new MutableLiveData<>();
    /** Each new id replaces the previous load; nothing is emitted before loadUser. */
    public final LiveData<Resource<UserInfo>> userLiveData =
            Transformations.switchMap(userId, id -> repository.observeUser(id, true));

    public void loadUser(int userId) {
        this.userId.setValue(userId);
    }

    public LiveData<Resource<UserInfo>> getUserLiveData() {
        return userLiveData;
    }

    /** The signed-in user. */
    public UserInfo getUserInfo() {
        return UserSession.getInstance().getUserInfo();
    }

    public boolean isLoggedIn() {
        return repository.isLoggedIn();
    }

    public void followUser(@NonNull Context context, int userId, int follow, MessageCallback callback) {
        repository.followUser(context, userId, follow, callback);
    }
}
