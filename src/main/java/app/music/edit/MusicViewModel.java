/*
 * Holds two lazily created LiveData values, for progress and for duration. Each getter builds its
 * MutableLiveData on the first call and returns the same instance afterwards, so observers and
 * producers share it.
 */
package app.music.edit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * class: MusicViewModel.java
 * title: 音乐相关的ViewModel
 */
public class MusicViewModel extends ViewModel {

    /**
     * progress
     */
    public MutableLiveData<Integer> progressLive;

    public MutableLiveData<Integer> getProgressLive() {
        if(progressLive == null) {
            progressLive = new MutableLiveData<>();
        }
        return progressLive;
    }


    /**
     * duration
     */
    public MutableLiveData<Integer> durationLive;

    public MutableLiveData<Integer> getDurationLive() {
        if(durationLive == null) {
            durationLive = new MutableLiveData<>();
        }
        return durationLive;
    }


}
