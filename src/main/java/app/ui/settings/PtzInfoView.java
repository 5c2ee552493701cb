/*
 * Vertical LinearLayout with the shared pro dividers that shows device details from DeviceManager
 * when it is built. The constructor inflates the binding, bindViews copies four rows into fields,
 * and getPtzInfo fills them once; the view does not refresh itself if the connection changes
 * later. When disconnected, three rows show a disconnect hint and the serial row is hidden; when
 * connected, the rows show the session's DeviceInfo2 name, model name and version, and the serial
 * row is shown only when makeInfo has text.
 */
package app.ui.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

import app.ui.binding.RenviDexGeneralBinding;

import app.device.rx.DeviceInfo2;

public class PtzInfoView extends LinearLayout {

    public PtzInfoView(Context context) {
        super(context);

        setOrientation(LinearLayout.VERTICAL);
        setDividerDrawable(getResources().getDrawable(R.drawable.shape_pro_linear_divider, null));
        setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END);

        RenviDexGeneralBinding binding = RenviDexGeneralBinding.inflate(LayoutInflater.from(context), this);

        // Must run before getPtzInfo, which reads the four fields that bindViews sets.
        bindViews(binding);
        getPtzInfo();
    }

    private void getPtzInfo() {
        // Disconnected: a hint replaces the values, and the serial row is hidden because it has no
        // hint.
        if (!DeviceManager.isConnected()) {
            modelItem.setValueHint(R.string.disconnect_device);
            lensItem.setValueHint(R.string.disconnect_device);
            focalItem.setValueHint(R.string.disconnect_device);
            serialItem.setVisibility(GONE);
        }
        else {
            // Read from the current device session at build time only.
            DeviceInfo2 deviceInfo = DeviceManager.DeviceSession.getInstance().getDeviceInfo();
            modelItem.setValueText(deviceInfo.name);
            lensItem.setValueText(deviceInfo.model.getName());
            // Both checks are needed: a null or empty makeInfo hides the row, and "SN123" would
            // show it with that text.
            if (deviceInfo.makeInfo != null && !deviceInfo.makeInfo.isEmpty()) {
                serialItem.setVisibility(VISIBLE);
                serialItem.setValueText(deviceInfo.makeInfo);
            } else {
                serialItem.setVisibility(GONE);
            }
            // Concatenation turns the version into a string; a version of 3 shows as "3".
            focalItem.setValueText(deviceInfo.version + "");
        }
    }

    /**
     * Field names do not match the binding names: modelItem holds name, lensItem holds model,
     * focalItem holds version, and serialItem holds sn.
     */
    public final void bindViews(RenviDexGeneralBinding binding) {
        modelItem = binding.name;
        lensItem = binding.model;
        focalItem = binding.version;
        serialItem = binding.sn;
    }

    public ProSettingItem modelItem;
    public ProSettingItem lensItem;
    public ProSettingItem focalItem;
    public ProSettingItem serialItem;
}
