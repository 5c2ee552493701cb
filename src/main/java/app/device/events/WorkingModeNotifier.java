/*
 * Process-wide Observable that passes working-mode values to its observers. setChanged comes
 * before each notifyObservers, because Observable delivers nothing otherwise. The single instance
 * lives in a nested holder class.
 */
package app.device.events;

import com.dorratec.protocol.constants.WorkingMode;

import java.util.Observable;

public class WorkingModeNotifier extends Observable {

    public static WorkingModeNotifier getInstance() {
        return WorkingModeNotifier.InstanceHolder.getInstance();
    }

    public void notifyWorkingMode(WorkingMode value) {
        setChanged();
        notifyObservers(value);
    }

    public static class InstanceHolder {
        public final static WorkingModeNotifier INSTANCE = new WorkingModeNotifier();

        public static WorkingModeNotifier getInstance() {
            return INSTANCE;
        }
    }
}
