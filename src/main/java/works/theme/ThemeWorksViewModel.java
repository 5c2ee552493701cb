/*
 * Screen state for one theme: setThemeId drives themeLiveData, and two Boolean triggers drive the
 * works and collection lists, each mapped through Transformations.switchMap onto a
 * CommunityRepository query. A trigger's value becomes the isRefresh flag, and the list queries
 * read themeId at the moment the trigger fires, so setThemeId has to come first or they run with a
 * null id. Every setValue, even of an unchanged value, starts a new repository query and replaces
 * the previous source.
 */
package works.theme;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.community.data.database.model.Theme;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.share.ShareInfo;

import app.resource.Resource;

import java.util.List;

import share2.ShareGateway;
import share2.ShareGatewayImpl;

import app.share4.SharePlatformHelper;

import app.community.support.CommunityFactory;

import app.community4.CommunityRepository;

public class ThemeWorksViewModel extends ViewModel {
    public final MutableLiveData<Integer> themeId = new MutableLiveData<>();
    public final MutableLiveData<Boolean> worksTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> collectionTrigger = new MutableLiveData<>();
    public final LiveData<Resource<List<Works>>> worksLiveData;
    public final LiveData<Resource<List<Works>>> collectionLiveData;
    public LiveData<Boolean> loadingState;
    public final LiveData<Resource<Theme>> themeLiveData;
    public CommunityRepository themeRepository = CommunityFactory.createCommunityRepository();

    public ShareGateway shareHelper = ShareGatewayImpl.getInstance();

    public ThemeWorksViewModel() {
        // Taken as is from the repository's observeHasNewMessage, not built from the three queries
        // below.
        loadingState = themeRepository.observeHasNewMessage();
        // switchMap calls the fetch only while its result is observed, and each new source value
        // drops the previous query's LiveData.
        themeLiveData = Transformations.switchMap(themeId, this::fetchTheme);
        worksLiveData = Transformations.switchMap(worksTrigger, this::fetchWorks);
        collectionLiveData = Transformations.switchMap(collectionTrigger, this::fetchCollections);
    }

    private LiveData fetchTheme(Integer id) {
        return themeRepository.observeTheme(id);
    }

    private LiveData fetchWorks(Boolean isRefresh) {
        return themeRepository.observeWorksByAuthor(themeId.getValue(), isRefresh);
    }

    private LiveData fetchCollections(Boolean isRefresh) {
        return themeRepository.observeWorksByTheme(themeId.getValue(), isRefresh);
    }

    public LiveData<Resource<List<Works>>> getWorksLiveData() {
        return worksLiveData;
    }


    public LiveData<Resource<List<Works>>> getCollectionLiveData() {
        return collectionLiveData;

    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public LiveData<Resource<Theme>> getThemeLiveData() {
        return themeLiveData;
    }

    /**
     * Gives "null" when no id has been set.
     */
    public String getThemeIdText() {
        return String.valueOf(themeId.getValue());
    }


    public void share(@NonNull Context context, String platformKey, ShareInfo shareInfo, SharePlatformHelper.ShareCallback callback) {
        shareHelper.shareToPlatform(context, platformKey, shareInfo, callback);
    }


    public void clearWorksTrigger() {
        // Setting false still emits, so this starts a non-refresh works query rather than stopping
        // one.
        worksTrigger.setValue(false);
    }

    public void clearCollectionTrigger() {
        collectionTrigger.setValue(false);
    }

    public void refreshTheme() {
        // Re-sets the current id; MutableLiveData emits even an unchanged value, so switchMap
        // reruns fetchTheme with the same id.
        final MutableLiveData<Integer> themeId = this.themeId;
        themeId.setValue(themeId.getValue());
    }

    public void triggerWorks() {
        worksTrigger.setValue(true);
    }

    public void triggerCollections() {
        collectionTrigger.setValue(true);
    }

    public void setThemeId(int id) {
        themeId.setValue(id);
    }


}
