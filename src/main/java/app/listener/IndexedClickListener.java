/*
 * Click listener that reports a fixed sourceId, set at construction, along with the clicked view;
 * one instance is made per item, e.g. per list index.
 */
package app.listener;

import android.view.View;

/**
 * 为view绑定一个Listener，在需要调用Listener.onItemClick时提供一个index(列表的index)。
 */
public final class IndexedClickListener implements View.OnClickListener {

    public final Listener listener;
    public final int sourceId;

    public IndexedClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(sourceId, v);
    }

    public interface Listener {
        void onItemClick(int sourceId, View button);
    }
}
