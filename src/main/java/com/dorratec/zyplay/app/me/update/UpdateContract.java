/*
 * Declares the update dialog's two sides: a presenter that takes version info and the confirm
 * action, and a view that shows that info, closes itself and starts the download.
 */
package com.dorratec.zyplay.app.me.update;

import com.dorratec.zyplay.app.data.db.entities.VersionInfo;

import ui.MvpView;
import ui.Playable;

public class UpdateContract {
    public interface Presenter extends Playable {
        void confirmUpdate();

        void setVersionInfo(VersionInfo versionInfo);
    }

    public interface View2 extends MvpView<Presenter> {
        void dismiss2();

        void showUpdateInfo(boolean forceUpdate, String versionName, String versionSize, String notice);

        void startDownload(String downloadURL);
    }
}
