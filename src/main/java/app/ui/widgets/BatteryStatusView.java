/*
 * Shows three battery rows in a vertical list with dividers, and each row starts as "--". Device
 * reads fill the rows asynchronously. One read maps a level code to a label. The other two show a
 * raw number and a time-formatted number, and each skips the value 65535.
 */
package app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dorratec.common.util.TimeUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

import app.callback2.ValueCallback2;

import databinding.BatteryStatusBinding;

public class BatteryStatusView extends LinearLayout {

    public ProSettingItem batteryItem;
    public ProSettingItem rawItem;
    public ProSettingItem formattedItem;

    public BatteryStatusView(Context ctx) {
        super(ctx);
        setUpViews(ctx);
    }

    public BatteryStatusView(Context ctx, @Nullable AttributeSet attrs) {
        super(ctx, attrs);
        setUpViews(ctx);
    }

    public final void setUpViews(Context ctx) {
        setOrientation(VERTICAL);
        setDividerDrawable(getResources().getDrawable(R.drawable.shape_spc_linear_divider, null));
        setShowDividers(SHOW_DIVIDER_BEGINNING | SHOW_DIVIDER_MIDDLE | SHOW_DIVIDER_END);
        // Inflates the battery layout with this view as parent, so its rows become children of
        // this LinearLayout. The item fields are assigned before the reads below so callbacks can
        // write to them.
        BatteryStatusBinding binding = BatteryStatusBinding.inflate(LayoutInflater.from(ctx), this);
        batteryItem = binding.batteryItem;
        formattedItem = binding.formattedItem;
        rawItem = binding.rawItem;
        // These placeholders stay until a read delivers a usable value, so a failed read or a
        // skipped value leaves "--" shown.
        batteryItem.setValueText("--");
        rawItem.setValueText("--");
        formattedItem.setValueText("--");
        DeviceManager.DeviceHolder.getInstance().readValue(130, new ValueCallback2<Integer>() {
            @Override
            public void call(Integer value) {
                // Maps codes 0 to 4 to the empty, low, medium, high and charging labels, and any
                // other code leaves the row unchanged. Switching on a null Integer would throw
                // when it is unboxed.
                switch (value) {
                    case 0:
                        batteryItem.setValueText(R.string.empty);
                        break;
                    case 1:
                        batteryItem.setValueText(R.string.low);
                        break;
                    case 2:
                        batteryItem.setValueText(R.string.medium);
                        break;
                    case 3:
                        batteryItem.setValueText(R.string.high);
                        break;
                    case 4:
                        batteryItem.setValueText(R.string.charging);
                        break;
                }
            }

            @Override
            public void onError2(Throwable throwable) {
            }
        });
        // Raw and formatted values arrive through separate callback classes, which forward to the
        // static helpers below.
        DeviceManager.DeviceHolder.getInstance().readValue(162, new RawValueCallback(this));
        DeviceManager.DeviceHolder.getInstance().readValue(163, new FormattedValueCallback(this));
    }

    public static void showRawValue(BatteryStatusView bsv, Integer value) {
        // A value of 65535 is ignored, so the row keeps its previous text; for example, 120 is
        // shown as "120".
        if (value.intValue() != 65535)
            bsv.rawItem.setValueText(String.valueOf(value));
    }

    public static void showFormattedValue(BatteryStatusView bsv, Integer value) {
        if (value.intValue() != 65535) {
            // TimeUtil.format turns the number into the displayed text, and the same 65535 check
            // applies first.
            String text = TimeUtil.format(value);
            bsv.formattedItem.setValueText(text);
        }
    }
}
