/*
 * Broadcasts integer command codes from RemoteCommands to every registered java.util.Observer
 * through one shared Observable instance.
 */
package app.control;

import java.util.Observable;

public class CommandBus extends Observable {

    public CommandBus() {
    }

    public static CommandBus getInstance() {
        return Holder.get();
    }

    public void post(int command) {
        // notifyObservers delivers nothing unless the changed flag is set, and it clears the flag
        // afterward; the int reaches observers boxed as an Integer.
        setChanged();
        notifyObservers(command);
    }

    public static class Holder {

        public static final CommandBus INSTANCE = new CommandBus();

        public static CommandBus get() {
            return INSTANCE;
        }

    }
}
