/*
 * Menu for the pro capture mode. Entries are photo, two panorama modes (only on API 24 and above),
 * slow motion, time lapse, moving time lapse and vertigo. Each entry maps to a stored mode number.
 * Choosing one saves the number to SettingsPreferences, sets any derived panorama mode, pushes the
 * number to the view's specialty mode and publishes it through the view model.
 */
package app.pro.menu;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.DeviceCapabilities;
import com.dorratec.zyplay.app.pro.ui.view.MenuItem;

import app.camera.data.SettingsPreferences;

import java.util.List;

public class CaptureModeMenu extends BaseMenu {

    public CaptureModeMenu(CameraView view) {
        super(view);
    }

    @Override
    public int getCurrentValue() {
        return getCurrentSetting();
    }

    @Override
    public String getTitle() {
        return ResourceUtils.getStringFromView(view, R.string.capture);
    }

    @Override
    public List<MenuItem.IconTextItem<Integer, String>> buildItems() {
        // Entries are added once. The API check at first build decides whether the two panorama
        // rows exist, and the same check in buildValues keeps both lists aligned.
        if (items.isEmpty()) {
            items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_photo, ResourceUtils.getStringFromView(view, R.string.ddefault)));
            if (DeviceCapabilities.isApi24OrAbove()) {
                items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_panoramic_180, ResourceUtils.getStringFromView(view, R.string.panoramic_180)));
                items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_panoramic_3x3, ResourceUtils.getStringFromView(view, R.string.panoramic_3x3)));
            }
            items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_video_slow, ResourceUtils.getStringFromView(view, R.string.pro_slow_motion)));
            items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_video_timelapse, ResourceUtils.getStringFromView(view, R.string.pro_time_lapse)));
            items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_video_move_timelapse, ResourceUtils.getStringFromView(view, R.string.pro_time_lapse_moving)));
            items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_video_hitchcock, ResourceUtils.getStringFromView(view, R.string.vertigo)));
        }
        return items;
    }

    @Override
    public List<Integer> buildValues() {
        if (values.isEmpty()) {
            // Mode numbers run from 2 to 8. Below API 24 the list is 2,5,6,7,8, so a saved mode 5
            // maps to position 1 instead of 3.
            values.add(2);
            if (DeviceCapabilities.isApi24OrAbove()) {
                values.add(3);
                values.add(4);
            }
            values.add(5);
            values.add(6);
            values.add(7);
            values.add(8);
        }
        return values;
    }

    @Override
    public void selectAt(int position) {
        // Positions outside the value list are ignored. The setting is saved before the view and
        // the view model hear of it.
        if (position >= 0 && position < buildValues().size()) {
            int value = buildValues().get(position);
            applySetting(value);
            view.getSpecialtyMode().set(value);
            viewModel.publish(this, value);
        }
    }

    public final int getCurrentSetting() {
        return SettingsPreferences.SettingsPreferencesHolder.INSTANCE.getProCaptureMode();
    }

    /**
     * Besides storing the capture mode, mode 3 sets the panoramic mode to 0 and mode 4 sets it to
     * 2. Every other mode leaves the panoramic mode unchanged.
     */
    public final void applySetting(int value) {
        //设置拍照模式
        SettingsPreferences.SettingsPreferencesHolder.INSTANCE.setProCaptureMode(value);

        if (value == 3) {
            SettingsPreferences.SettingsPreferencesHolder.INSTANCE.setPanoramicMode(0);
        }
        if (value == 4) {
            SettingsPreferences.SettingsPreferencesHolder.INSTANCE.setPanoramicMode(2);
        }
    }

    public CaptureModeMenu(CameraView view, int variant) {
        super(view);
    }
}
