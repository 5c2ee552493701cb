/*
 * Selection listener tied to a fixed sourceId: clicks go through ViewClickHelper.handleClick, and
 * onSelect reports that sourceId and the view to the ItemListener.
 */
package app.listener;

import android.view.View;

import app.click.ViewClickHelper;
import app.click.OnViewClickListener;

/**
 * 为view绑定一个Listener，在需要调用Listener.onItemSelected时提供一个index(列表的index)。
 */
public final class IndexedSelectListener implements OnViewClickListener {

    public final ItemListener listener;
    public final int sourceId;

    public IndexedSelectListener(ItemListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onSelect(View v) {
        listener.onItemSelected(sourceId, v);
    }

    @Override
    public void onClick(View v) {
        // The listener is not called here directly; only onSelect reaches it.
        ViewClickHelper.handleClick(this, v);
    }

    public interface ItemListener {
        void onItemSelected(int sourceId, View v);
    }
}
