/*
 * Editor action listener that hands every action on a search field to the presenter and returns
 * true, marking the action as handled.
 */
package app.community.search2;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dorratec.community.social.search.SearchContract;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchContract.SearchPresenter presenter;

    public SearchEditorActionListener(SearchContract.SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        this.presenter.handleEditorAction(view, actionId, event);
        // Returning true consumes the action so the TextView does not run its default handling for
        // it.
        return true;
    }
}
