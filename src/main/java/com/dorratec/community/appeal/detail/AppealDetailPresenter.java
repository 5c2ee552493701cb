/*
 * Turns the loaded approval, punish and appeal into calls on View2: span texts from
 * AppealSpanUtil, a status icon, text and selected state, the refuse section, the appeal reason
 * and a picture grid. The constructor registers the presenter with its view, so creating it wires
 * both sides.
 */
package com.dorratec.community.appeal.detail;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.appeal.AppealSpanUtil;
import com.dorratec.community.data.database.model.Appeal;
import com.dorratec.community.data.database.model.Approval;
import com.dorratec.net.Punish;

import java.util.Arrays;
import java.util.List;

public class AppealDetailPresenter implements AppealDetailContract.Presenter {

    public AppealDetailContract.View2 view;

    public AppealDetailPresenter(AppealDetailContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void showDetail(Context context, String type, Approval approval, Punish punish, Appeal appeal) {
        // Empty models replace missing parts, so the getters below and buildSpans never get a null
        // approval or appeal.
        if (approval == null)
            approval = new Approval();
        if (appeal == null)
            appeal = new Appeal();
        // The first span goes to the approval text and the second to the punish text; a link using
        // this lambda opens the agreement page.
        List<SpannableString> list = AppealSpanUtil.buildSpans(context, type, approval, punish, v -> view.openAgreement());
        view.showApprovalText(list.get(0));
        view.showPunishText(list.get(1));
        List<String> picList = null;
        int status = appeal.getStatus();
        String reason = appeal.getAppeal_reason();
        String refuseReason = appeal.getRefuse_reason();
        String source = appeal.getSourceUrls();

        // Reset first, so only status 2 leaves the refuse views visible.
        view.hideRefuseViews();

        // Status 0 is not selected, while 1 and 2 are; any other value leaves the icon, text and
        // selection unchanged.
        if (status == 0) {
            view.setStatusIcon(R.drawable.z_appeal_ing);
            view.setStatusText(ResourceUtil.getString(context, R.string.a_appeal_end));
            view.setStatusSelected(false);
        } else if (status == 1) {
            view.setStatusIcon(R.drawable.z_appeal_complete);
            view.setStatusText(ResourceUtil.getString(context, R.string.a_appeal_success));
            view.setStatusSelected(true);
        } else if (status == 2) {
            view.showRefuseViews();
            view.setStatusIcon(R.drawable.z_appeal_failed);
            view.setStatusText(ResourceUtil.getString(context, R.string.a_appeal_failed));
            view.setStatusSelected(true);
            view.showRefuseReason(refuseReason);
        }
        view.setAppealReason(reason);
        // A null or empty source hides the section; otherwise "a.jpg,b.jpg" gives two items, and
        // split drops trailing empty entries, so "a.jpg," gives one.
        if (!TextUtils.isEmpty(source)) {
            view.showPicsSection();
            String[] strings = source.split(",");
            picList = Arrays.asList(strings);
            view.showPics(picList);
        } else {
            view.hidePicsSection();
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {
    }
}
