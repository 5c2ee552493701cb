/*
 * Holds a single name in LiveData created up front; setName uses setValue, so it must be called on
 * the main thread.
 */
package camera.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NameViewModel extends ViewModel {
    public MutableLiveData<String> nameLiveData;

    public NameViewModel() {
        nameLiveData = new MutableLiveData<>();
    }

    public void setName(String name) {
        nameLiveData.setValue(name);
    }

    public MutableLiveData<String> getNameLiveData() {
        return nameLiveData;
    }
}
