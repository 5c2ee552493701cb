/*
 * Holds the community home screen's data streams, each driven by a trigger LiveData through
 * Transformations.switchMap. Setting a trigger swaps in a fresh repository stream for themes,
 * banners with the bottom ad, or recommended follows. startRefresh fires all three triggers at
 * once, and stopThemeRefresh queries the themes again with refresh set to false. The login state
 * is the only stream read directly from the repository, once, at construction.
 */
package app.community.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.repository3.RepositoryFactory;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.community.CommunityRepository;
import com.dorratec.community.data.community.UserPageType;
import com.dorratec.community.data.database.model.Banner;
import com.dorratec.community.data.database.model.Theme;
import com.dorratec.community.data.resource.Status;

import data.resource.Resource;

import java.util.List;

public class HomeViewModel extends ViewModel {
    public final LiveData<Resource<List<Theme>>> themesLiveData;
    public final LiveData<Resource<List<Banner>>> bannersLiveData;
    public final LiveData<Banner> bottomAdLiveData;
    public final MutableLiveData<Boolean> themeRefreshTrigger = new MutableLiveData<>();
    public final MutableLiveData<Integer> bannerTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> followRefreshTrigger = new MutableLiveData<>();

    public final LiveData<Boolean> connectionState;
    public final LiveData<Resource<List<UserInfo>>> followListLiveData;

    /**
     * Read each time the theme trigger fires, so setPageSize takes effect from the next trigger
     * onward and never queries again by itself.
     */
    public int pageSize = 5;
    /**
     * Field initialisers run before the constructor body, so repository is already set when the
     * constructor calls observeLoggedIn.
     */
    public CommunityRepository repository = RepositoryFactory.createCommunityRepository();

    /**
     * 底部广告数据
     * @return 底部广告数据
     */
    public LiveData<Banner> getBottomAdLiveData() {
        return bottomAdLiveData;
    }

    /**
     * 主题列表数据
     * @return  主题列表数据
     */
    public LiveData<Resource<List<Theme>>> getThemesLiveData() {
        return themesLiveData;
    }

    /**
     * 广告数据
     * @return  广告数据
     */
    public LiveData<Resource<List<Banner>>> getBannersLiveData() {
        return bannersLiveData;
    }

    public HomeViewModel() {
        // The trigger's Boolean is passed on as the refresh flag, so true from startRefresh and
        // false from stopThemeRefresh each start a new query with the current pageSize.
        themesLiveData = Transformations.switchMap(themeRefreshTrigger, (kotlin.jvm.functions.Function1<Boolean, LiveData<Resource<List<Theme>>>>) refresh -> {
           return repository.observeThemes(refresh, pageSize);
        });
        connectionState = repository.observeLoggedIn();
        followListLiveData = Transformations.switchMap(followRefreshTrigger, (kotlin.jvm.functions.Function1<Boolean, LiveData<Resource<List<UserInfo>>>>) refresh -> {
            // The trigger value is ignored; every emission issues the same recommend-follow query.
            return repository.observeUserPage(UserPageType.USER_RECOMMEND_FOLLOW_PICKS);
        });
        // Both mappers ignore the trigger value, so any Integer written to bannerTrigger requests
        // the banners and the bottom ad together.
        bannersLiveData = Transformations.switchMap(bannerTrigger, new BannerSwitchMapper(this));
        bottomAdLiveData = Transformations.switchMap(bannerTrigger, new BottomAdSwitchMapper(this));
    }

    public void stopThemeRefresh() {
        themeRefreshTrigger.setValue(false);
    }

    public void startRefresh() {
        themeRefreshTrigger.setValue(true);
        // The value 1 is never read; only the emission matters.
        bannerTrigger.setValue(1);
        loadFollowList();
    }

    public LiveData<Boolean> getConnectionStateLiveData() {
        return connectionState;
    }

    public LiveData<Resource<List<UserInfo>>> getFollowListLiveData() {
        return followListLiveData;
    }

    /**
     * Requests the recommended follow list unless a request is still loading.
     */
    public void loadFollowList() {
        // Returns early only when a value exists and its status is LOADING. With no value yet, as
        // on the first call, or with a finished result, the trigger fires.
        if (followListLiveData.getValue() != null &&
                (followListLiveData.getValue() == null || followListLiveData.getValue().status == Status.LOADING)) {
            return;
        }
        followRefreshTrigger.setValue(true);
    }

    public void refreshRepository() {
        repository.clearSearchHistory();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
