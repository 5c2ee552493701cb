package com.dorratec.community.appeal;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import com.dorratec.community.data.database.model.Approval;
import com.dorratec.net.Punish;

import java.util.ArrayList;
import java.util.List;

/**
 * The appeal detail's two texts: the approval's verdict (index 0) and the punishment (index 1),
 * each empty when the appeal has none; built by {@link AppealTextBuilder}.
 */
public final class AppealSpanUtil {
    private AppealSpanUtil() {
    }

    public static List<SpannableString> buildSpans(Context context, String type, Approval approval, Punish punish,
                                                   View.OnClickListener agreementListener) {
        List<SpannableString> spans = new ArrayList<>();
        spans.add(AppealTextBuilder.approvalText(context, type, approval, agreementListener));
        spans.add(AppealTextBuilder.punishText(context, punish, agreementListener));
        return spans;
    }
}
