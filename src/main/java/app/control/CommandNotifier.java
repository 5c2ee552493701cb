/*
 * A single shared Observable that rebroadcasts device command codes to every registered observer.
 */
package app.control;

import java.util.Observable;

public class CommandNotifier extends Observable {

	public static CommandNotifier getInstance() {
		return InstanceHolder.getInstance();
	}

	public void notifyCommand(int commandValue) {

		// Observable ignores notifyObservers unless setChanged is called first.
		setChanged();
		notifyObservers(commandValue);

	}

	public static class InstanceHolder {

		public static final CommandNotifier INSTANCE = new CommandNotifier();

		public static CommandNotifier getInstance() {
			return INSTANCE;
		}
	}
}
