/*
 * Defines the contract between an album list screen and its presenter. The presenter takes the
 * load setting, the album type, item clicks and load requests. The view renders sections and
 * loading, empty and failure states, and opens players. Because the view is also a lifecycle
 * owner, its lifecycle is available through the same reference.
 */
package com.dorratec.zyplay.app.cam.album.albumlist;

import androidx.lifecycle.LifecycleOwner;

import com.dorratec.zyplay.app.cam.album.data.CamAlbumData;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumSection;

import java.util.ArrayList;
import java.util.List;

import mvp.BasePresenter;
import mvp.BaseView;

public interface AlbumListContract {
    interface AlbumListPresenter extends BasePresenter {
    
        /**
         * When false, the implementation reports camera loads as failed without making a request.
         */
        void setLoadEnabled(boolean enableLoadData);
        void setAlbumType(int albumType);
        
        void onItemClick(CamAlbumSection itemClicked, int position);

        /**
         * True replaces the list and restarts paging; false appends the next page.
         */
        void loadData(boolean isRefresh);
    }

    interface AlbumListView extends BaseView<AlbumListPresenter>,
            LifecycleOwner {

        void showEmpty();

        void onLoadFailed();

        void onLoadMoreFailed();

        void onLoadMoreEnd();

        void showToast(int strId);

        void showAlbumSections(List<CamAlbumSection> albumSections);

        void appendAlbumSections(List<CamAlbumSection> albumSections);

        /**
         * Receives the whole playlist and the index of the clicked entry within it.
         */
        void openAlbumListPlayer(ArrayList<CamAlbumData> selectedList, int selectedPosition);

        void openAlbumPlayer(CamAlbumData selectedAlbum);

        void hideLoading();

        void showLoading();

        /**
         * Used for clicks when no playlist has been built, as with camera items.
         */
        void onAlbumClicked(CamAlbumData albumItem);

        void clearData();
    }
}
