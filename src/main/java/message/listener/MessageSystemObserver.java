/*
 * Observer that reloads the system message fragment on every emission of the watched Boolean. It
 * ignores the value, so false triggers a reload as true does.
 */
package message.listener;

import androidx.lifecycle.Observer;

import com.dorratec.community.message.list.MessageSystemFragment;

public final class MessageSystemObserver implements Observer<Boolean> {
    private final MessageSystemFragment fragment;

    public MessageSystemObserver(MessageSystemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean ignored) {
        fragment.loadData();
    }
}
