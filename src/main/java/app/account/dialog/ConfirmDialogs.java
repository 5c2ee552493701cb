/*
 * Returns confirm-dialog builders. When the flag is true, the builder is cancelable, closes on an
 * outside touch, hides the title and cancel button, and uses landscape mode at 300 dp wide;
 * otherwise it is left plain. The account variant takes the flag from the account config's
 * landscape setting.
 */
package app.account.dialog;

import android.content.Context;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.ui.ConfirmDialog;

public class ConfirmDialogs {
    public static ConfirmDialog.Builder createDialog(Context context, boolean isLogged) {
        if (isLogged) {
            // The cast back to ConfirmDialog.Builder lets setSize be chained after setLandscape.
            return ((ConfirmDialog.Builder) new ConfirmDialog.Builder(context, 0)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setShowTitle(false)
                    .setShowCancel(false)
                    .setLandscape())
                    .setSize(DensityUtil.dp2px(300f), -1);
        }
        return new ConfirmDialog.Builder(context, 0);
    }

    public static ConfirmDialog.Builder createAccountDialog(Context context) {
        return createDialog(context, AccountConfig.isLandscape());
    }
}
