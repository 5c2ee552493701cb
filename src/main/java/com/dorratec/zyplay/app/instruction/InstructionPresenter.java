/*
 * Asks the shared download helper to fetch a file and relays the result to the view: on success
 * the view shows the file by its name through showPdf, and on failure it hides it. Start, release
 * and progress events do nothing.
 */
package com.dorratec.zyplay.app.instruction;

import com.dorratec.net.download.DownLoadHelper;

public class InstructionPresenter implements InstructionContract.InstructionPresenterApi, DownLoadHelper.OnDownloadCallback {
    public InstructionContract.InstructionView view;

    public InstructionPresenter(InstructionContract.InstructionView view) {
        this.view = view;
        // Registers this presenter with the view as soon as it is built.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

    @Override
    public void download(String downLoadUrl, String destDir, String filename) {
        // downloadFile takes the directory first and the URL last, so the arguments are reordered
        // here.
        downloadFile(destDir, filename, downLoadUrl, this);
    }

    /**
     * 下载文件
     *
     * @param destDir     目标目录
     * @param filename    文件名称
     * @param downLoadUrl 文件URL
     */
    public static void downloadFile(String destDir, String filename, String downLoadUrl, DownLoadHelper.OnDownloadCallback callback) {
        DownLoadHelper.getInstance().startDownLoad(downLoadUrl, destDir, filename, callback);
    }

    @Override
    public void downloadProgress(int progress) {

    }

    @Override
    public void downloadFailed(Throwable e) {
        view.hidePdf();
    }

    @Override
    public void downloadSuccess(String filename) {
        view.showPdf(filename);
    }

}
