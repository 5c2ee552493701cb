/*
 * Menu that switches pro manual mode off or on, stored as 1 and 2 rather than 0 and 1. Selecting
 * saves the value and sets the view's specialty manual state. It does not publish through the view
 * model.
 */
package app.pro.menu;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.MenuItem;

import app.camera.data.SettingsPreferences;

import java.util.List;

public class ManualMenu extends BaseMenu {

    public ManualMenu(CameraView view) {
        super(view);
    }

    @Override
    public int getCurrentValue() {
        return getCurrentSetting();
    }

    @Override
    public String getTitle() {
        return ResourceUtils.getStringFromView(view, R.string.pro_manual);
    }

    @Override
    public List<MenuItem.IconTextItem<Integer, String>> buildItems() {
        if (items.isEmpty()) {
            items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_manual_off, ResourceUtils.getStringFromView(view, com.dorratec.editor.R.string.off)));
            items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_manual_on, ResourceUtils.getStringFromView(view, com.dorratec.editor.R.string.on)));
        }
        return items;
    }

    @Override
    public List<Integer> buildValues() {
        if (values.isEmpty()) {
            // Off is 1 and on is 2. Any other saved value, such as 0, is missing from this list,
            // so getSelectedIndex falls back to position 0, which is off.
            values.add(1);
            values.add(2);
        }
        return values;
    }

    @Override
    public void selectAt(int position) {
        // Positions out of range are ignored. The setting is saved before the view is updated.
        if (position >= 0 && position < buildValues().size()) {
            int value = buildValues().get(position);
            applySetting(value);
            view.getSpecialtyManual().set(value);
        }
    }

    public final int getCurrentSetting() {
        return SettingsPreferences.SettingsPreferencesHolder.INSTANCE.getProManualMode();
    }

    public final void applySetting(int value) {
        SettingsPreferences.SettingsPreferencesHolder.INSTANCE.setProManualMode(value);
    }

    public ManualMenu(CameraView view, int variant) {
        super(view);
    }
}
