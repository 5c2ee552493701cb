package y5;

import android.content.Context;
import android.text.SpannableString;

import agreement.AgreementSpans;

/**
 * The agreement text of the password login screen's agreement dialog: the same sentence with its
 * two links as the code screens show (AgreementSpans).
 */
public final class BleScanner {
    private BleScanner() {
    }

    public static SpannableString getAgreementText(Context context) {
        return AgreementSpans.createAgreement(context);
    }
}
