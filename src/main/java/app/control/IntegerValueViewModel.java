/*
 * Holds one observable Integer for a screen, creating its LiveData lazily.
 */
package app.control;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class IntegerValueViewModel extends ViewModel {
    public MutableLiveData<Integer> value;

    /**
     * The public field stays null until this first call.
     */
    public MutableLiveData<Integer> getValue() {
        if (value == null) {
            value = new MutableLiveData<>();
        }
        return value;
    }
}
