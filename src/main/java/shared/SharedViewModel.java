package shared;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State that the screens of one activity share: whether the screen under a dialog takes input.
 * The device list dialog turns it off while it shows and back on when it closes.
 */
public class SharedViewModel extends ViewModel {
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(true);

    public void setEnabled(boolean enabled) {
        this.enabled.setValue(enabled);
    }

    public boolean isEnabled() {
        return !Boolean.FALSE.equals(enabled.getValue());
    }

    public LiveData<Boolean> getEnabled() {
        return enabled;
    }
}
