/*
 * Pairs the album list screen's view and presenter. The presenter picks the album source, loads it
 * and drives the view through replacing, appending, loading, failure and end-of-list states.
 * Clicked items come back from the presenter as a host selection or a player launch.
 */
package com.dorratec.zyplay.app.cam.album.albumlist;

import com.dorratec.zyplay.app.cam.album.data.CamAlbumData;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumSection;

import java.util.ArrayList;
import java.util.List;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public interface CamAlbumListContract {

    interface CamAlbumListView extends MvpView<CamAlbumListPresenter>, ContextProvider {

        void showToast(int resId);

        void showAlbums(List<CamAlbumSection> data);

        void appendAlbums(List<CamAlbumSection> data);

        void clearAlbums();

        void showLoading();

        void hideLoading();

        void notifyAlbumSelected(CamAlbumData data);

        void showPlayer(ArrayList<CamAlbumData> dataList, int position);

        void onLoadFailed();

        void onLoadMoreFailed();

        void onLoadMoreEnd();

        void playAlbum(CamAlbumData data);

        void showError();
    }

    interface CamAlbumListPresenter extends Playable {

        /**
         * true restarts from the first page and replaces the list; false fetches the next page and
         * appends it.
         */
        void loadAlbums(boolean forceReload);

        void setLoadEnabled(boolean dataPermission);

        void onItemClick(CamAlbumSection item, int position);

        void setAlbumType(int typeDevice);
    }
}
