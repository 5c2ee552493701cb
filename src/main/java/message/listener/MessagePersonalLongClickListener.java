/*
 * Long-click listener for one row of the personal message list. It passes the adapter, the
 * position given at construction and the clicked view to the adapter's static onItemLongClick,
 * then returns true to consume the event.
 */
package message.listener;

import android.view.View;

import com.dorratec.community.message.list.MessagePersonalFragment;

public final class MessagePersonalLongClickListener implements View.OnLongClickListener {
    private final int position;
    private final MessagePersonalFragment.MessagePersonalAdapter listener;

    public MessagePersonalLongClickListener(MessagePersonalFragment.MessagePersonalAdapter listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        MessagePersonalFragment.MessagePersonalAdapter.onItemLongClick(listener, position, view);
        return true;
    }
}
