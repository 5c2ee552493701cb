/*
 * Pairs the template list screen with its presenter. TemplateListPresenter reacts to scroll-state
 * reports by driving selection, playback, preloading, tips and page changes through
 * TemplateListView, and the view reads the settled position back through Presenter.
 */
package com.dorratec.editor.template.list;

import com.dorratec.editor.data.database.model.TemplateData;
import com.dorratec.editor.template.DownloadEvent;

import java.util.List;

public class TemplateListContract {

    public interface TemplateListView {
        void showTemplates(List<TemplateData> list);

        void setItemSelected(int position, boolean selected);

        void resetPlaybackUi();

        void setVideoPlaying(int position, boolean playing);

        void preloadItem(int position);

        void showPageTip(int position);

        void onPageSelected(int pos);

        void updateDownloadProgress(int position, DownloadEvent<Integer> event);

    }

    public interface Presenter {

        int getCurrentPosition();

        void onScrollStateChanged(int visiblePosition, int lastVisibleItemPosition, int newState);

        void onDetach();
    }
}
