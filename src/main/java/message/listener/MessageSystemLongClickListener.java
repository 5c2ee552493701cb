/*
 * Long-click listener for one system message row. It keeps the adapter and the message given at
 * construction and, on a long click, passes both with the view to the adapter's static
 * performLongClick. Returning true consumes the event.
 */
package message.listener;

import android.view.View;

import com.dorratec.community.data.database.model.MessageSystem;
import com.dorratec.community.message.list.MessageSystemFragment;

public final class MessageSystemLongClickListener implements View.OnLongClickListener {
    private final MessageSystem message;
    private final MessageSystemFragment.SystemMessageAdapter listener;

    public MessageSystemLongClickListener(MessageSystemFragment.SystemMessageAdapter listener, MessageSystem message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View view) {
        MessageSystemFragment.SystemMessageAdapter.performLongClick(listener, message, view);
        return true;
    }
}
