/*
 * Pairs an album-details view with its presenter: the presenter takes album info and an optional
 * location, and the view shows each detail (format, device, camera, size, date, location) in its
 * own row.
 */
package com.dorratec.zyplay.app.player.albuminfo;

import ui.MvpView;
import ui.Playable;

public interface AlbumInfoContract {

    interface AlbumPresenterApi extends Playable {

        void setLocation(String location);

        void bindAlbumInfo(album.AlbumInfo albumInfo);
    }

    interface AlbumInfoView extends MvpView<AlbumPresenterApi> {
        void showFormat(String format);

        void showDevice(String device);

        void showCamera(String camera);

        void showSize(String size);

        void showDate(String date);

        void showLocation(String location);
    }

}
