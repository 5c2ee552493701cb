/*
 * Publishes menu selections as LiveData. publish wraps the menu and its chosen value in a new
 * MenuSelection and sets it with setValue, so it must be called on the main thread.
 */
package app.control;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.pro.menu.BaseMenu;
import app.pro.menu.MenuSelection;

public class MenuValueViewModel extends ViewModel {

    public MutableLiveData<MenuSelection> menuValue = new MutableLiveData<>();

    public MutableLiveData<MenuSelection> getMenuValue() {
        return menuValue;
    }

    public void publish(BaseMenu menu, Object value) {

        menuValue.setValue(new MenuSelection(menu, value));
    }
}
