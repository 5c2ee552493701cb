/*
 * Drives a search screen's view between an idle layout and an editing layout. `start` sets the
 * initial idle state, `search` switches to editing, and `cancel` restores the idle layout.
 * `saveSearchKey` applies a chosen key, and `onEditorAction` handles the keyboard's search action.
 * The presenter keeps no state besides the view reference, and every method is a fixed sequence of
 * view calls. The constructor registers the presenter with the view through `setPresenter`, so
 * creating it is enough to attach it.
 */
package com.dorratec.community.community.search;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;

public class SearchPresenter implements SearchContract.Presenter {

    public SearchContract.View2 view;

    public SearchPresenter(SearchContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // History and result are shown and then hidden immediately, so the net state of `start` is
        // non-editable with neither panel visible.
        view.disableEditing();
        view.showHistory();
        view.showResult();
        view.hideHistory();
        view.hideResult();
    }

    @Override
    public void search() {
        // The editing layout uses a bar height of 32, and `cancel` puts it back to 50, in whatever
        // unit `setSearchBarHeight` takes.
        view.setSearchBarHeight(32);
        view.enableEditing();
        view.hideHintLayout();
        view.showCancelButton();
        view.showHistoryContainer();
        view.hideHotKeys();
        // Editing mode uses the gray rounded shape, while `cancel` switches back to the white
        // shape and a shadow background for history.
        view.setSearchBarBackground(view.getActivity().getResources().getDrawable(R.drawable.shape_rectangle_gray_4_corner, null));
        view.setHistoryBackground(new ColorDrawable(ResourceUtils.getColor(view.getActivity().getResources(), R.color.com_color_white, null)));
        view.hideResult();
        view.removeHistory();
        view.openKeyboard();
    }

    @Override
    public void cancel() {
        view.setSearchBarHeight(50);
        view.disableEditing();
        view.showHintLayout();
        view.hideCancelButton();
        view.hideHistoryContainer();
        view.showHotKeys();
        view.setSearchBarBackground(view.getActivity().getResources().getDrawable(R.drawable.shape_rectangle_white_4_corner, null));
        view.setHistoryBackground(view.getActivity().getResources().getDrawable(R.drawable.ic_shadow_rectangle, null));
        view.hideResult();
        view.hideHistory();
        // Clearing the text means the next call to `search` starts from an empty field.
        view.setSearchText("");
        view.hideKeyboard();

    }

    @Override
    public void saveSearchKey(String content) {
        // The search click is performed before the text is set, and then history and results are
        // cleared for the new key.
        view.performSearchClick();
        view.setSearchText(content);
        view.hideHistory();
        view.removeResult();
        view.hideKeyboard();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The Enter key on a hardware keyboard reports `IME_NULL`, which has the same value (0) as
        // `IME_ACTION_UNSPECIFIED`, so both Enter and the soft keyboard's search action reach this
        // branch.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            // Fall back to the hint as search key when nothing was typed
            if (TextUtils.isEmpty(view.getSearchKey()) && !TextUtils.isEmpty(view.getSearchHint())) {
                view.setSearchText(view.getSearchHint());
            }
            // `trim` makes a key of only spaces, such as "   ", count as empty, so nothing is
            // submitted and the keyboard stays open.
            if (!TextUtils.isEmpty(view.getSearchKey().trim())) {
                view.setSearchKey(view.getSearchKey());
                view.hideKeyboard();
            }
        }
        // Returns true for every action, so the event is always consumed, even when `actionId` is
        // neither of the two handled values.
        return true;
    }

    @Override
    public void release() {

    }
}
