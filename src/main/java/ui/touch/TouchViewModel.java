/*
 * Holds an enabled flag, false by default, and forwards touch events to observers of an
 * EventLiveData only while that flag is true.
 */
package ui.touch;

import android.view.MotionEvent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import livedata.EventLiveData;

/**
 * Passes touch events on to observers while enabled.
 */
public class TouchViewModel extends ViewModel {

    private final EventLiveData<MotionEvent> events = new EventLiveData<>();

    private boolean enabled;

    public void setEnabled(boolean enable) {
        enabled = enable;
    }

    public LiveData<MotionEvent> getEvents() {
        return events;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void dispatchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return;
        }
        // Events are dropped, not queued, while disabled; LiveData.setValue requires the main
        // thread.
        events.setValue(event);
    }
}
