package agreement;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import com.dorratec.accountcoreui.R;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.dialog.AgreementActivity;

/**
 * The agreement sentence of the code and password screens, with the user agreement and the privacy
 * policy as links that open the agreement page (as the register screen builds it).
 */
public final class AgreementSpans {
    /** The request codes the agreement page answers under; the code screens read no result. */
    public static final int REQUEST_USER_AGREEMENT = 0x51;
    public static final int REQUEST_PRIVACY = 0x52;

    private AgreementSpans() {
    }

    public static SpannableString createAgreement(Context context) {
        String sentence = ResourceUtils.getString(context, R.string.register_agreement);
        String userAgreement = ResourceUtils.getString(context, R.string.user_agreement);
        String privacy = ResourceUtils.getString(context, R.string.privacy_policy);
        int color = ResourceUtils.getColor(context, R.color.com_color_black_text);
        SpannableString span = LinkSpans.build(null, sentence, userAgreement, color, true, 0,
                v -> open(v, userAgreement, false));
        return LinkSpans.build(span, sentence, privacy, color, true, 0, v -> open(v, privacy, true));
    }

    private static void open(View view, String title, boolean privacy) {
        Context context = view.getContext();
        if (context instanceof Activity) {
            AgreementActivity.startAgreement((Activity) context, title, AgreementUrls.getUrl(privacy),
                    privacy ? REQUEST_PRIVACY : REQUEST_USER_AGREEMENT);
        }
    }
}
