package uistate;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ie.EffectValue;

/**
 * Shared by the clip panels of the edit screen: an event (no value) that tells them to refresh
 * what they show after a clip edit was applied or reset.
 */
public class UiStateViewModel extends ViewModel {
    public final MutableLiveData<Object> refreshEvent = new MutableLiveData<>();

    public MutableLiveData<Object> getRefreshEvent() {
        return refreshEvent;
    }

    /** The adjustment being dragged in the frame panel, or null when none is shown. */
    public final MutableLiveData<EffectValue> effectValue = new MutableLiveData<>();

    public MutableLiveData<EffectValue> getEffectValueLiveData() {
        return effectValue;
    }

    /** What the edit screen shows above the preview: the same adjustment value. */
    public LiveData<EffectValue> getHint() {
        return effectValue;
    }
}
