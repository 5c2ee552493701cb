/*
 * Pairs a presenter and a view for reporting a works item: the presenter holds the item's id and
 * type and submits a reason, and the view sends the request and shows loading, success or error.
 */
package com.dorratec.community.community.works.report;

import app.callback.MessageCallback;

import ui.MvpView;
import ui.Playable;

public class ReportContract {

    public interface ReportPresenter extends Playable {
        void setWorksId(int worksId);

        void submit(String reasonType, String reason);

        void setWorksType(String worksType);
    }

    public interface ReportView extends MvpView<ReportPresenter> {


        void onReportSuccess();

        void requestReport(int worksId, String worksType, String reasonType, String reason, MessageCallback callback);

        void onReportError(String msg);

        void showLoading();
    }
}
