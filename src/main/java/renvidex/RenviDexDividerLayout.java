/*
 * Vertical container that inflates its divider layout straight into itself and draws the shared
 * divider drawable at the top, between children and at the bottom.
 */
package renvidex;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dorratec.zyplay.R;

import app.databinding.RenviDexDividerBinding;

public class RenviDexDividerLayout extends LinearLayout {

    public RenviDexDividerLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        // divider
        setDividerDrawable(getResources().getDrawable(R.drawable.shape_pro_linear_divider, null));
        setShowDividers(SHOW_DIVIDER_BEGINNING |SHOW_DIVIDER_END | SHOW_DIVIDER_MIDDLE);

        // Passing true attaches the inflated views to this layout, so no addView call is needed.
        RenviDexDividerBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }
}
