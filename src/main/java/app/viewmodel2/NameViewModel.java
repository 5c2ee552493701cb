/*
 * Holds a name string as LiveData so that observers see each value passed to setName.
 */
package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NameViewModel extends ViewModel {
    public MutableLiveData<String> name;

    public NameViewModel() {
        name = new MutableLiveData<>();
    }

    public void setName(String name) {
        this.name.setValue(name);
    }

    public MutableLiveData<String> getName() {
        return name;
    }
}
