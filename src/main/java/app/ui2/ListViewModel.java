/*
 * Base view model for a loaded list. Each value set on loadingState makes switchMap call loadData
 * and follow the LiveData it returns, so results changes only after showLoading or hideLoading.
 * initSource runs in the constructor before results exists, and before subclass field initializers
 * run.
 */
package app.ui2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import data.resource.Resource;

import java.util.List;

public abstract class ListViewModel<DataType> extends ViewModel {
    public final MutableLiveData<Boolean> loadingState;
    public final LiveData<Resource<List<DataType>>> results;

    public ListViewModel() {
        loadingState = new MutableLiveData<>();
        initSource();
        results = Transformations.switchMap(loadingState, this::loadData);
    }

    public LiveData<Resource<List<DataType>>> getResults() {
        return results;
    }

    public abstract LiveData<Resource<List<DataType>>> loadData(boolean ignored);

    public abstract void initSource();

    public boolean isLoading() {
        // Before any show or hide call the value is null, which is reported as loading.
        if(loadingState.getValue()==null) return true;
        return loadingState.getValue().booleanValue();
    }

    public void hideLoading() {
        loadingState.setValue(false);
    }

    public void showLoading() {
        loadingState.setValue(true);
    }

}
