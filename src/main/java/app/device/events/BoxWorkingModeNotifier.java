/*
 * Process-wide Observable that sends both box working modes and timelapse progress values to the
 * same observers, so each observer must check the argument's type. resetState broadcasts
 * UNCONNECTED.
 */
package app.device.events;

import com.dorratec.protocol.constants.BoxWorkingMode;
import camera.timelapse.ProgressType;

import java.util.Observable;

public class BoxWorkingModeNotifier extends Observable {

    public static BoxWorkingModeNotifier getInstance() {
        return BoxWorkingModeNotifier.InstanceHolder.getInstance();
    }

    public void resetState() {
        notifyWorkingMode(BoxWorkingMode.UNCONNECTED);
    }

    public void notifyProgress(ProgressType value) {
        // setChanged must come first, because Observable.notifyObservers delivers nothing unless
        // the object is marked changed.
        setChanged();
        notifyObservers(value);
    }

    public void notifyWorkingMode(BoxWorkingMode value) {
        setChanged();
        notifyObservers(value);
    }

    public static class InstanceHolder {
        public final static BoxWorkingModeNotifier INSTANCE = new BoxWorkingModeNotifier();

        public static BoxWorkingModeNotifier getInstance() {
            return INSTANCE;
        }
    }
}
