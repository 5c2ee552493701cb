/*
 * Holds a start and an end float as LiveData so observers can follow a range.
 */
package app.control;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class RangeViewModel extends ViewModel {
    public MutableLiveData<Float> startValue = new MutableLiveData<>();
    public MutableLiveData<Float> endValue = new MutableLiveData<>();

    public MutableLiveData<Float> getEndValue() {
        return endValue;
    }

    public MutableLiveData<Float> getStartValue() {
        return startValue;
    }


    /**
     * MutableLiveData.setValue must run on the main thread; these setters neither order nor clamp
     * start against end.
     */
    public void setEndValue(float value) {
        endValue.setValue(value);
    }

    public void setStartValue(float value) {
        startValue.setValue(value);
    }
}
