package com.dorratec.community.appeal;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Approval;
import com.dorratec.net.Punish;

/**
 * The appeal screen's presenter: shows what is appealed (the punishment for "punish_notice",
 * else the approval's verdict) and the agreement line, and sends the appeal only with a reason.
 */
public class AppealPresenterImpl implements AppealContract.AppealPresenter {
    public AppealContract.AppealView2 view;

    public AppealPresenterImpl(AppealContract.AppealView2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadAppeal(Context context, String type, Approval approval, Punish punish) {
        SpannableString explain = AppealTextBuilder.VERB_PUNISH.equals(type)
                ? AppealTextBuilder.punishText(context, punish, v -> view.openAgreement())
                : AppealTextBuilder.approvalText(context, type, approval, v -> view.openAgreement());
        view.showExplain(explain);
        String agreement = ResourceUtil.getString(context, R.string.comm1_appeal_agreement,
                ResourceUtil.getString(context, R.string.community_title));
        view.showAgreement(AppealTextBuilder.withAgreementLink(context, agreement, v -> view.openAgreement()));
    }

    /** Without a reason the screen asks for one; otherwise it shows the waiting dialog and sends. */
    @Override
    public void submitAppeal() {
        if (TextUtils.isEmpty(view.getContent() == null ? null : view.getContent().trim())) {
            view.showExplainDialog();
            return;
        }
        view.showLoading();
        view.submit();
    }

    @Override
    public void start() {
    }

    @Override
    public void release() {
    }
}
