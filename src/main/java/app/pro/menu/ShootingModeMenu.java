/*
 * Lets the user choose the pro capture mode and stores the matching integer mode in
 * CameraPreferences. The choices are default photo, two panoramic modes when supported, slow
 * motion, two time-lapse variants and vertigo. Items and values are filled lazily and must stay
 * index-aligned, so both checks of CameraFeatures.isPanoramicSupported have to agree. Selecting an
 * item saves the mode, picks a panoramic sub-mode when needed, applies the mode to the camera
 * view's specialty mode and reports it to the view model.
 */
package app.pro.menu;

import app.camera.CameraPreferences;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraFeatures;
import com.dorratec.zyplay.app.pro.ui.view.OptionWithSub;

import java.util.List;

public class ShootingModeMenu extends ProMenu {
    @Override
    public int getCurrentValue() {
        return readShootingMode();
    }
    @Override
    public String getTitle() {
        return ResourceUtils.getString(cameraView, R.string.capture);
    }

    @Override
    public List<OptionWithSub.Pair2<Integer, String>> getItems() {
        if (menuItems.isEmpty()) {
            menuItems.add(new OptionWithSub.Pair2<>(R.drawable.ic_pro_photo,
                    ResourceUtils.getString(cameraView, R.string.ddefault)));
            // The two panoramic items appear only when supported, which shifts every later item
            // down by two positions.
            if (CameraFeatures.isPanoramicSupported()) {
                menuItems.add(new OptionWithSub.Pair2<>(R.drawable.ic_pro_panoramic_180,
                        ResourceUtils.getString(cameraView, R.string.panoramic_180)));
                menuItems.add(new OptionWithSub.Pair2<>(R.drawable.ic_pro_panoramic_3x3,
                        ResourceUtils.getString(cameraView, R.string.panoramic_3x3)));
            }

            menuItems.add(new OptionWithSub.Pair2<>(R.drawable.ic_pro_video_slow,
                    ResourceUtils.getString(cameraView, R.string.pro_slow_motion)));
            menuItems.add(new OptionWithSub.Pair2<>(R.drawable.ic_pro_video_timelapse,
                    ResourceUtils.getString(cameraView, R.string.pro_time_lapse)));
            menuItems.add(new OptionWithSub.Pair2<>(R.drawable.ic_pro_video_move_timelapse,
                    ResourceUtils.getString(cameraView, R.string.pro_time_lapse_moving)));
            menuItems.add(new OptionWithSub.Pair2<>(R.drawable.ic_pro_video_hitchcock,
                    ResourceUtils.getString(cameraView, R.string.vertigo)));
        }
        return menuItems;
    }

    @Override
    public List<Integer> getValues() {
        // Without panoramic support the values are 2, 5, 6, 7, 8. With it they are 2, 3, 4, 5, 6,
        // 7, 8, matching the item order.
        if (menuValues.isEmpty()) {
            menuValues.add(2);

            if (CameraFeatures.isPanoramicSupported()) {
                menuValues.add(3);
                menuValues.add(4);
            }

            menuValues.add(5);
            menuValues.add(6);
            menuValues.add(7);
            menuValues.add(8);
        }
        return menuValues;
    }

    @Override
    public void onItemSelected(int position) {
        if (position >= 0 && position < getValues().size()) {
            int mode = getValues().get(position);
            // Preferences are written before the camera view's specialty mode is set and the view
            // model is told. Example with panoramic support: position 1 gives mode 3, which also
            // sets panoramic mode 0.
            setShootingMode(mode);
            cameraView.getSpecialtyMode().set(mode);
            viewModel.updateMenuValue(this, mode);
        }
    }

    public final int readShootingMode() {
        return CameraPreferences.Companion.get().getProCaptureMode();
    }

    public final void setShootingMode(int value) {
        CameraPreferences.Companion.get().setProCaptureMode(value);
        // Panoramic capture modes also pick the matching panoramic sub-mode
        if (value == 3) {
            CameraPreferences.Companion.get().setPanoramicMode(0);
        }

        // Mode 4 sets panoramic mode 2. Every other mode except 3 leaves the panoramic mode as it
        // was.
        if (value == 4) {
            CameraPreferences.Companion.get().setPanoramicMode(2);
        }
    }

    public ShootingModeMenu(CameraView cameraView) {
        super(cameraView);
    }
}
