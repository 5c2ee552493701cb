/*
 * Holds two independent float values as LiveData. Both setters use setValue, so they must run on
 * the main thread, and each argument is boxed to a Float.
 */
package app.control;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DualFloatViewModel extends ViewModel {

    /**
     * Both fields are public, so callers can also set or post to them directly without going
     * through the setters.
     */
    public MutableLiveData<Float> secondaryValue = new MutableLiveData<>();
    public MutableLiveData<Float> primaryValue = new MutableLiveData<>();


    public MutableLiveData<Float> getPrimaryValue() {
        return primaryValue;
    }

    public MutableLiveData<Float> getSecondaryValue() {
        return secondaryValue;
    }

    public void setPrimaryValue(float value) {

        primaryValue.setValue(value);
    }

    public void setSecondaryValue(float value) {

        secondaryValue.setValue(value);
    }



}
