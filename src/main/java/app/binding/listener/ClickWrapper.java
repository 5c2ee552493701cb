/*
 * Forwards view clicks to a Listener together with the sourceId fixed at construction, so one
 * handler can serve several views and branch on that id.
 */
package app.binding.listener;

import android.view.View;

public final class ClickWrapper implements View.OnClickListener {

    public final int sourceId;
    public final Listener handler;

    public ClickWrapper(Listener handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        handler.onViewClick(sourceId, v);
    }


    public interface Listener {
        void onViewClick(int sourceId, View v);
    }
}
