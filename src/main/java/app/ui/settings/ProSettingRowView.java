/*
 * Vertical LinearLayout with the shared pro dividers that inflates a calibration binding into
 * itself. It keeps the sixSide row in item and sends clicks on both the sixSide and motor rows to
 * onItemClick, which currently has no effect.
 */
package app.ui.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

import app.ui.binding.ViewRenviDexCalibrationBinding;

public class ProSettingRowView extends LinearLayout {

    public ProSettingRowView(Context context) {
        super(context);

        setOrientation(LinearLayout.VERTICAL);
        setDividerDrawable(getResources().getDrawable(R.drawable.shape_pro_linear_divider, null));
        setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END);

        // The generated binding is given this as its parent, and its rows become this layout's
        // children.
        ViewRenviDexCalibrationBinding binding = ViewRenviDexCalibrationBinding.inflate(LayoutInflater.from(context), this);

        // Only the sixSide row is stored; the motor row gets a click listener but no field of its
        // own.
        item = binding.sixSide;
        item.setOnClickListener(this::onItemClick);
        binding.motor.setOnClickListener(this::onItemClick);
    }

    public void onItemClick(View v) {
    }

    /**
     * Set in the constructor; it is null only if the binding's sixSide view is null.
     */
    public ProSettingItem item;
}
