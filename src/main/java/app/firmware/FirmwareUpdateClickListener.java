package app.firmware;

import android.view.View;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.device.firmware.FirmwareUpdateFragment;

/**
 * The firmware screen's click listener: the "don't remind" text goes to onNotRemindClick, any other
 * view of the screen is its primary button (onPrimaryClick). Nothing happens without a handler.
 */
public final class FirmwareUpdateClickListener implements View.OnClickListener {
    public final FirmwareUpdateFragment.ClickHandler handler;

    public FirmwareUpdateClickListener(FirmwareUpdateFragment.ClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        if (handler == null) {
            return;
        }
        if (view.getId() == R.id.no_remind_text) {
            handler.onNotRemindClick();
        } else {
            handler.onPrimaryClick();
        }
    }
}
