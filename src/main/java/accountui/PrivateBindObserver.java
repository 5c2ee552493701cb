/*
 * Passes each observed change to PrivateBindActivity's static onStateChanged, cast to Integer. The
 * int constructor argument is ignored.
 */
package accountui;

import androidx.lifecycle.Observer;

import com.dorratec.accountui.set.PrivateBindActivity;

public final class PrivateBindObserver implements Observer {
    public PrivateBindObserver() {}

    public PrivateBindObserver(int i) {}

    @Override
    public final void onChanged(Object state) {
        PrivateBindActivity.onStateChanged((Integer) state);
    }
}
