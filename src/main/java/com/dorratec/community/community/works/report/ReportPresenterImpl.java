/*
 * Receives the works id and type from the dialog. On submit, it shows loading and asks the view to
 * send the report with a callback. The callback maps a text message to onReportError and success
 * to onReportSuccess; resource-id messages are not passed on. The constructor registers this
 * presenter on its view.
 */
package com.dorratec.community.community.works.report;

import app.callback.MessageCallback;

public class ReportPresenterImpl implements ReportContract.ReportPresenter {
    public ReportContract.ReportView view;
    public int worksId;
    public String worksType;

    public ReportPresenterImpl(ReportContract.ReportView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void setWorksId(int worksId) {
        this.worksId = worksId;
    }

    @Override
    public void setWorksType(String worksType) {
        this.worksType = worksType;
    }

    @Override
    public void release() {

    }

    @Override
    public void submit(String reasonType, String reason) {
        view.showLoading();
        view.requestReport(worksId, worksType, reasonType, reason, new MessageCallback() {
            @Override
            public void showText(String msg) {
                view.onReportError(msg);
            }

            @Override
            public void showTextRes(int resId) {

            }

            @Override
            public void onSuccess() {
                view.onReportSuccess();
            }
        });
    }

    @Override
    public void start() {

    }
}
