/*
 * Shows three device readings as setting rows, each starting as "--" until a query to
 * DeviceManager.DeviceSession fills it in. Query 0x82 is mapped to a battery level string, 0xa2
 * goes through FirstValueCallback to percentItem as a plain number, and 0xa3 goes through
 * SecondValueCallback and TimeFormatter to formattedItem. The public static updatePercentFrom and
 * updateFormattedFrom let those separate callback classes reach the private update methods. Query
 * errors are ignored, so the rows keep their current text.
 */
package setup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.callback.ValueCallback2;
import app.ui.binding.ViewSpcPtzCameraBinding;

import com.dorratec.common.util.TimeFormatter;
import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

public class RenviDexView extends LinearLayout {

    public ProSettingItem batteryItem;
    public ProSettingItem formattedItem;
    public ProSettingItem percentItem;

    public RenviDexView(Context context) {
        super(context);
        init(context);
    }

    public RenviDexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void updatePercent(Integer value) {
        // The value 0xFFFF is skipped and the current text, such as "--", stays. The Integer is
        // unboxed for this comparison, so it must not be null.
        if (value == 0xFFFF) {
            return;
        } else {
            percentItem.setValueText(String.valueOf(value));
        }
    }

    private void updateFormatted(Integer value) {
        if (value == 0xFFFF) {
            return;
        } else {
            // Any other value becomes text through TimeFormatter.formatTime before it is shown.
            final String text = TimeFormatter.formatTime(value);
            formattedItem.setValueText(text);
        }
    }

    public final void init(Context context) {
        setOrientation(VERTICAL);
        setDividerDrawable(getResources().getDrawable(
                R.drawable.shape_spc_linear_divider, null));
        // Dividers are drawn above the first row, between rows and below the last one.
        setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END);
        ViewSpcPtzCameraBinding binding = ViewSpcPtzCameraBinding.inflateInto(LayoutInflater.from(context), this);
        batteryItem = binding.batteryVolumeItem;
        formattedItem = binding.remainVideoTimeItem;
        percentItem = binding.remainPhotosItem;
        batteryItem.setValueText("--");
        percentItem.setValueText("--");
        formattedItem.setValueText("--");

        // Battery volume.
        DeviceManager.DeviceSession.getInstance().queryValue(0x82, new ValueCallback2<Integer>() {
            @Override
            public void call(Integer level) {
                // Levels 0 to 4 map to empty, low, medium, high and charging; any other level
                // leaves the row unchanged.
                switch (level) {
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

                    default:
                        break;
                }
            }

            @Override
            public void onError4(Throwable throwable) {
            }
        });

        DeviceManager.DeviceSession.getInstance().queryValue(0xa2, new FirstValueCallback(this));

        DeviceManager.DeviceSession.getInstance().queryValue(0xa3, new SecondValueCallback(this));
    }

    public static void updateFormattedFrom(final RenviDexView view, final Integer value) {
        view.updateFormatted(value);
    }

    public static void updatePercentFrom(final RenviDexView view, final Integer value) {
        view.updatePercent(value);
    }
}
