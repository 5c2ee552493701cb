/*
 * Passes a VersionInfo to the dialog view and turns the user's confirmation into a download. The
 * constructor registers itself with the view, setVersionInfo stores the info and renders it at
 * once, and confirmUpdate reads that stored info, so setVersionInfo must be called first.
 */
package com.dorratec.zyplay.app.me.update;

import app.repository.NetworkTaskImpl;
import app.repository.ResourceDownloader;

import com.dorratec.zyplay.app.data.db.entities.VersionInfo;

/**
 * 更新对话框的 Presenter：展示版本信息，确认后开始下载。
 * 非强制更新时，确认后先关闭对话框。
 */
public class UpdatePresenter implements UpdateContract.Presenter {
    public UpdateContract.View2 view;
    public VersionInfo versionInfo;
    public ResourceDownloader formatter;

    public UpdatePresenter(UpdateContract.View2 view) {
        formatter = NetworkTaskImpl.getInstance();
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

    /**
     * A non-forced update closes the dialog before downloading; a forced one keeps it open, so the
     * user stays on the dialog.
     */
    @Override
    public void confirmUpdate() {
        if (!versionInfo.isForceUpdate()) {
            view.dismiss2();
        }
        view.startDownload(versionInfo.getFileURL());
    }

    @Override
    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
        String notice = formatter.buildQueryString(versionInfo.getNotice());
        view.showUpdateInfo(this.versionInfo.isForceUpdate(),this.versionInfo.getVersion(),this.versionInfo.getSize(),notice);
    }
}
