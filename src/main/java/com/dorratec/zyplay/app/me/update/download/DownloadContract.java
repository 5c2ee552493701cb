/*
 * Pairs a presenter that downloads from a URL with a view told of start, progress, failure and
 * success, the last with a string.
 */
package com.dorratec.zyplay.app.me.update.download;

import ui.MvpView;
import ui.Playable;

public class DownloadContract {
    public interface Presenter extends Playable {
        void download(String downloadUrl);
    }

    public interface View2 extends MvpView<Presenter> {
        void onProgress(int progress);

        void onDownloadStart();

        void onDownloadFailed();

        void onDownloadSuccess(String info);
    }
}
