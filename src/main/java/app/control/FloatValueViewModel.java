/*
 * Creates one float LiveData on the first getter call and returns that same instance on every
 * later call.
 */
package app.control;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class FloatValueViewModel  extends ViewModel {

    /**
     * Null until getFloatValue is first called.
     */
    public MutableLiveData<Float> floatValue;


    public MutableLiveData<Float> getFloatValue() {
        if(floatValue == null) {
            floatValue = new MutableLiveData<>();
        }

        return floatValue;
    }
}
