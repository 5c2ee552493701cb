/*
 * Observer that reloads the personal message fragment whenever the watched Boolean emits. It
 * ignores the value, so false triggers a reload just as true does.
 */
package message.listener;

import androidx.lifecycle.Observer;

import com.dorratec.community.message.list.MessagePersonalFragment;

public final class MessagePersonalObserver implements Observer<Boolean> {
    private final MessagePersonalFragment fragment;

    public MessagePersonalObserver(MessagePersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean ignored) {
        fragment.loadData();
    }
}
