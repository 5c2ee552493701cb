/*
 * Exposes an activity list that follows the selected ActiveType. Each value set on
 * activeTypeSource runs the switchMap, which asks the repository for a LiveData for that type
 * together with the current load flag. refresh and refreshSilently send the current type again to
 * rerun that lookup, and they differ only in the flag they set first.
 */
package app.community.active;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.community.data.community.ActiveType;
import com.dorratec.community.data.community.CommunityRepository;
import com.dorratec.community.data.database.model.Active;

import data.resource.Resource;

import java.util.List;

import app.repository3.RepositoryFactory;

public class ActiveListViewModel extends ViewModel {
    public final MutableLiveData<ActiveType> activeTypeSource = new MutableLiveData<>();
    public final LiveData<Resource<List<Active>>> activeList;
    //传给仓库的加载标志，未设置时为 true
    public final MutableLiveData<Boolean> loadEnabled = new MutableLiveData<>();
    public CommunityRepository repository;

    public ActiveListViewModel() {
        this.repository = RepositoryFactory.createCommunityRepository();
        activeList = Transformations.switchMap(activeTypeSource, type -> {
            // The flag is read when the type is emitted, so changing loadEnabled alone starts no
            // new lookup.
            LiveData<Resource<List<Active>>> observeActives = repository.observeActives(type, isLoadEnabled());
            return observeActives;
        });
    }

    public LiveData<Resource<List<Active>>> getActiveList() {
        return activeList;
    }

    public final boolean isLoadEnabled() {
        if (loadEnabled.getValue() != null) {
            return loadEnabled.getValue();
        }
        return true;
    }

    //以 false 标志重新触发当前类型
    public void refreshSilently() {
        // The flag must be set before the type is sent again, because the switchMap reads it at
        // once. It stays false for later setActiveType calls until refresh sets it back.
        loadEnabled.setValue(false);
        ActiveType value = activeTypeSource.getValue();
        activeTypeSource.setValue(value);
    }

    //刷新列表
    public void refresh() {
        loadEnabled.setValue(true);
        ActiveType value = activeTypeSource.getValue();
        activeTypeSource.setValue(value);
    }

    public void setActiveType(ActiveType activeType) {
        this.activeTypeSource.setValue(activeType);
    }
}
