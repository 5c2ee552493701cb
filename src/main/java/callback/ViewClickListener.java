package callback;

import android.view.View;

/**
 * A data binding's click listener: tells the binding which of its views (sourceId) was tapped.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int sourceId;

    public ViewClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        callback.handleCallback(sourceId, v);
    }

    public interface ClickCallback {
        void handleCallback(int sourceId, View v);
    }
}
