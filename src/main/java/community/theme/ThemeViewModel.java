/*
 * Supplies a theme feed screen with themes, top banners, a bottom ad, recommended follows and a
 * new-message flag, all as LiveData from the community repository. Three trigger LiveData drive
 * the loading. Each setValue makes a switchMap call the matching load method and observe the
 * repository LiveData it returns, dropping the previous one. refreshTrigger drives themes,
 * pageTrigger drives both banner streams, and followTrigger drives follows. refresh() fires all
 * three, while the message flag comes straight from the repository. The triggers use setValue, so
 * they must be called on the main thread.
 */
package community.theme;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.community.UserPageType;
import com.dorratec.community.data.database.model.Banner;
import com.dorratec.community.data.database.model.Theme;
import com.dorratec.community.data.resource.Status;

import app.community.support.CommunityFactory;
import app.community4.CommunityRepository;
import app.resource.Resource;

import java.util.List;

public class ThemeViewModel extends ViewModel {

        /**
         * Every setValue re-runs its switchMap, even when the value repeats, so calling refresh()
         * twice still loads twice.
         */
        public final MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();
        public final MutableLiveData<Integer> pageTrigger = new MutableLiveData<>();
        public final MutableLiveData<Boolean> followTrigger = new MutableLiveData<>();

        public final LiveData<Resource<List<Theme>>> themesData;
        public final LiveData<Resource<List<Banner>>> bannersData;
        public final LiveData<Resource<List<UserInfo>>> recommendFollowsData;
        public final LiveData<Banner> bottomAdData;

        public final LiveData<Boolean> stateData;
        public CommunityRepository repository   ;
        /**
         * Read only when the themes trigger fires. A new value from setPageSize takes effect at
         * the next refresh() or stopRefresh().
         */
        public  int pageSize = 5;

        public ThemeViewModel() {
                repository = CommunityFactory.createCommunityRepository();
                themesData = Transformations.switchMap(refreshTrigger, this::loadThemes);
                stateData = repository.observeHasNewMessage();
                recommendFollowsData = Transformations.switchMap(followTrigger,this::loadRecommendFollows);
                bannersData = Transformations.switchMap(pageTrigger, this::loadBanners);
                bottomAdData = Transformations.switchMap(pageTrigger, this::loadBottomAd);
        }

        public void refresh() {
                refreshTrigger.setValue(true);
                pageTrigger.setValue(1);
                requestFollowIfIdle();

        }

        public void requestFollowIfIdle() {
                // Fires only when no follow result has arrived yet or the last one is not LOADING,
                // so a load already in progress is not restarted.
                if(recommendFollowsData.getValue() ==  null
                  || recommendFollowsData.getValue() != null && recommendFollowsData.getValue().status != Status.LOADING){
                        followTrigger.setValue(true);
                }
        }

        /**
         * The trigger value becomes the refresh flag: true from refresh(), false from
         * stopRefresh().
         */
        private LiveData loadThemes(Boolean refresh) {
                return repository.observeThemes(refresh, pageSize);
        }

        private LiveData loadRecommendFollows(Boolean refresh) {
                return  repository.observeUsersByPage(UserPageType.USER_RECOMMEND_FOLLOW_PICKS);
        }

        /**
         * The page number from pageTrigger is ignored here and in loadBottomAd, so every trigger
         * requests the same banners and ad.
         */
        private LiveData loadBanners(Integer i) {
                return  repository.observeBanners();
        }

        private LiveData loadBottomAd(Integer i) {
                return  repository.observeBanner();
        }

        public LiveData<Banner> getBottomAdData() {
                return bottomAdData;
        }

        public LiveData<Resource<List<Theme>>> getThemesData() {
                return themesData;
        }
        public LiveData<Resource<List<Banner>>> getBannersData() {
                return bannersData;
        }

        public LiveData<Boolean> getStateData() {
                return stateData;
        }

        public LiveData<Resource<List<UserInfo>>> getRecommendFollowsData() {
                return recommendFollowsData;
        }

        public void stopRefresh() {
                 // Re-runs loadThemes with false, replacing the themes source with one observed
                 // without refresh.
                 refreshTrigger.setValue(false);
        }

        public void clearCache() {
                // Only clears the repository's login state. No LiveData held here is reset.
                repository.clearLoginState();
        }

        public void setPageSize(int pageSize){
                this.pageSize = pageSize ;
        }

}
