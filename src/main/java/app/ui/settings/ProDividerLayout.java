/*
 * Vertical LinearLayout that draws the shared pro divider before the first child, between children
 * and after the last, and fills itself from a generated binding.
 */
package app.ui.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dorratec.zyplay.R;

import app.ui.binding.RenviDexLiveBinding;

public class ProDividerLayout extends LinearLayout {

    public ProDividerLayout(Context context) {
        super(context);

        setOrientation(LinearLayout.VERTICAL);
        setDividerDrawable(getResources().getDrawable(R.drawable.shape_pro_linear_divider, null));
        // The three flags are combined with OR, so dividers show at the beginning, middle and end
        // at once.
        setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END);

        // Passing this with attachToParent true adds the inflated views straight into this layout,
        // so the caller does not add them again.
        RenviDexLiveBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }
}
