/*
 * Forwards every editor action on a text view to the search presenter and always returns true, so
 * Android treats the action as handled.
 */
package app.community.search;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dorratec.community.community.search.SearchContract;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchContract.Presenter searchListener;

    public SearchEditorActionListener(SearchContract.Presenter searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        searchListener.onEditorAction(view, actionId, event);
        return true;
    }
}
