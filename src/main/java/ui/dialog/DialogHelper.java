/*
 * Creates ConfirmDialog builders in two styles. One is a plain builder. The other is editable,
 * animated, multi-line, undimmed, unpadded and 300 dp wide. The one-argument overload chooses the
 * style from the account configuration.
 */
package ui.dialog;

import android.content.Context;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.ui.ConfirmDialog;

public class DialogHelper {


    public static ConfirmDialog.Builder createBuilder(Context context,boolean massTypePre) {
        if (massTypePre) {
            // Only the width is converted from dp to pixels. The height is passed through as
            // given.
            return new ConfirmDialog.Builder(context)
                    .setEditable(true)
                    .setAnimated(true)
                    .setSingleLine(false)
                    .setDimBackground(false)
                    .setNoPadding()
                    .setSize(DensityUtil.dpToPx(300.0F), -1);
        } else {
            return new ConfirmDialog.Builder(context);

        }
    }


    public static ConfirmDialog.Builder createBuilder(Context context) {
        // The variant is chosen by AccountConfig.isDarkMode().
        return createBuilder(context,AccountConfig.isDarkMode());
    }


}
