package popup;

import android.app.Activity;
import android.content.Context;

import app.device.MorePopupWindow;

/**
 * The camera screen's "more" menu: the device screens' menu without the instructions and support
 * entries, which need a device id that the camera screen does not have.
 */
public class MorePopup extends MorePopupWindow {
    public MorePopup(Context context, Activity activity) {
        super(activity, false, false, 0, null);
    }
}
