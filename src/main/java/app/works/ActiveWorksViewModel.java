/*
 * Loads an active and its works as a paged list. The active comes from a switchMap on the active
 * id, and each page comes from loadData, an override of the list base class that takes a refresh
 * flag. initSource supplies the repository and share dispatcher, which both the switchMap lambda
 * and loadData read when they run. Three plain flags track whether the list and the web content
 * have finished and whether the web load failed; the showLoading override clears all three.
 */
package app.works;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.repository3.RepositoryFactory;
import app.ui2.ListViewModel;

import com.dorratec.community.data.community.CommunityRepository;
import com.dorratec.community.data.database.model.Active;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.share.ShareInfo;

import community.share.ShareHelper;

import data.resource.Resource;

import java.util.List;

import share3.ShareDispatcher;
import share3.ShareManager;

import kotlin.jvm.functions.Function1;

public class ActiveWorksViewModel extends ListViewModel<Works> {
    /**
     * Null until initSource runs. The switchMap lambda reads it at call time, so activeId must not
     * get a value before then.
     */
    public CommunityRepository repository;
    public ShareDispatcher shareHelper;
    public final MutableLiveData<Integer> activeId = new MutableLiveData<>();

    public final LiveData<Resource<Active>> activeResults;
    /**
     * Plain fields, not LiveData, so changing them notifies nobody; callers read them through the
     * getters.
     */
    public boolean webLoadError = false;
    public boolean webLoadFinish = false;
    public boolean listLoadFinish = false;

    public ActiveWorksViewModel() {
        activeResults = Transformations.switchMap(activeId, (Function1<Integer, LiveData<Resource<Active>>>)
                id -> repository.observeActive(id));
    }

    @Override
    public LiveData<Resource<List<Works>>> loadData(boolean isRefresh) {
        // Before setActiveId runs the value is null, and the request goes out for active -1.
        int id = activeId.getValue() != null ? activeId.getValue() : -1;
        return repository.observeActiveWorks(id, isRefresh);
    }
    @Override
    public void initSource() {
        repository = RepositoryFactory.createCommunityRepository();
        shareHelper = ShareManager.getInstance();
    }

    /** The works of the active, page by page (the base class's results). */
    public LiveData<Resource<List<Works>>> getWorks() {
        return getResults();
    }

    /** True while the first page (a refresh) is the load in hand. */
    public boolean isInitialLoad() {
        return isLoading();
    }

    /** A refresh: the load flag true asks loadData for the first page again. */
    public void refresh() {
        showLoading();
    }

    /** The next page: the load flag false asks loadData for more. */
    public void loadMore() {
        hideLoading();
    }

    /**
     * Clears the three flags before the base class starts loading, so a call through refresh()
     * begins with all three false.
     */
    @Override
    public void showLoading() {
        setListLoadFinish(false);
        setWebLoadFinish(false);
        setWebLoadError(false);
        super.showLoading();
    }

    public LiveData<Resource<Active>> getActives() {
        return activeResults;
    }

    /**
     * shareHelper comes from initSource and is null before that runs.
     */
    public void shareToPlatform(@NonNull Context context, String platName, ShareInfo shareInfo, ShareHelper.ShareResultListener callback) {
        shareHelper.shareTo(context, platName, shareInfo, callback);
    }

    public boolean isListLoadFinished() {
        return listLoadFinish;
    }

    public boolean isWebLoadError() {
        return webLoadError;
    }

    public boolean isWebLoadFinished() {
        return webLoadFinish;
    }

    public void setActiveId(int activeId) {
        this.activeId.setValue(activeId);
    }

    public void setListLoadFinish(boolean listLoadFinish) {
        this.listLoadFinish = listLoadFinish;
    }

    public void setWebLoadError(boolean webLoadError) {
        this.webLoadError = webLoadError;
    }

    public void setWebLoadFinish(boolean webLoadFinish) {
        this.webLoadFinish = webLoadFinish;
    }
}
