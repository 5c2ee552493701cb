/*
 * Turns scroll-state reports into view commands. When scrolling settles on a new visible position,
 * it records and selects that position, resets the playback UI, stops and reselects the previous
 * item, preloads the next one and announces the page. Separately, on every report, a last visible
 * item that is not the current one is stopped and reselected.
 */
package com.dorratec.editor.template.list;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Logger;

public class TemplateListPresenter implements TemplateListContract.Presenter {
    public static final String TAG = "TemplateListPresenter";
    public TemplateListContract.TemplateListView view;
    /**
     * Starts at 0, so a first idle report for position 0 counts as no change.
     */
    public int currentPosition;

    public TemplateListPresenter(TemplateListContract.TemplateListView view) {
        this.view = view;
    }

    @Override
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onScrollStateChanged(int visiblePosition, int lastVisibleItemPosition, int newState) {
        // A value of −1 means there is no visible position. For example, with the current position
        // at 2 and an idle report for position 3, the current position becomes 3, item 2 is
        // stopped, item 4 is preloaded and onPageSelected(3) follows.
        if (visiblePosition != -1 && visiblePosition != currentPosition && newState == RecyclerView.SCROLL_STATE_IDLE) {
            currentPosition = visiblePosition;
            view.setItemSelected(visiblePosition, true);
            view.resetPlaybackUi();
            if (visiblePosition > 0) {
                view.setVideoPlaying(visiblePosition - 1, false);
                view.setItemSelected(visiblePosition - 1, true);
            }

            // currentPosition + 1 is passed even for the last item, so bounds are left to the
            // view.
            view.preloadItem(currentPosition + 1);
            view.onPageSelected(currentPosition);
        }
        // This runs in every scroll state, not only when idle, and uses the current position after
        // any update above.
        if (lastVisibleItemPosition != -1 && currentPosition != lastVisibleItemPosition) {
            view.setVideoPlaying(lastVisibleItemPosition, false);
            view.setItemSelected(lastVisibleItemPosition, true);
        }
        Logger.debug(TAG, "mCurrentPosition：" + currentPosition + "，visiblePosition:" + visiblePosition + ",lastVisibleItemPosition:" + lastVisibleItemPosition + ",newState:" + newState);

    }

    @Override
    public void onDetach() {

    }
}
