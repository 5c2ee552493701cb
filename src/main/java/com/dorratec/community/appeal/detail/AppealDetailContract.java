/*
 * Declares both sides of the appeal detail screen: View2 lets a presenter set texts, status, the
 * refuse and picture sections, and Presenter receives the loaded parts through showDetail.
 */
package com.dorratec.community.appeal.detail;

import android.content.Context;
import android.text.SpannableString;

import com.dorratec.community.data.database.model.Appeal;
import com.dorratec.community.data.database.model.Approval;
import com.dorratec.net.Punish;

import java.util.List;

import ui.MvpView;
import ui.Playable;

public class AppealDetailContract {

    /**
     * Implemented by AppealDetailActivity; its methods change what the screen shows or open the
     * agreement page.
     */
    public interface View2 extends MvpView<Presenter> {
        void openAgreement();

        void showPics(List<String> picList);

        void showPunishText(SpannableString text);

        void showApprovalText(SpannableString text);

        void setStatusText(String text);

        void setStatusIcon(int drawableId);

        void setStatusSelected(boolean selected);

        void showError(String error);

        void showRefuseViews();

        void setAppealReason(String text);

        void showRefuseReason(String text);

        void hideRefuseViews();

        void showPicsSection();

        void hidePicsSection();
    }

    /**
     * Implemented by AppealDetailPresenter; showDetail receives the launch type plus the entity's
     * parts, any of which may be null.
     */
    public interface Presenter extends Playable {
        void showDetail(Context context, String type, Approval approval, Punish punish, Appeal appeal);
    }
}
