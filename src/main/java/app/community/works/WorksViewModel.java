/*
 * Drives a theme screen from three inputs. Setting themeId loads the theme. The worksRefresh and
 * moreWorksRefresh flags each load a works list, hot or newest, for the theme id that is current
 * when the flag is set. So the id must be set before loadWorks or loadCircleWorks, and changing it
 * later leaves the lists unchanged until a flag is set again. Sharing and login state come
 * straight from the share manager and the repository.
 */
package app.community.works;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.community.data.community.CommunityRepository;
import com.dorratec.community.data.database.model.Theme;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.share.ShareInfo;

import data.resource.Resource;

import java.util.List;

import share3.ShareDispatcher;
import share3.ShareManager;

import community.share.ShareHelper;

import kotlin.jvm.functions.Function1;

import app.repository3.RepositoryFactory;

public class WorksViewModel extends ViewModel {
    public CommunityRepository worksRepository = RepositoryFactory.createCommunityRepository();
    public ShareDispatcher shareHelper = ShareManager.getInstance();

    public final MutableLiveData<Integer> themeId = new MutableLiveData<>();
    public final LiveData<Resource<List<Works>>> worksLiveData;
    public final MutableLiveData<Boolean> worksRefresh = new MutableLiveData<>();
    public final LiveData<Resource<List<Works>>> circleWorksLiveData;
    public final MutableLiveData<Boolean> moreWorksRefresh = new MutableLiveData<>();
    public final LiveData<Resource<Theme>> themeLiveData;

    public LiveData<Boolean> loggedIn;

    public WorksViewModel() {
        // Fetched once at construction, so this stream does not depend on any of the inputs below.
        loggedIn = worksRepository.observeLoggedIn();

        themeLiveData = Transformations.switchMap(themeId,
                (Function1<Integer, LiveData<Resource<Theme>>>) input -> {
                    return worksRepository.observeTheme(input);
                });

        worksLiveData = Transformations.switchMap(worksRefresh,
                (Function1<Boolean, LiveData<Resource<List<Works>>>>) input -> {
                    // themeId is read at the moment the flag fires; if no id was ever set, null is
                    // passed to the repository.
                    return worksRepository.observeThemeHotWorks(themeId.getValue(), input);
                });
        circleWorksLiveData = Transformations.switchMap(moreWorksRefresh,
                (Function1<Boolean, LiveData<Resource<List<Works>>>>) input -> {
                    return worksRepository.observeThemeNewestWorks(themeId.getValue(), input);
                });
    }

    public LiveData<Resource<List<Works>>> getWorks() {
        return worksLiveData;
    }

    public LiveData<Resource<List<Works>>> getCircleWorks() {
        return circleWorksLiveData;
    }

    public LiveData<Boolean> getLoggedIn() {
        return loggedIn;
    }

    public LiveData<Resource<Theme>> getTheme() {
        return themeLiveData;
    }

    /**
     * Gives "null" when no id is set, because String.valueOf receives a null Integer; with id 12
     * it gives "12".
     */
    public String getThemeIdText() {
        return String.valueOf(themeId.getValue());
    }

    public void share(@NonNull Context context, String pageMarked, ShareInfo info, ShareHelper.ShareResultListener listener) {
        shareHelper.shareTo(
                context, pageMarked, info, listener
        );
    }

    /**
     * Both false here and true in loadWorks re-run the switchMap and replace the list stream; the
     * flag itself reaches the repository unchanged.
     */
    public void resetWorks() {
        worksRefresh.setValue(false);
    }

    public void resetCircleWorks() {
        moreWorksRefresh.setValue(false);
    }

    /**
     * Setting the same id again makes switchMap call observeTheme anew, since setValue dispatches
     * even an unchanged value.
     */
    public void reloadTheme() {
        themeId.setValue(themeId.getValue());
    }

    public void loadWorks() {
        worksRefresh.setValue(true);
    }

    public void loadCircleWorks() {
        moreWorksRefresh.setValue(true);
    }

    public void setThemeId(int id) {
        themeId.setValue(id);
    }
}
