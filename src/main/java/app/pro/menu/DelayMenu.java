/*
 * Menu for the capture delay timer, with entries for off, 2, 5 and 10 seconds. A choice saves the
 * seconds to SettingsPreferences and publishes them. It then converts the seconds into a
 * single-shot mode number and saves that as well.
 */
package app.pro.menu;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.MenuItem;

import app.camera.data.SettingsPreferences;

import java.util.List;

public class DelayMenu extends BaseMenu {

    public DelayMenu(CameraView view) {
        super(view);
    }

    @Override
    public int getCurrentValue() {
        return SettingsPreferences.SettingsPreferencesHolder.INSTANCE.getCaptureDelay();
    }

    @Override
    public String getTitle() {
        return ResourceUtils.getStringFromView(view, R.string.capture_delay);
    }

    @Override
    public List<MenuItem.IconTextItem<Integer, String>> buildItems() {
        if (items.isEmpty()) {
            items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_delay_0s, ResourceUtils.getStringFromView(view, com.dorratec.editor.R.string.off)));
            items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_delay_2s, "2s"));
            items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_delay_5s, "5s"));
            items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_delay_10s, "10s"));
        }
        return items;
    }

    @Override
    public List<Integer> buildValues() {
        if (values.isEmpty()) {
            // Values are seconds, in the same order as the items. Off is stored as 0.
            values.add(0);
            values.add(2);
            values.add(5);
            values.add(10);
        }
        return values;
    }

    @Override
    public void selectAt(int position) {
        // Positions out of range do nothing. The delay is saved and published before the
        // single-shot mode is written.
        if (position >= 0 && position < buildValues().size()) {
            int value = buildValues().get(position);
            SettingsPreferences.SettingsPreferencesHolder.INSTANCE.setCaptureDelay(value);
            viewModel.publish(this, value);
            applyDelay(value);
        }
    }

    /**
     * Maps seconds to a mode index: 2 gives 1, 5 gives 2, 10 gives 3. Zero and any other value
     * give 0, so 3 seconds would be stored as mode 0.
     */
    public final void applyDelay(int value) {
        int mode;
        switch (value) {
            case 2:
                mode = 1;
                break;
            case 5:
                mode = 2;
                break;
            case 10:
                mode = 3;
                break;
            default:
                mode = 0;
                break;
        }
        SettingsPreferences.SettingsPreferencesHolder.INSTANCE.setSingleShotMode(mode);
    }

    public DelayMenu(CameraView view, int variant) {
        super(view);
    }
}
