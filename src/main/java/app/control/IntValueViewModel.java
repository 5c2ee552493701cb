/*
 * Creates one integer LiveData on the first getter call and returns that same instance on every
 * later call.
 */
package app.control;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class IntValueViewModel  extends ViewModel {

    /**
     * Null until getIntValue is first called.
     */
    public MutableLiveData<Integer> intValue;


    public MutableLiveData<Integer> getIntValue() {
        if(intValue == null) {
            intValue = new MutableLiveData<>();
        }

        return intValue;
    }
}
