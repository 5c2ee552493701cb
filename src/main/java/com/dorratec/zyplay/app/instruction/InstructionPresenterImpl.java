/*
 * Starts instruction downloads through the shared DownLoadHelper and forwards the result to the
 * view: a successful download passes its saved path to showPdf, and a failed one calls
 * showLoadError. The constructor registers this presenter with the view through setPresenter.
 * Progress updates are ignored.
 */
package com.dorratec.zyplay.app.instruction;

import com.dorratec.net.download.DownLoadHelper;

public class InstructionPresenterImpl implements InstructionContract.InstructionPresenter, DownLoadHelper.OnDownloadCallback {
    public InstructionContract.InstructionView view;

    public InstructionPresenterImpl(InstructionContract.InstructionView view) {
        this.view = view;
        view.setPresenter(this);
    }


    /**
     * The parameters arrive as directory, name, url and are reordered to url, directory, name for
     * the helper.
     */
    public static void startDownload(String dirPath, String fileName, String url, DownLoadHelper.OnDownloadCallback callback) {
        DownLoadHelper.getInstance().startDownLoad(url, dirPath, fileName, callback);
    }

    @Override
    public void start() {

    }

    @Override
    public void download(String url, String dir, String name) {
        startDownload(dir, name, url, this);
    }

    @Override
    public void downloadFailed(Throwable e) {
        view.showLoadError();
    }

    @Override
    public void downloadSuccess(String path) {
        view.showPdf(path);
    }

    @Override
    public void downloadProgress(int percent) {

    }

    @Override
    public void release() {

    }
}
