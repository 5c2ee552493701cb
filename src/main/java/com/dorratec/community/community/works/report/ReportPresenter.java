/*
 * Sends a user's report against a work: the caller sets the work's id and type, then submitReport
 * shows loading and passes everything to the view's sendReport. The callback's error message or
 * success is routed back to the view.
 */
package com.dorratec.community.community.works.report;

import callback.ActionCallback;

public class ReportPresenter implements ReportContract.Presenter {

    public ReportContract.View2 view;
    //举报的作品id
    public int worksId;
    //举报的作品类型：share_post、circle_article、circle_topic
    public String worksType;

    public ReportPresenter(ReportContract.View2 view) {
        this.view = view;
        // The presenter registers itself with the view, so the view must be ready to accept it
        // when this constructor runs.
        view.setPresenter(this);
    }


    @Override
    public void setWorksId(int id) {
        this.worksId = id;
    }

    @Override
    public void submitReport(String reasonType, String reason) {
        view.showLoading();

        // If the setters were not called first, worksId is 0 and worksType is null.
        view.sendReport(worksId, worksType, reasonType, reason, new ActionCallback() {

            @Override
            public void onError(String msg) {
                view.onReportError(msg);
            }

            @Override
            public void onFailure(int code) {
            }

            @Override
            public void onSuccess() {
                view.onReportSuccess();
            }
        });
    }

    //举报的作品类型：share_post、circle_article、circle_topic
    @Override
    public void setWorksType(String worksType) {
        this.worksType = worksType;
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

}
