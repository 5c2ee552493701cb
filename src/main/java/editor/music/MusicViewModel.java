/*
 * ViewModel holding two lazily created LiveData integers, a selected index and a progress value;
 * each getter creates its holder on first call and returns that same instance afterwards.
 */
package editor.music;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MusicViewModel extends ViewModel {
    public MutableLiveData<Integer> selectedIndex;

    public MutableLiveData<Integer> progress;

    public MutableLiveData<Integer> getSelectedIndex() {
        if (selectedIndex == null) {
            selectedIndex = new MutableLiveData<>();
        }
        return selectedIndex;
    }


    public MutableLiveData<Integer> getProgress() {
        if (progress == null) {
            progress = new MutableLiveData<>();
        }
        return progress;
    }
}
