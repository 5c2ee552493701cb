package com.dorratec.community.appeal;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.SpanUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Approval;
import com.dorratec.net.Punish;

import java.util.ArrayList;
import java.util.List;

/**
 * The texts of a violation notice: what was found against an approval's content, or the
 * punishment of the account. Each text ends with a link to the community agreement that calls the
 * given listener. The notice's kind is its message verb (e.g. "person_article_approval_notice",
 * "punish_notice").
 */
public final class AppealTextBuilder {
    public static final String VERB_PUNISH = "punish_notice";

    private AppealTextBuilder() {
    }

    /** The notice's title (index 0) and content (index 1), as the personal message list shows them. */
    public static List<SpannableString> buildMessageTexts(Context context, String verb, Approval approval, Punish punish,
                                                          View.OnClickListener agreementListener) {
        List<SpannableString> texts = new ArrayList<>();
        texts.add(new SpannableString(ResourceUtil.getString(context, titleRes(verb))));
        if (VERB_PUNISH.equals(verb)) {
            texts.add(punishText(context, punish, agreementListener));
        } else {
            texts.add(approvalText(context, verb, approval, agreementListener));
        }
        return texts;
    }

    public static int titleRes(String verb) {
        if (verb == null) {
            return R.string.comm1_notice_title_works;
        }
        switch (verb) {
            case VERB_PUNISH:
                return R.string.comm1_notice_title_punish;
            case "person_article_approval_notice":
                return R.string.comm1_notice_title_article;
            case "person_circle_info_approval_notice":
                return R.string.comm1_notice_title_circle_info;
            case "person_circle_create_approval_notice":
                return R.string.comm1_notice_title_circle_create;
            case "person_info_approval_notice":
                return R.string.comm1_notice_title_profile;
            default:
                return R.string.comm1_notice_title_works;
        }
    }

    /** What was found against the content, with the moderator's reason; empty without an approval. */
    public static SpannableString approvalText(Context context, String verb, Approval approval,
                                               View.OnClickListener agreementListener) {
        if (approval == null) {
            return new SpannableString("");
        }
        int subject = "person_article_approval_notice".equals(verb) ? R.string.a_illegal_article : R.string.a_illegal_works;
        String reason = TextUtils.isEmpty(approval.getRefuse_reason()) ? "" : approval.getRefuse_reason();
        String text = ResourceUtil.getString(context, R.string.comm1_notice_approval,
                ResourceUtil.getString(context, subject), reason, ResourceUtil.getString(context, R.string.community_title));
        return withAgreementLink(context, text, agreementListener);
    }

    /** The account's punishment, until its end time or for good ("1" in forever); empty without one. */
    public static SpannableString punishText(Context context, Punish punish, View.OnClickListener agreementListener) {
        if (punish == null) {
            return new SpannableString("");
        }
        String agreement = ResourceUtil.getString(context, R.string.community_title);
        String text = "1".equals(punish.getForever())
                ? ResourceUtil.getString(context, R.string.comm1_notice_punish_forever, agreement)
                : ResourceUtil.getString(context, R.string.comm1_notice_punish_until,
                TextUtils.isEmpty(punish.getPunish_endtime()) ? "" : punish.getPunish_endtime(), agreement);
        return withAgreementLink(context, text, agreementListener);
    }

    public static SpannableString withAgreementLink(Context context, String text, View.OnClickListener agreementListener) {
        return SpanUtil.buildClickableSpan(null, text, ResourceUtil.getString(context, R.string.community_title),
                ResourceUtil.getColor(context, R.color.community_blue), false, false, agreementListener);
    }
}
