/*
 * Vertical panel of four setting rows showing the connected device's name, model name, version
 * and, when present, its make info. The constructor binds the rows first and only then reads
 * device state, because getPtzInfo writes into those fields. Device data is read once, at
 * construction; nothing in this class refreshes it later.
 */
package renvidex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.device.rx.DeviceInfo2;

import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

import app.databinding.PtzInfoBinding;

public class PtzInfoLayout extends LinearLayout {

    public ProSettingItem primaryItem;
    public ProSettingItem nameItem;
    public ProSettingItem infoItem;
    public ProSettingItem extraItem;

    public PtzInfoLayout(Context context) {
        super(context);

        setOrientation(LinearLayout.VERTICAL);
        // divider
        setDividerDrawable(getResources().getDrawable(R.drawable.shape_pro_linear_divider, null));
        setShowDividers(SHOW_DIVIDER_BEGINNING | SHOW_DIVIDER_END | SHOW_DIVIDER_MIDDLE);

        bindItems(PtzInfoBinding.inflate(LayoutInflater.from(context), this));
        getPtzInfo();
    }

    private void getPtzInfo() {
        // With no device connected, three rows show a disconnected hint and the make-info row is
        // hidden rather than left empty.
        if (!DeviceManager.isConnected()) {
            primaryItem.setValueHint(R.string.disconnect_device);
            nameItem.setValueHint(R.string.disconnect_device);
            infoItem.setValueHint(R.string.disconnect_device);
            extraItem.setVisibility(View.GONE);
            return;
        }

        DeviceInfo2 deviceInfo2 = DeviceManager.DeviceHolder.instance.getDeviceInfo();

        primaryItem.setValueText(deviceInfo2.name);
        nameItem.setValueText(deviceInfo2.model.getName());
        // Null and empty make info both hide the row; for example "" gives GONE, while "abc" shows
        // the row with that text.
        if (deviceInfo2.makeInfo != null && !deviceInfo2.makeInfo.isEmpty()) {
            extraItem.setVisibility(View.VISIBLE);
            extraItem.setValueText(deviceInfo2.makeInfo);
        } else {
            extraItem.setVisibility(View.GONE);
        }
        // Concatenating with an empty string turns the version value into text, whatever its type,
        // for setValueText.
        infoItem.setValueText("" + deviceInfo2.version);


    }

    /**
     * Must run before getPtzInfo, which dereferences all four of these fields.
     */
    public final void bindItems(PtzInfoBinding b) {
        primaryItem = b.primaryItem;
        nameItem = b.nameItem;
        infoItem = b.infoItem;
        extraItem = b.extraItem;
    }
}
