/*
 * Supplies works lists to the list base class for one circle and works type. loadWorks stores both
 * ids and sets loading to true. loadData asks the repository only when both ids are set, and
 * otherwise returns a NullLiveData.
 */
package works;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.community.data.database.model.Works;

import data.resource.Resource;

import java.util.List;

import app.circle.repository.CommunityRepository;
import app.circle.repository.CommunityRepositoryImpl2;

import app.database.NullLiveData;

import app.ui2.ListViewModel;

public class WorksViewModel extends ListViewModel<Works> {

    public int circleId;
    public int worksType;
    /**
     * Set to true by loadWorks and back to false by hideLoading3.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public CommunityRepository repository;

    public WorksViewModel() {
        repository = CommunityRepositoryImpl2.getInstance();
    }

    @Override
    public void initSource() {

    }

    @Override
    public LiveData<Resource<List<Works>>> loadData(boolean isRefresh) {
        // Zero in either field means not set; for example, circleId 5 with worksType 0 still
        // returns the empty NullLiveData.
        if (circleId != 0 && worksType != 0) {
            return repository.getWorksList(circleId, worksType, isRefresh);
        }

        return new NullLiveData<>();
    }

    /**
     * Only stores the ids and raises the loading flag; the repository is not called here but when
     * loadData runs.
     */
    public void loadWorks(int circleId, int worksType) {
        this.circleId = circleId;
        this.worksType = worksType;
        // setValue must run on the main thread, so loadWorks and hideLoading3 may only be called
        // from there.
        loading.setValue(true);
    }

    public void hideLoading3() {
        loading.setValue(false);
    }
}
