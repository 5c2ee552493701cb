/*
 * Offers four capture delays as a pro menu: off, 2, 5 and 10 seconds. The chosen number of seconds
 * is stored in CameraPreferences and also turned into a single-picture mode. Items and values are
 * parallel lists filled once on first access, so a position picked in the UI indexes both.
 * onItemSelected writes the delay, reports it to the shared view model, then runs applyDelay.
 */
package app.pro.menu;

import app.camera.CameraPreferences;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.OptionWithSub;

import java.util.List;

public class CaptureDelayMenu extends ProMenu {
    @Override
    public int getCurrentValue() {
        return CameraPreferences.Companion.get().getCaptureDelay();
    }

    @Override
    public String getTitle() {
        return ResourceUtils.getString(cameraView, R.string.capture_delay);
    }

    @Override
    public List<OptionWithSub.Pair2<Integer, String>> getItems() {
        // Fills the inherited list only while it is empty, so repeated calls return the same
        // cached entries. Their order must match getValues.
        if (menuItems.isEmpty()) {
            menuItems.add(new OptionWithSub.Pair2<>(R.drawable.ic_pro_delay_0s,
                    ResourceUtils.getString(cameraView, com.dorratec.editor.R.string.off)));
            menuItems.add(new OptionWithSub.Pair2<>(R.drawable.ic_pro_delay_2s, "2s"));
            menuItems.add(new OptionWithSub.Pair2<>(R.drawable.ic_pro_delay_5s, "5s"));
            menuItems.add(new OptionWithSub.Pair2<>(R.drawable.ic_pro_delay_10s, "10s"));
        }
        return menuItems;
    }

    @Override
    public List<Integer> getValues() {
        if (menuValues.isEmpty()) {
            menuValues.add(0);
            menuValues.add(2);
            menuValues.add(5);
            menuValues.add(10);
        }
        return menuValues;
    }

    @Override
    public void onItemSelected(int position) {
        // Out-of-range positions are ignored silently. Example: position 2 gives value 5, which is
        // stored as the delay, and then applyDelay(5) sets mode 2.
        if (position >= 0 && position < getValues().size()) {
            int value = getValues().get(position);
            CameraPreferences.Companion.get().setCaptureDelay(value);
            viewModel.updateMenuValue(this, value);
            applyDelay(value);
        }
    }

    // Maps the delay in seconds to the single-picture timer mode
    public final void applyDelay(int delayValue) {
        int mode;
        switch (delayValue) {
            case 0:
                mode =  0;
                break;
            case 2:
                mode = 1;
                break;
            case 5:
                mode = 2;
                break;
            case 10:
                mode = 3;
                break;
            // Any delay other than 0, 2, 5 or 10 falls back to mode 0, the same as no delay. For
            // the listed delays the mode equals the delay's index in getValues.
            default:
                mode = 0;
                break;
        }
        CameraPreferences.Companion.get().setSinglePicMode(mode);
    }

    public CaptureDelayMenu(CameraView cameraView) {
        super(cameraView);
    }
}
