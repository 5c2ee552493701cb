/*
 * Exposes a list of Active items that switchMap reloads from the repository each time activeType
 * is set. The includeAll flag is read only at query time, so changing it must also re-set
 * activeType to make the list reload.
 */
package app.active;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.community.data.community.ActiveType;
import com.dorratec.community.data.database.model.Active;

import injection.Injection;

import java.util.List;

import repository.ActiveRepository;

import app.resource.Resource;

public class ActiveViewModel extends ViewModel {

    public final MutableLiveData<ActiveType> activeType = new MutableLiveData<>();

    public final MutableLiveData<Boolean> includeAll = new MutableLiveData<>();

    public final LiveData<Resource<List<Active>>> activeList;

    public ActiveRepository repository;

    public ActiveViewModel() {
        this.repository = Injection.provideActiveRepository();

        // Re-query whenever the active type is (re)set
        activeList = Transformations.switchMap(activeType, this::queryActives);
    }

    /**
     * An includeAll that was never set counts as true, so the first query includes everything.
     */
    public final boolean isIncludeAll() {
        if (includeAll.getValue() != null) {
            return includeAll.getValue();
        }
        return true;
    }

    public void disableIncludeAll() {
        includeAll.setValue(false);
        // Setting activeType again, even to the same value, makes switchMap call queryActives with
        // the new flag. Without this the list would keep its old filter.
        activeType.setValue(activeType.getValue());
    }

    public void enableIncludeAll() {
        includeAll.setValue(true);
        activeType.setValue(activeType.getValue());
    }

    /**
     * Runs inside switchMap each time activeType is set. The flag is read at that moment rather
     * than passed in.
     */
    private LiveData queryActives(ActiveType type) {
        return repository.loadActives(type, isIncludeAll());
    }

    public LiveData<Resource<List<Active>>> getActiveList() {
        return activeList;
    }

    public void setActiveType(ActiveType activeType) {
        this.activeType.setValue(activeType);
    }
}
