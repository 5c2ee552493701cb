/*
 * Holds a device name in a LiveData created at construction. setName uses setValue, so it must run
 * on the main thread.
 */
package app.viewmodel3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DeviceNameViewModel extends ViewModel {
    public MutableLiveData<String> nameLiveData;

    public DeviceNameViewModel() {
        nameLiveData = new MutableLiveData<>();
    }


    public void setName(String name) {
        nameLiveData.setValue(name);
    }

    public MutableLiveData<String> getNameLiveData() {
        return nameLiveData;
    }
}
