package uistate;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared by the clip panels of the edit screen: an event (no value) that tells them to refresh
 * what they show after a clip edit was applied or reset.
 */
public class UiStateViewModel extends ViewModel {
    public final MutableLiveData<Object> refreshEvent = new MutableLiveData<>();

    public MutableLiveData<Object> getRefreshEvent() {
        return refreshEvent;
    }
}
