/*
 * Vertical container that inflates the pro setting rows into itself and draws the shared divider
 * drawable before, between and after them. Both the value row and the second row get a click
 * listener that takes no action, and only the value row is kept in a field.
 */
package renvidex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

import app.databinding.ProSettingLinearBinding;

public class ProSettingLinearLayout extends LinearLayout {
    public ProSettingItem valueItem;

    public ProSettingLinearLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        // divider
        setDividerDrawable(getResources().getDrawable(R.drawable.shape_pro_linear_divider, null));
        setShowDividers(SHOW_DIVIDER_BEGINNING | SHOW_DIVIDER_END | SHOW_DIVIDER_MIDDLE);

        ProSettingLinearBinding b = ProSettingLinearBinding.inflate(LayoutInflater.from(context), this);
        valueItem = b.valueItem;
        valueItem.setOnClickListener(new ProSettingGroupClickListener(this));
        b.secondItem.setOnClickListener(new ProSettingGroupClickListener(this));
    }

    /**
     * Receives a clicked row view but has an empty body, so a click reaches no behaviour here
     * unless a subclass overrides it.
     */
    public void onItemClicked(View itemView) {
    }
}
