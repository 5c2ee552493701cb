/*
 * Exposes the latest device command code as LiveData for one screen.
 */
package app.control;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.device.DeviceManager;

import java.util.Observable;
import java.util.Observer;

public class CommandViewModel extends ViewModel  implements Observer {

    public MutableLiveData<Integer> commandValue = new MutableLiveData<>();

    public CommandViewModel() {

        // Paired with deleteObserver in onCleared; without that call, the shared notifier would
        // keep this ViewModel reachable.
        CommandNotifier.getInstance().addObserver(this);

        // Seeds the same code that onConnected publishes, so a screen created after the device
        // connected still sees it.
        if(DeviceManager.isConnected()) {
            commandValue.setValue(CommandCodes.CMD_29);
        }
    }

    public MutableLiveData<Integer> getCommandValue() {
        return commandValue;
    }

    @Override
    public void onCleared() {
        super.onCleared();

        CommandNotifier.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object object) {

        // postValue accepts calls from any thread; if several codes are posted before the main
        // thread runs, only the last one is delivered.
        commandValue.postValue((Integer)object);
    }
}
