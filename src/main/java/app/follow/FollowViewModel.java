/*
 * Supplies the follow screen with followed works, login state, login info and recommended users,
 * all as LiveData from a community repository created in initSource. Showing loading also requests
 * recommended users. The loading indicator is toggled only while the user is logged in.
 */
package app.follow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.repository3.RepositoryFactory;
import app.ui2.ListViewModel;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.community.CommunityRepository;
import com.dorratec.community.data.community.UserPageType;
import com.dorratec.community.data.database.model.UserInfoLogin;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.resource.Status;

import data.resource.Resource;

import java.util.List;

public class FollowViewModel extends ListViewModel<Works> {
    public CommunityRepository repository;

    public final MutableLiveData<Boolean> refreshSignal = new MutableLiveData<>();
    public final LiveData<Boolean> userLoggedIn = repository.observeLoggedIn();
    public final LiveData<UserInfoLogin> userInfoLogin = repository.observeLoginInfo();
    /**
     * switchMap queries the recommended-users page again each time refreshSignal is set; the
     * boolean value itself is ignored.
     */
    public final LiveData<Resource<List<UserInfo>>> recommendUsers = Transformations.switchMap(refreshSignal, isRefresh -> repository.observeUserPage(UserPageType.USER_RECOMMEND_FOLLOW_FOLLOW));

    public FollowViewModel() {
    }

    @Override
    public void initSource() {
        // loadData and isLogin read this field, so initSource has to run before them.
        repository = RepositoryFactory.createCommunityRepository();
    }

    @Override
    public LiveData<Resource<List<Works>>> loadData(boolean isRefresh) {
        return repository.observeFollowedWorks(isRefresh);
    }

    public LiveData<Boolean> getUserLoggedIn() {
        return userLoggedIn;
    }

    public LiveData<UserInfoLogin> getUserInfoLogin() {
        return userInfoLogin;
    }

    public LiveData<Resource<List<UserInfo>>> getRecommendUsers() {
        return recommendUsers;
    }

    public boolean isLogin() {
        return repository.isLoggedIn();
    }

    public void requestRecommendUsers() {
        // 正在加载中
        if (recommendUsers.getValue() != null && (recommendUsers.getValue() == null || recommendUsers.getValue().status == Status.LOADING)) {
            return;
        }
        // setValue must be called on the main thread.
        refreshSignal.setValue(true);
    }

    @Override
    public void hideLoading() {
        // 未登录
        if (!isLogin()) {
            return;
        }
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        // Recommended users are requested even when logged out, though the base loading indicator
        // is not shown then.
        if (isLogin()) {
            super.showLoading();
        }
        requestRecommendUsers();
    }
}
