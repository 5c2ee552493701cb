/*
 * Forwards every observed change to PrivateNoThirdBindActivity's static onStateChanged, cast to
 * Integer. The int constructor argument is not used.
 */
package accountui;

import androidx.lifecycle.Observer;

import com.dorratec.accountui.set.PrivateNoThirdBindActivity;

public final class PrivateNoThirdBindObserver implements Observer {
    public PrivateNoThirdBindObserver() {}

    public PrivateNoThirdBindObserver(int i) {}

    @Override
    public final void onChanged(Object state) {
        PrivateNoThirdBindActivity.onStateChanged((Integer) state);
    }
}
